/*
 * Builds three video lists: a snapping horizontal top row, a horizontal choice row and a
 * two-column popular grid, each fed by its own presenter and paged by its own counter.
 * onCreateView inflates the layout, starts all three loads, then sets up the popular grid, whose
 * adapter exists before it has any data; the top and choice adapters are created by their first
 * non-empty response. Each presenter reports through its Loaded or Failed callback, and reaching
 * the end of a list runs that list's load-more listener, which requests the next page only inside
 * a fixed page range. Tapping an item in any of the three lists navigates to /app/video_acitivty.
 */
package com.vd.video.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.VideoListResponse;
import com.vd.video.R;
import com.vd.video.adapter.VideoFourChoiceAdapter;
import com.vd.video.adapter.VideoOneAdapter;
import com.vd.video.databinding.FragmentVideoFourBinding;
import com.vd.video.utils.SpacesItemDecoration;

import com.videokit.core.mvp.four.choice.ChoicePresenter;
import com.videokit.core.mvp.four.choice.ChoiceView;
import com.videokit.core.mvp.four.popular.PopularPresenter;
import com.videokit.core.mvp.four.popular.PopularView;
import com.videokit.core.mvp.four.top.TopPresenter;
import com.videokit.core.mvp.four.top.TopView;
import com.videokit.core.util.DensityUtil;

import java.util.Collections;
import java.util.List;

