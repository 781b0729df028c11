/*
 * Shared base for the video tab tests. Each test gets a BackendServer on a free port,
 * Backend.baseUrl is pointed at it and the server is stopped afterwards. Static helpers sign in
 * and open a tab, advance the main looper, poll a condition until it holds, drive a list adapter's
 * load-more module, read a video title at a position, and swipe a view right to left.
 */
package com.vd.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.fmoduleu.video.MainActivity;
import com.fmoduleu.video.TestApp;
import com.fmoduleu.video.host.BackendServer;
import com.miriria.base_self_innovate.base_network.Backend;
import com.miriria.base_self_innovate.model.VideoListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class VideoTestBase {
    public BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(0);
        Backend.baseUrl = server.baseUrl();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    // a signed-in user opens the tab at that index
    public static MainActivity startTab(int index) {
        TestApp.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is chosen by its child index in the tab row.
        main.tabs.getChildAt(index).performClick();
        idle();
        return main;
    }

    public static void idle() {
        // Each call advances the looper clock 500 ms, so messages delayed up to that long also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 rounds of 20 ms, about five seconds plus looper time. The final
        // assertTrue turns a timeout into a test failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // what reaching the end of a list does
    public static void loadMore(BaseQuickAdapter<?, ?> adapter) throws InterruptedException {
        // loadMoreToLoading triggers the module's load listener, as scrolling to the end would.
        // The wait then ends on any status other than Loading.
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Loading);
    }

    public static void loadAll(BaseQuickAdapter<?, ?> adapter) throws InterruptedException {
        while (adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.End) loadMore(adapter);
    }

    public static String title(BaseQuickAdapter<VideoListResponse, ?> adapter, int position) {
        return adapter.getData().get(position).getVideoVo().getTitle();
    }

    // a finger drags right to left across the view
    public static void swipe(View view) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x starts at 0.9 of the width and moves left 0.08 per step down to 0.1 at step 10.
            // The UP at step 11 stays at 0.1 because of Math.min. With width 1000 that is 900, 820
            // and so on down to 100. Event times are 16 ms apart.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, action, view.getWidth() * (0.9f - 0.08f * Math.min(i, 10)), view.getHeight() / 2f, 0));
        }
        idle();
    }
}
