/*
 * Adapts a Leaderboards.SubmitScoreResult to OnScoreSubmittedListener by taking the DataHolder
 * that dx returns on its score data, wrapping it in a new leaderboard.SubmitScoreResult, and
 * passing that wrapper with the int status code.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.a;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.leaderboard.OnScoreSubmittedListener;
import com.google.android.gms.games.leaderboard.SubmitScoreResult;

class GamesClientClosure5
  implements a.c<Leaderboards.SubmitScoreResult>
{
  final GamesClient gamesClient;
  final OnScoreSubmittedListener scoreSubmittedListener;

  GamesClientClosure5(GamesClient paramGamesClient, OnScoreSubmittedListener paramOnScoreSubmittedListener)
  {
    this.gamesClient = paramGamesClient;
    this.scoreSubmittedListener = paramOnScoreSubmittedListener;
  }

  @Override
  public void a(Leaderboards.SubmitScoreResult paramSubmitScoreResult)
  {
    int i = paramSubmitScoreResult.getStatus().getStatusCode();
    // getScoreData must return a non-null value, or dx throws NullPointerException before the
    // listener is called.
    DataHolder localDataHolder = paramSubmitScoreResult.getScoreData().dx();
    // Two types share the simple name here: the parameter is the nested
    // Leaderboards.SubmitScoreResult, while this builds the imported
    // leaderboard.SubmitScoreResult, a new instance for each result.
    SubmitScoreResult localSubmitScoreResult = new SubmitScoreResult(localDataHolder);
    this.scoreSubmittedListener.onScoreSubmitted(i, localSubmitScoreResult);
  }
}
