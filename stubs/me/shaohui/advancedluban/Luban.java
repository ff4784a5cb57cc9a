/* Stand-in for AdvancedLuban 1.3 (shaohui, me.shaohui.advancedluban; not served by Maven Central): only what the app calls. */
package me.shaohui.advancedluban;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Compresses a list of images into a directory. With CUSTOM_GEAR each image is scaled down and its
 * JPEG quality lowered until it is at most the max size in KB.
 */
public class Luban {
    public static final int CUSTOM_GEAR = 4;

    private final List<File> mFiles;
    private final File mCacheDir;
    private int mMaxSize;
    private int mGear = 3;

    private Luban(List<File> files, File cacheDir) {
        mFiles = new ArrayList<>(files);
        mCacheDir = cacheDir;
    }

    public static Luban compress(List<File> files, File cacheDir) {
        return new Luban(files, cacheDir);
    }

    public Luban setMaxSize(int size) {
        mMaxSize = size;
        return this;
    }

    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    /** Emits the compressed files, in input order, on the main thread. */
    public Observable<List<File>> asListObservable() {
        return Observable.fromCallable(() -> {
            List<File> result = new ArrayList<>();
            for (File file : mFiles) {
                result.add(compress(file));
            }
            return result;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private File compress(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int limit = mGear == CUSTOM_GEAR ? 1280 : 1920;
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= limit) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (mGear == CUSTOM_GEAR && mMaxSize > 0 && bytes.size() > mMaxSize * 1024 && quality > 10);
        bitmap.recycle();
        mCacheDir.mkdirs();
        File target = new File(mCacheDir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        }
        return target;
    }
}
