/*
 * Shows another user's profile: a header with name, avatar, follow and fan counts, sex icon,
 * label, signature and a follow button, plus one tab listing that user's posts. initViews injects
 * the router extra, settles userId from the extra or the data Uri, stores it in Cfsp and calls
 * getData, which calls disposeAll on the presenter and then loads again through initData. Loaded
 * profiles reach bindUserInfo through onLoadResult or showOtherPeople, and it sets
 * mutualFollowState, canSendMessage and sexPronoun, which the click handlers read. Follow and
 * unfollow requests go to LikeManager. onStart2 answers a finished follow and onFinish a finished
 * unfollow; each flips the sign of mutualFollowState and posts an IsAttentionEventBus.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.OtherPeopleBean;
import cn.net.vellazo.portal.eventbus.IsAttentionEventBus;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.message.adapter.TabPagerAdapter;
import cn.net.vellazo.portal.callback.ErrorFinishCallback;
import cn.net.vellazo.portal.callback.ValueCallback;
import cn.net.vellazo.portal.presenter.OtherPeoplePresenter;
import cn.net.vellazo.portal.presenter.OtherPeopleView;
import cn.net.vellazo.portal.module.circle.fragment.OtherPostListFragment;
import cn.net.vellazo.portal.nim.NimSessionHelper;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;

import com.gyf.barlibrary.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The router opens this page at this path; the uid can come as an int extra or as a "uid" query
 * parameter of the Intent's data Uri, and the Uri wins when it parses.
 */
@Route(path = "/app/other_people")
public class UserMainPageActivity extends GfanBaseActivity<OtherPeopleView, OtherPeoplePresenter> implements OtherPeopleView, ValueCallback, ErrorFinishCallback {

    /*****************************************   Variable    ****************************************/
    XTabLayout mTabLayout;
    ViewPager mViewPager;
    TextView mUserName;
    ImageView mUserHeadImg;
    TextView mGbNum;
    TextView mSingle;
    ImageView unAttention;
    TextView mPrivateLetter;
    TextView mBeanVermicelliView;
    View mRootView;

    /**
     * tabTitles and fragments are parallel lists handed to one TabPagerAdapter; an empty tabTitles
     * means the post tab has not been built yet.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * Whose profile is shown: uidExtra, replaced by the Uri parameter when present; it stays 0
     * when neither source gives a value.
     */
    private int userId;
    private boolean canSendMessage; //能否发送消息
    /**
     * Compared with userId in initData to hide the message and follow buttons on the viewer's own
     * page.
     */
    private long myUserId;
    @Autowired
    int uidExtra;
    /**
     * Only weak references to this activity are handed to LikeManager, so holding them does not by
     * itself keep the activity reachable.
     */
    private WeakReference<ValueCallback> followCallbackRef = new WeakReference<>(this);
    private WeakReference<ErrorFinishCallback> cancelFollowCallbackRef = new WeakReference<>(this);

    /**
     * 关注的状态
     */
    private int mutualFollowState;


    TextView mTvTopName;
    ImageView mIvTopIcon;
    AppBarLayout mAppBarLayout;

    LinearLayout llOtherPeopleUserLabel;

    TextView tvUserLabel;

    ImageView ivSex;
    /**
     * Null until the first bind; the follow-list and fan-list navigations do nothing until it is
     * set.
     */
    private String sexPronoun;
    private OtherPeopleBean userInfo;

