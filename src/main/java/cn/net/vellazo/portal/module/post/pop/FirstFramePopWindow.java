/*
 * Shows a full-screen image popup on a dark background. The image comes from a FirstFrameBean, or
 * from a bundled drawable when no image is given. Tapping the image routes to the bean's url, or
 * to the task center when the bean has no image, and then closes the popup; the close area only
 * closes it. setFrameBean may be called before or after the view exists, because initView and the
 * setter both load the image.
 */
package cn.net.vellazo.portal.module.post.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BasePopWindow;
import cn.net.vellazo.portal.bean.FirstFrameBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

public class FirstFramePopWindow extends BasePopWindow {


    private FirstFrameBean frameBean;

    private ImageView imageView;

    public FirstFramePopWindow(Context context) {
        super(context);
    }

    @Override
    protected int getViewWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getViewHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popwindow_first_frame;
    }

    @Override
    protected int getBgColor() {
        return mContext.getResources().getColor(R.color.e51a1a1a);
    }

    @Override
    protected void initView(View contentView) {
        // Allows the full-screen window to extend past the normal screen bounds.
        setClippingEnabled(false);

        imageView = (ImageView) contentView.findViewById(R.id.ad_image_iv);

        loadImage(frameBean);

        contentView.findViewById(R.id.close_layout).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.ad_image_iv).setOnClickListener(v -> {
            // The routing follows whether an image was shown, which matches loadImage's choice
            // between the remote image and the bundled fallback.
            if (frameBean != null && !TextUtils.isEmpty(frameBean.getImage())) {
                RouterUtils.getInstance().intentPage(frameBean.getUrl());
            } else {//没有广告就跳任务中心
                RouterUtils.getInstance().launchTaskCenter(0);
            }
            // Runs after either route, so an image tap closes the popup in both cases.
            FirstFramePopWindow.this.dismiss();
        });
        setAnimationStyle(R.style.FirstFrameAnimation);
    }

    private void loadImage(FirstFrameBean bean) {
        // A null bean or an empty image falls back to the bundled drawable.
        if (bean != null && !TextUtils.isEmpty(bean.getImage())) {
            GlideImageLoader2.loadPlaceholderImage(mContext, bean.getImage(), imageView);
        } else {
            GlideImageLoader2.loadResourceImageSimple(mContext, imageView, R.drawable.img_bg_firstframe_ad);
        }
    }

    public void setFrameBean(FirstFrameBean data) {
        frameBean = data;
        // Before initView, imageView is null, and initView loads the stored bean itself.
        if (imageView != null) {
            loadImage(frameBean);
        }
    }

}
