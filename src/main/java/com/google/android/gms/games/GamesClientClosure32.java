/*
 * Unpacks a TurnBasedMultiplayer.LoadMatchResult into an int status code and a single match, then
 * calls OnTurnBasedMatchLoadedListener.onTurnBasedMatchLoaded with both.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.a;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchLoadedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

class GamesClientClosure32
  implements a.c<TurnBasedMultiplayer.LoadMatchResult>
{
  final GamesClient gamesClient;
  final OnTurnBasedMatchLoadedListener turnBasedMatchLoadedListener;

  GamesClientClosure32(GamesClient paramGamesClient, OnTurnBasedMatchLoadedListener paramOnTurnBasedMatchLoadedListener)
  {
    this.gamesClient = paramGamesClient;
    this.turnBasedMatchLoadedListener = paramOnTurnBasedMatchLoadedListener;
  }

  @Override
  public void a(TurnBasedMultiplayer.LoadMatchResult paramLoadMatchResult)
  {
    // The code is taken first and passed through as is; for code 0 the call is
    // onTurnBasedMatchLoaded(0, match), with getMatch's value unchecked.
    int i = paramLoadMatchResult.getStatus().getStatusCode();
    this.turnBasedMatchLoadedListener.onTurnBasedMatchLoaded(i, paramLoadMatchResult.getMatch());
  }
}
