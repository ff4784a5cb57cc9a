package cn.net.vellazo.portal.module.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.ActListInfoBean;
import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.MineBottomBean;
import cn.net.vellazo.portal.bean.MsgCountBean;
import cn.net.vellazo.portal.bean.MyOrderNumBean;
import cn.net.vellazo.portal.bean.PersonalCenterBean;
import cn.net.vellazo.portal.bean.RedPointMsgBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.MineFragmentWechatMessageEvent;
import cn.net.vellazo.portal.eventbus.MineTabRedPointEB;
import cn.net.vellazo.portal.eventbus.MineUserNameEventBus;
import cn.net.vellazo.portal.eventbus.SinaLoginCallBackEB;
import cn.net.vellazo.portal.eventbus.TaoBaoKeAuth;
import cn.net.vellazo.portal.eventbus.WXPayMessageEvent;
import cn.net.vellazo.portal.eventbus.WechatTypeEB;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.adapter2.MineFunctionAdapter;
import cn.net.vellazo.portal.adapter2.MineRedMarkAdapter;
import cn.net.vellazo.portal.presenter.mine.MinePresenter;
import cn.net.vellazo.portal.presenter.mine.PersonalCenterView;
import cn.net.vellazo.portal.login.LoginHelper;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.nim.NimAccountStore;
import cn.net.vellazo.portal.module.mine.activity.SafetyActivity;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.portal.utils.dialog.VipPayFailDialog;
import cn.net.vellazo.portal.utils.dialog.VipPaySuccessDialog;
import cn.net.vellazo.portal.utils.taobao.TaobaoOneKeyAuthUtil;
import cn.net.vellazo.portal.widget.MyBanner;
import cn.net.vellazo.portal.widget.dialog.PayDialog;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.wxapi.WXEntryActivity;
import cn.net.vellazo.portal.wxapi.WXPayEntryActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/mine_fragment")
public class MineFragment extends GfanBaseFragment<PersonalCenterView, MinePresenter>
        implements PersonalCenterView {

    TextView tvUserName;
    ImageView ivUserIcon;
    LinearLayout llMyOrder;
    LinearLayout llFunctions;
    LinearLayout llNotLogin;
    LinearLayout llLogined;
    TextView mTvMemberDesp;
    TextView mTvMemberStatus;
    RelativeLayout mIvVIPGo;
    RelativeLayout rlUserLabel;
    TextView tvUserLabel;
    TextView tvTrendsNum;
    TextView tvConcernNum;
    TextView tvFansNum;
    TextView tvTeamNum;
    TextView tvInterUnread;
    TextView tvShopUnread;
    TextView tvChatMsgUnread;
    TextView tvDiamondNumber;
    TextView tvDiamondMoney;
    TextView tvNotificationUnread;
    TextView tvUserSign;
    NestedScrollView mNestedScrollView;
    RecyclerView rvMyOrder;
    RecyclerView rvFunctions;
    MyBanner bannerGfanActivitys;
    ImageView ivFansRedPoint;
    ImageView ivTeamRedPoint;
    TextView tvDiamondNumberWait;
    TextView tvDiamondEarnigNumbers;
    TextView tvOnekeyTaobaoAuth;
    ConstraintLayout clBanner;
    TextView mTitleTv;
    TextView mTvOpenVip;
    PayDialog payDialog;
    private Oauth2AccessToken weiboToken;
    private IWXAPI wxApi;
    private com.tencent.tauth.Tencent tencentAuth;
    private QqLoginListener qqLoginListener;
    private SsoHandler sinaAuthHandler;
    PersonalCenterBean personalCenter;
    List<MineBottomBean> bottomBeans;
    boolean isLoggedIn;
    private MineRedMarkAdapter orderAdapter;
    private MineFunctionAdapter functionAdapter;
    private List<ActListInfoBean> activityList;
    private MyOrderNumBean orderNum;
    private List<MineBottomBean.FunctionsBean> orderFunctions;
    private Handler handler;
    private int unreadCount;
    private String paymentSn;
    private boolean hasUnread;
    private boolean taobaoAuthSuccess;
    private String vipJumpUrl;
    private GridLayoutManager gridLayoutManager;

    private void updateLoginView(boolean isLoggedIn) {
        if (isLoggedIn) {
            llNotLogin.setVisibility(View.GONE);
            llLogined.setVisibility(View.VISIBLE);
            int memberStatus = personalCenter.getMemberStatus();
            Cfsp.getInstance().putInt("memberStatus", memberStatus);
            vipJumpUrl = personalCenter.getMemberJumpUrl();
            if (memberStatus == 0) {//未开通
                mTvMemberStatus.setText("会员中心 | 未开通");
                mTvMemberDesp.setText(Html.fromHtml("下单最高领<big> 3 </big></font>倍红包"));
                mIvVIPGo.setVisibility(View.GONE);
                mTvOpenVip.setVisibility(View.VISIBLE);
            } else if (memberStatus == 1 || memberStatus == 2 || memberStatus == 3 || memberStatus == 4) {//已开通
                mTvMemberStatus.setText("会员中心 | 已开通");
                mTvMemberDesp.setText(personalCenter.getMemberDesp() + "    " + personalCenter.getMemberJewel());
                mIvVIPGo.setVisibility(View.VISIBLE);
                mTvOpenVip.setVisibility(View.GONE);
            } else if (memberStatus == -1) {//到期
                mTvMemberStatus.setText("会员中心 | 已过期");
                mTvMemberDesp.setText(personalCenter.getMemberDesp() + "    " + personalCenter.getMemberJewel());
                mIvVIPGo.setVisibility(View.VISIBLE);
                mTvOpenVip.setVisibility(View.GONE);
            }
            tvTrendsNum.setText(personalCenter.getDynamicCount() + "");
            tvConcernNum.setText(personalCenter.getFollowCount());
            tvFansNum.setText(personalCenter.getFansCount() + "");
            tvTeamNum.setText(personalCenter.getTeamCount() + "");
            tvUserName.setText(personalCenter.getNickName());
            if (TextUtils.isEmpty(personalCenter.getLabel())) {
                //无标签
                rlUserLabel.setVisibility(View.GONE);
            } else {
                //有标签
                rlUserLabel.setVisibility(View.VISIBLE);
                tvUserLabel.setText(personalCenter.getLabel());
            }

            if (TextUtils.equals("0", personalCenter.getTaobao())) {
                DaoProvider.getInstance().getCacheDao().put("SP_TAOBAO_AUTHED", "0");
            } else if (TextUtils.equals("1", personalCenter.getTaobao())) {
                if (taobaoAuthSuccess) {
                    ToastUtil.showToast(mContext, "授权成功");
                    taobaoAuthSuccess = false;
                }
                DaoProvider.getInstance().getCacheDao().put("SP_TAOBAO_AUTHED", "1");
                tvOnekeyTaobaoAuth.setText("已淘宝授权");
                tvOnekeyTaobaoAuth.setEnabled(false);
            }

            String userSign = personalCenter.getAutograph();
            if (TextUtils.isEmpty(userSign)) {
                userSign = "您还没有设置个性签名";
            }
            tvUserSign.setText(userSign);
            GlideImageLoader2.loadCircleImage(mContext, personalCenter.getPortrait(), ivUserIcon, false);
        } else {
            personalCenter = null;
            llNotLogin.setVisibility(View.VISIBLE);
            llLogined.setVisibility(View.GONE);
        }
    }

    private void postTabRedPoint() {
        if (unreadCount >= 3) {
            EventBus.getDefault().post(new MineTabRedPointEB(hasUnread));
        }
    }

    private void requestAccountInfo() {
        Map<String, String> parameters = new HashMap<>(16);
        parameters.put("accid", UserSession.getUserId() + "");
        mPresenter.unbindAccount(parameters);

    }

    private void markOrderRedPoints() {
        if (Utils.checkListNotNull(orderFunctions) && orderNum != null) {
            for (int i = 0; i < orderFunctions.size(); i++) {
                if (orderNum.getWAIT_GET_JEWEL() > 0 && orderFunctions.get(i).getId() == 26) {
                    orderFunctions.get(i).setRedMarkNum(orderNum.getWAIT_GET_JEWEL());
                } else if (orderNum.getWAIT_BUYER_CONFIRM_GOODS() > 0 && orderFunctions.get(i).getId() == 16) {
                    orderFunctions.get(i).setRedMarkNum(orderNum.getWAIT_BUYER_CONFIRM_GOODS());
                } else if (orderNum.getWAIT_BUYER_PAY() > 0 && orderFunctions.get(i).getId() == 15) {
                    orderFunctions.get(i).setRedMarkNum(orderNum.getWAIT_BUYER_PAY());
                }
            }
        }
    }

    @Override
    public void showActList(List<ActListInfoBean> actList) {
        this.activityList = actList;
        if (Utils.checkListNotNull(activityList)) {
            clBanner.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            for (ActListInfoBean bean : actList) {
                images.add(bean.getPicture());
            }
            bannerGfanActivitys.setImages(images)
                    .needPadding(true)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            RouterUtils.getInstance().intentPage(actList.get(position).getJumpUrl());
                        }
                    })
                    .needPadding(true)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setImageLoader(new GlideImageLoader())
                    .setBannerAnimation(Transformer.Default)
                    .setDelayTime(5000)
                    .setIndicatorGravity(BannerConfig.RIGHT)
                    .start();
        } else {
            clBanner.setVisibility(View.GONE);
        }


    }

    @Override
    public void showNickNameError(String msg) {
        dismissDialog();
        EventTracker.trackLogin(false, "sina");
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showPasswordError(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showPhoneError(String msg) {
        dismissDialog();
        ToastUtil.showLongToast(mContext, msg);
        TaobaoOneKeyAuthUtil.getInstance().changeTaobaoAccount();

    }

    @Override
    public void showCodeError(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void hideProgress() {
        dismissDialog();
        RouterUtils.getInstance().launchTaoBaoKeWebView("淘宝授权", null, true);
    }

    @Override
    public void showEmailError(String msg) {
        dismissDialog();
        EventTracker.trackLogin(false, "QQ");
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showBindResult(BaseResponse runnable) {
        UserSession.saveUserToken(runnable.getResult().toString());
        LoginInfo loginInfo = new LoginInfo(UserSession.getUserId() + "", UserSession.getUserToken());
        NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getAccount())) {
                    LogUtil.w("MineLog", "loginInfo:" + loginInfo.toString());
                    // 保存accid
                    NimAccountStore.saveAccount(loginInfo.getAccount());
                    if (handler != null) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshUnreadMessages();
                            }
                        }, 1000 * 7);
                    }

                }
            }

            @Override
            public void onFailed(int code) {
                LogUtil.w("MineLog", "Nim_code:" + code);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtil.w("MineLog", "throwable:" + throwable.toString());
            }
        });
    }

    @Override
    public void showMsgCount(MsgCountBean countBean) {
        if (countBean != null) {
            int communityCount = countBean.getMessageCount();
            int mallCount = countBean.getMallCount();
            int noticeCount = countBean.getNoticeCount();
            if (communityCount + mallCount + noticeCount > 0) {
                hasUnread = true;
            }
            unreadCount = unreadCount + 1;
            postTabRedPoint();
            if (mallCount > 0) {
                tvShopUnread.setVisibility(View.VISIBLE);
            } else {
                tvShopUnread.setVisibility(View.GONE);
            }
            if (mallCount > 98) {
                tvShopUnread.setText("99+");
            } else {
                tvShopUnread.setText(String.valueOf(mallCount));
            }
            if (communityCount > 0) {
                tvInterUnread.setVisibility(View.VISIBLE);
            } else {
                tvInterUnread.setVisibility(View.GONE);
            }
            if (communityCount > 98) {
                tvInterUnread.setText("99+");
            } else {
                tvInterUnread.setText(String.valueOf(communityCount));
            }
            if (noticeCount > 0) {
                tvNotificationUnread.setVisibility(View.VISIBLE);
            } else {
                tvNotificationUnread.setVisibility(View.GONE);
            }
            if (noticeCount >= 99) {
                tvNotificationUnread.setText("99+");
            } else {
                tvNotificationUnread.setText(noticeCount + "");
            }
        }
    }

    @Override
    public void showOrderNum(MyOrderNumBean numBean) {
        this.orderNum = numBean;
        markOrderRedPoints();
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPersonalCenter(PersonalCenterBean bean) {
        this.personalCenter = bean;
        if (personalCenter != null) {
            requestAccountInfo();
            Cfsp.getInstance().putInt("modifyPasswordType", bean.getModifyPasswordType());
            Cfsp.getInstance().putString("mobile", bean.getMobile());
            Cfsp.getInstance().putString("qq", bean.getQq());
            Cfsp.getInstance().putString("wechat", bean.getWechat());
            Cfsp.getInstance().putString("weibo", bean.getWeibo());
            Cfsp.getInstance().putString("portrait", bean.getPortrait());
            updateLoginView(true);
            mPresenter.syncYouzanCookie();
        }
    }

    @Override
    public void showUserInfo(UserBean bean) {
        dismissDialog();
        EventTracker.trackLogin(true, "QQ");
        LoginHelper.onLoginSuccess(mContext, bean);
    }

    @Override
    public void showMineData(List<MineBottomBean> bottomBeans, PersonalCenterBean centerBean, DiamondsDataBean diamondsDataBean, List<ActListInfoBean> actList, MyOrderNumBean orderNum, boolean isLoggedIn) {
        this.personalCenter = centerBean;
        boolean isUserlogin = isLoggedIn && personalCenter != null;
        updateLoginView(isUserlogin);
        this.bottomBeans = bottomBeans;
        this.activityList = actList;
        showBottomMenu(this.bottomBeans, isLoggedIn);
        showActList(activityList);
        if (diamondsDataBean != null) {
            diamondsDataBean.getJewel();
            diamondsDataBean.getMoney();
            tvDiamondNumber.setText(diamondsDataBean.getJewelString());
            tvDiamondMoney.setText("约" + diamondsDataBean.getMoney() + "元");
            tvDiamondEarnigNumbers.setText(diamondsDataBean.getTotalIncome());
            if (TextUtils.isEmpty(diamondsDataBean.getWaitingGetJewel())) {
                tvDiamondNumberWait.setText("0");
            } else {
                tvDiamondNumberWait.setText(diamondsDataBean.getWaitingGetJewel());
            }
        }
    }

    @Override
    public void showRedPoint(RedPointMsgBean redPointMsgBean) {
        if (redPointMsgBean != null) {
            if (1 == redPointMsgBean.getFansMark()) {
                hasUnread = true;
                ivFansRedPoint.setVisibility(View.VISIBLE);
            } else {
                ivFansRedPoint.setVisibility(View.GONE);
            }
            if (1 == redPointMsgBean.getTeamCountMark()) {
                hasUnread = true;
                ivTeamRedPoint.setVisibility(View.VISIBLE);
            } else {
                ivTeamRedPoint.setVisibility(View.GONE);
            }
            unreadCount = unreadCount + 1;
            postTabRedPoint();
        }
    }

    @Override
    public void showSignResult(BaseResponse booleanBaseResponse) {
        if (booleanBaseResponse != null) {
            (((Boolean) booleanBaseResponse.getResult()) ?
                    new VipPaySuccessDialog(mContext, R.style.dialog, (dialog, confirm) -> {
                        if (confirm) {
                            dialog.dismiss();
                        }
                    }) : new VipPayFailDialog(mContext, R.style.dialog, (dialog, confirm) -> {
                        if (confirm) {
                            dialog.dismiss();
                        }
                    })).show();
        }
    }

    @Override
    public void showBottomToast(String msg) {

    }

    @Override
    public void showUserCache(UserBean bean) {
        dismissDialog();
        EventTracker.trackLogin(true, "weChat");
        LoginHelper.onLoginSuccess(mContext, bean);
    }

    @Override
    public void showTopToast(String s) {
        dismissDialog();
        EventTracker.trackLogin(false, "weChat");
        ToastUtil.showToast(mContext, s);
    }

    @Override
    public void showUserSummary(UserBean bean) {
        dismissDialog();
        EventTracker.trackLogin(true, "sina");
        LoginHelper.onLoginSuccess(mContext, bean);
    }

    @Override
    public void showDiamonds(BaseResponse<DiamondsDataBean> boolBaseResponse) {

    }

    @Override
    public void showDiamondsResult(BaseResponse<DiamondsDataBean> result) {
        if (result != null) {
            DiamondsDataBean info = result.getResult();
            info.getJewel();
            info.getMoney();
            tvDiamondNumber.setText(info.getJewelString());
            tvDiamondMoney.setText("约" + info.getMoney() + "元");
            tvDiamondEarnigNumbers.setText(info.getTotalIncome());
            if (TextUtils.isEmpty(info.getWaitingGetJewel())) {
                tvDiamondNumberWait.setText("0");
            } else {
                tvDiamondNumberWait.setText(info.getWaitingGetJewel());
            }
        }
    }

    @Override
    public void showBottomMenu(List<MineBottomBean> bottomBeans1, boolean isLoggedIn1) {
        this.bottomBeans = bottomBeans1;

        if (Utils.checkListNotNull(bottomBeans)) {
            for (MineBottomBean bean : bottomBeans) {
                if (TextUtils.equals("我的订单", bean.getName())) {
                    orderFunctions = bean.getFunctions();
                    markOrderRedPoints();
                    orderAdapter.setNewData(bean.getFunctions());
                    if (bean.getFunctions() != null && bean.getFunctions().size() > 4) {
                        gridLayoutManager.setSpanCount(5);
                    } else {
                        gridLayoutManager.setSpanCount(4);
                    }
                }
                if (TextUtils.equals("常用功能", bean.getName())) {
                    functionAdapter.setNewData(bean.getFunctions());
                }
            }
        }
    }

    @Override
    public void getData() {
        super.getData();
        if (isLoggedIn) {
            //已登录
            mPresenter.loadBottomMenu(true);
            mPresenter.loadOrderNum();
            mPresenter.loadDiamondData();
            HashMap personalParameters = new HashMap();
            personalParameters.put("seeUid", UserSession.getUserId() + "");
            mPresenter.loadPersonalCenter(personalParameters);

            mPresenter.loadActList();
            mPresenter.loadRedPoint();
            mPresenter.loadMsgCount();
        } else {
            //未登录
            mPresenter.loadBottomMenu(false);
            mPresenter.loadActList();
            updateLoginView(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    public void sendWechatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = mContext.getPackageName();
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(mContext, "请安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            wxApi.sendReq(req);
        }
    }

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitleTv.setAlpha(0);
        handler = new Handler();
        rvFunctions.setNestedScrollingEnabled(false);
        rvMyOrder.setNestedScrollingEnabled(false);
        gridLayoutManager = new GridLayoutManager(mContext, 4);
        rvMyOrder.setLayoutManager(gridLayoutManager);
        orderAdapter = new MineRedMarkAdapter();
        rvMyOrder.setAdapter(orderAdapter);
        rvFunctions.setLayoutManager(new GridLayoutManager(mContext, 4));
        functionAdapter = new MineFunctionAdapter();
        rvFunctions.setAdapter(functionAdapter);
        isLoggedIn = UserSession.isLogin();
        mPresenter.showCachedMine(isLoggedIn);
        wxApi = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        qqLoginListener = new QqLoginListener(this);
        tencentAuth = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());
        sinaAuthHandler = new SsoHandler(getActivity());
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mTitleTv != null) {
                    float offset = scrollY / 200.0f;
                    if (offset > 1) {
                        offset = 1;
                    }
                    mTitleTv.setAlpha(offset);
                    mTitleTv.setText("我的");
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_home:
            case R.id.ll_trends:{//点击进入自己的详情页
                RouterUtils.getInstance().otherPeople((int) UserSession.getUserId());
                break;
            }
            case R.id.ll_my_diamond:{//点击金钻跳转页
                RouterUtils.getInstance().launchGoldDiamond();
                break;
            }
            case R.id.tv_account_login:{//点击账号登录跳转页
                RouterUtils.getInstance().launchAccountLogin();
                break;
            }
            case R.id.tv_qq_login:{//点击QQ登录跳转页
                if (!tencentAuth.isSessionValid()) {
                    tencentAuth.login(this, "get_user_info", qqLoginListener);
                }
                break;
            }
            case R.id.tv_wechat_login:{//点击微信登录跳转页
                sendWechatAuth();
                break;
            }
            case R.id.tv_weibo_login:{//点击微博登录跳转页
                sinaAuthHandler.authorize(new SinaLoginListener());
                break;
            }
            case R.id.ll_notification:{//跳转通知
                RouterUtils.getInstance().launchNotice();
                break;
            }
            case R.id.ll_all_orders:{//点击我的订单
                RouterUtils.getInstance().intentPage("https://web.example/JF_activity/jf_web_2019/shop_order_application.html");
                break;
            }
            case R.id.tv_onekey_taobao_auth:{//淘宝一键授权
                TaobaoOneKeyAuthUtil.getInstance().auth(new TaobaoOneKeyAuthUtil.LoginListener() {

                    @Override
                    public void authFirstStepOk(String openId, String userNickName) {
                        showDialog();
                        Map<String, Object> parameters = new HashMap<>(16);
                        parameters.put("openId", AlibcLogin.getInstance().getSession().userid);
                        parameters.put("userNick", userNickName);
                        mPresenter.bindAccount(parameters);
                    }

                    @Override
                    public void authFirstStepNotOk() {
                        ToastUtil.showToast(mContext, "授权未成功，请再试一次");
                    }
                });
                break;
            }
            case R.id.ll_shop_message:
                RouterUtils.getInstance().launchMallMessage();
                break;
            case R.id.tv_setting:
                RouterUtils.getInstance().goSetting(personalCenter);
                break;
            case R.id.ll_chat_message:
                RouterUtils.getInstance().gotoMessage();
                break;
            case R.id.ll_concern:
                RouterUtils.getInstance().gotoMyAllConcerns();
                break;
            case R.id.ll_fans:
                ivFansRedPoint.setVisibility(View.GONE);
                RouterUtils.getInstance().gotoMyFans();
                break;
            case R.id.ll_team:
                ivTeamRedPoint.setVisibility(View.GONE);
                RouterUtils.getInstance().launchMyTeam();
                break;
            case R.id.ll_like_collection:
                RouterUtils.getInstance().launchMsgLikeCollection();
                break;


        }

    }

    void launchVipOpen() {
        RouterUtils.getInstance().intentPage(vipJumpUrl);
    }

    void launchVipPage() {
        RouterUtils.getInstance().intentPage(vipJumpUrl);
    }

    void launchWithdral() {
        if (!TextUtils.isEmpty(Cfsp.getInstance().getString("wechat"))) {
            RouterUtils.getInstance().launchDiamondWithdraw();
        } else {
            PositiveNegativeDialog dialog = new PositiveNegativeDialog(mContext, R.style.dialog, "提现需要绑定微信，是否立即绑定？", "", (dialog1, confirm) -> {
                if (confirm) {
                    RouterUtils.getInstance().settingSafety();
                }
                dialog1.dismiss();
            });
            dialog.setPositiveButton("去绑定");
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dismissDialog();
        // QQ登录回调的请求码
        if (requestCode == 11101) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (qqLoginListener != null) {
                        com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
                    }
                }
            }
        } else {
            if (sinaAuthHandler != null) {
                Log.w("MineLog", "requestCode=" + requestCode + "resultCode==" + resultCode + "data==" + data);
                sinaAuthHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WXPayMessageEvent event) {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        if (WXPayEntryActivity.PayResultType.PAY.equals(event.getType())) {
            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            handler.postDelayed(() -> {
                Map<String, Object> parameters = new HashMap<>(16);
                parameters.put("paymentSn", paymentSn);
                mPresenter.submitSettings(parameters);
            }, 1000 * 15);
        } else if (WXPayEntryActivity.PayResultType.ERROR.equals(event.getType())) {
            ToastUtil.showToast(mContext, "支付失败");
        } else if (WXPayEntryActivity.PayResultType.CANCLE.equals(event.getType())) {
            ToastUtil.showToast(mContext, "取消支付");
        }
    }

    @Subscribe
    public void onMessageEvent(LoginStateEvent mLoginStateEvent) {
        if (mLoginStateEvent != null) {
            isLoggedIn = mLoginStateEvent.getLoginState() == LoginStateEvent.USER_STATE_LOGIN;
        }
        mPresenter.showCachedMine(isLoggedIn);
        getData();
    }

    @Subscribe
    public void onMessageEvent(MineFragmentWechatMessageEvent event) {
        if (ActivityManager2.getInstance().hasActivity(SafetyActivity.class)) {
            return;
        }
        if (ActivityManager2.getInstance().getActivityFromTop(1) instanceof MainActivity) {
            dismissDialog();
            String code = event.getResp().code;
            Map<String, String> parameters = new HashMap<>(16);
            parameters.put("code", code);
            mPresenter.loadUserDetail(parameters);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineUserNameEventBus messageEvent) {
        String name = messageEvent.getName();
        tvUserName.setText(name);
        personalCenter.setNickName(name);
    }

    @Subscribe
    public void onMessageEvent(SinaLoginCallBackEB eb) {
        if (eb != null) {
            sinaAuthHandler.authorizeCallBack(eb.getRequestCode(), eb.getResultCode(), eb.getData());
        }

    }

    @Subscribe
    public void onMessageEvent(TaoBaoKeAuth auth) {
        if (auth.isSuccess()) {
            taobaoAuthSuccess = true;
            HashMap personalParameters = new HashMap();
            personalParameters.put("seeUid", UserSession.getUserId() + "");
            mPresenter.loadPersonalCenter(personalParameters);
        }
    }

    @Subscribe
    public void onMessageEvent(WechatTypeEB eb) {
        dismissDialog();
        if (eb.getType().equals(WXEntryActivity.WechatResultType.FAIL)) {
            Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
        hasUnread = false;
        unreadCount = 0;
        refreshUnreadMessages();
        mPresenter.loadDiamondData();
    }

    private void refreshUnreadMessages() {
        if (tvChatMsgUnread != null && isLoggedIn) {
            int unreadNum = NIMClient.getService(MsgService.class).getTotalUnreadCount();
            if (unreadNum > 0) {
                hasUnread = true;
                if (!getUserVisibleHint()) {
                    EventBus.getDefault().post(new MineTabRedPointEB(true));
                }
                if (unreadNum >= 99) {
                    tvChatMsgUnread.setText("99+");
                } else {
                    tvChatMsgUnread.setText(unreadNum + "");
                }
                tvChatMsgUnread.setVisibility(View.VISIBLE);
            } else {
                tvChatMsgUnread.setVisibility(View.GONE);
            }
            unreadCount = unreadCount + 1;
            postTabRedPoint();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated there is no presenter yet; onResume loads the data then.
        if (getUserVisibleHint() && mPresenter != null) {
            getData();
        }
    }

    @Override
    public void showLoadError(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    public class QqLoginListener implements com.tencent.tauth.IUiListener {
        private final WeakReference<MineFragment> fragmentRef;

        public QqLoginListener(MineFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onComplete(Object response) {
            if (fragmentRef.get() == null) {
                return;
            }
            fragmentRef.get().dismissDialog();
            try {
                JSONObject jsonObject = new JSONObject(response.toString());
                String openid = jsonObject.getString("openid");
                String accessToken = jsonObject.getString("access_token");
                Map<String, String> parameters = new HashMap<>(16);
                parameters.put("openId", openid);
                parameters.put("accessToken", accessToken);
                mPresenter.loadUserInfo(parameters);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            if (fragmentRef.get() == null) {
                return;
            }
            fragmentRef.get().dismissDialog();
            Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
            LogUtil.e("MineLog:", uiError.toString());
        }

        @Override
        public void onCancel() {
            if (fragmentRef.get() == null) {
                return;
            }
            fragmentRef.get().dismissDialog();
            Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
        }
    }

    public class SinaLoginListener implements WbAuthListener {

        @Override
        public void onSuccess(Oauth2AccessToken token) {
            dismissDialog();
            weiboToken = token;
            if (weiboToken.isSessionValid()) {
                AccessTokenKeeper.writeAccessToken(getApplicationContext(), weiboToken);
                Map<String, String> parameters = new HashMap<>(16);
                parameters.put("accessToken", weiboToken.getToken());
                parameters.put("uid", weiboToken.getUid());
                mPresenter.loadUserProfile(parameters);
            }
        }

        @Override
        public void onFailure(WbConnectErrorMessage error) {
            dismissDialog();
            Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void cancel() {
            dismissDialog();
            Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
        }
    }
}
