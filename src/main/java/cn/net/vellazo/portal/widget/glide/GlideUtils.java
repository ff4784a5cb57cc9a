/*
 * Static helpers that start Glide image loads, through both Glide and the generated GlideApp entry
 * point, and deliver the result into an ImageView, into a custom target or through a blocking
 * future. Each method builds a request with its own placeholder and error drawables and
 * transforms, such as circle crop, center crop, rounded corners or a border. Several methods check
 * for a ".gif" suffix to choose animated decoding over a still image. Many methods first check for
 * a null context or an empty URL and then either set a default drawable or return. The only shared
 * state is TAG_KEY, which loadImageOrGif uses to mark a view as loading.
 */
package cn.net.vellazo.portal.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.share.ShareImageActivity;
import cn.net.vellazo.portal.utils.ScreenTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

public class GlideUtils {
    /**
     * Only the loading value is used in this file, and it is stored by loadImageOrGif.
     */
    public enum ImageState {loading, success, error}

    /**
     * Key for View.setTag(int, Object); loadImageOrGif stores the loading state under it.
     */
    public static int TAG_KEY = -100;

    /**
     * load image
     */

    public static void loadImageCircle(Context context, String url, ImageView iv) {
        // With no context or URL, no request is made and the view just gets the default head.
        if (context == null || TextUtils.isEmpty(url)) {
            iv.setImageResource(R.drawable.uc_default_head);
            return;
        }
        GlideApp.with(context)
                .load(url)
                .circleCrop()
                .placeholder(R.drawable.uc_default_head)
                .error(R.drawable.uc_default_head)
                .dontAnimate()
                .into(iv);
    }
    /**
     * The time-based signature gives a new cache key on every call made in a different
     * millisecond, so a cached copy of the same URL is not reused. This method has no null or
     * empty checks.
     */
    public static void loadImageCircle1(Context context, String url, ImageView iv) {
        GlideApp.with(context)
                .load(url)
                .circleCrop()
                .signature(new ObjectKey(System.currentTimeMillis()))
                .placeholder(R.drawable.more_circle)
                .error(R.drawable.more_circle)
                .dontAnimate()
                .into(iv);
    }

