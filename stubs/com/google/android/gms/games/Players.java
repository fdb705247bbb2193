// Stand-in for Google Play games services' Players (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Result;

public interface Players {

	interface LoadPlayersResult extends Result {
		Object getPlayers();
	}
}
