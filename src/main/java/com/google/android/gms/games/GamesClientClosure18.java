/*
 * Passes an InitiateMatchResult on to OnTurnBasedMatchInitiatedListener by splitting it into an
 * int status code from getStatus and the match from getMatch.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.a;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchInitiatedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

class GamesClientClosure18
  implements a.c<TurnBasedMultiplayer.InitiateMatchResult>
{
  final GamesClient gamesClient;
  final OnTurnBasedMatchInitiatedListener turnBasedMatchInitiatedListener;

  GamesClientClosure18(GamesClient paramGamesClient, OnTurnBasedMatchInitiatedListener paramOnTurnBasedMatchInitiatedListener)
  {
    this.gamesClient = paramGamesClient;
    this.turnBasedMatchInitiatedListener = paramOnTurnBasedMatchInitiatedListener;
  }

  @Override
  public void a(TurnBasedMultiplayer.InitiateMatchResult paramInitiateMatchResult)
  {
    // The code is read before getMatch is called; a null result throws NullPointerException at
    // this line, so the listener is never called for it.
    int i = paramInitiateMatchResult.getStatus().getStatusCode();
    this.turnBasedMatchInitiatedListener.onTurnBasedMatchInitiated(i, paramInitiateMatchResult.getMatch());
  }
}
