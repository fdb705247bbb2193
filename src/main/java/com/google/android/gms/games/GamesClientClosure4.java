/*
 * Hands a Leaderboards.LoadScoresResult to an OnLeaderboardScoresLoadedListener after reducing its
 * Status to an int code, passing the leaderboard and scores unchanged beside it.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.a;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;

class GamesClientClosure4
  implements a.c<Leaderboards.LoadScoresResult>
{
  final GamesClient gamesClient;
  final OnLeaderboardScoresLoadedListener leaderboardScoresLoadedListener;

  GamesClientClosure4(GamesClient paramGamesClient, OnLeaderboardScoresLoadedListener paramOnLeaderboardScoresLoadedListener)
  {
    this.gamesClient = paramGamesClient;
    this.leaderboardScoresLoadedListener = paramOnLeaderboardScoresLoadedListener;
  }

  @Override
  public void a(Leaderboards.LoadScoresResult paramLoadScoresResult)
  {
    // The code is read before either getter runs; success and failure take the same path, with
    // exactly one listener call for each result.
    int i = paramLoadScoresResult.getStatus().getStatusCode();
    this.leaderboardScoresLoadedListener.onLeaderboardScoresLoaded(i, paramLoadScoresResult.getLeaderboard(), paramLoadScoresResult.getScores());
  }
}
