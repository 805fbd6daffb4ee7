package com.talrabex.houseStaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrabex.houseStaff.R;

import java.util.List;

/**
 * Grid of photo URLs (the complaint photos on the order detail screen). The caller's list is kept
 * by reference: it is refilled in place and then notifyDataSetChanged is called.
 */
public class PhtophotoAdapter extends BaseAdapter {
    private List<String> mPhotos;
    private Context context;

    public PhtophotoAdapter(List<String> photos, Context context) {
        this.mPhotos = photos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mPhotos == null ? 0 : mPhotos.size();
    }

    /**
     * The photo URL at this position.
     */
    @Override
    public Object getItem(int position) {
        return mPhotos.get(position);
    }

    /**
     * The position itself; the detail screen sends it to the picture viewer as the start index.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder viewholder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_photo_item, parent, false);
            viewholder = new Viewholder(convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (Viewholder) convertView.getTag();
        }
        Glide.with(context)
                .load(mPhotos.get(position))
                .placeholder(R.mipmap.transparent)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .into(viewholder.mIvPhoto);
        return convertView;
    }

    class Viewholder {
        ImageView mIvPhoto;

        Viewholder(View view) {
            mIvPhoto = (ImageView) view.findViewById(R.id.mIvPhoto);
        }
    }
}
