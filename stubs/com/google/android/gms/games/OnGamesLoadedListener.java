// Stand-in for Google Play games services' OnGamesLoadedListener (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games;

public interface OnGamesLoadedListener {

	void onGamesLoaded(int statusCode, Object games);
}
