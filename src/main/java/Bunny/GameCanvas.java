package Bunny;

public final class GameCanvas {

	static boolean resetFlag = false;

}
