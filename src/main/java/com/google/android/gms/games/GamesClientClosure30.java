/*
 * Passes an Invitations.LoadInvitationsResult to OnInvitationsLoadedListener.onInvitationsLoaded
 * as the int status code and the invitations the result holds.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.a;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.OnInvitationsLoadedListener;

class GamesClientClosure30
  implements a.c<Invitations.LoadInvitationsResult>
{
  final GamesClient gamesClient;
  final OnInvitationsLoadedListener invitationsLoadedListener;

  GamesClientClosure30(GamesClient paramGamesClient, OnInvitationsLoadedListener paramOnInvitationsLoadedListener)
  {
    this.gamesClient = paramGamesClient;
    this.invitationsLoadedListener = paramOnInvitationsLoadedListener;
  }

  @Override
  public void a(Invitations.LoadInvitationsResult paramLoadInvitationsResult)
  {
    // The status code is read before getInvitations; a null result throws NullPointerException,
    // and any code reaches the listener unchanged.
    int i = paramLoadInvitationsResult.getStatus().getStatusCode();
    this.invitationsLoadedListener.onInvitationsLoaded(i, paramLoadInvitationsResult.getInvitations());
  }
}
