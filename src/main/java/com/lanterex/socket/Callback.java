package com.lanterex.socket;

/**
 * Receives the outcome of a SocketRequestTask on the main thread: the parsed reply, or a failure
 * when the server could not be reached or sent no complete frame.
 */
public interface Callback<T>
{
	void onSuccess(T response);

	void onFailure();
}
