// Stand-in for Google Play games services' OnPlayersLoadedListener (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games;

public interface OnPlayersLoadedListener {

	void onPlayersLoaded(int statusCode, Object players);
}
