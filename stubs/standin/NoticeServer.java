/*
 * Stand-in for the game's notice server (stats.example:8004 in GameEngine), which is not rebuilt.
 * It reads the client's 12-char handshake, then sends two 129-char messages in the client's GBK
 * framing: type 2 with the server state, and type 1 with the notice text (at most 120 chars).
 * Run: java -cp target/classes standin.NoticeServer "<text>" [port] [state]
 */
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class NoticeServer extends Thread {

	private static final int MESSAGE_LENGTH = 129;

	private final ServerSocket server;
	private final String text;
	private final int state;

	public NoticeServer(int port, String text, int state) throws IOException {
		this.server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
		this.text = text;
		this.state = state;
		setDaemon(true);
	}

	@Override
	public void run() {
		while (!server.isClosed()) {
			try (Socket socket = server.accept()) {
				Reader reader = new InputStreamReader(socket.getInputStream(), "GBK");
				char[] handshake = new char[12];
				for (int n = 0; n < 12;) {
					int r = reader.read(handshake, n, 12 - n);
					if (r < 0)
						throw new IOException("handshake cut short");
					n += r;
				}
				Writer writer = new OutputStreamWriter(socket.getOutputStream(), "GBK");
				char[] message = new char[MESSAGE_LENGTH];
				message[0] = 2;
				message[1] = (char) state;
				writer.write(message);
				message = new char[MESSAGE_LENGTH];
				message[0] = 1;
				text.getChars(0, Math.min(120, text.length()), message, 1);
				writer.write(message);
				writer.flush();
			} catch (IOException e) {
				if (!server.isClosed())
					e.printStackTrace();
			}
		}
	}

	public void close() throws IOException {
		server.close();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8004;
		int state = args.length > 2 ? Integer.parseInt(args[2]) : 0;
		NoticeServer server = new NoticeServer(port, args[0], state);
		server.start();
		server.join();
	}
}
