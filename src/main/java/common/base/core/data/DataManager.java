package common.base.core.data;

import common.base.core.util.AppPrefs;

/**
 * The data the user made in the app.
 */
public class DataManager {
    public static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Clears the saved works.
     */
    public void clearAll() {
        AppPrefs.saveWorksJson("");
    }
}
