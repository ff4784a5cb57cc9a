/*
 * Shows a list of post images in a RecyclerView, which grows only by appending through
 * addPictures. Each bind picks a view by URL. A URL ending in .gif goes to the plain PhotoView,
 * any other non-empty URL goes to LoadingPhotoView with both thumbnail and full URLs, and an empty
 * URL hides both. In either view a tap goes to the OnPhotoViewClickListener if one is set, and a
 * long press opens SaveImageDialog for image_url. The listener field is read at tap time, so
 * setting it after rows are bound still takes effect.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ImageOrVideoBean;
import cn.net.vellazo.portal.module.circle.listener.OnPhotoViewClickListener;
import cn.net.vellazo.portal.module.dialog.SaveImageDialog;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.widget.glide.GlideUtils;
import cn.net.vellazo.portal.widget.glideloading.LoadingPhotoView;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ImagePicturesAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Starts empty and is only appended to, so positions already reported to RecyclerView never
     * shift.
     */
    private List<ImageOrVideoBean.ImageListBean> mPicturesList = new ArrayList<>();
    private OnPhotoViewClickListener mClickListener;

    public ImagePicturesAdapter(Context context) {
        mContext = context;
    }

    /**
     * @Description 加载数据
     */
    public void addPictures(ImageOrVideoBean imageOrVideoBean) {
        // The insert starts at the old size. For example, with 3 images held and 2 arriving,
        // notifyItemRangeInserted(3, 2) announces positions 3 and 4. A null image_list adds
        // nothing and sends no notification.
        int start = 0;
        if (mPicturesList.size() != 0) {
            start = mPicturesList.size();
        }
        List<ImageOrVideoBean.ImageListBean> image_list = imageOrVideoBean.getImage_list();
        if (image_list != null) {
            mPicturesList.addAll(image_list);
            notifyItemRangeInserted(start, imageOrVideoBean.getImage_list().size());
        }
    }

    public void setOnPhotoViewClickListener(OnPhotoViewClickListener listener) {
        mClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_pictures_detail, parent, false);
        return new PicturesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, int i) {
        // The cast holds because onCreateViewHolder returns only PicturesViewHolder instances.
        PicturesViewHolder holder = (PicturesViewHolder) baseHolder;
        //设置URL
        ImageOrVideoBean.ImageListBean imageListBean = mPicturesList.get(i);
        String url = imageListBean.getImage_url();
        // A null or empty URL hides both views, so a recycled holder shows no previous image.
        if (!TextUtils.isEmpty(url)) {
            // The match is on the .gif suffix and is case-sensitive, so ".GIF" or a query string
            // after ".gif" takes the LoadingPhotoView branch.
            if (url.endsWith(".gif")) {
                // Each branch makes exactly one of the two views visible, so a recycled holder
                // never shows both.
                holder.photoView.setVisibility(View.VISIBLE);
                holder.loadingPhotoView.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, imageListBean.getImage_url(), holder.photoView);
                ImageUtil.loadUri(mContext, imageListBean.getImage_url(), holder.photoView, R.drawable.tuji_pic);
                // Returning false leaves the long press unconsumed, so when the finger lifts the
                // view's click listener also runs.
                holder.photoView.setOnLongClickListener(v -> {
                    String image_url = imageListBean.getImage_url();
                    new SaveImageDialog(mContext, image_url).show();
                    return false;
                });
                holder.photoView.setOnClickListener(v -> {
                    if (null != mClickListener) {
                        mClickListener.onPhotoViewClick();
                    }
                });
            } else {
                holder.photoView.setVisibility(View.GONE);
                holder.loadingPhotoView.setVisibility(View.VISIBLE);
                holder.loadingPhotoView.setImageUrl(imageListBean.getThumb_url(), imageListBean.getImage_url(), 0);
                // Each inner view of LoadingPhotoView is null-checked before a listener is
                // attached; a null view simply gets no listener.
                if (holder.loadingPhotoView.mThumbImageView != null) {
                    holder.loadingPhotoView.mThumbImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, ImagePicturesAdapter.class);
                            if (null != mClickListener) {
                                mClickListener.onPhotoViewClick();
                            }
                        }
                    });
                }
                if (holder.loadingPhotoView.mThumbImageView != null) {
                    holder.loadingPhotoView.mThumbImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, ImagePicturesAdapter.class);
                            if (null != mClickListener) {
                                mClickListener.onPhotoViewClick();
                            }
                        }
                    });
                }
                // The progress view sends taps to the same listener as the image views, so a tap
                // anywhere in the loading view reaches it.
                if (holder.loadingPhotoView.mLoadingProgress != null) {
                    holder.loadingPhotoView.mLoadingProgress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, ImagePicturesAdapter.class);
                            if (null != mClickListener) {
                                mClickListener.onPhotoViewClick();
                            }
                        }
                    });
                }
                if (holder.loadingPhotoView.mPhotoView != null) {
                    holder.loadingPhotoView.mPhotoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, ImagePicturesAdapter.class);
                            if (null != mClickListener) {
                                mClickListener.onPhotoViewClick();
                            }
                        }
                    });
                    // The long press offers image_url for saving, not thumb_url.
                    holder.loadingPhotoView.mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            String image_url = imageListBean.getImage_url();
                            new SaveImageDialog(mContext, image_url).show();
                            return false;
                        }
                    });
                }
            }
        } else {
            holder.photoView.setImageDrawable(null);
            holder.photoView.setVisibility(View.GONE);
            holder.loadingPhotoView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // mPicturesList is created at declaration and never reassigned in this class, so this
        // returns the list size.
        return mPicturesList == null ? 0 : mPicturesList.size();
    }

    /**
     * Holds both image views of one row; onBindViewHolder sets which one is visible on each bind.
     */
    public class PicturesViewHolder extends RecyclerView.ViewHolder {

        LoadingPhotoView loadingPhotoView;
        PhotoView photoView;

        public PicturesViewHolder(View view) {
            super(view);
            loadingPhotoView = view.findViewById(R.id.pictures_view_item);
            photoView = view.findViewById(R.id.item_photo_view);
        }
    }
}
