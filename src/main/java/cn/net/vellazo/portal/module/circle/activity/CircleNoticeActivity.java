/*
 * Circle announcement screen that shows the circle's image, name and notice text, and lets a
 * member whose powerStatus is "0" open the notice editor. initViews injects circleId and
 * powerStatus from the intent and stores circleId under "circleNoticeId" through Cfsp. On each
 * onResume, initData requests the notice and shows or hides the edit button. The presenter answers
 * through showNoticeList or showNotice, both of which bind the result. A NoticeEB event, received
 * on the main thread between onCreate and onDestroy, replaces the shown text directly.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleNoticeBean;
import cn.net.vellazo.portal.eventbus.NoticeEB;
import cn.net.vellazo.portal.presenter.CircleNoticePresenter;
import cn.net.vellazo.portal.presenter.CircleNoticeView;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 圈子公告
 * </pre>
 */
@Route(path = "/app/circle_notice")
public class CircleNoticeActivity extends GfanBaseActivity<CircleNoticeView, CircleNoticePresenter>
        implements CircleNoticeView {

    ImageView mImg;

    TextView mTitle;

    TextView mText;

    TextView mTime;

    //圈子Id
    @Autowired
    int circleId;

    //地位
    @Autowired
    String powerStatus;
    /**
     * Edit button, visible only when powerStatus is "0"; a click calls gotoEdit.
     */
    TextView mTvEdit;

    /**
     * Last notice text loaded from the server, passed to the editor. A NoticeEB event changes the
     * shown text but not this field, which updates on the next fetch.
     */
    private String notice;//通告内容

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_notice;
    }

    void gotoEdit() {
        // A missing extra leaves powerStatus null, which fails this check and counts as no
        // permission.
        if ("0".equals(powerStatus)) {
            RouterUtils.getInstance().circleNoticeEdit(circleId, notice);
        } else {
            ToastUtil.showToast(this, "您没有权限修改");
        }

    }

    @Override
    protected CircleNoticePresenter initPresenter() {
        return new CircleNoticePresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ARouter.getInstance().inject(this);
        Cfsp.getInstance().putInt("circleNoticeId", circleId);
        enableSliding = true;
        ImmersionBar bar = ImmersionBar.with(mContext);
        bar.statusBarDarkFont(true);
        bar.init();
        getData();
    }

    private void handleNotice(CircleNoticeBean data) {
        if (data != null) {
            bindNotice(data);
        }
    }

    private void bindNotice(CircleNoticeBean data) {
        notice = data.getNotice();
        mText.setText(notice);
        GlideImageLoader2.loadRoundedImageDefault(mContext, mImg, data.getImgUrl(), 2);
        mTitle.setText(data.getCircleName());
    }

    private void initData() {
        Map map = new HashMap<>();
        // The id is sent as a string, so circle 12 becomes "12".
        map.put("id", "" + circleId);
        mPresenter.fetchNotice(map);
        if ("0".equals(powerStatus)) {
            mTvEdit.setVisibility(View.VISIBLE);
        } else {
            mTvEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoticeList(BaseResponse<CircleNoticeBean> listBaseResponse) {
        // A null result leaves the earlier content in place but still ends the loading state.
        CircleNoticeBean result = listBaseResponse.getResult();
        if (null != result) {
            bindNotice(result);
        }
        showCompleted();
    }

    @Override
    public void showNotice(CircleNoticeBean obj) {
        showCompleted();
        handleNotice(obj);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEB event) {
        if (mText != null && event != null) {
            mText.setText(event.getNotice());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from the editor reloads the notice from the
        // server.
        initData();
    }

    @Override
    public void getData() {
        // Runs the base getData, then calls disposeAll on the presenter. The notice request itself
        // is sent from initData on resume.
        super.getData();
        mPresenter.disposeAll();
    }
}