    public static void loadUri(Context context, String url, ImageView iv) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.main_moren)
                .error(R.drawable.main_moren).priority(Priority.NORMAL);
        Glide.with(context).load(url).apply(requestOptions).
                into(iv);

    }

    /**
     * Both override dimensions are the screen width, so the image is decoded to a square target.
     * For example, a 1080 px screen gives 1080x1080. RESOURCE caches that resized result on disk.
     */
    public static void loadUriWidth(Context context, String url, ImageView iv, int height) {
        if (context == null) {
            return ;
        }
        GlideApp.with(context).load(url).
                placeholder(R.drawable.tuji_pic).error(R.drawable.tuji_pic).diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(ScreenTools.getWidthInPx(context), (ScreenTools.getWidthInPx(context) ))
                .into(iv);

    }

    /**
     * Same as loadUri above, but the caller chooses the drawable used for both placeholder and
     * error.
     */
    public static void loadUri(Context context, String url, ImageView iv, int defaultId) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(defaultId)
                .error(defaultId).priority(Priority.NORMAL);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv);
    }


    public static void loadImage(Context context, String url, ImageView iv) {
        // An empty URL returns without touching the view, so whatever it showed before stays.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Hardware bitmaps cannot be read back on the CPU, so disallowing them keeps the decoded
        // ARGB_8888 pixels accessible to later code.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.main_moren)
                .error(R.drawable.main_moren)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .disallowHardwareConfig()
                .priority(Priority.HIGH);

        // The suffix match is case-sensitive and literal, so "a.GIF" or "a.gif?x=1" take the
        // still-image branch.
        if (url.endsWith(".gif")){
            // Inside ShareImageActivity a gif is decoded as a single still bitmap rather than
            // animated.
            if (context instanceof ShareImageActivity){
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .apply(options)
                        .into(iv);
            }else {
                Glide.with(context)
                        .asGif()
                        .load(url)
                        .apply(options)
                        .into(iv);
            }
        }else {
            GlideApp.with(context)
                    .load(url)
                    .fitCenter()
                    .apply(options)
                    .into(iv);
        }
    }

    /**
     * load local image
     */
    public static void loadImage(Context context, int resourceId, ImageView iv) {
        // Loads a drawable resource id; no placeholder or error drawable is set.
        GlideApp
                .with(context)
                .load(resourceId)
                .fitCenter()
                .into(iv);

    }



    /**
     * load image and resize the view to the screen width, keeping the image's aspect ratio
     */
    public static void loadImageNoPlaceholder1(final Context context, String url,
                                               final ImageView imageView) {
        // Resizes the view to the screen width and derives its height from the image's aspect
        // ratio. For example, an 800x400 image on a 1080 px screen gives 1080 * 400 / 800 = 540.
        // Multiplying before dividing keeps integer precision. The view's layout params must be
        // RelativeLayout.LayoutParams, or the cast throws.
        SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int intrinsicWidth = resource.getIntrinsicWidth();
                int intrinsicHeight = resource.getIntrinsicHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                params.width = GfanApplication.screenWidth;
                params.height = GfanApplication.screenWidth * intrinsicHeight / intrinsicWidth;
                Log.i("wsc", String.format("w = %s h = %s", intrinsicWidth, intrinsicHeight));
                imageView.setLayoutParams(params);
                // Bounds are set to the drawable's own intrinsic size before it is handed to the
                // view.
                resource.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                imageView.setImageDrawable(resource);
            }
        };

        // The result goes to the custom target rather than straight into the view, so the view is
        // only sized and filled in onResourceReady.
        GlideApp.with(context)
                .load(url)
                .fitCenter()
                .placeholder(R.drawable.transparent)
                .error(R.drawable.transparent)
                .into(simpleTarget);
    }

    /**
     * Plain fitCenter load with no placeholder or error drawable.
     */
    public static void loadImageNoPlaceholder(Context context, String url, ImageView iv) {
        GlideApp.with(context)
                .load(url)
                .fitCenter()
                .into(iv);
    }

    public static void loadImageOrGif(Context context, String url, ImageView iv) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The tag is set before the request starts; nothing in this file changes it to success or
        // error.
        iv.setTag(TAG_KEY, ImageState.loading);
        // The gif branch sets no placeholder or error drawable, unlike the still-image branch.
        if (url.endsWith(".gif")) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .into(iv);
        } else {
            GlideApp.with(context)
                    .load(url)
                    .fitCenter()
                    .placeholder(R.drawable.main_moren)
                    .error(R.drawable.main_moren)
                    .into(iv);
        }
    }

    public static void loadImageWithFile(Context context, String path, ImageView iv) {
        // Disk caching is skipped because the source is already a local file.
        GlideApp.with(context)
                .load(new File(path))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv);
    }

    public static void loadImageToOtherView(Context context, String url, View view) {
        // The drawable becomes the background of any View, so this works for views that are not
        // ImageViews. The view must be effectively final to be captured here.
        SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                view.setBackground(drawable);
            }
        };
        RequestOptions options = new RequestOptions();
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(simpleTarget);
    }

    /**
     * A null context or an empty URL both fall back to main_moren without starting a request.
     */
    public static void loadImageRound(Context context, ImageView iv, String url) {
        if (context == null) {
            iv.setImageResource(R.drawable.main_moren);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(R.drawable.main_moren);
            return;
        }

        // The transforms run in order: center crop, corners rounded by 4 dp, then BorderTransform
        // built with the same 4 dp radius and the f2f2f2 color resource.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transforms(new CenterCrop(),
                        new RoundedCorners(ScreenTools.dip2px(context, 4)),
                        new BorderTransform(context, ScreenTools.dip2px(context, 4),
                                0,
                                2,
                                context.getResources().getColor(R.color.gfan_color_f2f2f2),
                                15)
                )
                .skipMemoryCache(false)
                .placeholder(R.drawable.main_moren)
                .error(R.drawable.main_moren);
        // Gifs get the same crop, corner and border options but keep their animation.
        if (url.endsWith(".gif")) {
            GlideApp.with(context)
                    .asGif()
                    .load(url)
                    .apply(options)
                    .into(iv);
        } else {
            // ALL stores both the source data and the transformed result on disk; dontAnimate
            // shows the image without a transition.
            GlideApp.with(context)
                    .load(url).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .apply(options)
                    .into(iv);
        }
    }
    /**
     * Same options as loadImageRound, but asBitmap is always used, so a gif shows a single still
     * frame.
     */
    public static void loadImageRoundNoGif(Context context, ImageView iv, String url) {
        if (context == null) {
            iv.setImageResource(R.drawable.main_moren);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(R.drawable.main_moren);
            return;
        }

        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(),
                        new RoundedCorners(ScreenTools.dip2px(context, 4)),
                        new BorderTransform(context, ScreenTools.dip2px(context, 4),
                                0,
                                2,
                                context.getResources().getColor(R.color.gfan_color_f2f2f2),
                                15)
                )
                .skipMemoryCache(false)
                .placeholder(R.drawable.main_moren)
                .error(R.drawable.main_moren);

            GlideApp.with(context)
                    .asBitmap()
                    .load(url).skipMemoryCache(false)
                    .apply(options)
                    .into(iv);

    }
    /**
     * Rounds the corners by 4 dp after a center crop, with no border transform.
     */
    public static void loadImageRoundNoFrame(Context context, ImageView iv, String url) {
        if (context == null) {
            iv.setImageResource(R.drawable.main_moren);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(R.drawable.main_moren);
            return;
        }
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(),
                        new RoundedCorners(ScreenTools.dip2px(context, 4)))
                .placeholder(R.drawable.main_moren)
                .error(R.drawable.main_moren);
        if (url.endsWith(".gif")){
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .apply(options)
                    .into(iv);
        }else {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(iv);
        }
    }

    /**
     * The radius is given in dp and converted to px for RoundedCorners.
     */
    public static void loadImageRound(Context context, String url,ImageView iv,int radius) {
        if (context == null) {
            iv.setImageResource(R.drawable.main_moren);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(R.drawable.main_moren);
            return;
        }
        if (url.endsWith(".gif")){
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transforms(new CenterCrop(),
                            new RoundedCorners(ScreenTools.dip2px(context, radius)))
                    .placeholder(R.drawable.main_moren)
                    .error(R.drawable.main_moren)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .priority(Priority.HIGH);
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .apply(options)
                    .into(iv);
        }else {
            // The still-image branch applies only the crop and corner transforms, without the
            // ARGB_8888 format or high priority used for gifs.
            GlideApp.with(context)
                    .load(url)
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(),
                                    new RoundedCorners(ScreenTools.dip2px(context, radius))))
                    .placeholder(R.drawable.main_moren)
                    .error(R.drawable.main_moren)
                    .into(iv);

        }
    }

    /**
     * Blocks on get() until a width x height center-cropped bitmap is ready, so it must be called
     * off the main thread. A null or empty URL, or any exception during loading, returns null.
     */
    public static Bitmap getBitmap(Context context,String url,int width,int height) {
        Bitmap bitmap = null;
        if (!"".equals(url) && url != null) {
            try {
                bitmap = GlideApp.with(context)
                        .asBitmap()
                        .load(url).centerCrop().into(width,height).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * A null context or an empty URL shows the default head without starting a request.
     */
    public static void loadHeaderCircleImage(Context context, String url, ImageView iv) {
        if (context == null || TextUtils.isEmpty(url)) {
            iv.setImageResource(R.drawable.uc_default_head);
            return;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop();
        // The circular border transform takes 2 and the f2f2f2 color. DATA caches the source data
        // rather than the transformed result.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleBorderTransform(2, context.getResources().getColor(R.color.gfan_color_f2f2f2)))
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(url).apply(requestOptions).into(iv);
    }


}
