/*
 * Binds stored favourite users (FavModel) into FollowingAdapter's ViewHolder and items_user_fav
 * row, so favourites and search results share one row layout. The heart is always drawn selected,
 * since every row here is a stored favourite. Clicks go to the concrete FavoriteActvity, which
 * provides UserClick and FavClicked. The list belongs to the caller, which changes it and notifies
 * the adapter.
 */
package com.alvatix.storysaver.instampremium.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.activity.FavoriteActvity;
import com.alvatix.storysaver.instampremium.model.FavModel;

import java.util.ArrayList;

/**
 * Rows of the stored favourite users, each with a filled heart; a row tap opens the user, the
 * heart toggles the row.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<FollowingAdapter.ViewHolder> {
    private final Activity context;
    private final ArrayList<FavModel> favList;
    private final FavoriteActvity listener;

    public FavoriteAdapter(Activity context, ArrayList<FavModel> favList, FavoriteActvity listener) {
        this.context = context;
        this.favList = favList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FollowingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FollowingAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.items_user_fav, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FollowingAdapter.ViewHolder holder, int position) {
        FavModel model = favList.get(position);
        holder.tvFullName.setText(model.getFull_name());
        holder.tvUserName.setText(model.getUsername());
        Glide.with(context).load(model.getProfile_pic_url()).into(holder.imProfile);
        holder.imFav.setImageResource(R.drawable.ic_fav_selected);
        // The position is read when the click happens, not at bind time, so it stays correct after
        // earlier rows are removed. It is -1 (NO_POSITION) while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.UserClick(holder.getAdapterPosition(), model));
        holder.imFav.setOnClickListener(v -> listener.FavClicked(holder.getAdapterPosition(), model));
    }

    @Override
    public int getItemCount() {
        return favList.size();
    }
}
