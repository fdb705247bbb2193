/*
 * Implements a.c for TurnBasedMultiplayer.CancelMatchResult with an a that takes no action, so the
 * status code and match id in the result are dropped.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.a;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

class GamesClientClosure28
  implements a.c<TurnBasedMultiplayer.CancelMatchResult>
{
  final GamesClient gamesClient;

  GamesClientClosure28(GamesClient paramGamesClient)
  {
    this.gamesClient = paramGamesClient;
  }

  @Override
  public void a(TurnBasedMultiplayer.CancelMatchResult paramCancelMatchResult)
  {
  }
}
