/*
 * Shows the cached startup ad full-screen with a countdown label. It opens MainActivity when the
 * countdown ends or when the skip label is tapped. When the ad itself is tapped it opens
 * MainActivity and then the ad's own link. The countdown length, image type, file name and link
 * all come from AdPreference. A main-thread Handler ticks once per second, and openMain cancels
 * the ticks and uses isSkip so MainActivity starts at most once.
 */
package cn.net.vellazo.portal.module.ad;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.mvp.BaseMvp;
import cn.net.vellazo.portal.utils.FileUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;

import com.bonree.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.bonree.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@Instrumented
public class StartupAdPageActivity extends GfanBaseActivity {

    @BindView(R.id.ivAd)
    ImageView mIvAd;
    @BindView(R.id.ivAd_gif)
    GifImageView mIvAdGif;
    @BindView(R.id.tv_skipGo)
    TextView mTvSkipGo;

    /**
     * Seconds left. The 3 is replaced by the saved duration in initViews.
     */
    private int currentTime = 3;
    /**
     * Stays true until openMain has started MainActivity once.
     */
    private Boolean isSkip = true;

    private static final int HANDLER_WHAT_TIME = 101;
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Each tick either opens the main screen or re-posts itself one second later and
            // decrements. With a duration of 3, the first tick runs right after initViews and
            // shows 2. Later ticks show 1 and then 0, and the fourth tick, three seconds in, opens
            // the main screen.
            if (msg.what == HANDLER_WHAT_TIME) {
                if (currentTime <= 0) {
                    mHandler.removeCallbacks(null);
                    openMain();
                } else {
                    synchronized (this) {
                        mHandler.sendEmptyMessageDelayed(HANDLER_WHAT_TIME, 1000);
                    }
                    currentTime--;
                }
                if (mTvSkipGo != null) {
                    mTvSkipGo.setText(String.valueOf(currentTime + " 跳过"));
                }
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_startup_ad_page;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A duration of 0, which is what a read returns when nothing is saved, makes the first
        // tick open the main screen at once.
        currentTime = AdPreference.getInstance().getStartupAdPage().getDuration();

        mHandler.sendEmptyMessage(HANDLER_WHAT_TIME);
        // The label starts at the full duration. The first queued tick replaces it after this
        // method returns.
        mTvSkipGo.setText(String.valueOf(currentTime + " 跳过"));

        String path = getCacheDir().getPath() + "/Ad/" + Util.getImgName(AdPreference.getInstance().getStartupAdPage().getImage_url());
        File file = new File(path);
        // If the file is missing, the ad area stays empty but the countdown still runs. Type
        // values other than 0 and 1 also show nothing.
        if (file.exists()) {
            switch (AdPreference.getInstance().getStartupAdPage().getType()) {
                case 0://静态图片
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(path);
                    if (bitmap != null) {
                        mIvAd.setImageBitmap(bitmap);
                    } else {
                        // An image that cannot be decoded is deleted, so SplashActivity's file
                        // check will not choose the ad page for it again.
                        Util.deleteFile(path);
                    }
                    break;
                case 1://GIF
                    mIvAd.setVisibility(View.GONE);
                    mIvAdGif.setVisibility(View.VISIBLE);
                    GifDrawable gifFromFile = null;
                    try {
                        // The GIF is read from 1.gif in the directory FileUtils.getDiskCacheDir
                        // returns. On IOException the view gets a null drawable.
                        gifFromFile = new GifDrawable(FileUtils.getDiskCacheDir(this) + "/1.gif");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mIvAdGif.setImageDrawable(gifFromFile);
                    break;
            }
        }
    }

    @OnClick({R.id.ivAd, R.id.ivAd_gif})
    void openAd() {
        if (Utils.isFastClick())
            return;

        //跳过广告页，直接进入主页
        openMain();

        //之后进入到广告 链接页
        RouterUtils.getInstance().intentPage(AdPreference.getInstance().getStartupAdPage().getOpen_url());

        setOnClickState("click_active_page", new HashMap<>());
        finish();
    }

    @OnClick(R.id.tv_skipGo)
    void openMainPage() {
        if (Utils.isFastClick())
            return;

        openMain();
    }

    /**
     * Reached from the countdown, the skip label and an ad tap. Removing the pending tick first
     * stops the countdown from calling this again.
     */
    void openMain() {
        //关闭handler
        mHandler.removeMessages(HANDLER_WHAT_TIME);
        //打开主页,并且关闭当前页面
        if (isSkip) {
            startActivity(new Intent(this, MainActivity.class));
        }
        isSkip = false;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick, so no message reaches the handler after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
