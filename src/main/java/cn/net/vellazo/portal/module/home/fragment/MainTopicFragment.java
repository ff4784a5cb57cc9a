/*
 * Shows a topic list with a header count, paged 15 at a time through SmartRefreshLayout load-more.
 * Pull refresh is turned off. mIsLogin picks the source for every load: followed topics when
 * logged in, recommended topics otherwise. Both success callbacks share mPage to choose between
 * replacing and appending. The fragment registers for EventBus in onCreate and unregisters in
 * onDestroy. Login changes and RefreshMyConcernTopicEB reload from page 1.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.TopicDetailBean;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.RefreshMyConcernTopicEB;
import cn.net.vellazo.portal.module.home.adapter.MainTopicAdapter;
import cn.net.vellazo.portal.module.home.mvp.MainTopicFragmentContacts;
import cn.net.vellazo.portal.module.home.mvp.MainTopicFragmentPresenter;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 主页话题fragment
 */
public class MainTopicFragment extends GfanBaseFragment<MainTopicFragmentContacts.IView, MainTopicFragmentPresenter> implements MainTopicFragmentContacts.IView {
    @BindView(R.id.tv_attention_topic_number)
    TextView tvMyAttention;
    @BindView(R.id.rv_topic_main)
    RecyclerView rvTopicMain;
    @BindView(R.id.sl_main_topic)
    SmartRefreshLayout smartRefreshLayout;

    private MainTopicAdapter mTopicAdapter;
    /**
     * Next page to request. Requests for the first page reset it to 1, and each non-null response
     * advances it after the success callback has used mPage == 1 to choose replace or append.
     */
    private int mPage;
    /**
     * Followed-topic total reported with the followed-topic response and shown in the header.
     */
    private int mNumber;
    private boolean mIsLogin = false;

    @Override
    protected MainTopicFragmentPresenter initPresenter() {
        return new MainTopicFragmentPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_topic;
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
    }

    /**
     * Logged in shows the my_attention_topic format filled with mNumber; logged out shows the
     * recommend_topic text.
     */
    private void changeAttentionText() {
        if (mIsLogin) {
            tvMyAttention.setText(String.format(mContext.getResources().getString(R.string.my_attention_topic), String.valueOf(mNumber)));
        } else {
            tvMyAttention.setText(mContext.getResources().getString(R.string.recommend_topic));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mIsLogin = UserInfoControl.isLogin();
        mTopicAdapter = new MainTopicAdapter(R.layout.item_main_topic_fragment);
        rvTopicMain.setLayoutManager(new LinearLayoutManager(mContext));
        rvTopicMain.setAdapter(mTopicAdapter);
        // Only load-more is used; a zero header height hides the refresh header.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setHeaderHeight(0);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mIsLogin) {
                    getAttentionTopicData(false);
                } else {
                    getRecommendTopicData(false);
                }

            }
        });

        // First load follows the login state read just above. getData repeats the same choice for
        // later reloads.
        if (mIsLogin) {
            getAttentionTopicData(true);
        } else {
            getRecommendTopicData(true);
        }

    }

    @Override
    public void getData() {
        super.getData();
        if (mIsLogin) {
            getAttentionTopicData(true);
        } else {
            getRecommendTopicData(true);
        }
    }

    /**
     * 获取用户关注话题
     */
    private void getAttentionTopicData(boolean isFirstPage) {
        if (isFirstPage) {
            mPage = 1;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageno", mPage);
        map.put("pagesize", 15);
        mPresenter.getAttentionTopic(map);
    }

    /**
     * 获取为用户推荐话题
     */
    private void getRecommendTopicData(boolean isFirstPage) {
        if (isFirstPage) {
            mPage = 1;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageno", mPage);
        map.put("pagesize", 15);
        mPresenter.getRecommendTopic(map);
    }

    /**
     * 用户关注话题回调
     */
    @Override
    public void getAttentionTopicSuccess(List<TopicDetailBean> topicDetailBeanList, int number) {
        showCompleted();
        smartRefreshLayout.finishLoadMore();
        // A null list ends loading but leaves mPage, the list and the header unchanged.
        if (topicDetailBeanList == null) {
            return;
        }
        mNumber = number;
        // A short page counts as the last one; for example 12 items disable load-more. Exactly 15
        // keeps it enabled even if the next page is empty.
        if (topicDetailBeanList.size() < 15) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        if (mPage == 1) {
            mTopicAdapter.setNewData(topicDetailBeanList);
        } else {
            mTopicAdapter.addData(topicDetailBeanList);
        }
        mPage++;
        changeAttentionText();
    }

    @Override
    public void getAttentionTopicFailure(String errorMessage) {
        // mPage is unchanged, so the next load requests the same page.
        showError();
        ToastUtil.showToast(mContext, errorMessage);
    }

    /**
     * 推荐话题回调
     */
    @Override
    public void getRecommendTopicSuccess(List<TopicDetailBean> topicDetailBeanList) {
        showCompleted();
        smartRefreshLayout.finishLoadMore();
        if (topicDetailBeanList == null) {
            return;
        }
        // Same last-page rule as the followed-topic callback. mNumber is not touched here because
        // the logged-out header shows no count.
        if (topicDetailBeanList.size() < 15) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        if (mPage == 1) {
            mTopicAdapter.setNewData(topicDetailBeanList);
        } else {
            mTopicAdapter.addData(topicDetailBeanList);
        }
        mPage++;
        changeAttentionText();
    }

    @Override
    public void getRecommendTopicFailure(String errorMessage) {
        showError();
        ToastUtil.showToast(mContext, errorMessage);
    }

    @OnClick(R.id.tv_enter_topic_square)
    void gotoTopicSquare() {
        // Reads the current login state instead of mIsLogin and sends logged-out users to the
        // login screen.
        if (UserInfoControl.isLogin()) {
            RouterUtils.getInstance().gotoTopicSquare();
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent loginStateEvent) {

        // The header switches at once to match the new state, before the reload from page 1
        // finishes.
        mIsLogin = loginStateEvent.getLoginState() == LoginStateEvent.USER_STATE_LOGIN;

        changeAttentionText();
        if (mIsLogin) {
            //登录
            getAttentionTopicData(true);
        } else {
            getRecommendTopicData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMyConcernTopicEB refreshMyConcernTopicEB) {
        // Reloads page 1 from whichever source matches the current login state.
        if (mIsLogin)
            getAttentionTopicData(true);
        else
            getRecommendTopicData(true);
    }
}
