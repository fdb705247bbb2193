// Stand-in for Google Play games services' OnInvitationsLoadedListener (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games.multiplayer;

public interface OnInvitationsLoadedListener {

	void onInvitationsLoaded(int statusCode, Object invitations);
}
