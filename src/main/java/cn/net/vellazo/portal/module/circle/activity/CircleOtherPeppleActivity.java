/*
 * Shows another user's profile screen: header details, follow and private-message buttons, a
 * horizontal list of that user's circles, and two tabbed fragments for posts and replies.
 * initViews resolves the viewed id, where a numeric uid query in a deep-link URI overrides the
 * routed extra. It passes that id to both fragments, and getData then triggers the cached and live
 * loads. Every profile shown, cached or fresh, goes through setOtherPeopleData. That method fills
 * the header, records follow state and messaging permission, and requests the circle list.
 * Presenter results come back through the IView callbacks, most of which end the loading state
 * with showCompleted.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.OtherPeppleBean;
import cn.net.vellazo.portal.module.circle.adapter.IOtherPeppleCircleListener;
import cn.net.vellazo.portal.module.circle.adapter.OtherPeppleCircleAdapter;
import cn.net.vellazo.portal.module.circle.fragment.OtherPepplePostFragment;
import cn.net.vellazo.portal.module.circle.fragment.OtherPeppleReplyFragment;
import cn.net.vellazo.portal.module.circle.mvp.CircleOtherPeppleContracts;
import cn.net.vellazo.portal.module.circle.mvp.CircleOtherPepplePresenter;
import cn.net.vellazo.portal.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.nim.NimMsgUtils;
import cn.net.vellazo.portal.nim.StringUtil;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Strings;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description :他人信息
 */
