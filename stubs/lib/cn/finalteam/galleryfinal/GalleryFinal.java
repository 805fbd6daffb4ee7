// Stand-in for cn.finalteam.galleryfinal.GalleryFinal (photo picker and camera front end).
// Written from the app's calls only (PersonActivity: init, openCamera, openGallerySingle,
// OnHanlderResultCallback). The gallery picks the newest picture in the device's Pictures
// directory. The camera is a device, so openCamera writes a small solid-colour JPEG to the cache
// directory of the CoreConfig's Context as the photo taken.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the CoreConfig given to init in a static field and answers each camera or gallery request
 * through its callback before returning, with a one-element PhotoInfo list or a failure message.
 */
public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static final int DEFAULT_PHOTO_SIZE = 200;
    private static final int MAX_DEPTH = 3;

    private static CoreConfig coreConfig;

    private GalleryFinal() {
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static CoreConfig getCoreConfig() {
        return coreConfig;
    }

    /** Takes a "photo": a solid-colour JPEG (crop size if cropping is on) in the cache dir. */
    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (coreConfig == null || coreConfig.getContext() == null) {
            callback.onHanlderFailure(requestCode, "GalleryFinal is not initialized");
            return;
        }
        // Unlike GalleryFinal, which opens the device camera, this writes a file: crop size when
        // given, else 200x200, made square at the smaller side; crop 300x200 with square on gives
        // 200x200.
        int w = DEFAULT_PHOTO_SIZE;
        int h = DEFAULT_PHOTO_SIZE;
        if (config != null && config.isEnableCrop()) {
            if (config.getCropWidth() > 0) {
                w = config.getCropWidth();
            }
            if (config.getCropHeight() > 0) {
                h = config.getCropHeight();
            }
            if (config.isCropSquare()) {
                w = h = Math.min(w, h);
            }
        }
        Context context = coreConfig.getContext();
        File file = new File(context.getCacheDir(), "galleryfinal_photo_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x4a, 0x90, 0xd9));
        OutputStream out = null;
        boolean written;
        try {
            out = new FileOutputStream(file);
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            written = false;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // nothing more to do
                }
            }
        }
        if (!written || !file.isFile()) {
            callback.onHanlderFailure(requestCode, "could not write the photo");
            return;
        }
        callback.onHanlderSuccess(requestCode, single(file, w, h));
    }

    /** Picks the newest image file under the device's Pictures directory. */
    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (coreConfig == null || coreConfig.getContext() == null) {
            callback.onHanlderFailure(requestCode, "GalleryFinal is not initialized");
            return;
        }
        // Unlike GalleryFinal, which shows a picker, this takes the newest image file by
        // modification time, searching up to three folder levels below Pictures.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File newest = newestImage(dir, 0);
        if (newest == null) {
            callback.onHanlderFailure(requestCode, "no picture found in " + dir);
            return;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // Only the bounds are read; if decoding fails, outWidth and outHeight are -1.
        BitmapFactory.decodeFile(newest.getAbsolutePath(), opts);
        callback.onHanlderSuccess(requestCode, single(newest, opts.outWidth, opts.outHeight));
    }

    private static List<PhotoInfo> single(File file, int w, int h) {
        PhotoInfo info = new PhotoInfo();
        info.setPhotoId(file.getAbsolutePath().hashCode());
        info.setPhotoPath(file.getAbsolutePath());
        info.setWidth(w);
        info.setHeight(h);
        List<PhotoInfo> list = new ArrayList<>();
        list.add(info);
        return list;
    }

    private static File newestImage(File dir, int depth) {
        if (dir == null || depth > MAX_DEPTH) {
            return null;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        File best = null;
        for (File f : files) {
            File candidate = f.isDirectory() ? newestImage(f, depth + 1) : (isImage(f) ? f : null);
            if (candidate != null && (best == null || candidate.lastModified() > best.lastModified())) {
                best = candidate;
            }
        }
        return best;
    }

    private static boolean isImage(File f) {
        if (!f.isFile() || f.length() == 0) {
            return false;
        }
        String name = f.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp");
    }
}
