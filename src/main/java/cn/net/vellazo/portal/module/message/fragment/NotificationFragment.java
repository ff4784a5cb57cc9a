package cn.net.vellazo.portal.module.message.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.module.message.adapter.NotificationAdapter;
import cn.net.vellazo.portal.module.message.mvp.LikeAndCollectionContacts;
import cn.net.vellazo.portal.module.message.mvp.LikeAndCollectionPresenter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;
import cn.net.vellazo.portal.widget.popup.SortPopupWindow;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息页的通知列表：审核通知与资讯通知，可按类型筛选、一键已读；未登录时提示登录
 */
public class NotificationFragment extends GfanBaseFragment<LikeAndCollectionContacts.IView, LikeAndCollectionPresenter>
        implements LikeAndCollectionContacts.IView {
    /** 通知类消息在消息列表接口里的主类型 */
    private static final String MAIN_TYPE_NOTIFICATION = "3";
    private static final List<String> FILTERS = Arrays.asList("全部通知", "审核通知", "资讯通知");

    TextView mTvNotificationAllDropDown;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    TextView mTvNOLogin;
    RelativeLayout mRl;
    NetLoadView mLoadView;

    private NotificationAdapter mAdapter;
    private SortPopupWindow<String> filterPopup;
    /** 0 全部，1 审核，2 资讯 */
    private int subType;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_fragment_notification;
    }

    @Override
    protected LikeAndCollectionPresenter initPresenter() {
        return new LikeAndCollectionPresenter(getContext());
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter = new NotificationAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.getMoreDataList(buildParams()));
        filterPopup = new SortPopupWindow<>(getContext(), FILTERS, (parent, view, position, id) -> {
            filterPopup.dismiss();
            filterPopup.setSelection(position);
            subType = position;
            mTvNotificationAllDropDown.setText(FILTERS.get(position));
            getData();
        });
        getData();
    }

    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mainType", MAIN_TYPE_NOTIFICATION);
        if (subType > 0) {
            params.put("subType", String.valueOf(subType));
        }
        return params;
    }

    @Override
    public void getData() {
        super.getData();
        boolean login = UserSession.isLogin();
        mTvNOLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        mRefreshLayout.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            mPresenter.getDataList(buildParams());
        }
    }

    void getShowPopwindow() {
        filterPopup.showAsDropDown(mTvNotificationAllDropDown);
    }

    void goToLogin() {
        RouterUtils.getInstance().launchLogin();
    }

    void getAllRead() {
        if (UserSession.isLogin()) {
            mPresenter.getAllRead(buildParams());
        }
    }

    private void finishLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccessGetData(BaseResponse<List<LikeAndCollectionBean>> response) {
        finishLoading();
        List<LikeAndCollectionBean> list = response.getResult();
        mRefreshLayout.setEnableLoadMore(true);
        mAdapter.setNewData(list);
        mRl.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        mLoadView.showContent();
    }

    @Override
    public void onFailGetData(BaseResponse<List<LikeAndCollectionBean>> response) {
        finishLoading();
        mLoadView.showErrorMessage(response.getErrorMsg());
    }

    @Override
    public void onSuccessGetMoreData(BaseResponse<List<LikeAndCollectionBean>> response) {
        finishLoading();
        List<LikeAndCollectionBean> list = response.getResult();
        if (list != null && !list.isEmpty()) {
            mAdapter.addData(list);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onFailGetMoreData(BaseResponse<List<LikeAndCollectionBean>> response) {
        finishLoading();
    }

    @Override
    public void onReplySuccess() {
    }

    @Override
    public void onReplyFailure(String msg) {
    }

    @Override
    public void onSuccessAllRead(BaseResponse<List<LikeAndCollectionBean>> response) {
        ToastUtil.showToast(getContext(), "已全部标为已读");
        getData();
    }

    @Override
    public void onFailAllRead(BaseResponse<List<LikeAndCollectionBean>> response) {
        ToastUtil.showToast(getContext(), response.getErrorMsg());
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<LikeAndCollectionBean>> data) {
    }

    @Override
    public void onLoadError(String err) {
        finishLoading();
    }

    @Override
    public void onRefreshError(String err) {
        finishLoading();
    }

    @Override
    public void onError(String err, boolean isLoadmore) {
        finishLoading();
        ToastUtil.showToast(getContext(), err);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<LikeAndCollectionBean>> data) {
        finishLoading();
    }

    @Override
    public void onRefreshFail(BaseResponse mResult) {
        finishLoading();
    }
}
