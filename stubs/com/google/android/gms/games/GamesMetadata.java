// Stand-in for Google Play games services' GamesMetadata (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Result;

public interface GamesMetadata {

	interface LoadGamesResult extends Result {
		Object getGames();
	}
}
