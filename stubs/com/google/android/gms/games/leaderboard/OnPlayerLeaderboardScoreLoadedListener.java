// Stand-in for Google Play games services' OnPlayerLeaderboardScoreLoadedListener (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games.leaderboard;

public interface OnPlayerLeaderboardScoreLoadedListener {

	void onPlayerLeaderboardScoreLoaded(int statusCode, Object score);
}
