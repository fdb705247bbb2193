/*
 * Reduces a Leaderboards.LeaderboardMetadataResult to an int status code and the leaderboards it
 * returns, and passes both to OnLeaderboardMetadataLoadedListener.onLeaderboardMetadataLoaded.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.a;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.leaderboard.OnLeaderboardMetadataLoadedListener;

class GamesClientClosure33
  implements a.c<Leaderboards.LeaderboardMetadataResult>
{
  final GamesClient gamesClient;
  final OnLeaderboardMetadataLoadedListener leaderboardMetadataLoadedListener;

  GamesClientClosure33(GamesClient paramGamesClient, OnLeaderboardMetadataLoadedListener paramOnLeaderboardMetadataLoadedListener)
  {
    this.gamesClient = paramGamesClient;
    this.leaderboardMetadataLoadedListener = paramOnLeaderboardMetadataLoadedListener;
  }

  @Override
  public void a(Leaderboards.LeaderboardMetadataResult paramLeaderboardMetadataResult)
  {
    // The code is read before getLeaderboards; a null result throws NullPointerException, and a
    // failure code is passed on with whatever getLeaderboards returns for the listener to judge.
    int i = paramLeaderboardMetadataResult.getStatus().getStatusCode();
    this.leaderboardMetadataLoadedListener.onLeaderboardMetadataLoaded(i, paramLeaderboardMetadataResult.getLeaderboards());
  }
}
