/*
 * Sends one HTTP request described by a RequestInfo and reports the outcome to its
 * ResponseListener. When a Context is present, send first checks for a Wi-Fi or mobile connection;
 * on mobile data this may also load the preferred APN's HTTP proxy into the proxy field. send then
 * calls performRequest, which builds the URL, applies headers and timeouts, writes a POST body or
 * connects, follows 301 and 302 by hand, and reads the body as bytes and UTF-8 text. Failures go
 * to onFailed with an ErrorCode pair. send still passes a non-null Response, empty on failure, to
 * onResponse.
 */
package cn.domob.android.http;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import cn.domob.android.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

class HttpConnector {

	private RequestInfo requestInfo;
	private ResponseListener listener;
	private static Logger LOG = new Logger(HttpConnector.class
			.getSimpleName());
	private static final Uri CARRIERS_URI = Uri
			.parse("content://telephony/carriers/preferapn");

	/**
	 * Set only by hasNetwork on mobile data; while it is null, performRequest opens a direct
	 * connection.
	 */
	private Proxy proxy;

	public HttpConnector(RequestInfo requestInfo) {
		this.requestInfo = requestInfo;
		// Cached once here, so reportError and send use the listener the RequestInfo held at
		// construction; with a null listener neither callback fires.
		listener = requestInfo.getListener();
	}

	/**
	 * 提供错误详细信息回调.
	 */
	private void reportError(int errorCode, String errorMsg) {
		if (listener != null) {
			listener.onFailed(errorCode, errorMsg);
		}
	}

