/*
 * Binds story tray entries (TrayModel) into items_user_list, showing only each entry's username
 * and picture. A tap passes the whole TrayModel and its click-time position to UserListInterface,
 * unlike UserStoryAdapter, which hands on only the user. The list belongs to the owner and is read
 * live on every bind.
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
import com.alvatix.storysaver.instampremium.interfaces.UserListInterface;
import com.alvatix.storysaver.instampremium.model.story.TrayModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The story tray: one round picture and name per followed user with stories; a tap hands the tray
 * entry to the listener.
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {
    Activity context;
    ArrayList<TrayModel> trayList;
    UserListInterface userListInterface;

    public UserListAdapter(Activity context, ArrayList<TrayModel> trayList, UserListInterface userListInterface) {
        this.context = context;
        this.trayList = trayList;
        this.userListInterface = userListInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.items_user_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getUser supplies both the name and the picture, so an entry without a user throws during
        // bind.
        TrayModel trayModel = trayList.get(position);
        holder.tvUserName.setText(trayModel.getUser().getUsername());
        Glide.with(context).load(trayModel.getUser().getProfile_pic_url()).into(holder.imUserProfile);
        // The position is read at tap time and is -1 during a removal. The captured trayModel is
        // the entry this holder currently shows, because every bind replaces the listener.
        holder.itemView.setOnClickListener(v -> userListInterface.userListClick(holder.getAdapterPosition(), trayModel));
    }

    @Override
    public int getItemCount() {
        return trayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imUserProfile;
        TextView tvUserName;

        public ViewHolder(View view) {
            super(view);
            imUserProfile = view.findViewById(R.id.imUserProfile);
            tvUserName = view.findViewById(R.id.tvUserName);
        }
    }
}
