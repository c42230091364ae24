/*
 * Builds the Gallery tab in code: a vertical list inside a ScrollView with one row per FOLDERS
 * entry, made by MoreFragment.addRow. Each row's click sends the folder's absolute path and its
 * label to GalleryGridViewActivity.
 */
package com.alvatix.storysaver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.alvatix.storysaver.activity.GalleryGridViewActivity;
import com.alvatix.storysaver.util.Utils;

import java.io.File;

/**
 * The "Gallery" tab: one row per download folder under Download/SapTube/, each opening the
 * folder's files in GalleryGridViewActivity.
 */
public class GalleryFragment extends Fragment {

    /** Label and folder name of each download folder. */
    static final String[][] FOLDERS = {
            {"Instagram", "Insta"}, {"WhatsApp", "WhatsApp"}, {"Likee", "Likee"}, {"TikTok", "TikTok"},
            {"Facebook", "Facebook"}, {"Twitter", "Twitter"}, {"ShareChat", "ShareChat"}, {"Roposo", "Roposo"},
            {"Josh", "Josh"}, {"Chingari", "Chingari"}, {"Mitron", "Mitron"}, {"Vimeo", "Vimeo"},
            {"Moj", "Moj"}, {"MX TakaTak", "MX"}};

    public GalleryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is captured by the click lambdas as the Intent context.
        Activity activity = getActivity();
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String[] folder : FOLDERS) {
            // The path is resolved once per row when the view is built, and the lambda keeps it;
            // the entry {"Instagram", "Insta"} asks for "/SapTube/Insta/" and opens with FileName
            // "Instagram".
            File path = Utils.getDownloadFolder("/SapTube/" + folder[1] + "/");
            MoreFragment.addRow(list, folder[0], v -> {
                Intent intent = new Intent(activity, GalleryGridViewActivity.class);
                intent.putExtra("FilePath", path.getAbsolutePath());
                intent.putExtra("FileName", folder[0]);
                startActivity(intent);
            });
        }
        // Fourteen rows can exceed the screen height, hence the ScrollView wrapper.
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(list);
        return scrollView;
    }
}
