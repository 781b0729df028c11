package app.module.imageeditor.segment;

/**
 * A straight piece of a stroke, from its start point to its end point.
 */
public class LineSegment {
    public float startX, startY, endX, endY;

    public LineSegment(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }
}
