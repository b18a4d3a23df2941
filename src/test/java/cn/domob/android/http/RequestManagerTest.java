/*
 * Exercises RequestManager end to end. Each test starts a loopback HttpServer whose /echo handler
 * records the method, raw query, body and X-Token header and replies "ok <method>", while /moved
 * redirects to /echo. Sync calls are checked through their return value and async ones through a
 * Recorder latch. The annotated classes Account and Login check how fields become parameters, and
 * the Apn provider checks routing through a proxy.
 */
package cn.domob.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.domob.android.http.annotation.Ignore;
import cn.domob.android.http.annotation.Inherit;
import cn.domob.android.http.annotation.ParamName;
import cn.domob.android.http.annotation.Required;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * RequestManager against a local HttpServer. Async listeners are called on the executor's thread,
 * not posted to the main looper, so the tests wait on a latch only.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

	/**
	 * Only ParamName applies here, so userId is sent as uid with the value "u 1".
	 */
	static class Account {
		@ParamName("uid")
		String userId = "u 1";
	}

	/**
	 * Inherit adds Account's uid. The expected body is uid "u 1", password empty because Required
	 * sends its null as an empty value, and n=3 from count. secret is Ignored, and note, being
	 * null and not Required, is left out.
	 */
	@Inherit
	static class Login extends Account {
		@Required
		String password;
		@Ignore
		String secret = "hidden";
		@ParamName("n")
		int count = 3;
		String note;
	}

	/** onResponse comes last, after any onFailed. */
	static class Recorder implements ResponseListener {
		/**
		 * Counted down only in onResponse, so await returns after the request has finished, and
		 * the onFailed fields written before it are visible to the test.
		 */
		private final CountDownLatch done = new CountDownLatch(1);
		int errorCode;
		String errorMsg;
		Response response;

		public void onResponse(Response response) {
			this.response = response;
			done.countDown();
		}

		public void onFailed(int errorCode, String errorMsg) {
			this.errorCode = errorCode;
			this.errorMsg = errorMsg;
		}

		Recorder await() throws InterruptedException {
			// Each wait is capped at ten seconds, so a lost callback fails the test instead of
			// hanging it.
			assertTrue("no onResponse", done.await(10, TimeUnit.SECONDS));
			return this;
		}
	}

	/** The preferred APN, whose proxy is the local server. */
	public static class Apn extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider itself; the proxy test sets it before
		 * registering the provider.
		 */
		static int port;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "proxy", "port" });
			cursor.addRow(new Object[] { "127.0.0.1", port });
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private HttpServer server;
	private String base;
	private RequestManager manager;

	/**
	 * Written on the server's thread and read by the test thread after the call returns or the
	 * latch opens.
	 */
	private volatile String method;
	private volatile String query;
	private volatile String body;
	private volatile String token;

	@Before
	public void setUp() throws IOException {
		// Port 0 lets the OS choose a free port; base uses the port that was actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/echo", exchange -> {
			method = exchange.getRequestMethod();
			query = exchange.getRequestURI().getRawQuery();
			body = new String(exchange.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8);
			token = exchange.getRequestHeaders().getFirst("X-Token");
			// The reply names the method, so tests can check it in Response.getResult().
			byte[] reply = ("ok " + method).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.createContext("/moved", exchange -> {
			exchange.getResponseHeaders().add("Location",
					base + "/echo?from=moved");
			// -1 tells HttpServer there is no body; only the Location header matters.
			exchange.sendResponseHeaders(302, -1);
			exchange.close();
		});
		server.start();
		manager = new RequestManager(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void syncGetSendsQueryAndHeader() {
		manager.addHeader("X-Token", "t1");
		String url = base + "/echo?a=1&b=x%20y";
		Response response = manager.get(url);
		assertEquals("GET", method);
		// The already-encoded %20 arrives unchanged, so the URL is not encoded a second time.
		assertEquals("a=1&b=x%20y", query);
		assertEquals("t1", token);
		assertEquals(200, response.getResponseCode());
		assertEquals("ok GET", response.getResult());
		assertEquals(url, response.getUrl());
	}

	@Test
	public void postWithArgsPostsAnnotatedFields() throws Exception {
		Recorder recorder = new Recorder();
		manager.postWithArgs(base + "/echo", recorder, new Login());
		recorder.await();
		assertEquals("POST", method);
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("uid", "u 1");
		expected.put("password", "");
		expected.put("n", "3");
		assertEquals(expected, decode(body));
		assertNull(recorder.errorMsg);
		assertEquals("ok POST", recorder.response.getResult());
	}

	@Test
	public void getWithArgsAppendsParamsToQuery() throws Exception {
		Recorder recorder = new Recorder();
		manager.getWithArgs(base + "/echo?v=2", recorder, new Account());
		recorder.await();
		assertEquals("GET", method);
		// The arguments follow the existing query after '&', and the space in "u 1" becomes %20,
		// as in Params.toQueryString.
		assertEquals("v=2&uid=u%201", query);
	}

	@Test
	public void bodyAndQueryStringsAreSent() throws Exception {
		Recorder posted = new Recorder();
		manager.postWithBody(base + "/echo", posted, "a=1&b=2");
		posted.await();
		assertEquals("POST", method);
		assertEquals("a=1&b=2", body);
		Recorder got = new Recorder();
		manager.getWithQuery(base + "/echo", got, "q=hello");
		got.await();
		assertEquals("GET", method);
		assertEquals("q=hello", query);
	}

	@Test
	public void mobileDataGoesThroughTheApnProxy() {
		Apn.port = server.getAddress().getPort();
		// Registers Apn under the telephony authority. The .invalid host never resolves, so the
		// echo only arrives if the request used the proxy read from this provider.
		Robolectric.setupContentProvider(Apn.class, "telephony");
		Response response = manager.get("http://apn.invalid/echo?via=proxy");
		assertEquals("via=proxy", query);
		assertEquals("ok GET", response.getResult());
	}

	@Test
	public void redirectIsFollowed() {
		Response response = manager.get(base + "/moved");
		// The followed request carries the Location's query, and the Response reports the final
		// 200, not the 302.
		assertEquals("from=moved", query);
		assertEquals(200, response.getResponseCode());
		assertEquals("ok GET", response.getResult());
	}

	@Test
	public void failuresReachOnFailed() throws Exception {
		assertFailure("", ErrorCode.CODE_INVALID_REQUEST,
				ErrorCode.MSG_REQUEST_FAILED);
		assertFailure("no scheme", ErrorCode.CODE_INVALID_REQUEST,
				ErrorCode.MSG_INVALID_URL);
		// /missing has no context on the server, so it answers 404, and the message is
		// MSG_RESPONSE_ERROR followed by "responsecode = 404".
		assertFailure(base + "/missing", ErrorCode.CODE_RESPONSE_ERROR,
				ErrorCode.MSG_RESPONSE_ERROR + "responsecode = 404");

		// Binding an ephemeral port and then closing it leaves a port with no listener, so the
		// connection is refused and reported as an IO error.
		ServerSocket closed = new ServerSocket(0, 1,
				InetAddress.getByName("127.0.0.1"));
		int port = closed.getLocalPort();
		closed.close();
		assertFailure("http://127.0.0.1:" + port + "/", ErrorCode.CODE_IO_ERROR,
				ErrorCode.MSG_IO_ERROR);
	}

	private void assertFailure(String url, int code, String msg)
			throws InterruptedException {
		Recorder recorder = new Recorder();
		manager.getAsync(url, recorder);
		recorder.await();
		assertEquals(url, code, recorder.errorCode);
		assertEquals(url, msg, recorder.errorMsg);
		// After a failure, onResponse still arrives, with null data.
		assertNull(url, recorder.response.getData());
	}

	private static Map<String, String> decode(String form) {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : form.split("&")) {
			// The limit of 2 keeps any later '=' inside the value; URLDecoder also turns '+' back
			// into a space.
			String[] nameValue = pair.split("=", 2);
			map.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
					URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
		}
		return map;
	}
}
