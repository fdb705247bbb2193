// Stand-in for Google Play games services' OnScoreSubmittedListener (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games.leaderboard;

public interface OnScoreSubmittedListener {

	void onScoreSubmitted(int statusCode, SubmitScoreResult result);
}
