/*
 * Builds the More tab in code: three rows made by addRow, each opening another screen or app
 * through an Intent or Utils. addRow is also used by GalleryFragment, so both tabs share its look.
 */
package com.alvatix.storysaver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.util.Utils;

/**
 * The "More" tab: share the app, rate it on its store page, read the privacy policy.
 */
public class MoreFragment extends Fragment {

    public MoreFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        addRow(list, getString(R.string.share_app), v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The share text is a formatted string resource filled with this app's package name.
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text, activity.getPackageName()));
            startActivity(Intent.createChooser(share, getString(R.string.share_app)));
        });
        // Passes this app's own package name, so the rate row targets this app rather than
        // another.
        addRow(list, getString(R.string.rate_app), v -> Utils.openOtherApp(activity, activity.getPackageName()));
        addRow(list, getString(R.string.privacy_policy), v -> Utils.launchUrl(activity, getString(R.string.privacy_policy_url)));
        return list;
    }

    /** One row in the look of the home screen's rows. */
    static void addRow(LinearLayout list, CharSequence text, View.OnClickListener onClick) {
        // The four-argument TextView constructor applies R.style.HomeRow as the default style,
        // giving each row the home screen's look; rows fill the width and wrap their height.
        TextView row = new TextView(list.getContext(), null, 0, R.style.HomeRow);
        row.setText(text);
        row.setOnClickListener(onClick);
        list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
