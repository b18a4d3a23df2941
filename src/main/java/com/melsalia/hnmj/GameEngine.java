package com.melsalia.hnmj;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Random;

public class GameEngine {

	int[] dealOrder;
	boolean netReady = true;
	int screenWidth = 800;
	int screenHeight = 480;
	Context context;
	boolean isSaved = false;
	boolean isLoaded = false;
	boolean isRunning = false;
	Handler handler;
	char[] pendingBuffer;
	Socket socket;
	int serverState = 0x22;
	public boolean m_bNetGame = false;
	private Thread connectThread = null;
	private Runnable connectTask = new ConnectRunnable(this);
	BufferedReader reader = null;
	private PrintWriter writer = null;
	String statusText = "未收到数据";
	private Thread receiveThread = null;
	private int recvLength = 0;
	private int messageLength = 128 + 1;
	private char[] recvBuffer = null;
	private char[] remainder;
	char[] messageText;
	private GameView gameView = null;
	private Runnable receiveTask = new ReceiveRunnable(this);
	public int gameRull = 0;
	String[] playerNames;


	static {
		System.loadLibrary("hnmj");
	}

	public GameEngine(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		screenWidth = MelsaliaApplication.getInstance().screenWidth;
		screenHeight = MelsaliaApplication.getInstance().screenHeight;

		dealOrder = new int[4];
		//初始化为0~11中尽量互不相同的值，最多尝试1000次
		Random rnd = new Random();
		for (int seat = 0; seat < 4; seat++) {
			int i = 0;
			while (true) {
				dealOrder[seat] = rnd.nextInt(12);
				boolean taken = false;
				for (int j = 0; j < seat; j++) {
					if (dealOrder[seat] == dealOrder[j]) {
						taken = true;
						break;
					}
				}
				i++;
				if (!taken || i >= 1000)
					break;
			}
		}
		connectThread = new Thread(connectTask);
		connectThread.start();
	}

	public native int setrull(int i, int j);
	public native int newgame(char gamecards[]);
	public native int newplay(char gamecardData[]);
	public native int ontimer();
	public native int ontimer1();
	public native int chooseaction(char chooseinfo[]);
	public native int playmj(char playinfo[]);
	public native int haverec();
	public native int getgameinfo(char getinfo[]);
	public native int getgamepalyerscore(int score[]);
	public native int getplayeraction(char getaction[]);
	public native int getplayerid(char ids[]);
	public native int savegame(char []ids);
	public native int loadgame();

	public void save() {
		char [] ids=new char[10];
		for(int i=0;i<4;i++) ids[i]=(char) dealOrder[i];
		savegame(ids);
	}

	public void releaseGameView() {
		this.gameView = null;
	}

	public void setGameView(GameView gameView) {
		this.gameView = gameView;
	}

	//连接到服务器
	public void ConnectGameSvr() {
		boolean connected = false;
		
		try {
			socket = new Socket();
			InetSocketAddress addr = new InetSocketAddress("stats.example", 8004);
			socket.connect(addr, 3000);

			recvBuffer = new char[messageLength + 4 * 2048];
			pendingBuffer = new char[messageLength + 4 * 2048];
			remainder = new char[messageLength];
			messageText = new char[(messageLength - 8) - 1];

			reader = new BufferedReader(new InputStreamReader(
					socket.getInputStream(), "gbk"));
			writer = new PrintWriter(socket.getOutputStream(), true);
			// 发送12字节的握手数据
			char[] handshake = new char[12];
			for (int i = 0; i < 12; i++)
				handshake[i] = 0;
			handshake[1] = 0x01;
			handshake[2] = 0x01;
			handshake[3] = 0x00;
			handshake[10] = 0x03;

			writer.write(handshake, 0, 12);
			writer.flush();

			statusText = String.valueOf(handshake);

			connected = true;
		} catch (IOException e) {
			try {
				socket.close();
			} catch (IOException e2) {
			}
		}

		if (connected) {
			Log.v("123", "连接上了");
			receiveThread = new Thread(receiveTask);
			receiveThread.start();
		}

	}
	
	public void GetMessage(char[] message, int len) {
		if (len == 0)
			return;
		int totalLength = recvLength + len;
		int numberOfMessage = 0;
		for (int i = 0; i < recvLength; i++)
			recvBuffer[i] = remainder[i];
		for (int i = 0; i < len; i++)
			recvBuffer[recvLength + i] = message[i];
		if (totalLength % messageLength != 0) {
			recvLength = totalLength % messageLength;
			for (int i = 0; i < totalLength % messageLength; i++)
				remainder[i] = recvBuffer[totalLength / messageLength
						* messageLength + i];
		} else {
			recvLength = 0;
		}
		numberOfMessage = totalLength / messageLength;
		for (int i = 0; i < numberOfMessage; i++) {
			char[] dealData = new char[messageLength];
			for (int j = 0; j < messageLength; j++)
				dealData[j] = recvBuffer[i * messageLength + j];
			switch (dealData[0]) {
			case '\u0002':
				serverState = dealData[1];
				break;
			case '\u0001':
				for (int j = 0; j < 120; j++)
					if (dealData[1 + j] != 0)
						messageText[j] = dealData[j + 1];
					else
						messageText[j] = ' ';
				handler.sendEmptyMessage(102);
				break;
			default:
				break;
			}
		}
	}
	
	public void UpdateGame() {

		new AlertDialog.Builder(context)
				.setIcon(R.drawable.cuncle)
				.setTitle(R.string.game_name)
				.setMessage("游戏现在已经有了更新内容，是否进行升级？")

				.setNegativeButton("取消", new UpdateCancelClickListener(this))

				.setPositiveButton("升级", new UpdateOkClickListener(this))

				.show();
	}

	public void destroy() {

		context = null;
		// Closing the socket ends the receive thread's read.
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}
}
