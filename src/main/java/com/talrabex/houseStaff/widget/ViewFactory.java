package com.talrabex.houseStaff.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Builds the page views for CycleViewPager.
 */
public class ViewFactory {

    private ViewFactory() {
    }

    /**
     * A full-size ImageView, scaled CENTER_INSIDE, that loads url with Glide.
     */
    public static ImageView getImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(context).load(url).into(imageView);
        return imageView;
    }
}
