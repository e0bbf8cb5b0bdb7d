/*
 * Checks GameView: its body starts at the constructor's point, setPosition truncates doubles, and
 * resetGame restores GameState's launch values and sets both reset flags.
 */
package Bunny;

import static org.junit.Assert.*;

import org.junit.Test;

public final class GameViewTest {

	@Test
	public void bodyStartsAtGivenPointAndTruncatesMoves() {
		GameView player = new GameView(12, 72, false, false, true);
		assertEquals(12, player.body.position().x);
		assertEquals(72, player.body.position().y);

		// 3.9 becomes 3 and -3.9 becomes -3, so the cast truncates toward zero rather than
		// flooring.
		player.setPosition(3.9, -3.9);
		assertEquals(3, player.body.position().x);
		assertEquals(-3, player.body.position().y);
	}

	@Test
	public void resetGameRestoresLaunchValues() {
		GameView player = new GameView(12, 72, false, false, true);
		GameState.state = 4;
		GameState.selection = 2;
		GameState.wallHit = true;

		player.resetGame();

		assertEquals(0, GameState.state);
		assertEquals(11, GameState.selection);
		assertFalse(GameState.wallHit);
		assertTrue(GameCanvas.resetFlag);
		assertTrue(player.ready);
		// The flag is static, so it is cleared here to keep it from leaking into other tests.
		GameCanvas.resetFlag = false;
	}

}
