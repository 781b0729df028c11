package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the old support library's ActivityCompat, which ARouter 1.5.2 calls; it hands on
 * to AndroidX's ActivityCompat.
 */
public class ActivityCompat {
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }

    public static void startActivity(android.content.Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }
}
