/*
 * Feeds a TurnBasedMultiplayer.UpdateMatchResult into
 * OnTurnBasedMatchUpdatedListener.onTurnBasedMatchUpdated as its int status code followed by its
 * match.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.a;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdatedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

class GamesClientClosure24
  implements a.c<TurnBasedMultiplayer.UpdateMatchResult>
{
  final GamesClient gamesClient;
  final OnTurnBasedMatchUpdatedListener turnBasedMatchUpdatedListener;

  GamesClientClosure24(GamesClient paramGamesClient, OnTurnBasedMatchUpdatedListener paramOnTurnBasedMatchUpdatedListener)
  {
    this.gamesClient = paramGamesClient;
    this.turnBasedMatchUpdatedListener = paramOnTurnBasedMatchUpdatedListener;
  }

  @Override
  public void a(TurnBasedMultiplayer.UpdateMatchResult paramUpdateMatchResult)
  {
    // Every result leads to exactly one listener call, with no check of the code; a result with
    // code 0 yields onTurnBasedMatchUpdated(0, match).
    int i = paramUpdateMatchResult.getStatus().getStatusCode();
    this.turnBasedMatchUpdatedListener.onTurnBasedMatchUpdated(i, paramUpdateMatchResult.getMatch());
  }
}
