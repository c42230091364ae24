package com.alvatix.storysaver.instampremium.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.model.FullViewModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** One page per media: the picture, or a video's thumbnail that opens the video in a player app. */
public class ViewPageAdapter extends PagerAdapter {
    /**
     * Held by reference, not copied, so the owner's later changes show after notifyDataSetChanged;
     * getCount reads the current size each time.
     */
    private final ArrayList<FullViewModel> imageList;
    private final Activity activity;

    public ViewPageAdapter(ArrayList<FullViewModel> imageList, Activity activity) {
        this.imageList = imageList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key that instantiateItem returns is the page view, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_view_page_item, container, false);
        ImageView imImage = view.findViewById(R.id.imImage);
        FullViewModel model = imageList.get(position);
        // A video page shows only its thumbnail here; the video address is used only by the tap
        // below.
        Glide.with(activity).load(model.isVideo() ? model.getThumbnail() : model.getImageUrl()).into(imImage);
        if (model.isVideo()) {
            view.findViewById(R.id.imPlay).setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(model.getVideoUrl()), "video/*");
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }
}
