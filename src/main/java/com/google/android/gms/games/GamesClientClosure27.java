/*
 * Forwards a TurnBasedMultiplayer.CancelMatchResult to OnTurnBasedMatchCanceledListener, passing
 * the int status code and the match id, not a match object.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.a;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchCanceledListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

class GamesClientClosure27
  implements a.c<TurnBasedMultiplayer.CancelMatchResult>
{
  final GamesClient gamesClient;
  final OnTurnBasedMatchCanceledListener turnBasedMatchCanceledListener;

  GamesClientClosure27(GamesClient paramGamesClient, OnTurnBasedMatchCanceledListener paramOnTurnBasedMatchCanceledListener)
  {
    this.gamesClient = paramGamesClient;
    this.turnBasedMatchCanceledListener = paramOnTurnBasedMatchCanceledListener;
  }

  @Override
  public void a(TurnBasedMultiplayer.CancelMatchResult paramCancelMatchResult)
  {
    // Only getMatchId is read from the result besides its Status, so the listener gets a code and
    // an id; a code of 0 gives onTurnBasedMatchCanceled(0, id).
    int i = paramCancelMatchResult.getStatus().getStatusCode();
    this.turnBasedMatchCanceledListener.onTurnBasedMatchCanceled(i, paramCancelMatchResult.getMatchId());
  }
}
