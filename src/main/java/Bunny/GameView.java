package Bunny;

import unnamed.Body;
import unnamed.Shape;
import unnamed.Vector2;

/**
 * Holds a physics Body whose shape has one vertex. The body starts at (width, height), the same
 * point stored in position.
 */
public final class GameView {

	double originX, originY;

	double targetX, targetY;

	double velocityX, velocityY;

	double speed;

	Body view;

	private Vector2 position;

	boolean ready;
	
	public GameView(int width , int height , boolean flag1 ,boolean flag2 ,boolean flag3){
		ready = false;
		Vector2[] artifact = new Vector2[1];
		artifact[0] = new Vector2(0, 0xC000);
		view = new Body(width , height, new Shape(artifact), true);
		position = new Vector2(width , height);
		view.shape().setMass(60);
		view.position().set(position );
		view.setMovable(true);
		view.setSolid(true);
		view.setAffectedByGravity(flag3);
	}

	public final void setPosition( double x , double y){
		// Casting truncates toward zero, so 3.9 becomes 3 and -3.9 becomes -3.
		position = Vector2.create((int) (x) , (int) (y));
		view.setPosition(position );
	}

	
	public final void resetGame()
	{	double distance = Math.sqrt(((GameState.startX - GameState.endX)*(GameState.startX - GameState.endX)) + (GameState.startY - GameState.endY)*(GameState.startY - GameState.endY) );
		ready = true;
		GameState.wallHit = false;		
		GameCanvas.resetFlag = true;
		// 0 and 11 are the same values GameState starts with, so a reset returns state and
		// selection to their launch values.
		GameState.state = 0;
		GameState.selection = 11;
	}

}
