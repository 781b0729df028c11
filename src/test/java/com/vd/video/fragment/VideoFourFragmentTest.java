/*
 * Tests for the three lists on tab index 2: top, choice and popular, each paged through its
 * adapter's load-more module. start() waits until both adapters exist and popular holds its first
 * 10 items. Top ends after 80 items with a no-more toast, and choice continues numbering from
 * where top stops. Popular counts its page in popularPage and cycles. A failed request ends
 * loading silently.
 */
package com.vd.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.vd.video.R;
import com.vd.video.VideoTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VideoFourFragmentTest extends VideoTestBase {

    public VideoFourFragment start() throws InterruptedException {
        VideoFourFragment fragment = (VideoFourFragment) startTab(2).current;
        // Popular is checked by its size because its adapter exists before data arrives, while top
        // and choice are checked by the adapter being set.
        waitFor(() -> fragment.topAdapter != null && fragment.choiceAdapter != null && fragment.popularAdapter.getData().size() == 10);
        return fragment;
    }

    @Test
    public void topChoiceAndPopularFillAndPage() throws Exception {
        VideoFourFragment fragment = start();
        assertEquals("Video 001", title(fragment.topAdapter, 0));
        assertEquals("Video 081", title(fragment.choiceAdapter, 0));
        loadAll(fragment.topAdapter);
        // Top stops at 80 items, and reaching End shows the no-more toast.
        assertEquals(80, fragment.topAdapter.getData().size());
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        loadAll(fragment.choiceAdapter);
        // Choice starts at "Video 081", so its 70th item, index 69, is "Video 150".
        assertEquals("Video 150", title(fragment.choiceAdapter, 69));
        loadMore(fragment.popularAdapter);
        assertEquals(20, fragment.popularAdapter.getData().size());
    }

    @Test
    public void popularCyclesItsPagesAndReplacesItsListPastSixty() throws Exception {
        VideoFourFragment fragment = start();
        // Six more loads grow popular from 10 to 70 items, after which popularPage has come back
        // to 16.
        for (int page = 17; page <= 22; page++) loadMore(fragment.popularAdapter);
        assertEquals(70, fragment.popularAdapter.getData().size());
        assertEquals(16, fragment.popularPage);
        // page 16 again, in the order it came
        loadMore(fragment.popularAdapter);
        // Past sixty items the next page replaces the list instead of appending: ten items "Video
        // 151" to "Video 160", and the counter moves to 17.
        assertEquals(10, fragment.popularAdapter.getData().size());
        assertEquals("Video 151", title(fragment.popularAdapter, 0));
        assertEquals("Video 160", title(fragment.popularAdapter, 9));
        assertEquals(17, fragment.popularPage);
    }

    @Test
    public void aFailedRequestEndsLoadMoreWithoutToast() throws Exception {
        VideoFourFragment fragment = start();
        // With the server stopped, both load-more calls end in End with no toast, and popular
        // keeps its first ten items.
        server.stop();
        loadMore(fragment.choiceAdapter);
        loadMore(fragment.popularAdapter);
        assertEquals(LoadMoreStatus.End, fragment.choiceAdapter.getLoadMoreModule().getLoadMoreStatus());
        assertEquals(LoadMoreStatus.End, fragment.popularAdapter.getLoadMoreModule().getLoadMoreStatus());
        assertEquals(10, fragment.popularAdapter.getData().size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
