// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.ThemeConfig. Written from the app's calls
// only (PersonActivity: new ThemeConfig.Builder().build()); it sets no theme values.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    private ThemeConfig() {
    }

    public static class Builder {
        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
