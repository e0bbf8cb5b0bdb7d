// Stand-in for the physics engine's Body: it keeps its shape, position and flags and simulates
// nothing.
package unnamed;

public final class Body {

	private Shape shape;

	private Vector2 position;

	boolean dynamic, movable, solid, affectedByGravity;

	public Body(int x, int y, Shape shape, boolean dynamic) {
		this.shape = shape;
		this.position = new Vector2(x, y);
		this.dynamic = dynamic;
	}

	public Shape shape() {
		return shape;
	}

	public Vector2 position() {
		return position;
	}

	public void setPosition(Vector2 position) {
		this.position = position;
	}

	public void setMovable(boolean movable) {
		this.movable = movable;
	}

	public void setSolid(boolean solid) {
		this.solid = solid;
	}

	public void setAffectedByGravity(boolean affectedByGravity) {
		this.affectedByGravity = affectedByGravity;
	}

}
