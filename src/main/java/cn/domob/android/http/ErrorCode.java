/*
 * Integer codes and message strings handed together to ResponseListener.onFailed when a request
 * fails; a code can be shared by several messages.
 */
package cn.domob.android.http;

/**
 * 通过 onFailed 回调的错误码及错误信息
 */
public class ErrorCode {

	/**
	 * An empty URL and a URL without a scheme both give this code in the tests, told apart only by
	 * MSG_REQUEST_FAILED versus MSG_INVALID_URL.
	 */
	public static final int CODE_INVALID_REQUEST = 1;
	public static final int CODE_NETWORK_UNAVAILABLE = 2;
	public static final int CODE_TIMEOUT = 3;
	public static final int CODE_IO_ERROR = 4;
	public static final int CODE_RESPONSE_ERROR = 5;

	public static final String MSG_REQUEST_FAILED = "Request failed";
	public static final String MSG_INVALID_URL = "Invalid URL";
	public static final String MSG_TIMEOUT = "Request timed out";
	public static final String MSG_IO_ERROR = "IO error";
	/** 后接 "responsecode = " 及响应码 */
	public static final String MSG_RESPONSE_ERROR = "Response error, ";
}
