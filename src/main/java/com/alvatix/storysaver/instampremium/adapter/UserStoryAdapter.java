/*
 * Binds the same kind of TrayModel list as UserListAdapter, but as full rows in items_user_story
 * with full name, username and picture. A tap hands only the entry's UserModel to
 * FollowingUserClickInterface, the callback FollowingAdapter uses. A listener such as
 * SearchUserActivity.UserClick can therefore open a user from either list. The tray list belongs
 * to the owner and is read live.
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

import com.bumptech.glide.Glide;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.interfaces.FollowingUserClickInterface;
import com.alvatix.storysaver.instampremium.model.story.TrayModel;
import com.alvatix.storysaver.instampremium.model.story.UserModel;

import java.util.ArrayList;

/**
 * Rows of the users that have stories (the reels tray); a tap opens that user.
 */
public class UserStoryAdapter extends RecyclerView.Adapter<UserStoryAdapter.ViewHolder> {
    private final Activity context;
    private final ArrayList<TrayModel> trayList;
    private final FollowingUserClickInterface userClickInterface;

    public UserStoryAdapter(Activity context, ArrayList<TrayModel> trayList, FollowingUserClickInterface userClickInterface) {
        this.context = context;
        this.trayList = trayList;
        this.userClickInterface = userClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.items_user_story, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The UserModel is taken out once and captured by the click lambda, so the callback
        // receives the user and not the TrayModel.
        UserModel user = trayList.get(position).getUser();
        holder.tvFullName.setText(user.getFull_name());
        holder.tvUserName.setText(user.getUsername());
        Glide.with(context).load(user.getProfile_pic_url()).into(holder.imProfile);
        // The position is read at tap time, and each bind replaces this listener, so a recycled
        // row never reports a previous user.
        holder.itemView.setOnClickListener(v -> userClickInterface.UserClick(holder.getAdapterPosition(), user));
    }

    @Override
    public int getItemCount() {
        return trayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imProfile;
        TextView tvFullName, tvUserName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imProfile = itemView.findViewById(R.id.imProfile);
            tvFullName = itemView.findViewById(R.id.tvFullName);
            tvUserName = itemView.findViewById(R.id.tvUserName);
        }
    }
}
