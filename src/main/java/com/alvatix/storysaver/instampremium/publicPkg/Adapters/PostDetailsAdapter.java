/*
 * Shows a list of NodeModel posts with native ads mixed in, where one RecyclerView list holds both
 * kinds and getItemViewType chooses by whether an entry is a NativeAd. The adapter keeps the
 * caller's list object, appends to it in addItems and remembers the added page. setAds then places
 * ads inside that last page only, so it needs addItems first. Binding loads each post's display
 * URL with Glide and reports clicks to the TrendClickInterface with the shortcode, that same URL
 * and a type string.
 */
package com.alvatix.storysaver.instampremium.publicPkg.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.instampremium.model.igtv.NodeModel;

import java.util.ArrayList;
import java.util.List;

public class PostDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int ITEM_TYPE_DATA = 0;
    private final int ITEM_TYPE_AD = 1;

    private Context context;
    private LayoutInflater layoutInflater;
    private TrendClickInterface fileListClickInterface;

    /**
     * The caller's list object, not a copy, so additions here also show in the caller's list;
     * entries must be NodeModel or NativeAd for the casts in onBindViewHolder to hold.
     */
    private ArrayList<Object> nodeModelList;

    /**
     * Copy of the page last passed to addItems, used by insertAdsInMenuItems to find where ads
     * start and how far apart they go.
     */
    private ArrayList<NodeModel> lastItems;

    public PostDetailsAdapter(Context context, ArrayList<Object> fileListModel, TrendClickInterface fileListClickInterface) {
        this.context = context;
        this.nodeModelList = fileListModel;
        this.fileListClickInterface = fileListClickInterface;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == ITEM_TYPE_AD) {
            // The native_ads_row layout must contain a TemplateView with id my_template for
            // NativeAdViewHolder to find.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ads_row, parent, false);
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
            NodeModel nodeModel = (NodeModel) nodeModelList.get(position);

            // The camera icon follows is_video and is reset either way for recycled holders;
            // imMultipleImage is never changed here, so it keeps its layout state. A failure is
            // caught with no output, leaving the image view as it was.
            try {
                if (nodeModel.getNodeDataModel().isIs_video()) {
                    targetViewHolder.ivCameraIcon.setVisibility(View.VISIBLE);
                } else {
                    targetViewHolder.ivCameraIcon.setVisibility(View.GONE);
                }
                Glide.with(context).load(nodeModel.getNodeDataModel().getDisplay_url()).into(targetViewHolder.iv_image);
            } catch (Exception e) {
            }

            targetViewHolder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String url = "";
                    String type = "0";
                    // Both branches send the display URL; only the type differs, "1" for video and
                    // "0" otherwise.
                    if(nodeModel.getNodeDataModel().isIs_video()){
                        url = nodeModel.getNodeDataModel().getDisplay_url();
                        type = "1";
                    }else{
                        url = nodeModel.getNodeDataModel().getDisplay_url();
                        type = "0";
                    }
                    fileListClickInterface.trendClickEvent(nodeModel.getNodeDataModel().getShortcode(),url, type);
                }
            });


        } else if (holder instanceof NativeAdViewHolder) {

            NativeAdViewHolder nativeAdHolder = (NativeAdViewHolder) holder;
            // Safe to cast because this holder type is created only for positions whose entry is a
            // NativeAd.
            NativeAd feedAd = (NativeAd) nodeModelList.get(position);

            Log.d("TAG_NATIVE", "onBindViewHolder: " + feedAd);
            if (feedAd != null) {

                nativeAdHolder.getAdView().setVisibility(View.VISIBLE);
                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().build();

                TemplateView template = nativeAdHolder.getAdView();
                template.setStyles(styles);
                template.setNativeAd(feedAd);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero entries.
        return nodeModelList == null ? 0 : nodeModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (nodeModelList.get(position) instanceof NativeAd) {
            return ITEM_TYPE_AD;
        }
        return ITEM_TYPE_DATA;
    }

    /**
     * Without a prior addItems call no ads are placed, but the list is still refreshed.
     */
    public void setAds(final List<NativeAd> adItems) {
        insertAdsInMenuItems(adItems);
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<NodeModel> list) {
        if (nodeModelList == null) {
            nodeModelList = new ArrayList<>();
        }
        if (list != null) {
            lastItems = new ArrayList<>(list);
            nodeModelList.addAll(list);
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
            // Example: 20 entries after a 12-item page and 2 ads give offset 12/2+1 = 7 and start
            // 8; ads land at 8 and 15, leaving six page items between them.
            if (nodeModelList.isEmpty()) {
                index = 0;
            } else {
                index = nodeModelList.size() - lastItems.size();
            }
            // Negative only when the list is shorter than the remembered page; then no ad is
            // placed.
            if (index < 0) {
                return;
            }
            for (NativeAd nativeAd : newAdsList) {
                // Ads whose slot falls at or past the end are skipped, not appended, so a short
                // page can receive fewer ads than it was given.
                if (nodeModelList.size() > index) {
                    nodeModelList.add(index, nativeAd);
                    index = index + offset;
                }
            }
        }
    }

    /**
     * Caches the post tile's views once per holder; binding reads iv_image, ivCameraIcon and
     * rlMain.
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
