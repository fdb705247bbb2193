/*
 * Hands a TurnBasedMultiplayer.LoadMatchesResult to OnTurnBasedMatchesLoadedListener, giving it
 * the int status code and the object getMatches returns for the loaded matches.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.a;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchesLoadedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

class GamesClientClosure31
  implements a.c<TurnBasedMultiplayer.LoadMatchesResult>
{
  final GamesClient gamesClient;
  final OnTurnBasedMatchesLoadedListener turnBasedMatchesLoadedListener;

  GamesClientClosure31(GamesClient paramGamesClient, OnTurnBasedMatchesLoadedListener paramOnTurnBasedMatchesLoadedListener)
  {
    this.gamesClient = paramGamesClient;
    this.turnBasedMatchesLoadedListener = paramOnTurnBasedMatchesLoadedListener;
  }

  @Override
  public void a(TurnBasedMultiplayer.LoadMatchesResult paramLoadMatchesResult)
  {
    // No branch on the code: both 0 and a failure code such as 6 reach onTurnBasedMatchesLoaded
    // together with getMatches' value, so the listener must check the code itself.
    int i = paramLoadMatchesResult.getStatus().getStatusCode();
    this.turnBasedMatchesLoadedListener.onTurnBasedMatchesLoaded(i, paramLoadMatchesResult.getMatches());
  }
}
