/*
 * Mutable holder for one request's URL, method, payload, headers, timeouts and listener. It sets
 * no defaults of its own, so an int never set stays 0 and an object stays null. RequestTask builds
 * every retry from this same instance.
 */
package cn.domob.android.http;

import android.content.Context;

import java.util.Map;

/**
 * One request as RequestManager builds it and HttpConnector sends it.
 */
class RequestInfo {

	private String body;
	private String url;
	private Context context;
	private ResponseListener listener;
	/** "GET" 或 "POST" */
	private String method;
	/**
	 * Plain flag with no logic here; whatever reads it decides what sync means.
	 */
	private boolean sync;
	private Params params;
	/** 连接超时时间，0 为不限 */
	private int connectTimeout;
	/** 读取超时时间（无设置入口），0 为不限 */
	private int readTimeout;
	/** 重试次数 */
	private int retryCount;
	/** 同key的参数，作为重复的请求头发送 */
	private Map<String, String[]> multiParams;
	/**
	 * One value per name, unlike multiParams, whose array allows several values under one key.
	 */
	private Map<String, String> headers;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public ResponseListener getListener() {
		return listener;
	}

	public void setListener(ResponseListener listener) {
		this.listener = listener;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public boolean isSync() {
		return sync;
	}

	public void setSync(boolean sync) {
		this.sync = sync;
	}

	public Params getParams() {
		return params;
	}

	public void setParams(Params params) {
		this.params = params;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	/**
	 * 设置连接超时
	 */
	public void setTimeout(int timeout) {
		// Writes connectTimeout only; readTimeout keeps its value.
		connectTimeout = timeout;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public int getRetryCount() {
		return retryCount;
	}

	/**
	 * Counts extra sends after the first, made only while no data came back, so 2 allows up to
	 * three sends in all.
	 */
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public Map<String, String[]> getMultiParams() {
		return multiParams;
	}

	public void setMultiParams(Map<String, String[]> multiParams) {
		this.multiParams = multiParams;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}
}
