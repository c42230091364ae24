/*
 * Shows a grid of posts mixed with native ads in one RecyclerView list, where each entry is either
 * a MediaModel or a NativeAd and getItemViewType picks the tile kind by checking for NativeAd. The
 * adapter keeps the caller's list object and appends pages to it through addItems, remembering the
 * last page. setAds must come after addItems, because insertAdsInMenuItems places ads only inside
 * that remembered page. Binding a post loads a preview image with Glide and sets a click listener
 * that passes the post code, a media URL and a type string to the TrendClickInterface.
 */
package com.alvatix.storysaver.instampremium.publicPkg.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.model.explore.MediaModel;

import java.util.ArrayList;
import java.util.List;

public class ExploreFeedViewAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than ITEM_TYPE_AD yields a post tile.
     */
    private final int ITEM_TYPE_DATA = 0;
    private final int ITEM_TYPE_AD = 1;

    private Context context;
    private LayoutInflater layoutInflater;
    private TrendClickInterface fileListClickInterface;

    /**
     * The same list object the caller passed in, not a copy: addItems and ad insertion mutate it,
     * so the caller's list grows too. It may hold only MediaModel and NativeAd entries, since
     * anything else fails the MediaModel cast in onBindViewHolder.
     */
    private ArrayList<Object> itemModelsList;

    /**
     * Copy of the page last given to addItems; it decides where the next setAds call starts
     * placing ads and how far apart they go.
     */
    private ArrayList<MediaModel> lastItems;
    private ArrayList<NativeAd> mAdItems;

    public ExploreFeedViewAllAdapter(Context context, ArrayList<Object> fileListModel, TrendClickInterface fileListClickInterface) {
        this.context = context;
        this.itemModelsList = fileListModel;
        this.fileListClickInterface = fileListClickInterface;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_AD) {
            // The inflated layout must contain a TemplateView with id my_template, which
            // NativeAdViewHolder looks up.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.temmplate_new, parent, false);
            return new NativeAdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_explore_view_new,
                    parent, false);
            return new TargetViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TargetViewHolder) {
            TargetViewHolder targetViewHolder = (TargetViewHolder) holder;
            // This cast holds because getItemViewType gave the data type only for entries that are
            // not a NativeAd.
            MediaModel itemModel = (MediaModel) itemModelsList.get(position);

            // Every branch sets both overlay icons, since recycled holders keep the visibility
            // from their previous post. Type 2 shows the camera icon; type 8 with a non-empty
            // carousel shows the multiple-image icon and previews the carousel's first item; other
            // types show neither. A missing version or empty candidate list throws and lands in
            // the catch.
            try {
                if (itemModel.getMedia_type() == 2) {
                    targetViewHolder.ivCameraIcon.setVisibility(View.VISIBLE);
                    targetViewHolder.imMultipleImage.setVisibility(View.GONE);
                    Glide.with(context).load(itemModel.getImageVersionModel().getCandidates().get(0).getUrl()).into(targetViewHolder.iv_image);
                } else if (itemModel.getMedia_type() == 8 && itemModel.getCarouselMediaModelList() != null && itemModel.getCarouselMediaModelList().size() > 0) {
                    targetViewHolder.ivCameraIcon.setVisibility(View.GONE);
                    targetViewHolder.imMultipleImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(itemModel.getCarouselMediaModelList().get(0).getImageVersionModel().getCandidates().get(0).getUrl()).into(targetViewHolder.iv_image);
                } else {
                    targetViewHolder.ivCameraIcon.setVisibility(View.GONE);
                    targetViewHolder.imMultipleImage.setVisibility(View.GONE);
                    Glide.with(context).load(itemModel.getImageVersionModel().getCandidates().get(0).getUrl()).into(targetViewHolder.iv_image);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // No picture to show: the tile drops the previous post's.
                Glide.with(context).clear(targetViewHolder.iv_image);
            }

            // A fresh listener is set on every bind so a recycled tile reports the post now at
            // this position, not the one it showed before.
            targetViewHolder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String url = "";
                    String type = "0";
                    // The branches mirror the preview. Type 2 reports the first video version's
                    // URL with type "1"; every other case reports an image URL with type "0".
                    // Missing versions leave url "": the post still opens by its code.
                    try {
                        if(itemModel.getMedia_type() == 2){
                            url = itemModel.getVideoVersionModelsList().get(0).getUrl();
                            type = "1";
                        }else if(itemModel.getMedia_type() == 8 && itemModel.getCarouselMediaModelList() != null && itemModel.getCarouselMediaModelList().size() > 0){
                            url = itemModel.getCarouselMediaModelList().get(0).getImageVersionModel().getCandidates().get(0).getUrl();
                        }else{
                            url = itemModel.getImageVersionModel().getCandidates().get(0).getUrl();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If reading the video URL throws, type stays "0" because it is assigned only
                    // after that read succeeds.
                    fileListClickInterface.trendClickEvent(itemModel.getCode(), url, type);
                }
            });


        } else if (holder instanceof NativeAdViewHolder) {

            NativeAdViewHolder nativeAdHolder = (NativeAdViewHolder) holder;
            // getItemViewType sent this position to an ad holder only because the entry is a
            // NativeAd, so this cast holds.
            NativeAd feedAd = (NativeAd) itemModelsList.get(position);

            Log.d("TAG_NATIVE", "onBindViewHolder: " + feedAd);
            if (feedAd != null) {

                nativeAdHolder.getAdView().setVisibility(View.VISIBLE);
                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().build();

                // The default style is built anew on every bind and applied before the ad is
                // attached to the template.
                TemplateView template = nativeAdHolder.getAdView();
                template.setStyles(styles);
                template.setNativeAd(feedAd);
            }

        }
    }


    /**
     * Fills a NativeAdView by hand: headline text, the icon view shown or hidden by whether the ad
     * has an icon, and the star rating set from the ad's value or hidden. INVISIBLE keeps each
     * slot's space in the layout. setNativeAd is called after the asset views are filled.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero entries.
        return itemModelsList == null ? 0 : itemModelsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (itemModelsList.get(position) instanceof NativeAd) {
            return ITEM_TYPE_AD;
        }
        return ITEM_TYPE_DATA;
    }

    /**
     * Needs addItems to have run first: with no remembered page the ads are dropped, though the
     * list is still refreshed. Calling it twice for one page inserts both batches into that same
     * page.
     */
    public void setAds(final List<NativeAd> adItems) {

        insertAdsInMenuItems(adItems);

        notifyDataSetChanged();


    }

    public void addItems(ArrayList<MediaModel> list) {
        if (itemModelsList == null) {
            itemModelsList = new ArrayList<>();
        }
        if (list != null) {
            lastItems = new ArrayList<>(list);
            itemModelsList.addAll(list);
            notifyDataSetChanged();
        }
    }

    private void insertAdsInMenuItems(List<NativeAd> newAdsList) {
        if (newAdsList.size() <= 0) {
            return;
        }
        if (lastItems != null && lastItems.size() > 0) {
            int index = 0;
            // spread the ads evenly over the most recently added page
            int offset = (lastItems.size() / newAdsList.size()) + 1;
            // Example: 30 entries after a 10-item page and 3 ads give offset 10/3+1 = 4 and start
            // 20; ads go in at 20, 24 and 28, the +1 stepping over the ad just inserted so three
            // page items separate each pair. An empty list with a remembered page places nothing.
            if (itemModelsList.isEmpty()) {
                index = 0;
            } else {
                index = itemModelsList.size() - lastItems.size();
            }
            // Negative only when the list is shorter than the remembered page; then no ad is
            // placed.
            if (index < 0) {
                return;
            }
            for (NativeAd nativeAd : newAdsList) {
                // An ad whose slot is at or past the end is skipped rather than appended. With
                // more ads than page items the offset is 1, so ads stack: 2 items and 3 ads give
                // ad, ad, ad, item, item.
                if (itemModelsList.size() > index) {
                    itemModelsList.add(index, nativeAd);
                    index = index + offset;
                }
            }
        }
    }

    /**
     * Caches the post tile's views from items_explore_view_new once per holder so binding avoids
     * repeated lookups.
     */
    public static class TargetViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image,ivCameraIcon,imMultipleImage;
        TextView tv_fileName;
        CardView rlMain;


        TargetViewHolder(View itemView) {
            super(itemView);

            iv_image = itemView.findViewById(R.id.iv_image);
            imMultipleImage = itemView.findViewById(R.id.imMultipleImage);
            ivCameraIcon = itemView.findViewById(R.id.ivCameraIcon);
            rlMain = itemView.findViewById(R.id.rlMain);
            tv_fileName = itemView.findViewById(R.id.tv_fileName);

        }
    }


    /**
     * Holds the TemplateView that onBindViewHolder styles and fills with a NativeAd.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {

        final TemplateView templateView;

        public TemplateView getAdView() {
            return templateView;
        }

        NativeAdViewHolder(View view) {
            super(view);
            templateView = view.findViewById(R.id.my_template);
        }
    }
}
