/*
 * Shows the progress and outcome of a post upload for one circle, chosen by the circleId route
 * extra. The activity stays registered with the default EventBus for its whole life. On the main
 * thread it reacts to PostEditUpload progress events and PostEditUploadInfo status events,
 * matching them to its circle by comparing circleId as text. A failure event stores the post's
 * data and type in pushData and pushType, which pushAgain uses to restart PostUploadSerVice.
 * pendingTitle carries a title from a status-5 event into later progress and failure displays
 * until a success clears it.
 */
package cn.net.vellazo.portal.module.newcircle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.eventbus.PostEditUpload;
import cn.net.vellazo.portal.eventbus.PostEditUploadInfo;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.service.PostUploadSerVice;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/posting")
public class PostingActivity extends GfanBaseActivity {
    @Autowired
    int circleId;
    LinearLayout llProgress;
    ProgressBar progressBar;
    LinearLayout llPushFailure;
    TextView tvTitle;
    ImageView ivProgressIcon;
    TextView tvUserName;
    TextView tvPercent;

    private String pushData;
    private String pushType;
    private String pendingTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_posting;
    }

    /**
     * No presenter is used; the screen is driven only by bus events and clicks.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.transparentStatusBar();
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the subscriber methods receive events only
        // while this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void clickBack() {
        finish();
    }

    void clickClose() {
        finish();
    }

    /**
     * Does nothing until a failure event has stored pushData. Rich-text posts go through
     * JacenUtils.intentService with the rich action. Any other type stops a running
     * PostUploadSerVice and starts it again with the data under INTENT_DATA.
     */
    void pushAgain() {
        if (!TextUtils.isEmpty(pushData)) {
            llPushFailure.setVisibility(View.GONE);
            if ("rich_text".equals(pushType)) {
                Bundle pushBundle = new Bundle();
                pushBundle.putString("INTENT_DATA", pushData);
                JacenUtils.intentService(mContext, PostUploadSerVice.class, "INTENT_ACTION_RICH", pushBundle);
            } else {
                stopService(new Intent(mContext, PostUploadSerVice.class));
                Intent intent = new Intent(PostingActivity.this, PostUploadSerVice.class);
                intent.putExtra("INTENT_DATA", pushData);
                startService(intent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUpload event) {
        String circleId = event.circleId;
        // The first matching event only reveals the panel with the saved avatar and user name; it
        // draws no progress. Once the panel is visible, every event updates it without comparing
        // circle ids.
        if (llProgress.getVisibility() == View.GONE) {
            if (TextUtils.equals(circleId, String.valueOf(this.circleId))) {
                llProgress.setVisibility(View.VISIBLE);
                GlideImageLoader2.loadCircleImage(mContext, Cfsp.getInstance().getString("portrait"), ivProgressIcon, false);
                tvUserName.setText(Cfsp.getInstance().getString("userName"));
            }
        } else {
            // Multiplied as a long before dividing, so the percentage truncates. For example, 512
            // of 2048 bytes gives 51200 / 2048 = 25, shown as (25)% in the upload label.
            int i = (int) (event.bytesWritten * 100L / event.contentLength);
            progressBar.setProgress(i);
            tvPercent.setText("正在上传(" + i + ")%");
            if (TextUtils.isEmpty(pendingTitle)) {
                tvTitle.setText(event.postEditInfo.title);
            } else {
                tvTitle.setText(pendingTitle);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo event) {
        // Status events for other circles are ignored entirely.
        if (TextUtils.equals(event.postEditInfo.circleId, String.valueOf(circleId))) {
            GlideImageLoader2.loadCircleImage(mContext, Cfsp.getInstance().getString("portrait"), ivProgressIcon, false);
            tvUserName.setText(Cfsp.getInstance().getString("userName"));
            tvTitle.setText(event.postEditInfo.title);
            String status = event.statusCode;
            // Status "0" counts as success: it hides both panels and clears pendingTitle.
            if (TextUtils.equals("0", status)) {
                ToastUtil.showToast(this, R.string.toast_upload_success);
                llProgress.setVisibility(View.GONE);
                llPushFailure.setVisibility(View.GONE);
                pendingTitle = null;
            } else {
                // Status "5" remembers the title for later displays. Like "4", it shows no
                // failure; every other status besides "0" is treated as a failure.
                if (TextUtils.equals("5", status)) {
                    tvTitle.setText(event.postEditInfo.title);
                    pendingTitle = event.postEditInfo.title;
                }
                if (!TextUtils.equals("5", status) && !TextUtils.equals("4", status)) {
                    String msg = event.errorMsg;
                    ToastUtil.showToast(mContext, msg);
                    llPushFailure.setVisibility(View.VISIBLE);
                    llProgress.setVisibility(View.GONE);
                    PostEditInfo info = event.postEditInfo;
                    if (info != null) {
                        // Kept so that a failed post can be sent again
                        pushData = info.createTime;
                        // pushType selects the retry path in pushAgain, where "rich_text" uses the
                        // rich upload action.
                        pushType = info.code;
                        if (!TextUtils.isEmpty(pendingTitle))
                            tvTitle.setText(pendingTitle);
                        else
                            tvTitle.setText(event.postEditInfo.title);
                    }
                }
            }
        }
    }
}
