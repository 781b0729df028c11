/*
 * Binds each VideoListResponse to an item view. Glide loads the cover image into iv_cover, and the
 * title goes to tv_title. LoadMoreModule adds the quick adapter's load-more support, and
 * VideoFourChoiceAdapter reuses this binding unchanged.
 */
package com.vd.video.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.model.VideoListResponse;
import com.vd.video.R;

import java.util.List;

/**
 * One video per item: its cover and title.
 */
public class VideoOneAdapter extends BaseQuickAdapter<VideoListResponse, BaseViewHolder> implements LoadMoreModule {

    public VideoOneAdapter(int layoutResId, List<VideoListResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoListResponse item) {
        // centerCrop scales the cover to fill the view and crops what overflows. The request is
        // tied to the adapter's context.
        Glide.with(getContext()).load(item.getVideoVo().getImageUrl()).centerCrop().into((ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_title, item.getVideoVo().getTitle());
    }
}
