/*
 * Builds one list from every statuses folder that exists, shows it through FileListAdapter, and on
 * a tap copies the chosen file byte for byte into the save folder. Subclasses change only the
 * folders and the title; the scan, the empty-list message and the copy are shared.
 */
package com.alvatix.storysaver.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.adapter.FileListAdapter;
import com.alvatix.storysaver.databinding.FragmentHistoryBinding;
import com.alvatix.storysaver.interfaces.FileListClickInterface;
import com.alvatix.storysaver.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the statuses (images and videos) WhatsApp keeps on external storage; a tap saves a copy
 * into Download/SapTube/WhatsApp/. WhatsappBActivity does the same for WhatsApp Business.
 */
public class WhatsappActivity extends AppCompatActivity implements FileListClickInterface {
    /**
     * Subfolder passed to Utils.getDownloadFolder for saved copies.
     */
    static final String SAVE_PATH = "/SapTube/WhatsApp/";
    FragmentHistoryBinding binding;
    ArrayList<File> fileArrayList = new ArrayList<>();

    /** The statuses folders, relative to external storage: the older one and the one of Android 11 on. */
    String[] statusFolders() {
        return new String[]{"WhatsApp/Media/.Statuses", "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"};
    }

    String title() {
        return "WhatsApp Status";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_history);
        binding.RLTop.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(title());
        binding.imBack.setOnClickListener(view -> onBackPressed());

        // Folders are scanned in array order and their files appended, so the first folder's files
        // come first; a missing folder adds nothing.
        for (String folder : statusFolders()) {
            File[] files = new File(Environment.getExternalStorageDirectory(), folder)
                    .listFiles(file -> file.getName().matches("(?i).+\\.(jpe?g|png|gif|mp4)"));
            if (files != null) {
                fileArrayList.addAll(Arrays.asList(files));
            }
        }
        // Shown only when every folder gives nothing.
        if (fileArrayList.isEmpty()) {
            binding.tvNoResult.setVisibility(View.VISIBLE);
            binding.tvNoResult.setText("No status found. Watch statuses in WhatsApp first.");
        }
        binding.rvFileList.setAdapter(new FileListAdapter(this, fileArrayList, this));
    }

    @Override
    public void getPosition(int position, File file) {
        // Keeps the status's own name, so saving the same status twice overwrites the earlier
        // copy.
        File saved = new File(Utils.getDownloadFolder(SAVE_PATH), file.getName());
        // Creates the save folder on first use, before FileOutputStream opens a file inside it.
        saved.getParentFile().mkdirs();
        // Try-with-resources closes both channels whether the copy succeeds or throws; any
        // failure, such as an unreadable source, ends in the error toast.
        try (FileChannel in = new FileInputStream(file).getChannel(); FileChannel out = new FileOutputStream(saved).getChannel()) {
            in.transferTo(0, in.size(), out);
            Utils.setToast(this, "Status saved to " + saved.getParent());
        } catch (Exception e) {
            Utils.setToast(this, "Could not save the status");
        }
    }
}
