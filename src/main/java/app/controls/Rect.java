/*
 * Holds an origin point and a size as plain floats, each set through its own setter; nothing here
 * reads them back.
 */
package app.controls;

public class Rect {
    float originX;
    float originY;
    float width;
    float height;

    public void setHeight(float f) {

        height = f;
    }

    public void setWidth(float f) {

        width = f;
    }

    public void setOriginX(float f) {

        originX = f;
    }

    public void setOriginY(float f) {

        originY = f;
    }
}
