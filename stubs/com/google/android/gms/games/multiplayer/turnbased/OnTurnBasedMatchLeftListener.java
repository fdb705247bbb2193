// Stand-in for Google Play games services' OnTurnBasedMatchLeftListener (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games.multiplayer.turnbased;

public interface OnTurnBasedMatchLeftListener {

	void onTurnBasedMatchLeft(int statusCode, Object match);
}
