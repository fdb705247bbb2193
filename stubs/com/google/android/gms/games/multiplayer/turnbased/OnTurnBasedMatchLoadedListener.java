// Stand-in for Google Play games services' OnTurnBasedMatchLoadedListener (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games.multiplayer.turnbased;

public interface OnTurnBasedMatchLoadedListener {

	void onTurnBasedMatchLoaded(int statusCode, Object match);
}
