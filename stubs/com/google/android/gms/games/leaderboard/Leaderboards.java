// Stand-in for Google Play games services' Leaderboards (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.Result;

public interface Leaderboards {

	interface LoadScoresResult extends Result {
		Object getLeaderboard();
		Object getScores();
	}

	interface SubmitScoreResult extends Result {
		ScoreSubmissionData getScoreData();
	}

	interface LeaderboardMetadataResult extends Result {
		Object getLeaderboards();
	}

	interface LoadPlayerScoreResult extends Result {
		Object getScore();
	}
}
