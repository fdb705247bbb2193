// Stand-in for Google Play games services' ScoreSubmissionData (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;

public class ScoreSubmissionData {

	private final DataHolder dataHolder;

	public ScoreSubmissionData(DataHolder dataHolder) {
		this.dataHolder = dataHolder;
	}

	public DataHolder dx() {
		return dataHolder;
	}
}
