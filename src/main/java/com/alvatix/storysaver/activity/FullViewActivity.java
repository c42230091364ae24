/*
 * A full-screen pager over a list of files received through the Intent. Each page is an ImageView
 * that Glide fills, created when the pager asks for it and removed when the pager discards it.
 * Delete and both share buttons act on the pager's current item, and a delete shrinks the list and
 * forces every page to rebuild.
 */
package com.alvatix.storysaver.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.ActivityFullViewBinding;
import com.alvatix.storysaver.util.Utils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/** Pages through the downloaded files ("ImageDataFile") from "Position"; deletes or shares the one shown. */
public class FullViewActivity extends AppCompatActivity {
    ActivityFullViewBinding binding;
    ArrayList<File> fileArrayList;
    PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_view);
        // The extra must hold a serialized ArrayList of File; SiteDownloadActivity.getPosition
        // sends one.
        fileArrayList = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");

        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return fileArrayList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, so identity comparison is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(FullViewActivity.this);
                Glide.with(FullViewActivity.this).load(fileArrayList.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // pages are rebuilt after a delete
                return POSITION_NONE;
            }
        };
        binding.vpView.setAdapter(pagerAdapter);
        // Set after the adapter so the index refers to real pages; without the extra, the first
        // file is shown.
        binding.vpView.setCurrentItem(getIntent().getIntExtra("Position", 0));

        binding.imBack.setOnClickListener(view -> onBackPressed());
        binding.btDelete.setOnClickListener(view -> delete());
        binding.btShare.setOnClickListener(view -> share(null));
        binding.btWhatsappShare.setOnClickListener(view -> share("com.whatsapp"));
    }

    void delete() {
        // Reads the current page when the button is clicked, so the file on screen is the one
        // deleted. If File.delete fails, the list, pages and message all stay unchanged.
        File file = fileArrayList.get(binding.vpView.getCurrentItem());
        if (file.delete()) {
            fileArrayList.remove(file);
            // Because getItemPosition returns POSITION_NONE, this makes the pager recreate every
            // page, and the files after the removed one shift down by one. For example, deleting
            // page 2 of 5 leaves the old page 3 showing at index 2.
            pagerAdapter.notifyDataSetChanged();
            Utils.setToast(this, "File deleted");
            // Closing once the list is empty keeps the screen from showing an empty pager.
            if (fileArrayList.isEmpty()) {
                finish();
            }
        }
    }

    /** Shares the file shown, through the chooser or straight to the app of the given package. */
    void share(String packageName) {
        Utils.shareFile(this, fileArrayList.get(binding.vpView.getCurrentItem()), packageName);
    }
}
