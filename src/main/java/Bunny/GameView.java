package Bunny;

import unnamed.Body;
import unnamed.Shape;
import unnamed.Vector2;

/**
 * Holds a physics Body whose shape has one vertex. The body starts at (x, y), the same
 * point stored in position.
 */
public final class GameView {

	double originX, originY;

	double targetX, targetY;

	double velocityX, velocityY;

	double speed;

	Body body;

	private Vector2 position;

	boolean ready;
	
	public GameView(int x , int y , boolean flag1 ,boolean flag2 ,boolean affectedByGravity){
		ready = false;
		Vector2[] vertices = new Vector2[1];
		vertices[0] = new Vector2(0, 0xC000);
		body = new Body(x , y, new Shape(vertices), true);
		position = new Vector2(x , y);
		body.shape().setMass(60);
		body.position().set(position );
		body.setMovable(true);
		body.setSolid(true);
		body.setAffectedByGravity(affectedByGravity);
	}

	public final void setPosition( double x , double y){
		// Casting truncates toward zero, so 3.9 becomes 3 and -3.9 becomes -3.
		position = Vector2.create((int) (x) , (int) (y));
		body.setPosition(position );
	}

	
	public final void resetGame()
	{
		ready = true;
		GameState.wallHit = false;		
		GameCanvas.resetFlag = true;
		// 0 and 11 are the same values GameState starts with, so a reset returns state and
		// selection to their launch values.
		GameState.state = 0;
		GameState.selection = 11;
	}

}
