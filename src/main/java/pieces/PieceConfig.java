/*
 * Holds the spawn settings for one physics piece: a position, a texture region name, a scale and
 * four physics tunables. The values are fixed at construction and read back through getters, and
 * PieceGroup reads one instance per piece.
 */
package pieces;

public class PieceConfig {

    private float
        friction = 0.3f,
        density = 3.0f,
        restitution = 1.0f,
        maxSpeed = 60f,
        scale = 1f;

    private float
        x, y;

    private String regionName;

    public float getRestitution() {
        return restitution;
    }

    public float getDensity() {
        return density;
    }

    public float getY() {
        return y;
    }

    public String getRegionName() {
        return regionName;
    }

    public float getFriction() {
        return friction;
    }

    public float getScale() {
        return scale;
    }

    public float getX() {
        return x;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public PieceConfig(float x, float y,
                       String regionName,
                       Float friction, Float density, Float restitution, Float maxSpeed,
                       float scale) {
        this.x = x;
        this.y = y;
        this.regionName = regionName;
        // The four tunables are boxed so a caller can pass null to keep a field's default; for
        // example, a null friction leaves 0.3f. x, y, regionName and scale are always taken as
        // given.
        if (friction != null) {
            this.friction = friction;
        }
        if (density != null) {
            this.density = density;
        }
        if (restitution != null) {
            this.restitution = restitution;
        }
        if (maxSpeed != null) {
            this.maxSpeed = maxSpeed;
        }
        this.scale = scale;
    }
}
