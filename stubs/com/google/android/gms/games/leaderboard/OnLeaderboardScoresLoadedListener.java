// Stand-in for Google Play games services' OnLeaderboardScoresLoadedListener (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games.leaderboard;

public interface OnLeaderboardScoresLoadedListener {

	void onLeaderboardScoresLoaded(int statusCode, Object leaderboard, Object scores);
}
