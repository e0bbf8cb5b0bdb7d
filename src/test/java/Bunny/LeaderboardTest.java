/*
 * Runs ScoreLoader against a local HTTP server whose status, body and length header each test can
 * change, then checks what lands in GameState: a parsed leaderboard, loadFailed on bad statuses,
 * malformed bodies or no server, the mode 1 reply check, and what GameCanvas paints once the
 * MIDlet runs headless; restore resets the shared static GameState after every test.
 */
package Bunny;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import com.sun.net.httpserver.HttpServer;

public final class LeaderboardTest {

	/**
	 * Reply format: list:N# then, for each k from 1 to N, nameK, scoreK, countryK and rankK
	 * fields, each ended by #.
	 */
	static final String LEADERBOARD = "list:2#name1:ann#score1:120#country1:de#rank1:1#name2:bob#score2:90#country2:fr#rank2:2#";

	HttpServer server;

	String url;

	int status = 200;

	String reply = LEADERBOARD;

	/**
	 * When false the server sends length 0, which HttpServer treats as a chunked reply of unknown
	 * length.
	 */
	boolean withLength = true;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/scores", exchange -> {
			byte[] body = reply.getBytes("UTF-8");
			exchange.sendResponseHeaders(status, withLength ? body.length : 0);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/scores";
	}

	@After
	public void restore() {
		server.stop(0);
		// A successful load clears ready, as assertLeaderboard expects, so it is set back to true
		// here.
		GameState.ready = true;
		GameState.loadFailed = false;
		GameState.dataLoaded = false;
		GameState.entryCount = 0;
		GameState.playerNames = GameState.playerScores = GameState.playerCountries = null;
		GameState.playerRanks = null;
	}

	// Starts the loader from a thread group of its own and waits, at most five seconds, until the
	// loader's thread has ended.
	void load(int mode) throws Exception {
		ThreadGroup group = new ThreadGroup("loader");
		new Thread(group, () -> new ScoreLoader(url, false).start(mode)).start();
		long end = System.currentTimeMillis() + 5000;
		// Threads created inside the group join it by default, so the count also covers a thread
		// started by the loader.
		while (group.activeCount() > 0 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		assertEquals("loader still running", 0, group.activeCount());
	}

	void assertLeaderboard() {
		assertFalse(GameState.loadFailed);
		assertFalse(GameState.ready);
		assertEquals(2, GameState.entryCount);
		// Names and countries come back upper-cased, scores stay strings, and ranks become ints.
		assertArrayEquals(new String[] { "ANN", "BOB" }, GameState.playerNames);
		assertArrayEquals(new String[] { "120", "90" }, GameState.playerScores);
		assertArrayEquals(new String[] { "DE", "FR" }, GameState.playerCountries);
		assertArrayEquals(new int[] { 1, 2 }, GameState.playerRanks);
	}

	@Test
	public void leaderboardFillsGameState() throws Exception {
		load(0);
		assertLeaderboard();
	}

	@Test
	public void replyWithoutLengthIsReadInChunks() throws Exception {
		withLength = false;
		load(0);
		assertLeaderboard();
	}

	@Test
	public void failuresSetLoadFailed() throws Exception {
		status = 503;
		load(0);
		assertTrue("listed status", GameState.loadFailed);

		GameState.loadFailed = false;
		status = 404;
		load(0);
		assertTrue("status not listed", GameState.loadFailed);

		GameState.loadFailed = false;
		status = 200;
		// The reply claims 99 entries but holds none, so entryCount must stay 0.
		reply = "list:99#";
		load(0);
		assertTrue("count beyond the reply", GameState.loadFailed);
		assertEquals(0, GameState.entryCount);

		GameState.loadFailed = false;
		// substring(7) drops "list:2#", so the count says 3 while only two entries follow.
		reply = "list:3#" + LEADERBOARD.substring(7);
		load(0);
		assertTrue("fewer entries than the count", GameState.loadFailed);

		GameState.loadFailed = false;
		reply = LEADERBOARD.substring(0, LEADERBOARD.length() - 1);
		load(0);
		assertTrue("no last separator", GameState.loadFailed);

		GameState.loadFailed = false;
		// With the server stopped the connection fails, and the loader must still set loadFailed.
		server.stop(0);
		load(0);
		assertTrue("nothing listening", GameState.loadFailed);
	}

	@Test
	public void replyCheckNeedsMoreThanOneCharacter() throws Exception {
		// Mode 1 only checks the reply: a one-character body leaves dataLoaded false, while two
		// characters set it.
		reply = "x";
		load(1);
		assertFalse(GameState.dataLoaded);

		reply = "ok";
		load(1);
		assertTrue(GameState.dataLoaded);
	}

	// Paints the canvas on a Graphics that keeps the lines drawn on it.
	static List<String> paintedLines(GameCanvas canvas) {
		List<String> lines = new ArrayList<>();
		// Only the methods paint calls are overridden, and drawString records each text in drawing
		// order.
		canvas.paint(new Graphics() {
			public void setColor(int rgb) {
			}

			public void fillRect(int x, int y, int width, int height) {
			}

			public Font getFont() {
				return Font.getDefaultFont();
			}

			public void drawString(String text, int x, int y, int anchor) {
				lines.add(text);
			}
		});
		return lines;
	}

	@Test
	public void startShowsLeaderboard() throws Exception {
		File jad = File.createTempFile("Bunny", ".jad");
		jad.deleteOnExit();
		try (FileWriter writer = new FileWriter(jad)) {
			// The jad gives the required MIDlet attributes plus Score-URL, which startApp reads
			// through getAppProperty.
			writer.write("MIDlet-1: Bunny, , Bunny.BunnyMIDlet\nMIDlet-Name: Bunny\nMIDlet-Vendor: Bunny developers\nMIDlet-Version: 1.0\nScore-URL: " + url + "\n");
		}
		// Loading the MIDlet with the system class loader lets it and this test share one static
		// GameState, which is polled below.
		Headless.main(new String[] { "--appclassloader", "system", "--propertiesjad", jad.getPath(), "Bunny.BunnyMIDlet" });
		// The last value the loader fills is the second rank.
		long end = System.currentTimeMillis() + 5000;
		while ((GameState.playerRanks == null || GameState.playerRanks[1] != 2) && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		GameCanvas canvas = (GameCanvas) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
		assertEquals(Arrays.asList("1. ANN DE 120", "2. BOB FR 90"), paintedLines(canvas));

		// Setting loadFailed alone switches paint to the message, even though entries are still
		// loaded.
		GameState.loadFailed = true;
		assertEquals(Arrays.asList("Scores could not be loaded"), paintedLines(canvas));
	}

}
