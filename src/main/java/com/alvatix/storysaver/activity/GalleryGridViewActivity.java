/*
 * Lists the files of one download folder and opens the full viewer on the tapped file. onCreate
 * reads the folder path and a display name from the intent and sets the title. onResume lists the
 * folder again each time the screen is shown and hands the files, in the reverse of listFiles
 * order, to FileListAdapter. getPosition then passes that same list and the tapped index to
 * FullViewActivity.
 */
package com.alvatix.storysaver.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.adapter.FileListAdapter;
import com.alvatix.storysaver.databinding.FragmentHistoryBinding;
import com.alvatix.storysaver.interfaces.FileListClickInterface;
import com.alvatix.storysaver.util.AppLangSessionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public class GalleryGridViewActivity extends AppCompatActivity implements FileListClickInterface {
    GalleryGridViewActivity activity;
    FragmentHistoryBinding binding;
    private FileListAdapter fileListAdapter;
    private ArrayList<File> fileArrayList;
    AppLangSessionManager appLangSessionManager;
    String whichAdNetworkAvailable = "2";
    /**
     * Stays null when the "FilePath" extra is missing, and onResume treats that as an empty
     * folder.
     */
    File mainFileDirectory = null;
    String appName = "Gallery View";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_history);
        activity = this;

        // Applies the saved language to this activity's resources, so strings loaded afterwards
        // use it.
        appLangSessionManager = new AppLangSessionManager(this);
        setLocale(appLangSessionManager.getLanguage());
        appLangSessionManager = new AppLangSessionManager(activity);
        setLocale(appLangSessionManager.getLanguage());

        try {
            // A missing "FilePath" extra throws here. The catch then leaves appName at its
            // default and no folder to list.
            mainFileDirectory = new File(getIntent().getStringExtra("FilePath"));
            // The leading space sets off the name in the title: a FileName of "Photos" gives "
            // Photos Downloads".
            appName = " " + getIntent().getStringExtra("FileName");
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.RLTop.setVisibility(View.VISIBLE);
        binding.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.tvTitle.setText(appName + " Downloads");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lists the folder each time the screen comes on, so a file deleted in the full view is gone.
        File[] downloadedFiles = mainFileDirectory == null ? null : mainFileDirectory.listFiles();

        // No folder given (no "FilePath" extra), or a path that is not a readable directory, gives
        // null here. Both that case and an empty folder show the no-downloads text.
        if (downloadedFiles == null || downloadedFiles.length == 0) {
            binding.tvNoResult.setVisibility(View.VISIBLE);
            binding.tvNoResult.setText("There is No Downloads Available");
            binding.rvFileList.setAdapter(null);
        } else {
            getAllFiles(downloadedFiles);
        }
    }

    private void getAllFiles(File[] files) {
        fileArrayList = new ArrayList<File>();

        if (files != null) {
            fileArrayList.addAll(Arrays.asList(files));

            // Reverses the order that listFiles returned; the adapter, and the index sent to the
            // viewer, both follow this reversed order.
            Collections.reverse(fileArrayList);
            fileListAdapter = new FileListAdapter(activity, fileArrayList, this);
            binding.rvFileList.setAdapter(fileListAdapter);
        }
    }

    /**
     * Replaces the locale in the app resources' configuration with lang, which affects resources
     * loaded after the call.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void getPosition(int position, File file) {
        Intent intent = new Intent(activity, FullViewActivity.class);
        // The whole list is sent so the viewer can swipe through it; position indexes this same
        // reversed list.
        intent.putExtra("ImageDataFile", fileArrayList);
        intent.putExtra("Position", position);
        activity.startActivity(intent);
    }
}
