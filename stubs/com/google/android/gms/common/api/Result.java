// Stand-in for Google Play games services' Result (a game service, not rebuilt here): the type that
// GamesClientClosure* compile against, with only the members they call.
package com.google.android.gms.common.api;

public interface Result {

	Status getStatus();
}
