// Stand-in for Google Play games services' OnTurnBasedMatchesLoadedListener (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games.multiplayer.turnbased;

public interface OnTurnBasedMatchesLoadedListener {

	void onTurnBasedMatchesLoaded(int statusCode, Object matches);
}
