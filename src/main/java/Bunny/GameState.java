/*
 * Holds the game's shared mutable state as static fields with no methods of its own, so other
 * classes read and write them directly. GameView.resetGame sets wallHit, state and selection back
 * to false, 0 and 11. ScoreLoader's background thread fills the player arrays and sets entryCount,
 * ready, loadFailed and dataLoaded, so those fields change on a thread other than the one that
 * started the load.
 */
package Bunny;

import javax.microedition.lcdui.Image;

public final class GameState {

    static int level = 0;

    /**
     * Only lives has an initializer; score still starts at 0, Java's default for a static int.
     */
    static int score, lives = 0;

    static  Image background;

    static  double startY;

    static double endX , endY , startX;
    
    static  boolean paused = false;
    
    static  boolean gameOver  = false;
    
    static  boolean soundOn  = false;
    
    static  boolean won  = false;
   
    static  boolean visible  = true;
    
    /**
     * Ten entries where entry i equals i times 10.
     */
    static  int[] steps = { 0, 10, 20, 30, 40, 50, 60, 70, 80, 90 };

    static  boolean[] visited = new boolean[36];
    
    static  boolean ready = true;

	static  long startTime;

	static  int frameCount = 0;

	static  int ticks, combo, stage, phase, wave, timer, delay, speed;

	/**
	 * Ten rows of two ints, the same row count as frameOffsets.
	 */
	static int jumpOffsets[][] = { { -17, -57 }, { -8, -56 }, { -2, -55 },
		{ 3, -54 }, { 6, -50 }, { 10, -46 }, { 13, -40 }, { 15, -33 },
		{ 18, -26 }, { 19, -17 } };

	/**
	 * Ten rows of four two-int pairs; in every row the fourth pair repeats the first.
	 */
	static int frameOffsets[][][] = {
		{ { 9, -27 }, { 4, -27 }, { -2, -27 }, { 9, -27 } },
		{ { 6, -35 }, { 2, -34 }, { -3, -34 }, { 6, -35 } },
		{ { 5, -41 }, { 2, -39 }, { -3, -38 }, { 5, -41 } },
		{ { 3, -46 }, { -1, -44 }, { -6, -42 }, { 3, -46 } },
		{ { 0, -48 }, { -3, -47 }, { -8, -45 }, { 0, -48 } },
		{ { -5, -54 }, { -8, -51 }, { -12, -49 }, { -5, -54 } },
		{ { -8, -59 }, { -11, -56 }, { -14, -55 }, { -8, -59 } },
		{ { -15, -59 }, { -17, -56 }, { -19, -53 }, { -15, -59 } },
		{ { -22, -62 }, { -22, -56 }, { -23, -53 }, { -22, -62 } },
		{ { -27, -60 }, { -27, -45 }, { -27, -43 }, { -27, -60 } } };

	static int hitBoxes[][];
	
	/**
	 * These starting values, 0 here and 11 for selection, are the same ones GameView.resetGame
	 * restores.
	 */
	static  int state = 0;
	
	static  int selection = 11;
	
	static  double gravity = 12;
	
	static  boolean musicOn = true;

	public static int[][] spawnGrid;
	
	static int zoneNone = 0;
	static int zoneOne = 1;
	static int zoneTwo = 2;
	static int zoneThree = 3;
	static int zoneFour = 4;
	static int zoneFive = 5;
	static int zoneSix = 6;
		
	public static int[][] tileMap;

	public static int dirDown = 0;

	public static int dirRight = 1;

	public static int dirUp = 2;

	public static int dirLeft = 3;

	public static int[][] bulletPaths;
	
	public static int sideLeft = 0;

	public static  int sideRight = 1;

	public static int tileNone = 0;

	public static int[][] tileGrid;

	public static int tileWall = 0;

	public static int tileFloor = 1;

	public static int tileDoor = 2;

	public static int tileSpike = 3;
	
	public static int[][] dropGrid;
	
	public static int[][] enemyGrid;

	public static int lane0 = 0;

	public static int lane1 = 1;

	public static int lane2 = 2;

	public static int lane3 = 3;

	public static int flagOff = 0; 

	public static int flagOn = 1;

	public static int[][] coinGrid;

	public static int itemNone = 0;

	public static int itemAmmo = 1;

	public static int itemHealth = 2;

	public static int itemShield = 3;

	public static int itemBoost = 4;

	public static int itemExtra = 5;

	public static int itemStar = 6;

	public static int itemKey = 7;

	public static int[][] itemGrid;

	public static boolean debug = false;
	
	static int shakeTimer = 0;
	
	static boolean hasFired = false;
	
	static boolean isJumping = false;
	
	public static int gameTime = 0;
	
	public static int minFps = 15;
	
	public static int maxFps = 60;
	
	static boolean vsync = false;

	private static int targetFps = 60;

	/**
	 * Computed once when the class loads, so 1000/60 gives 16 by integer division; a later change
	 * to targetFps would not update it.
	 */
	public static long frameMillis = 1000/targetFps;

	static boolean muted = false;

	static int bonus = 0;

	/**
	 * ScoreLoader sets this to the parsed leaderboard count, which also sizes the four player
	 * arrays.
	 */
	static int entryCount = 0;

    static boolean dataLoaded = false;

	static boolean needsRefresh = false;

	static long lastSave = 0;

	static boolean loadFailed = false;

	static boolean helpShown = false;

	static boolean firstRun = true;

	static int lastScore;

	static boolean wallHit = false;

	static boolean hurt = false;

	/**
	 * Parallel arrays where index i holds entry i+1 of the reply; names and countries are
	 * upper-cased, scores stay as text and ranks are parsed to ints.
	 */
	static String playerNames[] ;

	static String playerScores[] ;

	static String playerCountries[];

	static int playerRanks [];

	static boolean shown = false;

}
