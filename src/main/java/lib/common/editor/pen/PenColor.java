package lib.common.editor.pen;

/**
 * The pen colours of the editor, each as the colour string the editor view parses.
 */
public enum PenColor {
    BLACK("#000000"),
    WHITE("#FFFFFF"),
    RED("#FF0000"),
    YELLOW("#FFFF00"),
    GREEN("#00C000"),
    BLUE("#0000FF"),
    PURPLE("#9C27B0");

    public final String color;

    PenColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }
}