@Route(path = "/app/other_people")
public class CircleOtherPeppleActivity extends GfanBaseActivity<CircleOtherPeppleContracts.IView, CircleOtherPepplePresenter>
        implements CircleOtherPeppleContracts.IView {

    @BindView(R.id.other_people_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.other_people_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.other_people_user_name)
    TextView mUserName;
    @BindView(R.id.other_people_gf_id)
    TextView mGfId;
    @BindView(R.id.other_people_user_head_img)
    ImageView mUserHeadImg;
    @BindView(R.id.other_people_user_gb_num)
    TextView mGbNum;
    @BindView(R.id.other_people_praise_num)
    TextView mPraiseNum;
    @BindView(R.id.other_people_prize_num)
    TextView mPrizeNum;
    @BindView(R.id.other_people_user_basic_msg)
    TextView mBasicMsg;
    @BindView(R.id.other_people_user_single)
    TextView mSingle;
    @BindView(R.id.other_people_un_attention)
    TextView unAttention;
    @BindView(R.id.other_people_private_letter)
    TextView mPrivateLetter;
    @BindView(R.id.other_people_view_i)
    View goneI;
    @BindView(R.id.other_people_tv_title)
    TextView goneTitle;
    @BindView(R.id.other_people_tv_more)
    TextView goneMore;
    @BindView(R.id.other_people_rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.other_people_set)
    ImageView mImageView;

    /**
     * Filled by ARouter.inject from the "uid" intent extra and read only in initViews; after that,
     * mUid is the id used everywhere.
     */
    @Autowired
    int uid;

    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentDatas = new ArrayList<Fragment>();
    /**
     * True while the page treats the viewer as following this user. It is set from the profile's
     * follow state and flipped on each follow-button tap before the server answers.
     */
    private boolean flag;
    /**
     * Whether the profile allows private messages. It stays false until a profile has been shown,
     * so before then the chat button only shows a toast.
     */
    private boolean mIsSendMessage;
    /**
     * Logged-in user's id, read in initData and compared with mUid to tell whether this is the
     * viewer's own profile.
     */
    private long userId;
    /**
     * Effective viewed user id: the routed uid, unless a deep-link URI carries a numeric uid query
     * parameter.
     */
    private int mUid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_other_pepple;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before uid is read below; until injection the field holds its default of 0.
        ARouter.getInstance().inject(this);
        Cfsp.getInstance().putInt("othersUserId",uid);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        fullScreen();
        mImageView.setVisibility(View.GONE);
        // Both fragments receive the same Bundle further down, once mUid has been resolved.
        OtherPepplePostFragment otherPepplePostFragment = new OtherPepplePostFragment();
        OtherPeppleReplyFragment otherPeppleReplyFragment = new OtherPeppleReplyFragment();

        mFragmentDatas.add(otherPepplePostFragment);
        mFragmentDatas.add(otherPeppleReplyFragment);

        // Titles match fragments by index: posts at 0, replies at 1.
        mTitleList.add("帖子");
        mTitleList.add("回复");

        SimpleFragmentPagerAdapter fragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                mFragmentDatas, mTitleList);
        // 设置Adapter
        mViewPager.setAdapter(fragmentPagerAdapter);
        // 设置左右联动
        mTabLayout.setupWithViewPager(mViewPager);
        // 页面切换时同步标签
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // 设置选择默认界面
        mViewPager.setCurrentItem(0);
        // Tab 0 is selected explicitly so the tab strip and the pager both start on the posts
        // page.
        mTabLayout.getTabAt(0).select();
        // Tab taps move the pager; together with the page-change listener above, this keeps tabs
        // and pages in sync in both directions.
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        mUid = uid;
        // A deep link overrides the routed uid. For example, a URI ending in ?uid=42 gives mUid
        // 42. With no uid query, getQueryParameter returns null, parseInt throws, and the routed
        // value stays.
        Uri uri = getIntent().getData();
        if(uri != null){
            String uid = uri.getQueryParameter("uid");
            try {
                mUid = Integer.parseInt(uid);
            } catch (NumberFormatException e) {
                // Missing or non-numeric uri uid keeps the routed extra.
            }
            Log.i("lscxd","mUid==="+mUid);
        }



        // One Bundle carries otherId to both fragments, so posts and replies load for the same
        // user.
        Bundle bundle = new Bundle();
        bundle.putInt("otherId", mUid);
        otherPepplePostFragment.setArguments(bundle);
        otherPeppleReplyFragment.setArguments(bundle);

        getData();
    }

    @OnClick({R.id.back})
    void goBack() {
        finish();
    }

    @OnClick(R.id.other_people_un_attention)
    void isFailed() {
        // Following needs a login token; without one, only a toast is shown and flag is left
        // untouched.
        if (Strings.isBlank(UserInfoControl.getUserToken())) {
            ToastUtil.showToast(this, "登录之后才可以关注哦~");
        } else {
            // When flag is true the user is currently followed, so this tap unfollows; the else
            // branch follows. flag flips immediately, while the success callbacks only change the
            // button text. Both requests send uid as a string plus pageNum 1 and pageSize 1.
            if (flag) {
                Map<String, String> map = new HashMap<>();
                map.put("uid", String.valueOf(mUid));
                map.put("pageNum", String.valueOf(1));
                map.put("pageSize", String.valueOf(1));
                mPresenter.setOtherPersonalUnAttention(map);
                flag = false;
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("uid", String.valueOf(mUid));
                map.put("pageNum", String.valueOf(1));
                map.put("pageSize", String.valueOf(1));
                mPresenter.setOtherPersonalAttention(map);
                flag = true;
            }
        }
    }

    @OnClick(R.id.other_people_private_letter)
    void getPrivateLetter() {
        // mIsSendMessage comes from the last profile shown; the chat opens with mUid converted to
        // a string account id.
        if (mIsSendMessage) {
            NimMsgUtils.chatToNimP2P(CircleOtherPeppleActivity.this, String.valueOf(mUid));
        } else {
            ToastUtil.showToast(this, "由于对方隐私设置无法私信~");
        }
    }

    /**
     * 做数据处理
     */
    @Override
    protected CircleOtherPepplePresenter initPresenter() {
        return new CircleOtherPepplePresenter(this);
    }

    @Override
    public void getData() {
        // The presenter's setCache runs before initData sends the live profile request.
        super.getData();
        mPresenter.setCache();
        initData();
    }

    /**
     * Displays stored data. A non-null profile goes through setOtherPeopleData, which also sends a
     * fresh circle-list request, and the stored list is rendered immediately.
     */
    @Override
    public void  setCache(OtherPeppleBean otherPeppleBean, List<CircleOtherPeopleCircleDataBean> otherPeopleCircleBeanList) {
        showCompleted();
        initDatas(otherPeppleBean);
        setOtherCircleCacheData(otherPeopleCircleBeanList);
    }

    private void setOtherCircleCacheData(List<CircleOtherPeopleCircleDataBean> otherPeopleCircleBeanList) {
        // A null or empty list hides the circles marker, title, "more" link and list. Otherwise a
        // new horizontal adapter replaces any previous one, with the same rules as
        // onSuccessOtherCircleData.
        if (otherPeopleCircleBeanList != null && otherPeopleCircleBeanList.size() > 0) {
            OtherPeppleCircleAdapter otherPeppleCircleAdapter = new OtherPeppleCircleAdapter(CircleOtherPeppleActivity.this);
            otherPeppleCircleAdapter.setData(otherPeopleCircleBeanList);
            mRecyclerView.setAdapter(otherPeppleCircleAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(CircleOtherPeppleActivity.this, LinearLayoutManager.HORIZONTAL, false));
            otherPeppleCircleAdapter.setmIOtherPeppleCircleListener(new IOtherPeppleCircleListener() {
                @Override
                public void goCircleMainClickListener(View view, int postion, int layoutType) {
                    // Returns early when Utils.isFastClick reports a repeated tap.
                    if (Utils.isFastClick()) {
                        return;
                    }
                    // The layoutType supplied by the adapter for the tapped item selects the
                    // circle page to open.
                    RouterUtils.getInstance().circleMain(layoutType);
                }
            });
            goneI.setVisibility(View.VISIBLE);
            goneTitle.setVisibility(View.VISIBLE);
            goneMore.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            goneI.setVisibility(View.GONE);
            goneTitle.setVisibility(View.GONE);
            goneMore.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
        showCompleted();
    }

    private void initData() {
        userId = UserInfoControl.getUserId();

        Map<String, String> map = new HashMap<>();
        map.put("seeUid", String.valueOf(mUid));

        // The request names the viewed user as seeUid; the reply arrives in
        // onSuccessPersonalCenter or onFaultPersonalCenter.
        mPresenter.getOtherPersonalCenter(map);
        // mUid is widened to long for this comparison. A match means the viewer is on their own
        // page, so the follow and message buttons are hidden and the section title switches to the
        // own-circles text.
        if (mUid == userId) {
            mPrivateLetter.setVisibility(View.GONE);
            unAttention.setVisibility(View.GONE);
            goneTitle.setText("我的圈子");
        } else {
            mPrivateLetter.setVisibility(View.VISIBLE);
            unAttention.setVisibility(View.VISIBLE);
            goneTitle.setText("他的圈子");
        }
    }

    private void initDatas(OtherPeppleBean otherPeppleBean) {
        if (otherPeppleBean != null) {
            setOtherPeopleData(otherPeppleBean);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccessPersonalCenter(BaseResponse<OtherPeppleBean> otherPeppleBean) {
        OtherPeppleBean result = otherPeppleBean.getResult();
        // A null result leaves the header unchanged but still ends the loading state.
        if (result != null) {
            setOtherPeopleData(result);
        }
        showCompleted();
    }

    @Override
    public void onFaultPersonalCenter(String message) {
        // A failed profile load reports the message and then closes the screen.
        onError(message, true);
        finish();
    }

    @SuppressLint("SetTextI18n")
    private void setOtherPeopleData(OtherPeppleBean otherPeppleBean) {
        String nickName = otherPeppleBean.getNickName();
        // Blank nicknames fall back to a fixed greeting text.
        if (!Strings.isBlank(nickName)) {
            mUserName.setText(nickName);
        } else {
            mUserName.setText("机锋网欢迎您");
        }
        // The label prefix written here is six characters long, which is what copyGfId strips with
        // substring(6).
        mGfId.setText("机锋ID: " + otherPeppleBean.getId());
        GlideUtils.loadImageCircle(getApplicationContext(), otherPeppleBean.getPortrait(), mUserHeadImg);
        String scoreString = otherPeppleBean.getScoreString();
        // Prefers the server's preformatted score string and falls back to the numeric score when
        // it is blank.
        if (Strings.isBlank(scoreString)) {
            mGbNum.setText(otherPeppleBean.getScore() + "");
        } else {
            mGbNum.setText(scoreString);
        }
        mPraiseNum.setText(otherPeppleBean.getPraiseAndCollect());
        mPrizeNum.setText(otherPeppleBean.getPrize() + "");

        // Only the registration year is shown. Sex code 1 picks the male label, 2 the female
        // label, and anything else a private label. The city and model segments are dropped when
        // empty. For example, sex 2, no city, year 2016 and model M give 女 / 2016年加入 / M.
        String registYear = DateUtil.dateToStr(otherPeppleBean.getRegistTime(), "yyyy");
        String city = otherPeppleBean.getCity();
        int sex = otherPeppleBean.getSex();
        String model = otherPeppleBean.getModel();
        if (sex == 1) {
            mBasicMsg.setText("男 / " + (StringUtil.isEmpty(city) ? "" : city + " / ") + registYear + "年加入" + (StringUtil.isEmpty(model) ? "" : (" / " + model)));
        } else if (sex == 2) {
            mBasicMsg.setText("女 / " + (StringUtil.isEmpty(city) ? "" : city + " / ") + registYear + "年加入" + (StringUtil.isEmpty(model) ? "" : (" / " + model)));
        } else {
            mBasicMsg.setText("保密 / " + (StringUtil.isEmpty(city) ? "" : city + " / ") + registYear + "年加入" + (StringUtil.isEmpty(model) ? "" : (" / " + model)));
        }

        String autograph = otherPeppleBean.getAutograph();
        if (Strings.isBlank(autograph)) {
            mSingle.setText("签名: 保持低调,还没有写个性签名~");
        } else {
            mSingle.setText(autograph);
        }
        // Syncs flag with the server's follow state so the next button tap sends the matching
        // follow or unfollow request.
        boolean follow = otherPeppleBean.isIsFollow();
        if (follow) {
            unAttention.setText("√ 已关注");
            flag = true;
        } else {
            unAttention.setText("+ 关注");
            flag = false;
        }

        mIsSendMessage = otherPeppleBean.isIsSendMessage();

        // Each profile shown requests the first 30 circles of this user, keyed as otherUid;
        // results arrive in onSuccessOtherCircleData.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(1));
        map.put("pageSize", String.valueOf(30));
        map.put("otherUid", String.valueOf(mUid));
        mPresenter.getOtherCircleListData(map);
    }

    @OnClick(R.id.other_people_tv_more)
    void goCircleMore() {
        if (Utils.isFastClick()) {
            return;
        }
        // Your own profile routes to your own circle list; other users route to the other-user
        // list. Both pass mUid.
        if (mUid == userId) {
            RouterUtils.getInstance().userInfoCircle("我的圈子", mUid);
        } else {
            RouterUtils.getInstance().otherMineCircleMore("他的圈子", mUid);
        }
    }

    @Override
    public void onSuccessAttention(BaseResponse listPageBaseResponse) {
        // Only the label changes here; flag was already flipped in isFailed.
        unAttention.setText("√ 已关注");
        ToastUtil.showToast(this, "关注成功");
        showCompleted();
    }

    @Override
    public void onSuccessUnAttention(BaseResponse listPageBaseResponse) {
        unAttention.setText("+ 关注");
        ToastUtil.showToast(this, "取消关注成功");
        showCompleted();
    }

    @Override
    public void onSuccessOtherCircleData(BaseResponse<List<CircleOtherPeopleCircleDataBean>> otherPeopleCircleBean) {
        List<CircleOtherPeopleCircleDataBean> result = otherPeopleCircleBean.getResult();
        // Applies the same show/hide rules as setOtherCircleCacheData to the server's list.
        if (result != null && result.size() > 0) {
            OtherPeppleCircleAdapter otherPeppleCircleAdapter = new OtherPeppleCircleAdapter(CircleOtherPeppleActivity.this);
            otherPeppleCircleAdapter.setData(result);
            mRecyclerView.setAdapter(otherPeppleCircleAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(CircleOtherPeppleActivity.this, LinearLayoutManager.HORIZONTAL, false));
            otherPeppleCircleAdapter.setmIOtherPeppleCircleListener(new IOtherPeppleCircleListener() {
                @Override
                public void goCircleMainClickListener(View view, int postion, int layoutType) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                    RouterUtils.getInstance().circleMain(layoutType);
                }
            });
            goneI.setVisibility(View.VISIBLE);
            goneTitle.setVisibility(View.VISIBLE);
            goneMore.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            goneI.setVisibility(View.GONE);
            goneTitle.setVisibility(View.GONE);
            goneMore.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
        showCompleted();
    }

    @Override
    public void onRefreshSuccess(BaseResponse<OtherPeppleBean> otherPeppleBean) {
        // Only clears the loading state; the refreshed bean is not read.
        showCompleted();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.other_people_gf_id)
    void copyGfId() {
        try {
            // Dropping the six-character prefix set in setOtherPeopleData leaves just the id, so a
            // label ending in 12345 copies 12345. Any exception, such as from a label shorter than
            // six characters, is caught and printed, and no toast appears.
            String gfId = mGfId.getText().toString().trim().substring(6);
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("simple text",gfId));
            ToastUtil.showToast(this, "机锋号已复制~");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