	/**
	 * 执行HTTP请求.
	 * 
	 * @return 返回HTTP请求返回结果.
	 */
	private Response performRequest() {
		// Starts empty and is returned unchanged on every failure path, so callers get no data and
		// no response code rather than null.
		Response response = new Response();
		BufferedInputStream bis = null;
		ByteArrayOutputStream baos = null;

		try {
			URL requestUrl = null;
			String url = requestInfo.getUrl();
			String param = null;

			if (TextUtils.isEmpty(url)) {
				LOG.error("Request URL is null or empty");

				reportError(ErrorCode.CODE_INVALID_REQUEST,
						ErrorCode.MSG_REQUEST_FAILED);
				return response;
			}

			String method = requestInfo.getMethod();

			// Structured params win over the raw body: a request that has both sends only the
			// params' query string.
			if (requestInfo.getParams() != null) {
				param = requestInfo.getParams().toQueryString();
			} else {
				param = requestInfo.getBody();
			}

			// 1. new a url
			try {
				// For GET the payload is appended to the URL, using & when the URL already has a
				// query; for example url a/b?x=1 with param y=2 becomes a/b?x=1&y=2. Other methods
				// keep the URL as given.
				if (method.equals("GET")) {
					if (TextUtils.isEmpty(param)) {
						requestUrl = new URL(url);
					} else {
						if (url.indexOf("?") != -1) {
							requestUrl = new URL(url + "&" + param);
						} else {
							requestUrl = new URL(url + "?" + param);
						}
					}
				} else {
					requestUrl = new URL(url);
				}
			} catch (MalformedURLException e) {
				LOG.error("Invalid URL Failed to init connector.");

				reportError(ErrorCode.CODE_INVALID_REQUEST,
						ErrorCode.MSG_INVALID_URL);
				return response;
			}
			LOG.debug("Connection URL = " + requestUrl.toString());
			HttpURLConnection conn = null;

			// This switch is process-wide, but setInstanceFollowRedirects(false) below turns redirects
			// off for this instance so the loop below sees 301 and 302.
			HttpURLConnection.setFollowRedirects(true);
			// 2. open a connection
			if (proxy != null) {
				conn = (HttpURLConnection) requestUrl.openConnection(proxy);
			} else {
				conn = (HttpURLConnection) requestUrl.openConnection();
			}

			if (conn != null) {
				// Set before the caller's headers, so a Content-Type entry in getHeaders replaces
				// it through setRequestProperty.
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");

				// set requestHeader
				Map<String, String[]> headerMap = requestInfo.getMultiParams();
				// Each value of a multi-valued entry is added as its own header line under the
				// same name; entries with an empty key or no values are skipped.
				if (headerMap != null && headerMap.size() > 0) {
					Iterator<Entry<String, String[]>> it = headerMap
							.entrySet().iterator();
					while (it.hasNext()) {
						Entry<String, String[]> entry = it
								.next();
						String[] values = entry.getValue();
						String key = entry.getKey();
						if (!TextUtils.isEmpty(key) && values != null
								&& values.length > 0) {
							for (int i = 0; i < values.length; i++) {
								conn.addRequestProperty(key, values[i]);
							}
						}
					}
				}

				// set header
				Map<String, String> headers = requestInfo.getHeaders();
				if (headers != null && headers.size() > 0) {
					Iterator<Entry<String, String>> it = headers.entrySet()
							.iterator();
					while (it.hasNext()) {
						Entry<String, String> entry = it
								.next();
						// Single headers replace any earlier value for the name, including values
						// added from the multi-valued map; an empty key or value is ignored.
						if (!TextUtils.isEmpty(entry.getKey())
								&& !TextUtils.isEmpty(entry.getValue())) {
							conn.setRequestProperty(entry.getKey(),
									entry.getValue());
						}
					}
				}

				conn.setInstanceFollowRedirects(false);
				// set timeout
				conn.setConnectTimeout(requestInfo.getConnectTimeout());
				conn.setReadTimeout(requestInfo.getReadTimeout());

				// The params, or the request's body when there are none, are written as the body.
				// With neither, the request goes out through connect() with the default method.
				if (method.equals("POST") && param != null) {
					LOG.debug("Connector do HTTP POST.");

					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Length",
							String.valueOf(param.length()));

					OutputStream out = conn.getOutputStream();
					BufferedWriter bw = new BufferedWriter(
							new OutputStreamWriter(out), 10240);
					bw.write(param);
					bw.flush();

					bw.close();
					out.close();
				} else {
					LOG.debug("Connector do HTTP GET.");

					conn.connect();
				}

				// Loops only while the server answers 301 or 302. The follow-up connection gets
				// just the redirect switch and both timeouts, and getResponseCode on the next pass
				// opens it with the default method.
				while (true) {
					int responseCode = conn.getResponseCode();
					if (responseCode == HttpURLConnection.HTTP_MOVED_PERM
							|| responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
						URL redirectUrl = new URL(conn.getHeaderField("Location"));
						conn.disconnect();
						conn = (HttpURLConnection) redirectUrl.openConnection();
						conn.setInstanceFollowRedirects(false);
						conn.setConnectTimeout(requestInfo.getConnectTimeout());
						conn.setReadTimeout(requestInfo.getReadTimeout());
					} else {
						// Any code from 200 to 304 that is not a handled redirect counts as
						// success, so 204 or 304 still go on to read the body. A code such as 404
						// or 500 ends the loop with an error report and leaves the Response empty.
						if (responseCode < HttpURLConnection.HTTP_OK
								|| responseCode > HttpURLConnection.HTTP_NOT_MODIFIED) {
							LOG.error("response code Error , response code = "
									+ responseCode);
							reportError(ErrorCode.CODE_RESPONSE_ERROR,
									ErrorCode.MSG_RESPONSE_ERROR
											+ "responsecode = " + responseCode);

							break;
						}

						bis = new BufferedInputStream(conn.getInputStream(),
								10240);

						// Reads the stream in 10240-byte chunks into memory, then stores the raw
						// bytes, their UTF-8 decoding and the status code.
						byte[] buffer = new byte[10240];
						baos = new ByteArrayOutputStream(10240);
						int bytes = -1;

						while ((bytes = bis.read(buffer)) != -1) {
							baos.write(buffer, 0, bytes);
						}

						byte[] data = baos.toByteArray();
						String dataString = new String(data, "UTF-8");

						response.setData(data);
						response.setResponseCode(responseCode);
						response.setResult(dataString);
						break;
					}

				}
				conn.disconnect();
			}
		} catch (SocketTimeoutException e) {
			LOG.error(e.getMessage());

			reportError(ErrorCode.CODE_TIMEOUT, ErrorCode.MSG_TIMEOUT);
		} catch (IOException e) {
			LOG.error(e.getMessage());

			reportError(ErrorCode.CODE_IO_ERROR, ErrorCode.MSG_IO_ERROR);
		} finally {
			// Closing runs on every path; a close failure is reported as a further I/O error,
			// after any error already sent.
			try {
				if (bis != null) {
					bis.close();
				}
				if (baos != null) {
					baos.close();
				}
			} catch (IOException e) {
				LOG.exception(e);

				reportError(ErrorCode.CODE_IO_ERROR, ErrorCode.MSG_IO_ERROR);
			}
		}

