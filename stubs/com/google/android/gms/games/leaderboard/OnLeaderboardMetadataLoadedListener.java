// Stand-in for Google Play games services' OnLeaderboardMetadataLoadedListener (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games.leaderboard;

public interface OnLeaderboardMetadataLoadedListener {

	void onLeaderboardMetadataLoaded(int statusCode, Object leaderboards);
}
