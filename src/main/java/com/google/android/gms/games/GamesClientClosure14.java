/*
 * Implements a.c for Status with an a that takes no action, so any Status it is given is dropped.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;

class GamesClientClosure14
  implements a.c<Status>
{
  final GamesClient gamesClient;

  GamesClientClosure14(GamesClient paramGamesClient)
  {
    this.gamesClient = paramGamesClient;
  }

  @Override
  public void a(Status paramStatus)
  {
  }
}
