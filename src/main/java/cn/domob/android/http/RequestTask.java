/*
 * Wraps one RequestInfo so it can run inline and return the Response, or as a Runnable whose
 * result is dropped.
 */
package cn.domob.android.http;

/**
 * Runs one request: execute() on the caller's thread, run() on the executor.
 */
class RequestTask implements Runnable {

	private RequestInfo requestInfo;

	public RequestTask(RequestInfo requestInfo) {
		this.requestInfo = requestInfo;
	}

	/**
	 * While no data came back, the request is sent again, up to the retry count. Every try
	 * reports to the listener.
	 */
	public Response execute() {
		Response response = new HttpConnector(requestInfo).send();
		// Checked before each retry: a reply with data stops it, so retryCount 0 means one send,
		// and 2 with two empty replies means three sends.
		for (int i = 0; i < requestInfo.getRetryCount()
				&& response.getData() == null; i++) {
			response = new HttpConnector(requestInfo).send();
		}
		return response;
	}

	public void run() {
		// The Response is dropped here, so async callers only learn the result through the
		// listener.
		execute();
	}
}
