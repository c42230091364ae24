/*
 * Shows the recorded downloads in a two-line list and opens a tapped one in FullViewActivity.
 * files and rows are filled in the same loop, so a list position indexes both.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.activity.FullViewActivity;
import com.alvatix.storysaver.databinding.LayoutHeaderInstaBinding;
import com.alvatix.storysaver.instampremium.model.CommonModel;
import com.alvatix.storysaver.util.DBOperations;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The downloads recorded by DBOperations, newest first, with name and date; a tap opens the file. */
public class DownloaderListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloader_list);
        // The included header is bound from its view so its profile block can be swapped for a
        // plain title.
        LayoutHeaderInstaBinding head = DataBindingUtil.bind(findViewById(R.id.head));
        head.RLHeadProfile.setVisibility(View.GONE);
        head.tvHeaderTitle.setVisibility(View.VISIBLE);
        head.tvHeaderTitle.setText(R.string.download_list_title);
        head.imBack.setOnClickListener(v -> onBackPressed());

        ArrayList<File> files = new ArrayList<>();
        List<Map<String, String>> rows = new ArrayList<>();
        for (CommonModel model : DBOperations.getDownloads(this)) {
            files.add(new File(model.getSaved_video_path()));
            Map<String, String> row = new HashMap<>();
            row.put("name", model.getSaved_video_name());
            // The saved date must be a numeric millisecond value, or Long.parseLong throws and
            // onCreate fails. The pattern gives day, short month, year and 24-hour time.
            row.put("date", DateFormat.format("dd MMM yyyy, HH:mm", Long.parseLong(model.getSaved_video_date())).toString());
            rows.add(row);
        }
        ListView lvDownloads = findViewById(R.id.lvDownloads);
        lvDownloads.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "date"}, new int[]{android.R.id.text1, android.R.id.text2}));
        lvDownloads.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, FullViewActivity.class);
            // The whole file list goes as a Serializable extra, with the tapped position beside
            // it.
            intent.putExtra("ImageDataFile", files);
            intent.putExtra("Position", position);
            startActivity(intent);
        });
        // The empty label is shown only when nothing was recorded.
        findViewById(R.id.tvNoResult).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
