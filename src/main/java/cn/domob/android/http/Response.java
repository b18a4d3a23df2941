/*
 * Holder filled once per send. A null getData() marks failure: RequestTask retries on it, and
 * fetchUpdateInfo throws on it.
 */
package cn.domob.android.http;

/**
 * 请求结果. Data and result stay null when nothing came back.
 */
public class Response {

	private byte[] data;
	/** data 按 UTF-8 解码的文本 */
	private String result;
	/**
	 * An int that is 0 when no code was set.
	 */
	private int responseCode;
	private String requestBody;
	/**
	 * The sync GET test sees this equal to the URL exactly as it was passed in.
	 */
	private String url;

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public String getRequestBody() {
		return requestBody;
	}

	public void setRequestBody(String requestBody) {
		this.requestBody = requestBody;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
