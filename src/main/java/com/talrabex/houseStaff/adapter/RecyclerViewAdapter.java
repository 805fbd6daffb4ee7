/*
 * Feeds a RecyclerView with photo URLs. setDatas fills an internal list and redraws, and
 * onCreateViewHolder inflates one photo cell. onBindViewHolder loads the URL at that position into
 * the cell with Glide, showing a transparent placeholder while loading and the launcher icon on
 * failure.
 */
package com.talrabex.houseStaff.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrabex.houseStaff.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of the customer's photos (cphoto) on the order detail screen.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.PhotoViewHolder> {
    private Context context;
    /**
     * Owned by the adapter and never null, so getItemCount needs no null check.
     */
    private List<String> mDatas = new ArrayList<>();

    public RecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the shown URLs with a copy of the given list; null clears the strip.
     */
    public void setDatas(List<String> datas) {
        // Copying means the caller may change or reuse its list afterwards without affecting what
        // is shown.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_recycler_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // Each bind starts a new load into the holder's ImageView, so a recycled cell shows the
        // new position's photo rather than the old one.
        Glide.with(context)
                .load(mDatas.get(position))
                .placeholder(R.mipmap.transparent)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .into(holder.mIvPhoto);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPhoto;

        PhotoViewHolder(View itemView) {
            super(itemView);
            mIvPhoto = (ImageView) itemView.findViewById(R.id.mIvRecyclerPhoto);
        }
    }
}
