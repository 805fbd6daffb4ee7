// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.ImageLoader: the image-loading hook the
// app implements (utils.GlideImageLoader) and hands to CoreConfig.Builder. Written from the app's
// calls only.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable,
                      int width, int height);

    void clearMemoryCache();
}
