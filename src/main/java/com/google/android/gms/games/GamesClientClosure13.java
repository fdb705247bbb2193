/*
 * Turns a GamesMetadata.LoadGamesResult into a call to OnGamesLoadedListener.onGamesLoaded,
 * passing the int status code and the result's games.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.a;

class GamesClientClosure13
  implements a.c<GamesMetadata.LoadGamesResult>
{
  final GamesClient gamesClient;
  final OnGamesLoadedListener gamesLoadedListener;

  GamesClientClosure13(GamesClient paramGamesClient, OnGamesLoadedListener paramOnGamesLoadedListener)
  {
    this.gamesClient = paramGamesClient;
    this.gamesLoadedListener = paramOnGamesLoadedListener;
  }

  @Override
  public void a(GamesMetadata.LoadGamesResult paramLoadGamesResult)
  {
    // A null result throws NullPointerException here, before onGamesLoaded is ever reached.
    this.gamesLoadedListener.onGamesLoaded(paramLoadGamesResult.getStatus().getStatusCode(), paramLoadGamesResult.getGames());
  }
}
