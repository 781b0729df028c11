package common.base.core.model;

/**
 * One saved work: the path of the image file it was saved to.
 */
public class WorkItem {
    public String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
