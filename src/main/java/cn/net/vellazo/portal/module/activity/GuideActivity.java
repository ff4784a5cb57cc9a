/*
 * Full-screen guide page showing four images; tapping it opens SexSelectActivity. It uses
 * MainPresent for the main view contract, asks it for hobby info in initViews and keeps a
 * successful result in hobbyList. The other contract callbacks have empty bodies here.
 */
package cn.net.vellazo.portal.module.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.bean.MsgCountBean;
import cn.net.vellazo.portal.bean.PhoneBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.module.firstlaunch.activity.SexSelectActivity;
import cn.net.vellazo.portal.module.mvp.MainContacts;
import cn.net.vellazo.portal.module.mvp.MainPresent;
import com.gyf.barlibrary.ImmersionBar;

import com.bonree.agent.android.harvest.crash.CrashTrail;

import java.util.List;

public class GuideActivity extends GfanBaseActivity<MainContacts.IView, MainPresent> implements
        MainContacts.IView{
    @BindView(R.id.guide_view)
    GuideView mGuideView;
    private PhoneBean phoneBean;
    private List<HobbyBean> hobbyList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected MainPresent initPresenter() {
        return new MainPresent(this);
    }


    @Override
    protected void initViews() {
        super.initViews();
        mPresenter.getHobbyInfo();
        ImmersionBar.with(this).fullScreen(true).init();
        mGuideView.setData(R.drawable.main_guideview1,R.drawable.main_guideview2,R.drawable.main_guideview3,R.drawable.main_guideview4);
        // The listener is on the whole guide view, so a tap anywhere opens SexSelectActivity; this
        // activity is not finished, so back returns to it.
        mGuideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to CrashTrail with this activity's class before navigating.
                CrashTrail.getInstance().onClickEventEnter(v, GuideActivity.class);
                Intent intent = new Intent(GuideActivity.this, SexSelectActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onOkGetHobbyInfo(BaseResponse<List<HobbyBean>> baseResponse) {
        // Overwrites hobbyList with the response's result on every successful reply.
        hobbyList = baseResponse.getResult();
    }

    /**
     * With these bodies empty, the refresh, phone info, message count and version callbacks have
     * no effect on this page, and a failed hobby request leaves hobbyList as it was.
     */
    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onNotOkGetHobbyInfo(String error) {

    }

    @Override
    public void onOkGetPhoneInfo(BaseResponse<PhoneBean> phoneBeanBaseResponse) {

    }

    @Override
    public void onNotOkGetPhoneInfo(String error) {

    }

    @Override
    public void onGetMessageCountSuccess(BaseResponse<MsgCountBean> response) {

    }

    @Override
    public void onGetMessageCountFailure() {

    }

    @Override
    public void onSuccessVerCodeUpdate(BaseResponse<VerUpdateBean> baseResponse) {

    }
}
