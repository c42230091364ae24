/*
 * A RecyclerView adapter that shows explore-feed media thumbnails and native ad cards in one mixed
 * list. getItemViewType checks the runtime class of each entry to pick a layout. onBindViewHolder
 * loads the thumbnail with Glide and sends taps to the TrendClickInterface callback as a code, a
 * URL and a type flag. addItems appends a page and remembers it, so setAds must follow addItems,
 * because ads are spread only over that remembered page. The constructor keeps the caller's list
 * reference, so the caller and the adapter share the same list.
 */
package com.alvatix.storysaver.activity;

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
import com.alvatix.storysaver.instampremium.publicPkg.Adapters.TrendClickInterface;
import com.alvatix.storysaver.instampremium.model.explore.MediaModel;

import java.util.ArrayList;
import java.util.List;

public class ExploreFeedViewAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Each entry is either a MediaModel or a NativeAd, and the bind casts depend on that.
     */
    private ArrayList<Object> itemModelsList;
    private TrendClickInterface fileListClickInterface;
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder.
     */
    private final int ITEM_TYPE_DATA = 0;
    private final int ITEM_TYPE_AD = 1;
    private ArrayList<NativeAd> mAdItems;
    /**
     * Copy of the page most recently passed to addItems; its size marks where that page starts in
     * itemModelsList.
     */
    private ArrayList<MediaModel> lastItems;
    private LayoutInflater layoutInflater;

    public ExploreFeedViewAllAdapter(Context context, ArrayList<Object> itemModelsList, TrendClickInterface fileListClickInterface) {
        this.context = context;
        this.itemModelsList = itemModelsList;
        this.fileListClickInterface = fileListClickInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder recyclerViewHolder;
        // Only the ad code gets the template layout; every other value gets the media tile layout.
        if (viewType == ITEM_TYPE_AD) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.temmplate_new, parent, false);
            recyclerViewHolder = new NativeAdViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_explore_view_new, parent, false);
            recyclerViewHolder = new TargetViewHolder(itemView);
        }
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TargetViewHolder) {
            TargetViewHolder mHolder = (TargetViewHolder) holder;
            // Safe to cast because getItemViewType returned the data type for this position, so
            // the entry is not a NativeAd.
            final MediaModel itemModel = (MediaModel) itemModelsList.get(position);
            // Any failure while reaching the first image candidate, such as an empty candidate
            // list, is caught here, and that tile simply gets no Glide load.
            try {

                // Media type 2 shows the camera badge, but the thumbnail still comes from the
                // first image candidate, not from the video.
                if (itemModel.getMedia_type() == 2) {
                    mHolder.ivCameraIcon.setVisibility(View.VISIBLE);
                    mHolder.imMultipleImage.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(itemModel.getImageVersionModel().getCandidates().get(0).getUrl())
                            .into(mHolder.iv_image);
                } else if (itemModel.getMedia_type() == 8
                        && itemModel.getCarouselMediaModelList() != null && itemModel.getCarouselMediaModelList().size() > 0) {
                    mHolder.imMultipleImage.setVisibility(View.VISIBLE);
                    mHolder.ivCameraIcon.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(itemModel.getCarouselMediaModelList().get(0).getImageVersionModel().getCandidates().get(0).getUrl())
                            .into(mHolder.iv_image);
                } else {
                    mHolder.ivCameraIcon.setVisibility(View.GONE);
                    mHolder.imMultipleImage.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(itemModel.getImageVersionModel().getCandidates().get(0).getUrl())
                            .into(mHolder.iv_image);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The URL is worked out again at tap time because the URL sent to the callback differs
            // from the displayed thumbnail for videos.
            mHolder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url;
                    String type = "0";
                    // For type 2 the first video version URL is sent with type "1"; carousels and
                    // images send an image URL with type "0".
                    if (itemModel.getMedia_type() == 2) {
                        url = itemModel.getVideoVersionModelsList().get(0).getUrl();
                        type = "1";
                    } else if (itemModel.getMedia_type() == 8
                            && itemModel.getCarouselMediaModelList() != null && itemModel.getCarouselMediaModelList().size() > 0) {
                        url = itemModel.getCarouselMediaModelList().get(0).getImageVersionModel().getCandidates().get(0).getUrl();
                    } else {
                        url = itemModel.getImageVersionModel().getCandidates().get(0).getUrl();
                    }
                    // For example, a video item sends its code, its first video URL and "1".
                    fileListClickInterface.trendClickEvent(itemModel.getCode(), url, type);
                }
            });

        } else {
            NativeAdViewHolder mHolder = (NativeAdViewHolder) holder;
            // Safe to cast because getItemViewType returned the ad type only for NativeAd
            // instances.
            NativeAd nativeAd = (NativeAd) itemModelsList.get(position);
            Log.d("TAG_YOGI", "onBindViewHolder: " + nativeAd);

            if (nativeAd != null) {
                mHolder.templateView.setVisibility(View.VISIBLE);
                // Uses the default template style, with no colours or fonts overridden.
                NativeTemplateStyle displayedStyle =
                        new NativeTemplateStyle.Builder().build();

                TemplateView template = mHolder.templateView;
                template.setStyles(displayedStyle);
                template.setNativeAd(nativeAd);


            }
        }
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return itemModelsList == null ? 0 : itemModelsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is not an instance of NativeAd, so it is treated as data.
        if (itemModelsList.get(position) instanceof NativeAd)
            return ITEM_TYPE_AD;
        else
            return ITEM_TYPE_DATA;
    }

    /**
     * Inserts ads into the list, then redraws everything, because the insertions shift the
     * positions of later items.
     */
    public void setAds(List<NativeAd> nativeAds) {
        insertAdsInMenuItems(nativeAds);
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<MediaModel> list){
        if(itemModelsList==null)
            itemModelsList =new ArrayList<>();

        if(list!=null) {
            // Copied so that the ad spacing uses this page's size even if the caller later changes
            // its list.
            lastItems=new ArrayList<>(list);
            itemModelsList.addAll(list);
            notifyDataSetChanged();
        }
    }

    // Spreads the ads evenly over the most recently added page of items.
    private void insertAdsInMenuItems(List<NativeAd> nativeAds) {
        if (nativeAds.size() <= 0) {
            return;
        }

        if (lastItems == null || lastItems.size() <= 0) {
            return;
        }

        // For example, with a last page of 20 items and 3 ads, the offset is 20/3+1 = 7. That
        // spacing counts the inserted ad itself, so 6 media items sit between consecutive ads.
        int offset = (lastItems.size() / nativeAds.size()) + 1;
        int index = 0;

        // With 40 entries of which the last 20 are the new page, the first ad goes in at 20, then
        // at 27 and 34. A negative start means the list is shorter than the remembered page, so
        // nothing is inserted.
        index = itemModelsList.isEmpty() ? 0 : itemModelsList.size() - lastItems.size();
        if (index < 0)
            return;

        for (NativeAd ad : nativeAds) {
            // An ad whose target index has run past the end of the list is skipped rather than
            // appended.
            if (index < itemModelsList.size()) {
                itemModelsList.add(index, ad);
                index = index + offset;
            }
        }
    }

    /**
     * Looks up the tile's views once per inflated layout so that binding only sets their content.
     */
    public static class TargetViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image, ivCameraIcon, imMultipleImage;
        CardView rlMain;
        TextView tv_fileName;

        TargetViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            imMultipleImage = itemView.findViewById(R.id.imMultipleImage);
            ivCameraIcon = itemView.findViewById(R.id.ivCameraIcon);
            rlMain = itemView.findViewById(R.id.rlMain);
            tv_fileName = itemView.findViewById(R.id.tv_fileName);
        }
    }

    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Template view inside the ad layout; onBindViewHolder gives it the style and the ad.
         */
        final TemplateView templateView;

        public TemplateView getAdView() {
            return templateView;
        }

        NativeAdViewHolder(@NonNull View itemView) {
            super(itemView);
            templateView = itemView.findViewById(R.id.my_template);
        }
    }
}
