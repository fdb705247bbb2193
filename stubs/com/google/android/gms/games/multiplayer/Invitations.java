// Stand-in for Google Play games services' Invitations (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.api.Result;

public interface Invitations {

	interface LoadInvitationsResult extends Result {
		Object getInvitations();
	}
}
