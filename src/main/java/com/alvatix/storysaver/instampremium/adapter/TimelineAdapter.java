/*
 * Binds timeline posts into items_timeline: the poster's name and picture, a preview image and
 * five click targets. Each target forwards the click-time position and the post to a different
 * TimelineClickInterface method, so the adapter itself never downloads, shares or opens anything.
 * The list is held by reference; its owner changes it and notifies the adapter.
 */
package com.alvatix.storysaver.instampremium.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.interfaces.TimelineClickInterface;
import com.alvatix.storysaver.instampremium.model.story.ImageVersionModel;
import com.alvatix.storysaver.instampremium.model.timeline.TimelineItemModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The timeline: per post the user row, the picture and the
 * Download / Share / Repost actions, each handed to the listener with the post.
 */
public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.ViewHolder> {
    Activity context;
    ArrayList<TimelineItemModel> timelineList;
    TimelineClickInterface timelineClickInterface;

    public TimelineAdapter(Activity context, ArrayList<TimelineItemModel> timelineList, TimelineClickInterface timelineClickInterface) {
        this.context = context;
        this.timelineList = timelineList;
        this.timelineClickInterface = timelineClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.items_timeline, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimelineItemModel item = timelineList.get(position);
        holder.tvUserName.setText(item.getUser().getUsername());
        Glide.with(context).load(item.getUser().getProfile_pic_url()).into(holder.imUserProfile);
        // a carousel previews its first child, as the explore grid does
        ImageVersionModel image = item.getMedia_type() == 8 && item.getCarousel_media() != null && item.getCarousel_media().size() > 0
                ? item.getCarousel_media().get(0).getImageVersionModel() : item.getImage_versions2();
        // Example: a type 8 post with three children loads child 0's first candidate. A type 8
        // post with null or empty children, or any other type, falls back to getImage_versions2.
        // Either way candidate 0 must exist.
        Glide.with(context).load(image.getCandidates().get(0).getUrl()).into(holder.imTimeline);
        // All five listeners are set again on every bind, replacing those left from the holder's
        // previous post.
        holder.LLUser.setOnClickListener(v -> timelineClickInterface.UserProfileClick(holder.getAdapterPosition(), item));
        holder.imTimeline.setOnClickListener(v -> timelineClickInterface.TimelineImageClick(holder.getAdapterPosition(), item));
        holder.tvDownload.setOnClickListener(v -> timelineClickInterface.DownloadClick(holder.getAdapterPosition(), item));
        holder.tvShare.setOnClickListener(v -> timelineClickInterface.ShareClick(holder.getAdapterPosition(), item));
        holder.tvRepost.setOnClickListener(v -> timelineClickInterface.RepostClick(holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return timelineList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed as View because only its click is used, so the layout can make it any kind of
         * view.
         */
        View LLUser;
        ImageView imUserProfile, imTimeline;
        TextView tvUserName, tvDownload, tvShare, tvRepost;

        public ViewHolder(View view) {
            super(view);
            LLUser = view.findViewById(R.id.LLUser);
            imUserProfile = view.findViewById(R.id.imUserProfile);
            imTimeline = view.findViewById(R.id.imTimeline);
            tvUserName = view.findViewById(R.id.tvUserName);
            tvDownload = view.findViewById(R.id.tvDownload);
            tvShare = view.findViewById(R.id.tvShare);
            tvRepost = view.findViewById(R.id.tvRepost);
        }
    }
}
