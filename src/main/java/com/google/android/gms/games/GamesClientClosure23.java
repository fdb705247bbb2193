/*
 * Reduces a Players.LoadPlayersResult to an int status code and the players buffer, and passes
 * both to OnPlayersLoadedListener.onPlayersLoaded.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.a;

class GamesClientClosure23
  implements a.c<Players.LoadPlayersResult>
{
  final GamesClient gamesClient;
  final OnPlayersLoadedListener playersLoadedListener;

  GamesClientClosure23(GamesClient paramGamesClient, OnPlayersLoadedListener paramOnPlayersLoadedListener)
  {
    this.gamesClient = paramGamesClient;
    this.playersLoadedListener = paramOnPlayersLoadedListener;
  }

  @Override
  public void a(Players.LoadPlayersResult paramLoadPlayersResult)
  {
    // The code comes from getStatus before getPlayers; a null result throws NullPointerException.
    this.playersLoadedListener.onPlayersLoaded(paramLoadPlayersResult.getStatus().getStatusCode(), paramLoadPlayersResult.getPlayers());
  }
}
