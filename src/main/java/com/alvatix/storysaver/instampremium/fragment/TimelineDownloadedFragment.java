/*
 * Lists the files of the Insta download folder that pass accept, newest first, in a
 * FileListAdapter. Subclasses override accept to show another set. A tap sends the whole list and
 * the tapped position to FullViewActivity, so it can page to neighbouring files.
 */
package com.alvatix.storysaver.instampremium.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.activity.FullViewActivity;
import com.alvatix.storysaver.adapter.FileListAdapter;
import com.alvatix.storysaver.interfaces.FileListClickInterface;
import com.alvatix.storysaver.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The downloaded Instagram images, newest first; a tap opens them full screen. */
public class TimelineDownloadedFragment extends Fragment implements FileListClickInterface {
    /**
     * Rebuilt on every onResume; getPosition sends this same list, so positions match the
     * adapter's rows.
     */
    ArrayList<File> fileArrayList;

    /** Whether the file belongs on this tab. */
    boolean accept(File file) {
        // The match is case-sensitive, so "A.MP4", like any other non-.mp4 file, is listed on this
        // tab.
        return !file.getName().endsWith(".mp4");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloaded, container, false);
    }

    /** Lists the folder each time the tab comes on screen, so that new downloads show. */
    @Override
    public void onResume() {
        super.onResume();
        fileArrayList = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable; the check then leaves
        // the list empty and shows the empty text.
        File[] files = Utils.getDownloadFolder(Utils.RootDirectoryInsta).listFiles(this::accept);
        if (files != null) {
            fileArrayList.addAll(Arrays.asList(files));
        }
        // Comparing b before a sorts newest first: files modified at 200 and 100 come out as 200,
        // 100.
        fileArrayList.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ((RecyclerView) requireView().findViewById(R.id.rvFileList)).setAdapter(new FileListAdapter(getActivity(), fileArrayList, this));
        requireView().findViewById(R.id.tvNoResult).setVisibility(fileArrayList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getPosition(int position, File file) {
        Intent intent = new Intent(getActivity(), FullViewActivity.class);
        // ArrayList and File are both Serializable, so the whole list travels as one extra.
        intent.putExtra("ImageDataFile", fileArrayList);
        intent.putExtra("Position", position);
        startActivity(intent);
    }
}
