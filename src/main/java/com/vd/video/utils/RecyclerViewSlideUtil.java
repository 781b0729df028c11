/*
 * Makes a stack of swipeable cards from two cooperating pieces. OverLayCardLayoutManager lays out
 * the last few adapter items centred on top of each other, with each lower card shrunk and shifted
 * down. RenRenCallback lets ItemTouchHelper swipe the cards sideways and reports the progress and
 * the final swipe to a SwipeListener. Each layout pass rebuilds the stack from the current item
 * count, so once an item is removed, the next pass brings the following card to the top.
 */
package com.vd.video.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe cards: a layout manager that stacks the cards, and the touch callback that swipes the top
 * one away.
 */
public class RecyclerViewSlideUtil {

    /**
     * Stacks the last four cards, centred: the last adapter position on top, each one below it a
     * little smaller and lower.
     */
    public static class OverLayCardLayoutManager extends RecyclerView.LayoutManager {
        public OverLayCardLayoutManager(Context context) {
        }

        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            // Cards keep their own wrap-content size, so they are centred rather than stretched to
            // fill the list.
            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // Each pass scraps every attached view first, so the stack is rebuilt from scratch.
            detachAndScrapAttachedViews(recycler);
            int count = getItemCount();
            // Begins four items from the end: 10 items give positions 6 to 9, and 2 items give 0
            // and 1. Later positions are added later, so they draw on top.
            for (int position = Math.max(0, count - 4); position < count; position++) {
                View card = recycler.getViewForPosition(position);
                addView(card);
                measureChildWithMargins(card, 0, 0);
                // Centres the card by splitting the leftover width and height equally on both
                // sides.
                int left = (getWidth() - getDecoratedMeasuredWidth(card)) / 2;
                int top = (getHeight() - getDecoratedMeasuredHeight(card)) / 2;
                layoutDecoratedWithMargins(card, left, top, left + getDecoratedMeasuredWidth(card), top + getDecoratedMeasuredHeight(card));
                // level is 0 for the last position and grows by one for each card beneath it.
                int level = count - 1 - position;
                // Each level shrinks the card by 5%, so level 3 is drawn at 0.85 scale.
                card.setScaleX(1 - 0.05f * level);
                card.setScaleY(1 - 0.05f * level);
                // Each level moves the card down by 4% of its measured height. With a 400 px card,
                // level 2 sits 32 px lower and shows beneath the card above it.
                card.setTranslationY(level * 0.04f * card.getMeasuredHeight());
            }
        }
    }

    /**
     * The top card swipes left or right; the listener hears how far and then which position went
     * which way.
     */
    public static class RenRenCallback extends ItemTouchHelper.Callback {
        /**
         * onSwiped and onChildDraw both call this listener, so it has to be set before any card is
         * swiped.
         */
        public SwipeListener swipeListener;

        public void setSwipeListener(SwipeListener swipeListener) {
            this.swipeListener = swipeListener;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // No drag directions (0); swipes only to the left or right.
            return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false means a drag never reorders items.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Passes the adapter position and the ItemTouchHelper.LEFT or RIGHT direction. This
            // callback does not change the data.
            swipeListener.onSwiped(viewHolder.getAdapterPosition(), direction);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // The super call moves the card by dX before the listener sees the ratio.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // ratio is the horizontal offset over the list width: dX of -270 on a 1080 px list
            // gives -0.25, negative meaning left. It is also reported while the card animates back
            // or flies out.
            swipeListener.onSwiping(viewHolder, dX / recyclerView.getWidth());
        }

        public interface SwipeListener {
            void onSwiping(RecyclerView.ViewHolder holder, float ratio);

            /**
             * slide carries the ItemTouchHelper direction constant that onSwiped received.
             */
            void onSwiped(int index, int slide);
        }
    }
}
