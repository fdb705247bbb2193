/*
 * Passes a TurnBasedMultiplayer.LeaveMatchResult to
 * OnTurnBasedMatchLeftListener.onTurnBasedMatchLeft as the int status code and the match the
 * result carries.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.a;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchLeftListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

class GamesClientClosure25
  implements a.c<TurnBasedMultiplayer.LeaveMatchResult>
{
  final GamesClient gamesClient;
  final OnTurnBasedMatchLeftListener turnBasedMatchLeftListener;

  GamesClientClosure25(GamesClient paramGamesClient, OnTurnBasedMatchLeftListener paramOnTurnBasedMatchLeftListener)
  {
    this.gamesClient = paramGamesClient;
    this.turnBasedMatchLeftListener = paramOnTurnBasedMatchLeftListener;
  }

  @Override
  public void a(TurnBasedMultiplayer.LeaveMatchResult paramLeaveMatchResult)
  {
    // The code is read first; any code, success or failure, reaches the listener unchanged
    // alongside getMatch's value, with no check on either.
    int i = paramLeaveMatchResult.getStatus().getStatusCode();
    this.turnBasedMatchLeftListener.onTurnBasedMatchLeft(i, paramLeaveMatchResult.getMatch());
  }
}
