package common.base.core.util;

/**
 * Ends the signed-in session: the stored login response and token are dropped. The account stays.
 */
public class SessionCleaner {
    public static void clear() {
        AppPrefs.prefs.edit().remove("login_response").remove("token").apply();
    }
}
