// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.CoreConfig. Written from the app's calls
// only (PersonActivity: new CoreConfig.Builder(this, new GlideImageLoader(), theme).build()).
package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * Keeps only the context, image loader and theme, whereas GalleryFinal's CoreConfig also holds
 * settings such as the photo folders and the debug flag.
 */
public class CoreConfig {

    private final Context context;
    private final ImageLoader imageLoader;
    private final ThemeConfig themeConfig;

    private CoreConfig(Builder builder) {
        this.context = builder.context;
        this.imageLoader = builder.imageLoader;
        this.themeConfig = builder.themeConfig;
    }

    public Context getContext() {
        return context;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public ThemeConfig getThemeConfig() {
        return themeConfig;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
