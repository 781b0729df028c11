/*
 * Collects a stroke's segments in the order they are added, with one colour for the whole stroke.
 */
package app.module.imageeditor.line;

import app.module.imageeditor.segment.LineSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * One pen stroke: its segments in drawing order and its colour.
 */
public class LinePath {
    /**
     * getSegments returns this same list, so changes a caller makes to it show here.
     */
    public List<LineSegment> segments = new ArrayList<>();
    public int color;

    public List<LineSegment> getSegments() {
        return segments;
    }

    public void addSegment(LineSegment segment) {
        segments.add(segment);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