		return response;
	}

	/**
	 * Only Wi-Fi or mobile connectivity counts. Any other network type reports no network. On mobile
	 * data the preferred APN's proxy, if any, carries the request.
	 */
	private boolean hasNetwork(Context context) {
		boolean hasNetWork = false;
		// Wi-Fi is checked first, so when both networks are up no APN lookup happens and the proxy
		// field is left as it was.
		if (isWifiConnected(context)) {
			hasNetWork = true;
		} else if (isMobileConnected(context)) {
			hasNetWork = true;

			// A failed APN read still counts as having a network; the request then goes out
			// without a proxy.
			try {
				proxy = readApnProxy(context);
			} catch (Exception e) {
			}
		}
		return hasNetWork;
	}

	private static Proxy readApnProxy(Context context) {
		Cursor cursor = null;

		try {
			// Queries the preferred-APN row of the telephony carriers provider; only the first
			// row's proxy and port columns are read.
			cursor = context.getContentResolver().query(CARRIERS_URI, null,
					null, null, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					String host = cursor.getString(cursor
							.getColumnIndex("proxy"));
					int port = cursor.getInt(cursor.getColumnIndex("port"));

					// A row with an empty proxy host or a port of 0 or less yields null, meaning
					// no proxy.
					if (!TextUtils.isEmpty(host) && port > 0) {
						LOG.debug("setProxy -- proxy:" + host + "| port:" + port);

						return new Proxy(Proxy.Type.HTTP,
								new InetSocketAddress(host, port));
					}
				}
			}
		} catch (Exception e) {
			// Any failure while querying or reading, such as a missing column, is logged, and the
			// method yields null.
			LOG.debug("readAPN() error");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	public Response send() {
		Response response = null;

		if (requestInfo != null) {
			// Without a Context neither the connectivity check nor the APN proxy lookup can run,
			// so the request is sent directly.
			if (requestInfo.getContext() != null) {
				if (hasNetwork(requestInfo.getContext())) {
					response = performRequest();
				} else {
					// 如果网络连接不可用，则调用onFailed
					LOG.error("The network is not available");

					reportError(ErrorCode.CODE_NETWORK_UNAVAILABLE,
							ErrorCode.MSG_REQUEST_FAILED);
				}
			} else {
				LOG.error("context is null");

				response = performRequest();
			}
		} else {
			LOG.error("Request RequestInfo is null");
		}

		// 不管requestInfo为空还是网络不可用，都生成一个空对象返回
		if (response == null) {
			response = new Response();
		}

		// Copies the request's raw body and URL into the Response even when nothing was sent;
		// params never appear here.
		if (requestInfo != null) {
			response.setRequestBody(requestInfo.getBody());
			response.setUrl(requestInfo.getUrl());
		}

		// Called after any onFailed report, so a listener sees both callbacks for one failed
		// request.
		if (listener != null) {
			listener.onResponse(response);
		}

		return response;
	}

	public boolean isWifiConnected(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// getNetworkInfo returns null for a network type the device lacks, which counts as not
		// connected.
		return networkInfo != null ? networkInfo.isConnected() : false;
	}

	public boolean isMobileConnected(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		return networkInfo != null ? networkInfo.isConnected() : false;
	}
}
