/*
 * Shows one image full screen, with its URL taken from the "url" intent extra. initViews injects
 * the URL and loads it into mImageView through GlideImageLoader2. Tapping the image or the bound
 * back view closes the activity with the fade_hold transition.
 */
package cn.net.vellazo.portal.module.play;

import cn.net.vellazo.portal.R;
import android.os.Bundle;
import android.widget.ImageView;

import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/app/gfan_show_image")
public class ShowPictureActivity extends GfanBaseActivity {

    @Autowired
    String imageUrl;

    ImageView mImageView;

    /**
     * The view binding wires the back view to this method.
     */
    void clickBack(){
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_hold, R.anim.fade_hold);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_picture;
    }

    @Override
    protected void init(){
        super.init();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection happens here, before the image load below, because loadRoundedImageDefault
        // reads imageUrl.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBarConfigurator = ImmersionBar.with(mContext);
        // Dark status-bar icons, unlike the light ones on the video screen.
        statusBarConfigurator.statusBarDarkFont(true);
        statusBarConfigurator.init();
        GlideImageLoader2.loadRoundedImageDefault(mContext, mImageView, imageUrl, 2);
        // The image itself also acts as a close button.
        mImageView.setOnClickListener((view)->{ShowPictureActivity.this.finish();});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate creates the window.
        setTheme(R.style.AppTheme_FullScreen);
        super.onCreate(savedInstanceState);
    }
}
