/*
 * Draws the leaderboard held in GameState's parallel arrays, one line per entry as rank, name,
 * country and score, or only a failure message once GameState.loadFailed is set; because the
 * thread keeps repainting, entries appear as soon as the loader started in the constructor fills
 * them in.
 */
package Bunny;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's screen: it creates the player at the level's spawn point, starts the leaderboard
 * and repaints itself every GameState.frameMillis ms.
 */
public final class GameCanvas extends Canvas implements Runnable {

	static boolean resetFlag = false;

	GameView player;

	public GameCanvas(String url) {
		player = new GameView(LevelData.spawnPoints[GameState.level][0], LevelData.spawnPoints[GameState.level][1], false, false, true);
		new ScoreLoader(url, false).start(0);
		new Thread(this).start();
	}

	public final void run() {
		while (true) {
			repaint();
			try {
				Thread.sleep(GameState.frameMillis);
			} catch (InterruptedException e) {
				// An interrupt ends the repaint loop and its thread.
				return;
			}
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0x000000);
		if (GameState.loadFailed) {
			g.drawString("Scores could not be loaded", 0, 0, Graphics.TOP | Graphics.LEFT);
			return;
		}
		// Entry i is drawn at y = i * lineHeight, so the second entry starts one font height below
		// the first.
		int lineHeight = g.getFont().getHeight();
		for (int i = 0; i < GameState.entryCount; i++) {
			g.drawString(GameState.playerRanks[i] + ". " + GameState.playerNames[i] + " " + GameState.playerCountries[i] + " " + GameState.playerScores[i], 0, i * lineHeight, Graphics.TOP | Graphics.LEFT);
		}
	}

}
