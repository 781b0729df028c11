/*
 * Shows a list of drawable resource ids as thumbnails in a RecyclerView and reports taps by
 * position. The list is kept by reference, not copied, so its owner must call a notify method
 * after changing it.
 */
package com.ja.eoito.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ja.eoito.R;

import java.util.ArrayList;

/**
 * The frame thumbnails; a tap hands the thumbnail's position to the listener.
 */
public class JigsawAdapter extends RecyclerView.Adapter<JigsawAdapter.Holder> {
    public Context context;
    public ArrayList<Integer> imageResIds;
    public OnItemClickListener listener;

    public JigsawAdapter(Context context, ArrayList<Integer> imageResIds, OnItemClickListener listener) {
        this.context = context;
        this.imageResIds = imageResIds;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The click listener is set once per holder, not on each bind, and reads the holder's
        // position at tap time, so a recycled row reports the item it shows now.
        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_jigsaw, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives RecyclerView.NO_POSITION, -1, while the row is being
                // removed or before a layout pass after a change, and that value is passed on
                // unchanged.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.image.setImageResource(imageResIds.get(position));
    }

    @Override
    public int getItemCount() {
        return imageResIds.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView image;

        public Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_jigsaw);
        }
    }
}
