package assets;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Loads the body-shape file (data/bodies.body) and puts a named shape on a Box2D body. The file is
 * JSON: {"rigidBodies":[{"name":"RAMP","polygons":[[{"x":0,"y":0},{"x":1,"y":0},...]],
 * "circles":[{"cx":0.5,"cy":0.5,"r":0.5}]}]}, with coordinates as fractions of the sprite width
 * measured from the body origin. Each polygon must be convex with at most 8 points.
 */
public class AssetLoader {

	private final ObjectMap<String, JsonValue> shapes = new ObjectMap<>();

	public AssetLoader(FileHandle file) {
		for (JsonValue rigidBody : new JsonReader().parse(file).get("rigidBodies")) {
			shapes.put(rigidBody.getString("name"), rigidBody);
		}
	}

	public boolean canLoad(String name) {
		return shapes.containsKey(name);
	}

	/**
	 * Adds one fixture made from fixtureDef per polygon and circle of the named shape. Points are
	 * multiplied by scaleX and scaleY, so a negative scale mirrors the shape on that axis; a circle's
	 * radius takes the size of scaleX.
	 */
	public void attachShape(Body body, String name, FixtureDef fixtureDef, float scaleX, float scaleY) {
		JsonValue rigidBody = shapes.get(name);
		JsonValue polygons = rigidBody.get("polygons");
		if (polygons != null) {
			for (JsonValue polygon : polygons) {
				float[] vertices = new float[polygon.size * 2];
				for (int i = 0; i < polygon.size; i++) {
					vertices[i * 2] = polygon.get(i).getFloat("x") * scaleX;
					vertices[i * 2 + 1] = polygon.get(i).getFloat("y") * scaleY;
				}
				PolygonShape shape = new PolygonShape();
				shape.set(vertices);
				fixtureDef.shape = shape;
				body.createFixture(fixtureDef);
				shape.dispose();
			}
		}
		JsonValue circles = rigidBody.get("circles");
		if (circles != null) {
			for (JsonValue circle : circles) {
				CircleShape shape = new CircleShape();
				shape.setPosition(new Vector2(circle.getFloat("cx") * scaleX, circle.getFloat("cy") * scaleY));
				shape.setRadius(circle.getFloat("r") * Math.abs(scaleX));
				fixtureDef.shape = shape;
				body.createFixture(fixtureDef);
				shape.dispose();
			}
		}
	}
}
