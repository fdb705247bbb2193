/*
 * Receives a Status and calls OnSignOutCompleteListener.onSignOutComplete without reading it, so
 * the listener fires the same way whatever the status code is.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;

class GamesClientClosure15
  implements a.c<Status>
{
  final GamesClient gamesClient;
  final OnSignOutCompleteListener signOutCompleteListener;

  GamesClientClosure15(GamesClient paramGamesClient, OnSignOutCompleteListener paramOnSignOutCompleteListener)
  {
    this.gamesClient = paramGamesClient;
    this.signOutCompleteListener = paramOnSignOutCompleteListener;
  }

  @Override
  public void a(Status paramStatus)
  {
    // A null listener throws NullPointerException here.
    this.signOutCompleteListener.onSignOutComplete();
  }
}
