/*
 * Shows one user's story items as a grid. Each cell loads the item's first image candidate and
 * shows the imVideo badge for media type 2. A tap reports only the position, so the listener must
 * index into the same list this adapter holds. That list belongs to the owner and is read live on
 * every bind.
 */
package com.alvatix.storysaver.instampremium.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.interfaces.FileListClickInterface;
import com.alvatix.storysaver.instampremium.model.story.ItemModel;

import java.util.ArrayList;

/**
 * Grid of one user's story items; a tap reports the item's position.
 */
public class StoryViewAdapter extends RecyclerView.Adapter<StoryViewAdapter.ViewHolder> {
    private final Activity context;
    private final ArrayList<ItemModel> storyItemModelList;
    private final FileListClickInterface fileListClickInterface;

    public StoryViewAdapter(Activity context, ArrayList<ItemModel> storyItemModelList, FileListClickInterface fileListClickInterface) {
        this.context = context;
        this.storyItemModelList = storyItemModelList;
        this.fileListClickInterface = fileListClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.items_story_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemModel itemModel = storyItemModelList.get(position);
        // Type 2 shows the badge and every other type hides it, which also clears a badge left on
        // a recycled holder.
        holder.imVideo.setVisibility(itemModel.getMedia_type() == 2 ? View.VISIBLE : View.GONE);
        // Candidate 0 is used as the thumbnail; an item whose candidate list is empty throws
        // IndexOutOfBoundsException here.
        Glide.with(context).load(itemModel.getImage_versions2().getCandidates().get(0).getUrl()).into(holder.imStory);
        // The position is taken when tapped, so it matches the list after insertions or removals.
        // It is -1 (NO_POSITION) while the holder is being removed.
        holder.itemView.setOnClickListener(v -> fileListClickInterface.getPosition(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return storyItemModelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imStory, imVideo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imStory = itemView.findViewById(R.id.imStory);
            imVideo = itemView.findViewById(R.id.imVideo);
        }
    }
}
