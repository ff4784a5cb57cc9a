/*
 * Binds a list of post images into RecyclerView items, each holding two alternative viewers from
 * item_post_image. onBindViewHolder picks a viewer by URL: GIF URLs go to the plain PhotoView, and
 * every other URL goes to the LoadingPhotoView, which receives both the thumbnail and the full
 * URL. The viewer not used is hidden. In both paths a long press opens SaveImageDialog for the
 * full URL, and a tap is forwarded to the optional ImageClickListener. The constructor stores the
 * given list and context references in fields rather than copying them.
 */
package cn.net.vellazo.portal.module.detail.image;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.module.detail.callback.ImageClickListener;
import cn.net.vellazo.portal.module.dialog.SaveImageDialog;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.glideloading.LoadingPhotoView;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PostImageAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read on every bind. getItemCount treats null as empty, so binding never runs on a null list.
     */
    private List<PostBean.ImageListBeanX> images;
    /**
     * May be null; every tap handler checks it before calling.
     */
    private ImageClickListener listener;

    public PostImageAdapter(Context context, List<PostBean.ImageListBeanX> images, ImageClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        final int size = images.size();
        // Wraps the adapter position into the list range, e.g. position 5 with 3 images binds
        // index 2. size cannot be 0 here, because getItemCount would then report no items.
        final int pos = position % size;
        final PostBean.ImageListBeanX imageListBeanX = images.get(pos);
        // An empty or null image URL binds nothing, so the holder keeps the views, visibility and
        // listeners from any earlier binding.
        if (!TextUtils.isEmpty(imageListBeanX.getImage_url())) {
            // endsWith is case-sensitive, so only a lowercase .gif suffix selects this branch and
            // '.GIF' takes the other one.
            if (imageListBeanX.getImage_url().endsWith(".gif")) {
                imageViewHolder.photoView.setVisibility(View.VISIBLE);
                imageViewHolder.loadingView.setVisibility(View.GONE);
                // Loads into photoView through GlideImageLoader2. The next line loads the same URL
                // into the same view through ImageUtil, with shape_black_1 as the placeholder.
                GlideImageLoader2.loadImageSimple(context, imageViewHolder.photoView, imageListBeanX.getImage_url(), 3);
                ImageUtil.loadUri(context, imageListBeanX.getImage_url(), imageViewHolder.photoView, R.drawable.shape_black_1);
                imageViewHolder.photoView.setOnLongClickListener(v -> {
                    String url = imageListBeanX.getImage_url();
                    new SaveImageDialog(context, url).show();
                    // Returning false leaves the long press unconsumed, so Android can still
                    // deliver a click on release and call onImageClick as well.
                    return false;
                });
                imageViewHolder.photoView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onImageClick();
                    }
                });
            } else {
                imageViewHolder.photoView.setVisibility(View.GONE);
                imageViewHolder.loadingView.setVisibility(View.VISIBLE);
                // Hands both the thumbnail URL and the full image URL to LoadingPhotoView. The
                // listeners below are set on its inner mPhotoView and mLoadingProgress.
                imageViewHolder.loadingView.setImageUrl(imageListBeanX.getThumb_url(), imageListBeanX.getImage_url(), 0);
                imageViewHolder.loadingView.mPhotoView.setOnLongClickListener(v -> {
                    // The save dialog is shown only when the context is an Activity that is not
                    // finishing, because a dialog needs a live window. With any other context the
                    // long press does nothing.
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        if (!activity.isFinishing()) {
                            String url = imageListBeanX.getImage_url();
                            new SaveImageDialog(context, url).show();
                        }
                    }
                    return false;
                });

                // Both the progress view and the photo forward taps to the listener, so tapping
                // either child reaches onImageClick.
                if (imageViewHolder.loadingView.mLoadingProgress != null) {
                    imageViewHolder.loadingView.mLoadingProgress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null){
                                listener.onImageClick();
                            }
                        }
                    });
                }
                if (imageViewHolder.loadingView.mPhotoView != null) {
                    imageViewHolder.loadingView.mPhotoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null){
                                listener.onImageClick();
                            }
                        }
                    });
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_post_image, parent, false);
        return new ImageViewHolder(view);
    }


    /**
     * Holds both viewers of one item. For a non-empty URL, onBindViewHolder makes exactly one of
     * them visible.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        LoadingPhotoView loadingView;
        PhotoView photoView;

        ImageViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.post_image_loading);
            photoView = itemView.findViewById(R.id.post_image_view);
        }


    }


}
