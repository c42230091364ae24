/*
 * RecyclerView adapter over a list of files owned by the caller. Each row inflates
 * items_file_list, shows the file name and a Glide thumbnail, and reports taps to the
 * FileListClickInterface. SiteDownloadActivity and WhatsappActivity both use it, and each decides
 * what a tap does.
 */
package com.alvatix.storysaver.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.interfaces.FileListClickInterface;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/** Thumbnail and name of each file; a tap hands the position and the file to the listener. */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<File> fileArrayList;
    private final FileListClickInterface fileListClickInterface;

    public FileListAdapter(Activity activity, ArrayList<File> fileArrayList, FileListClickInterface fileListClickInterface) {
        this.activity = activity;
        // Keeps the caller's list object itself, so the row count follows that list; the callers
        // here create a new adapter whenever they replace the list.
        this.fileArrayList = fileArrayList;
        this.fileListClickInterface = fileListClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.items_file_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File file = fileArrayList.get(position);
        holder.tvName.setText(file.getName());
        // Glide loads straight from the File, so each thumbnail comes from the file on disk.
        Glide.with(activity).load(file).into(holder.imThumbnail);
        // getAdapterPosition is read when the tap happens rather than when the row was bound, so
        // it reflects any moves since binding; the file, by contrast, is the one captured at bind
        // time.
        holder.itemView.setOnClickListener(view -> fileListClickInterface.getPosition(holder.getAdapterPosition(), file));
    }

    @Override
    public int getItemCount() {
        return fileArrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imThumbnail;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so rebinding reuses the views without searching again.
            imThumbnail = itemView.findViewById(R.id.imThumbnail);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
