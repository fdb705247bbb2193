// Stand-in for Google Play games services' TurnBasedMultiplayer (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.Result;

public interface TurnBasedMultiplayer {

	interface InitiateMatchResult extends Result {
		Object getMatch();
	}

	interface UpdateMatchResult extends Result {
		Object getMatch();
	}

	interface LeaveMatchResult extends Result {
		Object getMatch();
	}

	interface CancelMatchResult extends Result {
		String getMatchId();
	}

	interface LoadMatchesResult extends Result {
		Object getMatches();
	}

	interface LoadMatchResult extends Result {
		Object getMatch();
	}
}
