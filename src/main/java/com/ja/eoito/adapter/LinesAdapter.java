/*
 * Lists strings from a caller-owned list and reports taps on each row's delete view by position.
 * The adapter never changes the list itself, so removing the item and calling notify are left to
 * whoever implements the listener.
 */
package com.ja.eoito.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ja.eoito.R;

import java.util.ArrayList;

/**
 * The added text lines, each with a delete button that hands its position to the listener.
 */
public class LinesAdapter extends RecyclerView.Adapter<LinesAdapter.Holder> {
    public Context context;
    public ArrayList<String> texts;
    public OnDeleteListener listener;

    public LinesAdapter(Context context, ArrayList<String> texts, OnDeleteListener listener) {
        this.context = context;
        this.texts = texts;
        this.listener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the delete view gets a listener here; a tap on the text itself does nothing through
        // this adapter.
        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_lines, parent, false));
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time; during a pending removal it can be
                // RecyclerView.NO_POSITION, -1, which is passed on as is, so the listener must
                // check it before indexing texts.
                listener.onDelete(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(texts.get(position));
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView text;
        public View delete;

        public Holder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_line);
            // Both lookups expect item_lines to contain tv_line and iv_delete; a missing id leaves
            // the field null and the later setup or bind throws.
            delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
