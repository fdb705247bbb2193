// Stand-in for Google Play games services' SubmitScoreResult (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;

public class SubmitScoreResult {

	public SubmitScoreResult(DataHolder dataHolder) {
	}
}
