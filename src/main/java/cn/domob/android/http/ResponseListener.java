/*
 * Callback pair for requests; the test Recorder waits only for onResponse because it always comes
 * last.
 */
package cn.domob.android.http;

/**
 * Called on the thread that runs the request. onFailed may come first, and onResponse follows
 * every request, with an empty Response after a failure.
 */
public interface ResponseListener {

	void onResponse(Response response);

	void onFailed(int errorCode, String errorMsg);
}
