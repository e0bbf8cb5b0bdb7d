// Stand-in for the physics engine's Vector2: it keeps its coordinates and does no maths.
package unnamed;

public final class Vector2 {

	public int x, y;

	public Vector2(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public static Vector2 create(int x, int y) {
		return new Vector2(x, y);
	}

	public void set(Vector2 other) {
		x = other.x;
		y = other.y;
	}

}
