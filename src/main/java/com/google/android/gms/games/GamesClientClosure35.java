/*
 * Passes a Leaderboards.LoadPlayerScoreResult to OnPlayerLeaderboardScoreLoadedListener as the int
 * status code and the single score returned by getScore.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.a;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.leaderboard.OnPlayerLeaderboardScoreLoadedListener;

class GamesClientClosure35
  implements a.c<Leaderboards.LoadPlayerScoreResult>
{
  final GamesClient gamesClient;
  final OnPlayerLeaderboardScoreLoadedListener playerLeaderboardScoreLoadedListener;

  GamesClientClosure35(GamesClient paramGamesClient, OnPlayerLeaderboardScoreLoadedListener paramOnPlayerLeaderboardScoreLoadedListener)
  {
    this.gamesClient = paramGamesClient;
    this.playerLeaderboardScoreLoadedListener = paramOnPlayerLeaderboardScoreLoadedListener;
  }

  @Override
  public void a(Leaderboards.LoadPlayerScoreResult paramLoadPlayerScoreResult)
  {
    // The code comes first and is not mapped; for code 0 the listener gets
    // onPlayerLeaderboardScoreLoaded(0, score), and on a failure code it still receives getScore's
    // value, unchecked.
    int i = paramLoadPlayerScoreResult.getStatus().getStatusCode();
    this.playerLeaderboardScoreLoadedListener.onPlayerLeaderboardScoreLoaded(i, paramLoadPlayerScoreResult.getScore());
  }
}
