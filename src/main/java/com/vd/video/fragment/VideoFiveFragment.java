/*
 * Shows pages of videos as a swipeable card stack and routes to /app/video_acitivty when a card is
 * tapped. onCreate binds the layout and asks the presenter for the first page, and the presenter
 * answers through onVideosLoaded or onVideosFailed. The first non-empty page builds the adapter,
 * the card layout manager and the swipe handling, and later pages are inserted at the front.
 * Swiping away a card at position 3 or below shows a blocking loading dialog and requests another
 * page; the later-page, empty and failure paths dismiss that dialog.
 */
package com.vd.video.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.VideoListResponse;
import com.vd.video.R;
import com.vd.video.adapter.VideoOneAdapter;
import com.vd.video.databinding.FragmentVideoFiveBinding;
import com.vd.video.dialog.LoadingDlg;
import com.vd.video.utils.RecyclerViewSlideUtil.OverLayCardLayoutManager;
import com.vd.video.utils.RecyclerViewSlideUtil.RenRenCallback;

import com.videokit.core.mvp.five.VideoFivePresenter;
import com.videokit.core.mvp.five.VideoFiveView;

import java.util.List;

public class VideoFiveFragment extends AppCompatActivity implements VideoFiveView, OnItemClickListener {
    public FragmentVideoFiveBinding binding;

    public VideoOneAdapter adapter;

    public VideoFivePresenter presenter;
    /**
     * Each request passes the current value and then increments it, so the first call asks for
     * page 1 and leaves 2 here; swipes keep raising it with no upper bound in this class.
     */
    public int page = 1;
    /**
     * Replaced by a new dialog on each swipe-triggered request, so the callbacks dismiss only the
     * latest one.
     */
    public LoadingDlg loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_video_five);
        presenter = new VideoFivePresenter(this);
        presenter.loadVideos(10, page++);
    }

    @Override
    public void onVideosLoaded(List<VideoListResponse> videos) {
        showVideos(videos);
    }

    @Override
    public void onVideosFailed(NetWordResult result, String message) {
        // A failure resets load-more with loadMoreComplete instead of ending it, so a later swipe
        // can still request a page.
        if (null != adapter) adapter.getLoadMoreModule().loadMoreComplete();
        if (null != loadingDialog) loadingDialog.dismiss();
    }

    public final void showVideos(List<VideoListResponse> videos) {
        if (videos != null && videos.size() > 0) {
            // A null adapter marks the first non-empty page: only then are the layout manager,
            // adapter and swipe helper attached.
            if (adapter == null) {
                adapter = new VideoOneAdapter(R.layout.rcv_video_five_item, videos);
                adapter.setList(videos);
                binding.rcvVideo.setLayoutManager(new OverLayCardLayoutManager(this));
                binding.rcvVideo.setAdapter(adapter);
                RenRenCallback callback = new RenRenCallback();
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                callback.setSwipeListener(new RenRenCallback.SwipeListener() {
                    @Override public void onSwiping(RecyclerView.ViewHolder holder, float ratio) {
                    }
                    // Removes the swiped card first; if its position was 0 to 3, a non-cancelable
                    // dialog is shown and the next page is requested.
                    @Override public void onSwiped(int index, int slide) {
                        adapter.getData().remove(index);
                        adapter.notifyDataSetChanged();
                        if (index <= 3) {
                            loadingDialog = new LoadingDlg(VideoFiveFragment.this, R.style.loadingDialogStyle, false);
                            loadingDialog.show();
                            presenter.loadVideos(10,page++);
                        }
                    }
                });
                itemTouchHelper.attachToRecyclerView(binding.rcvVideo);
                adapter.setOnItemClickListener(this);
            } else {
                // New pages go in ahead of the cards already on screen, starting at position 0.
                adapter.addData(0,videos);
                adapter.getLoadMoreModule().loadMoreComplete();
                // Refreshes positions 0 to videos.size()-1, e.g. 0..9 for a page of 10.
                adapter.notifyItemRangeChanged(0, videos.size());
                if (null != loadingDialog) loadingDialog.dismiss();
            }
        } else {
            // Reached on a null or empty page: shows the no_more toast, resets load-more and
            // closes any loading dialog.
            Toast.makeText(this,getString(R.string.no_more),Toast.LENGTH_SHORT).show();
            if (null != adapter) adapter.getLoadMoreModule().loadMoreComplete();
            if (null != loadingDialog) loadingDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Items are cast to VideoListResponse; the tapped item's video URL, image URL and title
        // are passed to the route as string extras.
        VideoListResponse videoListResponse = (VideoListResponse) adapter.getData().get(position);
        ARouter.getInstance().build("/app/video_acitivty")
                .withString("videoUrl", videoListResponse.getVideoVo().getVideoUrl())
                .withString("videoImg", videoListResponse.getVideoVo().getImageUrl())
                .withString("title", videoListResponse.getVideoVo().getTitle())
                .navigation();

    }
}
