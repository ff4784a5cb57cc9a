/*
 * Static helpers that wrap Glide to load images into ImageViews with placeholders, rounded or
 * bordered shapes and GIF handling, plus one blocking call that returns a Bitmap. Most methods
 * first map a small type code to a placeholder drawable (1 the large default avatar, 3 and 4 two
 * sized placeholders, anything else a generic icon), then build RequestOptions and hand them to a
 * Glide request bound to the given Context. loadImage, loadImageWithCorners and
 * loadLocalOrNetworkImage share state through the view's tag, stored under the view's own id. They
 * record the last path loaded there and return early when asked for the same path again. These
 * three also route by the shape of the path (remote GIF, local storage path, anything else) and by
 * which Activity the Context is, so the rich-text editor and detail screens get ARGB_8888 decodes
 * in some branches.
 */
package cn.net.vellazo.portal.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.circle.activity.RichTextDetailActivity;
import cn.net.vellazo.portal.module.post.edit.PostEditRichTextActivity;
import cn.net.vellazo.portal.utils.ScreenTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class GlideImageLoader2 {

    /**
     * Blocks the calling thread on submit(...).get() until Glide has decoded the image at
     * screenWidth x scaleHeight. Glide rejects get() on the main thread, so call this from a
     * worker thread. Any failure, that one included, is caught and printed, and the method returns
     * null, as it also does for a null or empty URL.
     */
    public static Bitmap loadBitmap(Context context, String imgUrl, int screenWidth, int scaleHeight) {
        Bitmap result = null;
        if (!"".equals(imgUrl) && imgUrl != null) {
            try {
                // disallowHardwareConfig keeps the result out of Bitmap.Config.HARDWARE, so
                // callers can read its pixels or draw it on a software canvas.
                result = GlideApp.with(context).asBitmap().load(imgUrl).disallowHardwareConfig().submit(screenWidth, scaleHeight).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Forces Glide's GIF decoding path, so resId is expected to be an animated GIF resource.
     */
    public static void loadResourceImage(Context context, int resId, ImageView imageView) {
        GlideApp.with(context)
                .asGif()
                .load(resId)
                .into(imageView);
    }

    public static void loadResourceImageSimple(Context context, ImageView imageView, int id) {
        // Plain load with no options, so no placeholder, error drawable or transformation is
        // applied.
        Glide.with(context).load(id).into(imageView);
    }

    /**
     * Does nothing when the context, view or URL is null or empty, and leaves whatever the view
     * already shows. The same drawable serves as both placeholder and error image: for example,
     * type 3 shows common_img_placeholder_3 while loading and again on failure.
     */
    public static void loadTypedImage(Context context, ImageView imageView, String imgUrl, int type) {
        if (context == null) {
            return;
        }
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        int errorId = R.drawable.icon_common_defalut;

        switch (type) {
            case 1:
                errorId = R.drawable.user_header_default_big;
                break;
            case 3:
                errorId = R.drawable.common_img_placeholder_3;
                break;
            case 4:
                errorId = R.drawable.common_img_placeholder_6;
                break;
            default:
                break;
        }

        // optionalCenterCrop crops only the resource types Glide has a center-crop transformation
        // for. Other types load untransformed instead of failing.
        RequestOptions options = new RequestOptions().placeholder(errorId).error(errorId)
                .apply(new RequestOptions()
                        .optionalCenterCrop()
                );

        GlideApp.with(context)
                .load(imgUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * Uses the same guards and placeholder mapping as loadTypedImage. radius is in dp and is
     * converted to pixels with ScreenTools.dip2px before rounding.
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String imgUrl, int type, int radius) {
        if (context == null) {
            return;
        }
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        int errorId = R.drawable.icon_common_defalut;

        switch (type) {
            case 1:
                errorId = R.drawable.user_header_default_big;
                break;
            case 3:
                errorId = R.drawable.common_img_placeholder_3;
                break;
            case 4:
                errorId = R.drawable.common_img_placeholder_6;
                break;
            default:
                break;
        }

        // Order matters: CenterCrop first fills the target size, then RoundedCorners rounds the
        // corners of that cropped bitmap, so the rounded corners line up with the view's edges.
        Transformation[] transforms = {
                new CenterCrop(),
                new RoundedCorners(ScreenTools.dip2px(context, radius))};

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(errorId)
                .error(errorId)
                .transforms(transforms);

        // The GIF test is a case-sensitive suffix check. A URL ending in ".GIF", or with a query
        // string after ".gif", takes the non-GIF path.
        boolean isGif = imgUrl.endsWith(".gif");

        GlideRequests glideRequests = GlideApp.with(context);

        // asGif() keeps GIFs animated, while the other branch lets Glide pick the resource type.
        // The same options apply on both branches.
        GlideRequest<?> glideRequest = isGif ? glideRequests.asGif().apply(requestOptions).load(imgUrl)
                : glideRequests.load(imgUrl).apply(requestOptions);

        glideRequest.into(imageView);
    }

    /**
     * Rounds only the corners named by cornerType, with a fixed 10dp radius converted to pixels.
     */
    public static void loadCornerImage(Context context, ImageView view, String loadImg, RoundedCornersTransform.CornerType cornerType) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCornersTransform(ScreenTools.dip2px(context, 10), cornerType));
        loadWithOptions(context, view, loadImg, requestOptions);
    }

    /**
     * Shared tail for the corner loaders. It returns without loading for a null context, null view
     * or empty path. Otherwise it loads ".gif" URLs as animated GIFs and everything else through
     * the default path, using the caller's options in both cases.
     */
    private static void loadWithOptions(Context context, ImageView view, String loadImg, RequestOptions requestOptions) {
        if (context == null) {
            return;
        }
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(loadImg)) {
            return;
        }
        boolean isGif = loadImg.endsWith(".gif");

        GlideRequests glideRequests = GlideApp.with(context);
        GlideRequest<?> glideRequest = isGif ? glideRequests.asGif().apply(requestOptions).load(loadImg)
                : glideRequests.load(loadImg).apply(requestOptions);
        glideRequest.into(view);
    }

    /**
     * 加载图片并指定需要圆角的角
     *
     * @param context       上下文对象
     * @param view          imageview对象
     * @param loadImg       加载的图片地址
     * @param cornerSetting 四个角是否圆角的数组，长度须为4
     */
    public static void loadRoundedCornersImage(Context context, ImageView view, String loadImg, boolean cornerSetting[]) {
        // A null array, or one whose length is not exactly four, is ignored and nothing loads. The
        // four flags go to CornerMaskTransform.setCorners in array order, with a fixed 5dp radius.
        if (cornerSetting == null) {
            return;
        }
        if (cornerSetting.length != 4) {
            return;
        }
        CornerMaskTransform cornerMaskTransform = new CornerMaskTransform(context, ScreenTools.dip2px(context, 5));
        cornerMaskTransform.setCorners(cornerSetting[0], cornerSetting[1], cornerSetting[2], cornerSetting[3]);
        RequestOptions requestOptions = new RequestOptions()
                .transform(cornerMaskTransform);

        loadWithOptions(context, view, loadImg, requestOptions);
    }

    /**
     * @param radius     圆角半径（dp），为100时在富文本详情页按屏幕宽度加载长图
     * @param image_type 图片类型，决定占位图
     */
    public static void loadImage(Context context, String loadImg, int r_error, int radius, boolean is_asGif, boolean is_circle, ImageView view, int image_type) {

        // errorId is used as the placeholder, as the error image, and as the fallback shown when
        // loadImg is empty and r_error is 0.
        int errorId = R.drawable.icon_common_defalut;

        switch (image_type) {
            case 1:
                errorId = R.drawable.user_header_default_big;
                break;
            case 3:
                errorId = R.drawable.common_img_placeholder_3;
                break;
            case 4:
                errorId = R.drawable.common_img_placeholder_6;
                break;
            default:
                break;
        }

        if (context == null) {
            return;
        }

        // For an empty path, r_error 0 shows the type placeholder and any other r_error is loaded
        // as a drawable resource. Both cases return before the tag is written, so the tag keeps
        // the previously recorded path.
        if (TextUtils.isEmpty(loadImg) && r_error == 0) {
            /*
              地址为空时加载错误占位图
              */
            Glide.with(context)
                    .load(errorId)
                    .into(view);
            return;
        } else if (TextUtils.isEmpty(loadImg) && r_error != 0) {
            /*
             地址为空时加载传入的资源图
             */
            Glide.with(context)
                    .load(r_error)
                    .into(view);
            return;
        }

        try {
            // The tag under key view.getId() holds the last path this helper started loading into
            // the view. Passing the same path again returns at once without reloading. Any
            // exception thrown while comparing is swallowed, and loading continues.
            if (view.getTag(view.getId()) != null && view.getTag(view.getId()).equals(loadImg)) {
                return;
            }
        } catch (Exception ignored) {

        }

        // The shape is chosen from is_circle and radius. Both set: crop, round, then border. Only
        // radius > 0: crop and round. Only is_circle: crop and border. Neither: FitCenter alone.
        Transformation[] transforms = null;

        if (is_circle && radius > 0) {//为圆形
            // BorderTransform receives the radius and a 1dp width, both converted to pixels, plus
            // the all_image_bg color.
            transforms = new Transformation[]{
                    new CenterCrop(),
                    new RoundedCorners(ScreenTools.dip2px(context, radius)),
                    new BorderTransform(context, ScreenTools.dip2px(context, radius), 0, ScreenTools.dip2px(context, 1), context.getResources().getColor(R.color.all_image_bg)
                            , 15)
            };
        } else if (!is_circle && radius > 0) {
            transforms = new Transformation[]{
                    new CenterCrop(),
                    new RoundedCorners(ScreenTools.dip2px(context, radius))
            };
        } else if (is_circle && radius <= 0) {
            // With radius <= 0 no rounding is applied, and the border receives dip2px of that zero
            // or negative radius.
            transforms = new Transformation[]{
                    new CenterCrop(),
                    new BorderTransform(context, ScreenTools.dip2px(context, radius), 0, ScreenTools.dip2px(context, 1), context.getResources().getColor(R.color.all_image_bg)
                            , 15)
            };
        } else {
            transforms = new Transformation[]{
                    new FitCenter()
            };
        }

        // Options shared by the default branches: errorId as placeholder and error image, memory
        // cache allowed, software bitmaps, high priority. The transforms array chosen above
        // decides the final shape.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(errorId)
                .error(errorId)
                .transforms(transforms)
                .skipMemoryCache(false)
                .disallowHardwareConfig()
                .priority(Priority.HIGH);

        if (!TextUtils.isEmpty(loadImg)) {
            // Only remote URLs ending in ".gif" enter here; startsWith("http") already covers
            // "https". is_asGif chooses between an animated GIF and asBitmap, which decodes a
            // single still frame.
            if (loadImg.endsWith(".gif") && (loadImg.startsWith("http") || loadImg.startsWith("https"))) {
                GlideRequests glideRequests = GlideApp.with(context);

                GlideRequest<?> glideRequest = is_asGif ? glideRequests.asGif().load(loadImg) : glideRequests.asBitmap().load(loadImg);
                glideRequest.apply(requestOptions).into(view);
            } else if (loadImg.startsWith("/storage/emulated/0/")) {
                if (!(context instanceof PostEditRichTextActivity)) {
                    GlideApp.with(context)
                            .load(new File(loadImg))
                            .apply(requestOptions)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(view);
                } else {
                    // 加载编辑图片原图
                    RequestOptions oriOptions = new RequestOptions()
                            .placeholder(errorId)
                            .error(errorId)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .disallowHardwareConfig()
                            .priority(Priority.HIGH);
                    // In the post editor the shared transforms are skipped and the file is decoded
                    // as ARGB_8888, so the image shows uncropped at full color depth.
                    GlideApp.with(context)
                            .load(new File(loadImg))
                            .disallowHardwareConfig()
                            .apply(oriOptions)
                            .into(view);
                }
            } else {
                // On the rich-text detail screen, radius acts as a flag rather than a corner size:
                // 100 selects the long-image path. oriOptions has no transforms and is used only
                // on that path.
                if (context instanceof RichTextDetailActivity) {
                    RequestOptions oriOptions = new RequestOptions()
                            .placeholder(errorId)
                            .error(errorId)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .disallowHardwareConfig()
                            .priority(Priority.HIGH);

                    boolean isLong = radius == 100;
                    if (isLong) {
                        //加载长图
                        GlideApp.with(context)
                                .load(loadImg)
                                .disallowHardwareConfig()
                                .apply(oriOptions)
                                .into(new SimpleTarget<Drawable>() {
                                    // Sizes the view to the full screen width and scales the
                                    // height by the image's aspect ratio. For example, screenWidth
                                    // 1080 and a 600x2400 image give a height of 1080*2400/600 =
                                    // 4320. The view's layout params must be
                                    // RelativeLayout.LayoutParams, or the cast throws
                                    // ClassCastException.
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        int windowWidth = GfanApplication.screenWidth;
                                        int windowH = resource.getIntrinsicHeight();
                                        int windowW = resource.getIntrinsicWidth();

                                        RelativeLayout.LayoutParams anotherparams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                                        anotherparams.width = windowWidth;
                                        // Multiplying before dividing keeps the integer result
                                        // close. For a 1080 screen and a 700x1000 image,
                                        // 1080*1000/700 gives 1542, while 1080*(1000/700) would
                                        // give 1080.
                                        anotherparams.height = windowWidth * windowH / windowW;
                                        Log.i("wsc", String.format("w = %s h = %s", windowW, windowH));
                                        view.setLayoutParams(anotherparams);

                                        Rect rect = new Rect(0, 0, windowW, windowH);
                                        resource.setBounds(rect);
                                        view.setImageDrawable(resource);
                                    }
                                });
                    } else {
                        // A non-long image on the detail screen still uses the shaped
                        // requestOptions, but without the tag-independent long-image resizing.
                        GlideApp.with(context)
                                .load(loadImg)
                                .disallowHardwareConfig()
                                .apply(requestOptions)
                                .into(view);
                    }
                } else {
                    GlideApp.with(context)
                            .load(loadImg)
                            .apply(requestOptions)
                            .into(view);
                }
            }
            // Recorded once a load has been started, not once it succeeds. The early-return check
            // above therefore matches the path, not a successful result.
            view.setTag(view.getId(), loadImg);
        } else {
            GlideApp.with(context)
                    .load(r_error)
                    .fitCenter()
                    .into(view);
            view.setTag(view.getId(), r_error + "");
        }
    }

    /**
     * Variant of loadImage whose rounding uses RoundedCornersTransform, so only the corners named
     * by cornerType are rounded. The placeholder is always common_img_placeholder_3, and there is
     * no type code or long-image handling.
     */
    public static void loadImageWithCorners(Context context, String loadImg, int r_error, int radius, boolean is_asGif, boolean corners, RoundedCornersTransform.CornerType cornerType, ImageView view) {

        int errorId = R.drawable.common_img_placeholder_3;

        // With no Context the placeholder is set directly on the view without going through Glide,
        // so view must not be null here.
        if (context == null) {
            /*
              加载错误占位图
              */
            view.setImageResource(errorId);
            return;
        }

        if (TextUtils.isEmpty(loadImg) && r_error == 0) {
            /*
              地址为空时加载错误占位图
              */
            Glide.with(context)
                    .load(errorId)
                    .into(view);
            return;
        } else if (TextUtils.isEmpty(loadImg) && r_error != 0) {
            /*
             地址为空时加载传入的资源图
             */
            Glide.with(context)
                    .load(r_error)
                    .into(view);
            return;
        }

        // The cast expects a String tag, which is what these helpers store under this key: the
        // path, or r_error as text. Unlike loadImage, there is no catch around this check.
        String tag = (String) view.getTag(view.getId());
        if (!TextUtils.isEmpty(tag) && tag.equals(loadImg)) {
            return;
        }

        // Same shape table as loadImage, with corners in place of is_circle.
        // RoundedCornersTransform is built only when radius > 0, which its constructor requires.
        Transformation[] transforms = null;

        if (corners && radius > 0) {
            transforms = new Transformation[]{
                    new CenterCrop(),
                    new RoundedCornersTransform(ScreenTools.dip2px(context, radius), cornerType),
                    new BorderTransform(context, ScreenTools.dip2px(context, radius), 0, ScreenTools.dip2px(context, 1), context.getResources().getColor(R.color.all_image_bg)
                            , 15)
            };
        } else if (!corners && radius > 0) {
            transforms = new Transformation[]{
                    new CenterCrop(),
                    new RoundedCornersTransform(ScreenTools.dip2px(context, radius), cornerType)
            };
        } else if (corners && radius <= 0) {
            transforms = new Transformation[]{
                    new CenterCrop(),
                    new BorderTransform(context, ScreenTools.dip2px(context, radius), 0, ScreenTools.dip2px(context, 1), context.getResources().getColor(R.color.all_image_bg)
                            , 15)
            };
        } else {
            transforms = new Transformation[]{
                    new FitCenter()
            };
        }

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(errorId)
                .error(errorId)
                .transforms(transforms)
                .skipMemoryCache(false)
                .disallowHardwareConfig()
                .priority(Priority.HIGH);

        if (!TextUtils.isEmpty(loadImg)) {
            if (loadImg.endsWith(".gif") && (loadImg.startsWith("http") || loadImg.startsWith("https"))) {
                GlideRequests glideRequests = GlideApp.with(context);

                GlideRequest<?> glideRequest = is_asGif ? glideRequests.asGif().load(loadImg) : glideRequests.asBitmap().load(loadImg);
                glideRequest.apply(requestOptions).into(view);
            } else if (loadImg.startsWith("/storage/emulated/0/")) {
                if (!(context instanceof PostEditRichTextActivity)) {
                    // Local files outside the editor load with no options at all, so no
                    // placeholder, error image or transform applies.
                    GlideApp.with(context)
                            .load(new File(loadImg))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(view);
                } else {
                    // 加载编辑图片原图
                    RequestOptions oriOptions = new RequestOptions()
                            .placeholder(com.netease.nim.uikit.R.drawable.main_moren)
                            .error(com.netease.nim.uikit.R.drawable.main_moren)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .disallowHardwareConfig()
                            .priority(Priority.HIGH);
                    // The placeholder and error image come from the com.netease.nim.uikit module's
                    // main_moren drawable rather than from this app's resources.
                    GlideApp.with(context)
                            .load(new File(loadImg))
                            .disallowHardwareConfig()
                            .apply(oriOptions)
                            .into(view);
                }
            } else {
                // The detail screen always loads the original at ARGB_8888 with no transforms;
                // here radius has no special meaning.
                if (context instanceof RichTextDetailActivity) {
                    RequestOptions oriOptions = new RequestOptions()
                            .placeholder(com.netease.nim.uikit.R.drawable.main_moren)
                            .error(com.netease.nim.uikit.R.drawable.main_moren)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .disallowHardwareConfig()
                            .priority(Priority.HIGH);
                    GlideApp.with(context)
                            .load(loadImg)
                            .disallowHardwareConfig()
                            .apply(oriOptions)
                            .into(view);
                } else {
                    GlideApp.with(context)
                            .load(loadImg)
                            .apply(requestOptions)
                            .into(view);
                }
            }
            view.setTag(view.getId(), loadImg);
        } else {
            GlideApp.with(context)
                    .load(r_error)
                    .fitCenter()
                    .into(view);
            view.setTag(view.getId(), r_error + "");
        }
    }

    /**
     * No null guards. The placeholder is a color resource shown while loading, and no error
     * drawable is set.
     */
    public static void loadPlaceholderImage(Context context, String src, ImageView imageView) {
        GlideApp.with(context).load(src)
                .placeholder(R.color.app_holder_color).into(imageView);
    }

    /**
     * A null Context or an empty src shows the default avatar directly, without going through
     * Glide.
     */
    public static void loadCircleImage(Context context, String src, ImageView imageView, boolean hasBorder) {
        if (context == null) {
            imageView.setImageResource(R.drawable.user_header_default_big);
            return;
        }
        if (TextUtils.isEmpty(src)) {
            imageView.setImageResource(R.drawable.user_header_default_big);
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();

        //显示圆形图或带边框的圆形图
        requestOptions = RequestOptions.bitmapTransform(new CircleBorderTransform(hasBorder ? 2 : 0, context.getResources().getColor(R.color.all_image_bg))).placeholder(R.drawable.user_header_default_big).error(R.drawable.user_header_default_big).dontAnimate();
        // The border width passed to CircleBorderTransform is 2 when hasBorder is true and 0
        // otherwise. dontAnimate shows the result without a crossfade.
        Glide.with(context)
                .load(src)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Fixed 5dp radius; the guards and GIF handling come from loadRoundedImage.
     */
    public static void loadRoundedImageDefault(Context context, ImageView imageView, String imgUrl, int type) {
        loadRoundedImage(context, imageView, imgUrl, type, 5);
    }

    /**
     * Same as loadCornerImage, but with a 5dp radius instead of 10dp.
     */
    public static void loadCornerImageDefault(Context context, ImageView view, String loadImg, RoundedCornersTransform.CornerType cornerType) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCornersTransform(ScreenTools.dip2px(context, 5), cornerType));
        loadWithOptions(context, view, loadImg, requestOptions);
    }

    /**
     * @param radius     圆角半径（dp），为100时在富文本详情页按屏幕宽度加载长图
     * @param image_type 图片类型，决定占位图
     */
    public static void loadLocalOrNetworkImage(Context context, String loadImg, int r_error, int radius, boolean is_asGif, boolean is_circle, ImageView view, int image_type) {

        // Same flow as loadImage, with two differences. There is no GIF branch, so GIF URLs go
        // through Glide's default type detection. On the detail screen, the non-long path uses the
        // unshaped original-quality options instead of requestOptions.
        int errorId = R.drawable.icon_common_defalut;

        switch (image_type) {
            case 1:
                errorId = R.drawable.user_header_default_big;
                break;
            case 3:
                errorId = R.drawable.common_img_placeholder_3;
                break;
            case 4:
                errorId = R.drawable.common_img_placeholder_6;
                break;
            default:
                break;
        }

        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(loadImg) && r_error == 0) {
            /*
              地址为空时加载错误占位图
              */
            Glide.with(context)
                    .load(errorId)
                    .into(view);
            return;
        } else if (TextUtils.isEmpty(loadImg) && r_error != 0) {
            /*
             地址为空时加载传入的资源图
             */
            Glide.with(context)
                    .load(r_error)
                    .into(view);
            return;
        }

        try {
            if (view.getTag(view.getId()) != null && view.getTag(view.getId()).equals(loadImg)) {
                return;
            }
        } catch (Exception ignored) {

        }

        Transformation[] transforms = null;

        if (is_circle && radius > 0) {//为圆形
            transforms = new Transformation[]{
                    new CenterCrop(),
                    new RoundedCorners(ScreenTools.dip2px(context, radius)),
                    new BorderTransform(context, ScreenTools.dip2px(context, radius), 0, ScreenTools.dip2px(context, 1), context.getResources().getColor(R.color.all_image_bg)
                            , 15)
            };
        } else if (!is_circle && radius > 0) {
            transforms = new Transformation[]{
                    new CenterCrop(),
                    new RoundedCorners(ScreenTools.dip2px(context, radius))
            };
        } else if (is_circle && radius <= 0) {
            transforms = new Transformation[]{
                    new CenterCrop(),
                    new BorderTransform(context, ScreenTools.dip2px(context, radius), 0, ScreenTools.dip2px(context, 1), context.getResources().getColor(R.color.all_image_bg)
                            , 15)
            };
        } else {
            transforms = new Transformation[]{
                    new FitCenter()
            };
        }

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(errorId)
                .error(errorId)
                .transforms(transforms)
                .skipMemoryCache(false)
                .disallowHardwareConfig()
                .priority(Priority.HIGH);

        if (!TextUtils.isEmpty(loadImg)) {
            if (loadImg.startsWith("/storage/emulated/0/")) {
                if (!(context instanceof PostEditRichTextActivity)) {
                    // Local files outside the editor ignore requestOptions entirely, whereas
                    // loadImage applies them in this case.
                    GlideApp.with(context)
                            .load(new File(loadImg))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(view);
                } else {
                    // 加载编辑图片原图
                    RequestOptions oriOptions = new RequestOptions()
                            .placeholder(errorId)
                            .error(errorId)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .disallowHardwareConfig()
                            .priority(Priority.HIGH);
                    GlideApp.with(context)
                            .load(new File(loadImg))
                            .disallowHardwareConfig()
                            .apply(oriOptions)
                            .into(view);
                }
            } else {
                if (context instanceof RichTextDetailActivity) {
                    RequestOptions oriOptions = new RequestOptions()
                            .placeholder(errorId)
                            .error(errorId)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .disallowHardwareConfig()
                            .priority(Priority.HIGH);

                    // radius 100 selects the long-image path here as well; any other value loads
                    // the original without resizing the view.
                    boolean isLong = radius == 100;
                    if (isLong) {
                        //加载长图
                        GlideApp.with(context)
                                .load(loadImg)
                                .disallowHardwareConfig()
                                .apply(oriOptions)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        int windowWidth = GfanApplication.screenWidth;
                                        int windowH = resource.getIntrinsicHeight();
                                        int windowW = resource.getIntrinsicWidth();

                                        // As in loadImage, the view's layout params must be
                                        // RelativeLayout.LayoutParams, and the height follows
                                        // screenWidth * intrinsicHeight / intrinsicWidth.
                                        RelativeLayout.LayoutParams anotherparams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                                        anotherparams.width = windowWidth;
                                        anotherparams.height = windowWidth * windowH / windowW;
                                        Log.i("wsc", String.format("w = %s h = %s", windowW, windowH));
                                        view.setLayoutParams(anotherparams);

                                        Rect rect = new Rect(0, 0, windowW, windowH);
                                        resource.setBounds(rect);
                                        view.setImageDrawable(resource);
                                    }
                                });
                    } else {
                        GlideApp.with(context)
                                .load(loadImg)
                                .disallowHardwareConfig()
                                .apply(oriOptions)
                                .into(view);
                    }
                } else {
                    GlideApp.with(context)
                            .load(loadImg)
                            .apply(requestOptions)
                            .into(view);
                }
            }
            view.setTag(view.getId(), loadImg);
        } else {
            GlideApp.with(context)
                    .load(r_error)
                    .fitCenter()
                    .into(view);
            view.setTag(view.getId(), r_error + "");
        }
    }

    /**
     * Loads with fit-center, then, once the image is ready, resizes the view to the screen width
     * at the image's aspect ratio. With a SimpleTarget, the image reaches the view only through
     * onResourceReady, not through Glide setting it directly.
     */
    public static void loadImageWithSizeCallback(Context context, String s, ImageView view) {
        GlideApp.with(context).load(s)
                .fitCenter()
                .placeholder(R.drawable.common_img_placeholder_3)
                .error(R.drawable.common_img_placeholder_3)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int windowWidth = GfanApplication.screenWidth;
                        int windowH = resource.getIntrinsicHeight();
                        int windowW = resource.getIntrinsicWidth();

                        // This target also needs RelativeLayout.LayoutParams. For example, a 1080
                        // screen and an 800x400 image give a height of 540.
                        RelativeLayout.LayoutParams anotherparams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        anotherparams.width = windowWidth;
                        anotherparams.height = windowWidth * windowH / windowW;
                        Log.i("wsc", String.format("w = %s h = %s", windowW, windowH));
                        view.setLayoutParams(anotherparams);

                        Rect rect = new Rect(0, 0, windowW, windowH);
                        resource.setBounds(rect);
                        view.setImageDrawable(resource);
                    }
                });

    }

    /**
     * Like loadTypedImage, but with a required centerCrop, so cropping is applied rather than
     * being optional per resource type.
     */
    public static void loadImageSimple(Context context, ImageView view, String imgUrl, int type) {
        if (context == null) {
            return;
        }
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        int errorId = R.drawable.icon_common_defalut;

        switch (type) {
            case 1:
                errorId = R.drawable.user_header_default_big;
                break;
            case 3:
                errorId = R.drawable.common_img_placeholder_3;
                break;
            case 4:
                errorId = R.drawable.common_img_placeholder_6;
                break;
            default:
                break;
        }

        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(errorId)
                .error(errorId);

        GlideApp.with(context)
                .load(imgUrl)
                .apply(options)
                .into(view);
    }
}
