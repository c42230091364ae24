/*
 * Binds users (UserModel) into items_user_fav with a heart that follows each model's isFav flag.
 * Row taps and heart taps go to two separate listener interfaces, each with the click-time adapter
 * position and the model. The list is held by reference, so its owner changes it and calls the
 * notify methods; the adapter keeps no copy. The ViewHolder is public and static so
 * FavoriteAdapter can bind the same row.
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
import com.alvatix.storysaver.instampremium.interfaces.FavUserClickInterface;
import com.alvatix.storysaver.instampremium.interfaces.FollowingUserClickInterface;
import com.alvatix.storysaver.instampremium.model.story.UserModel;

import java.util.ArrayList;

/**
 * Rows of users with a heart showing each one's favourite state; a row tap opens the user, the
 * heart toggles the favourite.
 */
public class FollowingAdapter extends RecyclerView.Adapter<FollowingAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and as Glide's lifecycle owner, so loads stop with the activity.
     */
    private final Activity context;
    private final ArrayList<UserModel> userList;
    private final FollowingUserClickInterface userClickInterface;
    private final FavUserClickInterface favUserClickInterface;

    public FollowingAdapter(Activity context, ArrayList<UserModel> userList, FollowingUserClickInterface userClickInterface, FavUserClickInterface favUserClickInterface) {
        this.context = context;
        this.userList = userList;
        this.userClickInterface = userClickInterface;
        this.favUserClickInterface = favUserClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.items_user_fav, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserModel model = userList.get(position);
        holder.tvFullName.setText(model.getFull_name());
        holder.tvUserName.setText(model.getUsername());
        Glide.with(context).load(model.getProfile_pic_url()).into(holder.imProfile);
        // Only 1 counts as a favourite; 0 or any other value shows the empty heart. Both branches
        // set an image, which clears the icon a recycled holder kept from its previous row.
        holder.imFav.setImageResource(model.getIsFav() == 1 ? R.drawable.ic_fav_selected : R.drawable.ic_fav_unselected);
        // Listeners are set again on every bind, so a recycled holder never reports the model it
        // showed before.
        holder.itemView.setOnClickListener(v -> userClickInterface.UserClick(holder.getAdapterPosition(), model));
        holder.imFav.setOnClickListener(v -> favUserClickInterface.FavClicked(holder.getAdapterPosition(), model));
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /** A row of items_user_fav; FavoriteAdapter binds the same row. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imProfile, imFav;
        TextView tvFullName, tvUserName;

        /**
         * Views are looked up once per holder. items_user_fav must contain these four ids, or a
         * field stays null and binding throws.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imProfile = itemView.findViewById(R.id.imProfile);
            imFav = itemView.findViewById(R.id.imFav);
            tvFullName = itemView.findViewById(R.id.tvFullName);
            tvUserName = itemView.findViewById(R.id.tvUserName);
        }
    }
}
