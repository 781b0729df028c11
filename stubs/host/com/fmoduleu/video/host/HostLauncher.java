package com.fmoduleu.video.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fmoduleu.video.App;
import com.fmoduleu.video.MainActivity;
import com.fmoduleu.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Stand-in for an Android device: the host that runs the app under Robolectric. It starts the
 * launcher activity as Android would, then plays the steps of -Dsteps (comma separated):
 * tap:ID taps the view with that id, tab:N taps the N-th tab (from 0), text:ID=VALUE types into it,
 * pick:FILE[;FILE] answers the open picker with those files, swipe:ID[=up|=tap] drags a finger
 * across that view (right to left, or bottom to top) or taps its middle, back closes the top
 * screen. Activities that the app starts are
 * started in turn, and results go back to their callers. It prints the texts on the screen after
 * each step and saves the last screen to target/screen.png. The backend stand-in runs meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostLauncher {
    public final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * How many of the toasts shown so far are printed.
     */
    public int toastsPrinted;
    /**
     * The last implicit request (a picker), answered by pick:.
     */
    public Intent pending;

    @Test
    public void launch() throws Exception {
        BackendServer backend = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.backend_url)).getPort());
        try {
            // the user allows what the app asks for
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // and its external storage is mounted
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            screens.push(Robolectric.buildActivity(MainActivity.class).setup());
            settle("start");
            String steps = System.getProperty("steps", "");
            for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
                play(step.trim());
                settle(step.trim());
            }
            saveScreen(new File("target/screen.png"));
        } finally {
            backend.stop();
        }
    }

    public final Activity top() {
        return screens.peek().get();
    }

    public final View find(String idName) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        view = view != null ? view : top().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + idName + " on " + top());
        return view;
    }

    public final void play(String step) {
        String arg = step.substring(step.indexOf(':') + 1);
        if (step.startsWith("tap:")) {
            find(arg).performClick();
        } else if (step.startsWith("text:")) {
            ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
        } else if (step.startsWith("pick:")) {
            Intent request = pending;
            Intent result = new Intent();
            String[] files = arg.split(";");
            result.setData(Uri.fromFile(new File(files[0])));
            ClipData clip = ClipData.newRawUri("picked", Uri.fromFile(new File(files[0])));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(new File(files[i]))));
            result.setClipData(clip);
            shadowOf(top()).receiveResult(request, Activity.RESULT_OK, result);
        } else if (step.startsWith("tab:")) {
            ((ViewGroup) find("tabs")).getChildAt(Integer.parseInt(arg)).performClick();
        } else if (step.startsWith("swipe:")) {
            // a finger on the view: drags right to left (swipe:ID), bottom to top (=up), or taps its middle (=tap);
            // the touches come in through the window from where the view stood at the start, so a view that moves follows them
            View view = find(arg.split("=")[0]);
            String how = arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : "left";
            int[] at = new int[2];
            view.getLocationInWindow(at);
            long t = SystemClock.uptimeMillis();
            for (int i = 0; i <= 11; i++) {
                float f = how.equals("tap") ? 0.5f : 0.9f - 0.08f * Math.min(i, 10);
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, action, at[0] + (how.equals("up") ? view.getWidth() / 2f : view.getWidth() * f), at[1] + (how.equals("up") ? view.getHeight() * f : view.getHeight() / 2f), 0));
            }
        } else if (step.equals("back")) {
            top().onBackPressed();
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /**
     * Runs what is queued, starts the activities the app asked for and closes finished ones,
     * handing a result back to the screen that asked for it.
     */
    public final void settle(String step) throws Exception {
        for (int round = 0; round < 20; round++) {
            // replies of the backend arrive on other threads in real time
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                pending = next;
                continue;
            }
            if (next != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screens.peek().pause().stop();
                screens.push(Robolectric.buildActivity(cls, next).setup());
                continue;
            }
            if (screens.size() > 1 && top().isFinishing()) {
                ActivityController<? extends Activity> done = screens.pop();
                int code = shadowOf(done.get()).getResultCode();
                Intent data = shadowOf(done.get()).getResultIntent();
                done.pause().stop().destroy();
                if (!top().isFinishing()) screens.peek().restart().resume();
                try {
                    shadowOf(top()).receiveResult(done.getIntent(), code, data);
                } catch (RuntimeException notStartedForResult) {
                }
                continue;
            }
            // images load on other threads too: give them a few rounds
            if (round >= 3) break;
        }
        System.out.println("== " + step + " -> " + top().getClass().getSimpleName());
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsPrinted)), "text"));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) printTexts(dialog.getWindow().getDecorView());
        printTexts(top().getWindow().getDecorView());
    }

    public final void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    public final void saveScreen(File file) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + file);
    }
}
