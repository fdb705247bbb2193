/*
 * Checks that GamesClientClosure2.a hands a loaded-scores result to its listener as status code,
 * leaderboard and scores, in that order.
 */
package com.google.android.gms.games;

import static org.junit.Assert.assertArrayEquals;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.junit.Test;

public class GamesClientClosureTest {

	@Test
	public void aLoadedScoresResultReachesItsListenerWithStatusAndPayload() {
		Object leaderboard = new Object(), scores = new Object();
		// Holds the three listener arguments in order, so one array assertion checks them all.
		Object[] received = new Object[3];
		new GamesClientClosure2(new GamesClient(), (iStatusCode, lb, sc) -> {
			received[0] = iStatusCode;
			received[1] = lb;
			received[2] = sc;
		}).a(new Leaderboards.LoadScoresResult() {
			public Status getStatus() {
				// The code 4 must arrive unchanged, boxed as an Integer, to match the expected
				// array.
				return new Status(4);
			}

			public Object getLeaderboard() {
				return leaderboard;
			}

			public Object getScores() {
				return scores;
			}
		});
		assertArrayEquals(new Object[] { 4, leaderboard, scores }, received);
	}
}
