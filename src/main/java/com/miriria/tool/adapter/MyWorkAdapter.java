/*
 * Shows a list of WorkItem images in a RecyclerView. Every row is inflated from one layout into a
 * ContentHolder, and binding loads that item's path into the holder's ImageView with Glide. A tap
 * on a row is passed to the optional OnItemClickListener as the row's current adapter position.
 * The caller's list is kept by reference and read on every count and bind.
 */
package com.miriria.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fmoduleu.video.R;

import com.bumptech.glide.Glide;
import common.base.core.model.WorkItem;

import java.util.ArrayList;

public class MyWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<WorkItem> works;
    public OnItemClickListener listener;

    /**
     * With this constructor listener stays null, so the click callback does nothing.
     */
    public MyWorkAdapter(Context context,  ArrayList<WorkItem> works){
        this.context = context;
        this.works = works;
    }

    public MyWorkAdapter(Context context, ArrayList<WorkItem> works, OnItemClickListener listener) {
        this(context, works);
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // works must not be null; an empty list gives no rows.
        return works.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder ignores viewType and only creates
        // ContentHolder.
        ContentHolder contentHolder = (ContentHolder) holder;
        //加载图片
        Glide.with(context).load(works.get(position).getPath()).into(contentHolder.contentImage);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_work, parent, false);
        ContentHolder holder = new ContentHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, not when the holder was created, so it
                    // stays right after the holder is reused for another row.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    public class ContentHolder extends RecyclerView.ViewHolder {
        public ImageView contentImage;
        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            contentImage = itemView.findViewById(R.id.img_content);
        }
    }
}
