/*
 * Shows three horizontal video rows, new, hot and welcome, each with its own presenter, adapter
 * and page counter, and each request asks for pageSize items. onCreateView only inflates the
 * layout; onActivityCreated then creates the presenters and requests each row's first page, so
 * binding is already set when any callback touches it. A row's adapter and RecyclerView are built
 * by its first non-empty response, later responses are appended, and reaching a row's end asks for
 * the next page only within that row's range. Tapping an item in any row navigates to
 * /app/video_acitivty with the item's details.
 */
package com.vd.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.miriria.base_self_innovate.model.VideoListResponse;
import com.vd.video.R;
import com.vd.video.adapter.VideoOneAdapter;
import com.vd.video.databinding.FragmentVideoOneBinding;
import com.vd.video.utils.SpacesItemDecoration;

import com.videokit.core.mvp.one.hot.HotPresenter;
import com.videokit.core.mvp.one.hot.HotView;
import com.videokit.core.mvp.one.newest.NewPresenter;
import com.videokit.core.mvp.one.newest.NewView;
import com.videokit.core.mvp.one.welcome.WelcomePresenter;
import com.videokit.core.mvp.one.welcome.WelcomeView;
import com.videokit.core.util.DensityUtil;

import java.util.List;

public class VideoOneFragment extends Fragment implements NewView, HotView, WelcomeView,
        OnItemClickListener {

    public FragmentVideoOneBinding binding;
    public VideoOneAdapter newAdapter;
    /**
     * Item count sent with every request of all three rows.
     */
    public int pageSize = 10;
    /**
     * New pages run 1 to 8: page 1 at start, then load-more while the counter is below 9.
     */
    public int newPage = 1;
    public NewPresenter newPresenter;
    public VideoOneAdapter hotAdapter;
    /**
     * Hot starts at 9; the first request takes 9 and load-more accepts counters 9 to 15, so pages
     * 9 through 15 are fetched.
     */
    public int hotPage = 9;
    public HotPresenter hotPresenter;
    public VideoOneAdapter welcomeAdapter;
    /**
     * Welcome starts at 16; the first request takes 16, leaving 17, and load-more then fetches 17
     * through 23.
     */
    public int welcomePage = 16;
    public WelcomePresenter welcomePresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_one, container, false);
        return binding.getRoot();
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starting the loads here instead of in onCreateView keeps them after the binding field
        // has been assigned.
        initPresenters();
    }

    public final void initPresenters() {
        newPresenter = new NewPresenter(this);
        hotPresenter = new HotPresenter(this);
        welcomePresenter = new WelcomePresenter(this);
        // Each call passes the current page and then increments it, e.g. new asks for page 1 and
        // leaves 2 in newPage.
        newPresenter.loadVideos(pageSize, newPage++);
        hotPresenter.loadVideos(pageSize, hotPage++);
        welcomePresenter.loadVideos(pageSize, welcomePage++);
    }

    @Override
    public void onNewVideosLoaded(List<VideoListResponse> videos) {
        showNew(videos);
    }

    @Override
    public void onNewVideosFailed(String message) {
        // A failure ends load-more for the new row; the null check covers a failure before the
        // first page built the adapter.
        if (null != newAdapter) newAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onHotVideosLoaded(List<VideoListResponse> videos) {
        showHot(videos);
    }

    @Override
    public void onHotVideosFailed(String message) {
        if (null != hotAdapter) hotAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onWelcomeVideosLoaded(List<VideoListResponse> videos) {
        showWelcome(videos);
    }

    @Override
    public void onWelcomeVideosFailed(String message) {
        if (null != welcomeAdapter) welcomeAdapter.getLoadMoreModule().loadMoreEnd();
    }

    public final void showNew(List<VideoListResponse> videos) {
        if (videos != null && videos.size() > 0) {
            // A null adapter means this is the row's first non-empty page, so the layout manager,
            // spacing decoration and listeners are attached exactly once.
            if (newAdapter == null) {
                newAdapter = new VideoOneAdapter(R.layout.rcv_video_one_new_item, videos);
                binding.rcvNew.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                binding.rcvNew.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(getContext(), 5), 0));
                binding.rcvNew.setAdapter(newAdapter);
                newAdapter.setOnItemClickListener(this);
                newAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {

                    @Override public void onLoadMore() {
                        // Pages 2 to 8 are requested here; at 9 the row is marked ended and the
                        // no_more toast shown.
                        if (newPage < 9) {
                            newPresenter.loadVideos(pageSize, newPage++);
                        } else {
                            newAdapter.getLoadMoreModule().loadMoreEnd();
                            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // Later pages are appended, and resetting load-more lets the next scroll to the
                // end request another page.
                newAdapter.addData(videos);
                newAdapter.getLoadMoreModule().loadMoreComplete();
                newAdapter.notifyDataSetChanged();
            }
        } else {
            // A null or empty page shows the no_more toast and ends load-more, so the row stops
            // requesting.
            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            if (null != newAdapter) newAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    public final void showHot(List<VideoListResponse> videos) {
        if (videos != null && videos.size() > 0) {
            // Same one-time setup as the new row, driven by the first non-empty hot page.
            if (hotAdapter == null) {
                hotAdapter = new VideoOneAdapter(R.layout.rcv_video_one_hot_item, videos);
                binding.rcvHot.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                binding.rcvHot.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(getContext(), 5), 0));
                binding.rcvHot.setAdapter(hotAdapter);
                hotAdapter.setOnItemClickListener(this);
                hotAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {

                    @Override public void onLoadMore() {
                        // The counter is 10 after the first request, so this passes for 10 to 15
                        // and the row ends once it reaches 16.
                        if (hotPage > 8 && hotPage < 16) {
                            hotPresenter.loadVideos(pageSize, hotPage++);
                        } else {
                            hotAdapter.getLoadMoreModule().loadMoreEnd();
                            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                hotAdapter.addData(videos);
                hotAdapter.getLoadMoreModule().loadMoreComplete();
                hotAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            if (null != hotAdapter) hotAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    public final void showWelcome(List<VideoListResponse> videos) {
        if (videos != null && videos.size() > 0) {
            // Same one-time setup as the other rows, driven by the first non-empty welcome page.
            if (welcomeAdapter == null) {
                welcomeAdapter = new VideoOneAdapter(R.layout.rcv_video_one_wel_item, videos);
                binding.rcvWelcome.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                binding.rcvWelcome.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(getContext(), 5), 0));
                binding.rcvWelcome.setAdapter(welcomeAdapter);
                welcomeAdapter.setOnItemClickListener(this);
                welcomeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {

                    @Override public void onLoadMore() {
                        // The counter is 17 after the first request, so this passes for 17 to 23
                        // and the row ends once it reaches 24.
                        if (welcomePage > 16 && welcomePage < 24) {
                            welcomePresenter.loadVideos(pageSize, welcomePage++);
                        } else {
                            welcomeAdapter.getLoadMoreModule().loadMoreEnd();
                            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                welcomeAdapter.addData(videos);
                welcomeAdapter.getLoadMoreModule().loadMoreComplete();
                welcomeAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            if (null != welcomeAdapter) welcomeAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Shared by all three adapters; the item is cast to VideoListResponse and its video URL,
        // image URL and title go to the route as string extras.
        VideoListResponse videoListResponse = (VideoListResponse) adapter.getData().get(position);
        ARouter.getInstance().build("/app/video_acitivty")
                .withString("videoUrl", videoListResponse.getVideoVo().getVideoUrl())
                .withString("videoImg", videoListResponse.getVideoVo().getImageUrl())
                .withString("title", videoListResponse.getVideoVo().getTitle())
                .navigation();
    }
}
