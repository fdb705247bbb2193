// Stand-in for Google Play games services' Status (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.common.api;

public final class Status {

	private final int iStatusCode;

	public Status(int iStatusCode) {
		this.iStatusCode = iStatusCode;
	}

	public int getStatusCode() {
		return iStatusCode;
	}
}