    /*****************************************   Initialize  ****************************************/
    @Override
    protected void initViews() {
        super.initViews();
        // Must run before userId is read from uidExtra below, or the extra would not be there yet.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        super.initShareResult();
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        initTopMenu(mRootView);
        userId = uidExtra;
        Uri uri = getIntent().getData();
        if (uri != null) {
            // For a Uri such as "...?uid=42" userId becomes 42; a missing or non-numeric parameter
            // makes parseInt throw, and userId keeps the extra's value.
            String p = uri.getQueryParameter("uid");
            try {
                userId = Integer.parseInt(p);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Saved before the load starts, so other screens can read whose page is open.
        Cfsp.getInstance().putInt("othersUserId", userId);
        getData();


        // Shows the name and avatar in the collapsed top bar once the header has scrolled past 100
        // px: an offset of -150 shows them, -100 still hides them.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset取值大小为0---mAppBarLayout toolbar的高度
                if (Math.abs(verticalOffset) > 100) {
                    mTvTopName.setVisibility(View.VISIBLE);
                    mIvTopIcon.setVisibility(View.VISIBLE);
                } else {
                    mTvTopName.setVisibility(View.INVISIBLE);
                    mIvTopIcon.setVisibility(View.INVISIBLE);
                }
            }
        });


    }

    /*************************************  Override Methods  **************************************/

    @Override
    protected OtherPeoplePresenter initPresenter() {
        return new OtherPeoplePresenter(this);
    }

    @Override
    public void onLoadFail(String msg) {
        // A failed first load leaves nothing to show, so the page closes after the error is
        // reported.
        onError(msg, true);
        finish();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onLoadResult(BaseResponse<OtherPeopleBean> response) {
        // With a null result the views keep their state, but the loading indicator still ends.
        OtherPeopleBean info = response.getResult();
        if (info != null) {
            // reFollow false lets this first bind build the post tab.
            bindUserInfo(info, false);
        }
        showCompleted();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_main_page;
    }


    /**
     * Order matters: login is checked first, then the canSendMessage flag, which every profile
     * load sets (a follow reloads the profile).
     */
    void getPrivateLetter() {
        if (StringUtils.isBlank(UserSession.getToken2())) { //未登录
            RouterUtils.getInstance().launchLogin();
        } else if (canSendMessage) { //发送私信
            NimSessionHelper.loginAndOpenSession(this, String.valueOf(userId));
        } else { //禁止发送
            ToastUtil.showToast(this, "由于对方隐私设置无法私信~");
        }
    }

    /**
     * Wired to the back arrow.
     */
    void goBack() {
        finish();
    }

    /**
     * Mode 1 opens this user's follow list; 2, used below, opens the fan list.
     */
    void gotoAttention() {
        if (sexPronoun != null && userId > 0) {
            RouterUtils.getInstance().gotoOtherPeopleConcernOrFans(userId, sexPronoun, 1);
        }
    }

    void gotoBeanVermicelli() {
        if (sexPronoun != null && userId > 0) {
            RouterUtils.getInstance().gotoOtherPeopleConcernOrFans(userId, sexPronoun, 2);
        }
    }


    /**
     * Click handler of the follow button: 1 or 2 (following, or mutual) sends an unfollow; 0 or a
     * negative state sends a follow. Example: state 2, then unfollow, then onFinish sets -2; a
     * click then follows, and onStart2 shows the mutual icon and sets 2 again.
     */
    void isFailed() {

        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
        } else if (mutualFollowState > 0) {
            LikeManager.getInstance().cancelFollow(userId, cancelFollowCallbackRef);
        } else {
            LikeManager.getInstance().follow(userId, followCallbackRef);
        }
    }


    /***************************************** Data and Logic ***********************************/
    private void initData() {
        // Reread on each load, so the own-page check follows the current session.
        myUserId = UserSession.getUserId();
        Map<String, String> map = new HashMap<>();
        map.put("seeUid", String.valueOf(userId));
        mPresenter.loadOtherPeople(map);

        if (mPrivateLetter != null && unAttention != null) {
            // userId is widened to long for this comparison; on the viewer's own page both buttons
            // are removed.
            int visible = (userId == myUserId) ? View.GONE : View.VISIBLE;
            mPrivateLetter.setVisibility(visible);
            unAttention.setVisibility(visible);
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindUserInfo(OtherPeopleBean info, boolean reFollow) {
        // The whole bean is kept as userInfo for the share action.
        String nickName = info.getNickName();
        userInfo = info;
        if (!StringUtils.isBlank(nickName)) {
            mUserName.setText(nickName);
            mTvTopName.setText(nickName);
        } else {
            mUserName.setText("示例社区欢迎您");
        }

        GlideImageLoader2.loadCircleImage(mContext, info.getPortrait(), mUserHeadImg, false);
        GlideImageLoader2.loadCircleImage(mContext, info.getPortrait(), mIvTopIcon, false);
        int followCount = info.getFollowCount();
        mGbNum.setText(String.valueOf(followCount));
        mBeanVermicelliView.setText(String.valueOf(info.getFansCount()));
        // 1 shows the male icon, 2 the female icon; any other value hides the icon and uses the
        // neutral pronoun, which the follow and fan lists receive.
        int sex = info.getSex();
        if (sex == 1) {
            sexPronoun = "他";
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.drawable.ic_icons_male);
        } else if (sex == 2) {
            sexPronoun = "她";
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.drawable.ic_icons_female);
        } else {
            sexPronoun = "他(她)";
            // not sex info
            ivSex.setVisibility(View.GONE);
        }

        /****
         * 设置用户标签
         */
        String label = info.getLabel();
        // The label row is hidden when the label is null or empty.
        if (TextUtils.isEmpty(label)) {
            llOtherPeopleUserLabel.setVisibility(View.GONE);
        } else {
            llOtherPeopleUserLabel.setVisibility(View.VISIBLE);
            tvUserLabel.setText(label);
        }

        String autograph = info.getAutograph();
        if (StringUtils.isBlank(autograph)) {
            mSingle.setText("签名: 保持低调,还没有写个性签名~");
        } else {
            mSingle.setText(autograph);
        }
        mutualFollowState = info.getIsMutualFollow();
        // 1, 2 and 0 each set the button drawable; any other value keeps the old drawable, though
        // the state is still stored.
        switch (mutualFollowState) {
            case 1:
                unAttention.setBackgroundResource(R.drawable.iv_not_attention);
                break;
            case 2:
                unAttention.setBackgroundResource(R.drawable.iv_each_attention);
                break;
            case 0:
                unAttention.setBackgroundResource(R.drawable.iv_attention);
                break;
        }

        // Only the first load builds the tab; rebinds after a follow pass reFollow true and keep
        // the existing pager. The title takes the post count, for example "全部 12".
        if (!reFollow && tabTitles.isEmpty()) {
            Fragment fragment = new OtherPostListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("otherId", userId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            tabTitles.add("全部 " + info.getDynamicCount());
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
            mViewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mViewPager);
            mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mTabLayout));
            mViewPager.setCurrentItem(0);
            // The tab exists because setupWithViewPager just made one tab for the single fragment.
            mTabLayout.getTabAt(0).select();
        }
        // Refreshed on every bind, so getPrivateLetter reads the latest privacy setting.
        canSendMessage = info.isIsSendMessage();
    }

    @Override
    public void onStart2() {
        //关注
        showCompleted();
        // After a follow from 0 the new state is not known here, so the profile is reloaded; -1
        // and -2 were earlier states flipped by an unfollow, and their icon is restored.
        switch (mutualFollowState) {
            case 0://为关注
                getData();
                break;
            case -1:
                unAttention.setBackgroundResource(R.drawable.iv_not_attention);
                break;
            case -2:
                //互相关注
                unAttention.setBackgroundResource(R.drawable.iv_each_attention);
                break;
        }
        // Example: -2 becomes 2, so the next click unfollows; 0 stays 0 until the reload binds the
        // real state.
        mutualFollowState = -mutualFollowState;

        // Posted in every case, with true marking a follow of this userId.
        EventBus.getDefault().post(new IsAttentionEventBus(true, userId));

    }

    @Override
    public void showOtherPeople(OtherPeopleBean info, List<CircleOtherPeopleCircleDataBean> postList) {
        showCompleted();
        if (info != null) {
            // reFollow true stops a reload from adding a second tab.
            bindUserInfo(info, true);
        }
    }

    @Override
    public void onError3(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onFinish() {
        unAttention.setBackgroundResource(R.drawable.iv_attention);
        // Example: 1 becomes -1, so the next click follows and onStart2 can restore the one-way
        // icon.
        mutualFollowState = -mutualFollowState;
        EventBus.getDefault().post(new IsAttentionEventBus(false, userId));
        showCompleted();
    }

    @Override
    public void onValue(String message) {
        ToastUtil.showToast(mContext, message);
    }


    @Override
    public void getData() {
        // Runs on every reload, including the one onStart2 starts after a follow.
        super.getData();
        mPresenter.disposeAll();
        initData();
    }

    public void toMore() {
        // No share once the page is closing; userInfo stays null until the first bind.
        if (isFinishing()) {
            return;
        }
        ShareDispatcher.sharePeople(userInfo);
    }
}
