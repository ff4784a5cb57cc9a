package cn.net.vellazo.portal.widget.glideloading;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * 大图查看：先显示缩略图和转圈，原图加载好后换成可缩放的原图
 */
public class LoadingPhotoView extends FrameLayout {
    public ImageView mThumbImageView;
    public PhotoView mPhotoView;
    public View mLoadingProgress;
    private SimpleTarget<Drawable> mFullTarget;

    public LoadingPhotoView(Context context) {
        this(context, null);
    }

    public LoadingPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPhotoView = new PhotoView(context);
        addView(mPhotoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageView = new ImageView(context);
        mThumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mThumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLoadingProgress = new ProgressBar(context);
        addView(mLoadingProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setImageUrl(String thumbUrl, String imageUrl, int type) {
        mThumbImageView.setVisibility(VISIBLE);
        mLoadingProgress.setVisibility(VISIBLE);
        Glide.with(getContext()).load(thumbUrl).into(mThumbImageView);
        if (mFullTarget != null) {
            mPhotoView.setImageDrawable(null);
            Glide.with(getContext()).clear(mFullTarget);
        }
        mFullTarget = Glide.with(getContext()).load(imageUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                mPhotoView.setImageDrawable(resource);
                mThumbImageView.setVisibility(GONE);
                mLoadingProgress.setVisibility(GONE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                mLoadingProgress.setVisibility(GONE);
            }
        });
    }
}
