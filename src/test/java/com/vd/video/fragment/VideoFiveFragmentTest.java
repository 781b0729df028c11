/*
 * Tests for the card-stack screen opened from tab index 3. VideoFiveFragment is built as an
 * activity from the intent the tab started, and the tests wait until its adapter exists. Each
 * swipe removes the top card, which is the last item in the adapter. After some swipes a
 * LoadingDlg shows while the next page loads and is inserted in front of the cards left. Expected
 * titles follow from what BackendServer serves.
 */
package com.vd.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.vd.video.R;
import com.vd.video.VideoTestBase;
import com.vd.video.dialog.LoadingDlg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VideoFiveFragmentTest extends VideoTestBase {

    public VideoFiveFragment start() throws InterruptedException {
        startTab(3);
        VideoFiveFragment cards = Robolectric.buildActivity(VideoFiveFragment.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The adapter is set only once the first page has arrived, so waitFor guards every later
        // read.
        waitFor(() -> cards.adapter != null);
        return cards;
    }

    @Test
    public void swipesRemoveTheTopCardAndLoadTheNextPageBehindTheDialog() throws Exception {
        VideoFiveFragment cards = start();
        // The top card is the last item, so a swipe removes index 9 ("Video 010") and leaves 9
        // cards ending at "Video 009".
        assertEquals("Video 010", title(cards.adapter, 9));
        swipe(cards.binding.rcvVideo);
        assertEquals(9, cards.adapter.getData().size());
        assertEquals("Video 009", title(cards.adapter, 8));
        for (int i = 0; i < 6; i++) swipe(cards.binding.rcvVideo);
        // the swipe at index 3 opened the dialog; page 2 goes behind the three cards left
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDlg);
        // Three cards left plus ten new ones make 13. The new page sits at indices 0..9, and the
        // old "Video 003" ends up at index 12.
        waitFor(() -> cards.adapter.getData().size() == 13);
        assertEquals("Video 011", title(cards.adapter, 0));
        assertEquals("Video 003", title(cards.adapter, 12));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEmptyOrFailedPageClosesTheDialog() throws Exception {
        VideoFiveFragment cards = start();
        // Moving the page counter makes the request triggered by the seventh swipe ask for a later
        // page, which the test expects to come back empty with the no-more toast.
        cards.page = 23;
        for (int i = 0; i < 7; i++) swipe(cards.binding.rcvVideo);
        Dialog empty = ShadowDialog.getLatestDialog();
        waitFor(() -> !empty.isShowing());
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        // With the server stopped, the next swipe's request fails. A new dialog is shown and
        // closed, and 10 - 7 - 1 = 2 cards remain.
        server.stop();
        swipe(cards.binding.rcvVideo);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed != empty);
        waitFor(() -> !failed.isShowing());
        assertEquals(2, cards.adapter.getData().size());
    }
}
