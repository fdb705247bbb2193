// Stand-in for Google Play games services' OnTurnBasedMatchUpdatedListener (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games.multiplayer.turnbased;

public interface OnTurnBasedMatchUpdatedListener {

	void onTurnBasedMatchUpdated(int statusCode, Object match);
}
