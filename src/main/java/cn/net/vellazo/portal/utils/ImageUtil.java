/*
 * Static helpers that load an image path into an ImageView with Glide. Each one builds its own
 * request with a placeholder or error drawable. The variants are animated GIF versus plain, circle
 * crop, 6dp rounded corners over a center crop or a fit-center, and a caller-chosen placeholder,
 * plus one that blocks to return a Bitmap. The only state outside a single call is the view tag
 * that loadImage sets using TAG_KEY and ImageState.
 */
package cn.net.vellazo.portal.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.glide.GlideApp;
import cn.net.vellazo.portal.widget.glide.GlideRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class ImageUtil {
    /**
     * Key for the view tag that loadImage writes; it is public and not final.
     */
    public static int TAG_KEY = -100;

    public static void loadImage(Context context, String path, final ImageView mImageView) {
        // A null or empty path returns without touching the view, so whatever it showed before
        // stays.
        if (TextUtils.isEmpty(path))
            return;
        // Within this class only the loading state is ever assigned; nothing here sets success or
        // error.
        mImageView.setTag(TAG_KEY, ImageState.loading);
        // The suffix check is case-sensitive, so a path ending in ".GIF" goes to the plain branch.
        if (path.endsWith(".gif")) {
            RequestOptions requestOptions = new RequestOptions().
                    centerCrop().
                    placeholder(R.drawable.main_moren).
                    error(R.drawable.main_moren).
                    format(DecodeFormat.PREFER_ARGB_8888).
                    priority(Priority.HIGH);
            Glide.with(context).asGif().
                    load(path).
                    apply(requestOptions).
                    into(mImageView);
        } else {
            // Each option call changes the same request object, so the placeholder and error
            // drawables are in place before into starts the load.
            GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(context).load(path);
            drawableGlideRequest.placeholder(R.drawable.main_moren);
            drawableGlideRequest.error(R.drawable.main_moren);
            drawableGlideRequest.into(mImageView);

        }
    }
    /**
     * Circle-cropped avatar load. With a null context it shows the headpicture drawable instead.
     * There is no placeholder, so the view keeps its old content until the load finishes or fails.
     */
    public static void loadImageCircle(Context context, String path, final ImageView mImageView) {
        if(context==null){
            mImageView.setImageResource(R.drawable.headpicture);
            return;
        }
        GlideRequest<Drawable> drawableGlideRequest =GlideApp.with(context).load(path);

        drawableGlideRequest.centerCrop();
        drawableGlideRequest.circleCrop();
        drawableGlideRequest.error(R.drawable.headpicture);
        drawableGlideRequest.into(mImageView);
    }

    public enum ImageState {
        loading,
        success,
        error
    }
    public static void loadImageRound(Context context,ImageView imageView,String image){
        if(context==null){
            imageView.setImageResource(R.drawable.main_moren);
            return;
        }
        // Clearing first cancels any earlier request on this view, so an older load cannot finish
        // later and replace the new image.
        GlideApp.with(context).clear(imageView);

        GlideRequest<Drawable> drawableGlideRequest =GlideApp.with(context)
                .load(image)
                .apply(new RequestOptions()
                        .transforms(new Transformation[]{new CenterCrop(),new RoundedCorners(ScreenTools.dip2px(context,6))}));

        drawableGlideRequest.placeholder(R.drawable.main_moren);
        drawableGlideRequest.error(R.drawable.main_moren);
        drawableGlideRequest.into(imageView);

    }
    /**
     * Same as loadImageRound, except FitCenter keeps the whole image, and the corners are rounded
     * on the scaled result.
     */
    public static void loadImageRoundproduct(Context context,ImageView imageView,String image){
        if(context==null){
            imageView.setImageResource(R.drawable.main_moren);
            return;
        }
        GlideApp.with(context).clear(imageView);

        GlideRequest<Drawable> drawableGlideRequest =GlideApp.with(context)
                .load(image)
                .apply(new RequestOptions()
                        .transforms(new Transformation[]{new FitCenter(),new RoundedCorners(ScreenTools.dip2px(context,6))}));

        drawableGlideRequest.placeholder(R.drawable.main_moren);
        drawableGlideRequest.error(R.drawable.main_moren);
        drawableGlideRequest.into(imageView);
    }
    public static Bitmap getBitmap(Context context, String url, int width, int height) {  //通过Glide同步方式获取Bitmap对象
        try {
            // get() waits for Glide to finish decoding at the requested size. Any failure or
            // interruption is caught and produces null.
            return  Glide.with(context).asBitmap().load(url).submit(width, height).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Uses the default drawable as both placeholder and error image at normal priority, with no
     * context or path check.
     */
    public static void loadUri(Context ct, String uri,ImageView imageView ) {

        RequestOptions options = new RequestOptions()
                .placeholder( R.drawable.main_moren ) // 设置占位图
                .error( R.drawable.main_moren ) //设置错误图
                .priority(Priority.NORMAL); //设置优先级
        Glide.with( ct ).load(uri).apply(options).into(imageView);
    }
    /**
     * dramwid is a drawable resource id, used as both the placeholder and the error image.
     */
    public static void loadUri(Context ct, String uri,ImageView imageView,int dramwid ) {

        RequestOptions options = new RequestOptions()
                .placeholder( dramwid ) // 设置占位图
                .error( dramwid ) //设置错误图
                .priority(Priority.NORMAL); //设置优先级
        Glide.with( ct ).load(uri).apply(options).into(imageView);
    }
}