public class VideoFourFragment extends Fragment implements TopView, ChoiceView, PopularView, OnItemClickListener {
    public FragmentVideoFourBinding binding;
    /**
     * Top pages run 1 to 8: page 1 is requested at start, then load-more asks while the counter is
     * below 9.
     */
    public int topPage = 1;
    public TopPresenter topPresenter;
    public VideoOneAdapter topAdapter;
    /**
     * Choice pages start at 9; load-more accepts counters 9 to 15, so pages 9 through 15 are
     * fetched before the row ends.
     */
    public int choicePage = 9;
    public ChoicePresenter choicePresenter;
    public VideoFourChoiceAdapter choiceAdapter;
    /**
     * Popular pages cycle through 16 to 22 instead of ending; see the load-more listener.
     */
    public int popularPage = 16;
    public PopularPresenter popularPresenter;
    public VideoOneAdapter popularAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_four,
                container, false);
        initPresenters();
        return binding.getRoot();
    }

    public final void initPresenters() {
        topPresenter = new TopPresenter(this);
        choicePresenter = new ChoicePresenter(this);
        popularPresenter = new PopularPresenter(this);
        // Each call passes the current page and then increments it, e.g. top asks for page 1 and
        // leaves 2 in topPage.
        topPresenter.loadVideos(10, topPage++);
        choicePresenter.loadVideos(10, choicePage++);
        popularPresenter.loadVideos(10, popularPage++);
        initPopular();
    }

    public final void initPopular() {
        // Built with a null list, unlike the top and choice adapters, which wait for their first
        // non-empty response.
        popularAdapter = new VideoOneAdapter(R.layout.rcv_video_four_popular_item, null);
        binding.rcvPopular.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rcvPopular.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(getContext(), 5)
        , DensityUtil.dpToPx(getContext(), 5)));
        binding.rcvPopular.setAdapter(popularAdapter);
        popularAdapter.setOnItemClickListener(this);
        // Stops the load-more listener from firing while the grid's items do not fill the screen.
        popularAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        popularAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore() {
                // Trace: the counter is 17 after the first load, so calls fetch 17, 18 up to 22;
                // after fetching 22 the counter reaches 23 and is set back to 16, so the next call
                // fetches 16 and the cycle repeats.
                if (popularPage > 15 && popularPage < 24) {
                    Log.e("TAG", "popularAdapter: " + popularPage);
                    popularPresenter.loadVideos(10, popularPage++);
                    // Wrap back to the first popular page
                    if (popularPage > 22) {
                        popularPage = 16;
                    }
                } else {
                    popularAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void onChoiceVideosLoaded(List<VideoListResponse> videos) {
        showChoices(videos);
    }

    @Override
    public void onChoiceVideosFailed(NetWordResult result, String message) {
        // A failed choice load ends load-more for that row, so scrolling no longer requests pages;
        // the null check covers a failure before the first page built the adapter.
        if (null != choiceAdapter) choiceAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onPopularVideosLoaded(List<VideoListResponse> videos) {
        Log.e("TAG", "popularAdapter: " + popularPage);
        if (videos != null && videos.size() > 0) {
            // Replace the list instead of appending once it holds more than 60 items
            if (popularAdapter.getData().size() > 60) {
                popularAdapter.setList(videos);
                popularAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // The page is shuffled in place before being appended, so its order on screen
                // differs from the response.
                Collections.shuffle(videos);
                popularAdapter.addData(videos);
                popularAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // A null or empty popular page shows the no_more toast and ends load-more for the
            // grid.
            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            if (null != popularAdapter) popularAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onPopularVideosFailed(NetWordResult result, String message) {
        if (null != popularAdapter) popularAdapter.getLoadMoreModule().loadMoreEnd();
    }

    public final void showChoices(List<VideoListResponse> videos) {
        if (videos != null && videos.size() > 0) {
            // A null adapter means no non-empty choice page has arrived yet, so the row's layout
            // manager, spacing, click and load-more listeners are set up here once.
            if (choiceAdapter == null) {
                choiceAdapter = new VideoFourChoiceAdapter(R.layout.rcv_video_four_choice_item,
                        videos);
                binding.rcvChoice.setLayoutManager(new LinearLayoutManager(getContext(),
                        RecyclerView.HORIZONTAL, false));
                binding.rcvChoice.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(getContext(), 5),0));
                binding.rcvChoice.setAdapter(choiceAdapter);
                choiceAdapter.setOnItemClickListener(this);
                choiceAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {

                    @Override
                    public void onLoadMore() {
                        if (choicePage > 8 && choicePage < 16) {
                            Log.e("TAG", "choiceAdapter: " + choicePage);
                            choicePresenter.loadVideos(10, choicePage++);
                        } else {
                            choiceAdapter.getLoadMoreModule().loadMoreEnd();
                            Toast.makeText(getContext(), getString(R.string.no_more), Toast
                            .LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // Later pages are appended at the end, and resetting load-more lets the next
                // scroll to the end request another page.
                choiceAdapter.addData(videos);
                choiceAdapter.getLoadMoreModule().loadMoreComplete();
                choiceAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.no_more), Toast
            .LENGTH_SHORT).show();
            // Ending load-more here keeps a null or empty answer from triggering further requests
            // for the choice row.
            if (null != choiceAdapter) choiceAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onTopVideosLoaded(List<VideoListResponse> videos) {
        showTop(videos);
    }

    @Override
    public void onTopVideosFailed(NetWordResult result, String message) {
        if (null != topAdapter) topAdapter.getLoadMoreModule().loadMoreEnd();
    }

    public final void showTop(List<VideoListResponse> videos) {
        if (videos != null && videos.size() > 0) {
            // As with the choice row, the first non-empty page creates the adapter and attaches
            // the row's helpers exactly once.
            if (topAdapter == null) {
                topAdapter = new VideoOneAdapter(R.layout.rcv_video_four_top_item,
                        videos);
                binding.rcvTop.setLayoutManager(new LinearLayoutManager(getContext(),
                        RecyclerView.HORIZONTAL, false));
                // The snap helper makes the top row settle with one item centred after a scroll or
                // fling.
                LinearSnapHelper snapHelper = new LinearSnapHelper();
                snapHelper.attachToRecyclerView(binding.rcvTop);
                binding.rcvTop.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(getContext(),
                        5),0));
                binding.rcvTop.setAdapter(topAdapter);
                topAdapter.setOnItemClickListener(this);
                topAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {

                    @Override
                    public void onLoadMore() {
                        // Pages 2 to 8 load through this branch; once the counter reaches 9 the
                        // row ends with the no_more toast.
                        if (topPage < 9) {
                            topPresenter.loadVideos(10, topPage++);
                        } else {
                            topAdapter.getLoadMoreModule().loadMoreEnd();
                            Toast.makeText(getContext(), getString(R.string.no_more), Toast
                            .LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // Appends the page and resets load-more so the next page can be requested.
                topAdapter.addData(videos);
                topAdapter.getLoadMoreModule().loadMoreComplete();
                topAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.no_more),
                    Toast.LENGTH_SHORT).show();
            if (null != topAdapter) topAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                  int position) {
        // Shared by all three adapters; the item is cast to VideoListResponse and its video URL,
        // image URL and title go to the route as string extras.
        VideoListResponse videoListResponse = (VideoListResponse) adapter.getData().get(position);
        ARouter.getInstance().build("/app/video_acitivty").withString("videoUrl",
                videoListResponse.getVideoVo().getVideoUrl()).withString("videoImg",
                videoListResponse.getVideoVo().getImageUrl()).withString("title",
                videoListResponse.getVideoVo().getTitle()).navigation();
    }
}
