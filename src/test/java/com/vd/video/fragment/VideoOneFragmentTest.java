/*
 * Checks the three video lists on the fragment shown by tab 1: each list starts at its own slice
 * of the backend's catalogue, grows one page per load-more, and stops at the end of its window or
 * at an empty page. It also checks what happens when a request fails, and that tapping an entry
 * starts VideoPlayActivity with that entry's title, cover and video. Each test first calls start,
 * then drives the adapters and reads ShadowToast.
 */
package com.vd.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.vd.video.R;
import com.vd.video.VideoTestBase;
import com.vd.video.activity.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class VideoOneFragmentTest extends VideoTestBase {

    public VideoOneFragment start() throws InterruptedException {
        VideoOneFragment fragment = (VideoOneFragment) startTab(1).current;
        // Every test reads all three adapters, so start returns only once each field is set.
        waitFor(() -> fragment.newAdapter != null && fragment.hotAdapter != null && fragment.welcomeAdapter != null);
        return fragment;
    }

    @Test
    public void listsFillFromTheirFirstPagesAndLoadMoreAppendsTheNextPage() throws Exception {
        VideoOneFragment fragment = start();
        assertEquals("Video 001", title(fragment.newAdapter, 0));
        assertEquals("Video 081", title(fragment.hotAdapter, 0));
        assertEquals("Video 151", title(fragment.welcomeAdapter, 0));
        // The first page of the hot list holds ten entries, so a page here is ten items and the
        // hot list shows Video 081 to Video 090.
        assertEquals(10, fragment.hotAdapter.getData().size());
        loadMore(fragment.newAdapter);
        // After one load-more the new list holds pages 1 and 2, so its 20th item, at index 19, is
        // Video 020.
        assertEquals("Video 020", title(fragment.newAdapter, 19));
        // The new list's window is not used up after one load-more, so no end-of-list toast has
        // been shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachListStopsAtTheEndOfItsWindowOrAtAnEmptyPage() throws Exception {
        VideoOneFragment fragment = start();
        // new: pages 1..8, then the window ends
        loadAll(fragment.newAdapter);
        // The new list holds eight pages of ten, so Video 001 to Video 080.
        assertEquals(80, fragment.newAdapter.getData().size());
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        // hot: pages 9..15
        loadAll(fragment.hotAdapter);
        // The hot list starts at Video 081, so its 70th item, at index 69, is Video 150.
        assertEquals("Video 150", title(fragment.hotAdapter, 69));
        assertEquals(70, fragment.hotAdapter.getData().size());
        // welcome: pages 16..22 hold the catalogue's last entries, page 23 is empty
        ShadowToast.reset();
        loadAll(fragment.welcomeAdapter);
        assertEquals(70, fragment.welcomeAdapter.getData().size());
        // The page counter stands one past the empty page 23 that ended the list.
        assertEquals(24, fragment.welcomePage);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedRequestEndsLoadMoreWithoutToast() throws Exception {
        VideoOneFragment fragment = start();
        // With the server down, the next page request fails.
        server.stop();
        loadMore(fragment.newAdapter);
        assertEquals(LoadMoreStatus.End, fragment.newAdapter.getLoadMoreModule().getLoadMoreStatus());
        // The failed page adds nothing, so only the ten items of the first page remain.
        assertEquals(10, fragment.newAdapter.getData().size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAVideoPlaysItWithItsTitle() throws Exception {
        VideoOneFragment fragment = start();
        // Position 1 of the hot list is its second entry, Video 082.
        fragment.binding.rcvHot.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server.baseUrl() + "media/82.png", play.getStringExtra("videoImg"));
        // The player is built from the captured intent, so the title and video asserted below come
        // only from that intent's extras.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertEquals("Video 082", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(server.baseUrl() + "media/82.mp4", video.getVideoPath());
        // START shows that playback began during setup, with no tap.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
