/*
 * Writes the message to the debug log under the tag LogUtils.
 */
package lib.common.base.util;

import android.util.Log;

public class LogUtils {
    public static void log(String message) {
        Log.d("LogUtils", message);
    }
}
