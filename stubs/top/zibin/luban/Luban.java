/* Stand-in for Luban 1.1 (Curzibn, top.zibin.luban; not served by Maven Central): only what the app calls. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images on a background thread: each one larger than ignoreBy KB that the filter lets
 * through is scaled down to at most 1280 px on its long side and written as a JPEG into the cache.
 */
public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    static File compress(File source, File targetDir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        targetDir.mkdirs();
        File target = new File(targetDir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreSize = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            paths.add(file.getAbsolutePath());
            return this;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public <T> Builder load(List<T> list) {
            for (T item : list) {
                paths.add(item instanceof File ? ((File) item).getAbsolutePath() : String.valueOf(item));
            }
            return this;
        }

        /** Images up to this many KB are left alone. */
        public Builder ignoreBy(int size) {
            ignoreSize = size;
            return this;
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            predicate = compressionPredicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses the images one after another, so results come in the order they were loaded. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            File targetDir = new File(context.getCacheDir(), "luban_disk_cache");
            List<String> sources = new ArrayList<>(paths);
            new Thread(() -> {
                for (String path : sources) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onStart();
                        }
                    });
                    try {
                        File source = new File(path);
                        boolean compress = (predicate == null || predicate.apply(path)) && source.length() > ignoreSize * 1024L;
                        File result = compress ? compress(source, targetDir) : source;
                        main.post(() -> {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (Exception e) {
                        main.post(() -> {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }).start();
        }
    }
}
