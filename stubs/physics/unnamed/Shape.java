// Stand-in for the physics engine's Shape: it keeps its vertices and mass and simulates nothing.
package unnamed;

public final class Shape {

	Vector2[] vertices;

	int mass;

	public Shape(Vector2[] vertices) {
		this.vertices = vertices;
	}

	public void setMass(int mass) {
		this.mass = mass;
	}

}
