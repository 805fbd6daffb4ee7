package com.talrabex.houseStaff.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.io.File;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * GalleryFinal's image hook, backed by Glide. GalleryFinal hands over local file paths (photos in
 * the gallery and the picked or captured picture).
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
        DrawableRequestBuilder<File> request = Glide.with(activity)
                .load(new File(path))
                .placeholder(defaultDrawable);
        // Glide rejects override sizes that are not positive, so a missing size loads at the
        // view's own size instead.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(imageView);
    }

    /**
     * Glide sizes and trims its own memory cache, so there is nothing to release here.
     */
    @Override
    public void clearMemoryCache() {
    }
}
