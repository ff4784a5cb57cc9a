/*
 * Shows the circles filed under one sort label, with pull-to-refresh, load-more and a join action
 * on each row. newInstance puts the SortCircleBean into the arguments and onAttach reads it back.
 * initViews builds the list before getData asks the presenter for the first page by label id.
 * Presenter callbacks either replace the adapter's rows (cache or first page) or append to them
 * (load more). Joining needs a logged-in user and goes through a confirmation pop; a successful
 * join reloads the whole list, and so does a login event arriving over EventBus.
 */
package cn.net.vellazo.portal.module.playphone.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.CircleSortDetailBean;
import cn.net.vellazo.portal.bean.SortCircleBean;
import cn.net.vellazo.portal.eventbus.OnIsLoginMessageEvent;
import cn.net.vellazo.portal.module.circle.pop.AddCirclePop;
import cn.net.vellazo.portal.module.circle.pop.OnAddCircleClickListener;
import cn.net.vellazo.portal.module.playphone.adapter.CircleSortDetailAdapter;
import cn.net.vellazo.portal.module.playphone.mvp.CircleSortDetailContacts;
import cn.net.vellazo.portal.module.playphone.mvp.CircleSortDetailPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the circles of one sort label.
 */
public class CircleSortDetailFragment extends GfanBaseFragment<CircleSortDetailContacts.IView, CircleSortDetailPresenter>
        implements CircleSortDetailContacts.IView {

    @BindView(R.id.sort_detail_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Full-page state view, switched between loading, content and error by showLoading,
     * showCompleted and showError.
     */
    @BindView(R.id.sort_detail_loading_pager)
    NetLoadView mLoadViewNl;
    /**
     * The label being listed; getData and getLoadMore dereference it, so the fragment must carry
     * it in its arguments before either runs.
     */
    private SortCircleBean sortCircleBean;
    private CircleSortDetailAdapter mCircleSortDetailAdapter;
    private AddCirclePop mAddPop;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives login events
        // for the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one newInstance writes; if the arguments lack it,
            // sortCircleBean stays null.
            sortCircleBean = bundle.getParcelable("sortCircleBean");
        }
    }

    public static CircleSortDetailFragment newInstance(SortCircleBean sortCircleBean) {
        CircleSortDetailFragment fragment = new CircleSortDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("sortCircleBean", sortCircleBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // initView comes first because getData's results are written into
        // mCircleSortDetailAdapter, which initView creates.
        initView();
        getData();
    }

    private void initView() {

        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Pull-down repeats the full getData path, cache setup and loading view included, while
        // pull-up only asks for more rows.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(manager);
        RecyclerView.ItemAnimator itemAnimator = mRecycleView.getItemAnimator();
        // Turning off change animations keeps a row from cross-fading when its data is updated in
        // place.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mCircleSortDetailAdapter = new CircleSortDetailAdapter(R.layout.circle_sort_detail_layout_item);
        mCircleSortDetailAdapter.setHasStableIds(true);
        mRecycleView.setAdapter(mCircleSortDetailAdapter);
        // A row tap opens the circle's main page by id, then records a "chick_circle_detail" click
        // event with id, name and source only when the id is positive.
        mCircleSortDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            int circleId = mCircleSortDetailAdapter.getData().get(position).getId();
            RouterUtils.getInstance().circleMain(circleId);
            if (null != mCircleSortDetailAdapter.getData().get(position) && circleId > 0) {
                Map<String, String> map = new HashMap();
                map.put("circleId", String.valueOf(circleId));
                map.put("circleName", mCircleSortDetailAdapter.getData().get(position).getCircleName());
                map.put("clickSource", "圈子");
                setOnClickState("chick_circle_detail", map);
            }
        });
        mCircleSortDetailAdapter.setmItemClickListener(new CircleSortDetailAdapter.ItemClickListener() {

            @Override
            public void OnItemClick(int position) {
                // Joining requires a logged-in user; otherwise the login screen opens and no pop
                // or event follows.
                if (!Util.isUserLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // The pop is built on the first join tap and reused afterwards. Its notice and
                // click handler are set for the tapped row on every tap.
                if (mAddPop == null) {
                    mAddPop = new AddCirclePop(mContext);
                }
                    if (mCircleSortDetailAdapter.getData().get(position) != null) {
                        String mNotice = mCircleSortDetailAdapter.getData().get(position).getNotice();
                        // A null or empty notice falls back to the add_circle_detail string;
                        // otherwise the circle's own notice is shown. Both confirm handlers do the
                        // same: close the pop, send addCircle with the row's id under "id", and
                        // show the progress dialog that onSuccessAddCircle or onFailureAddCircle
                        // later dismisses.
                        if (TextUtils.isEmpty(mNotice)) {
                            mAddPop.setData(mContext.getResources().getString(R.string.add_circle_detail),
                                    new OnAddCircleClickListener() {
                                        @Override
                                        public void onAddCircleClick() {

                                            if (mAddPop != null) {
                                                mAddPop.dismiss();
                                            }
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("id", mCircleSortDetailAdapter.getData().get(position).getId());
                                            mPresenter.addCircle(map);
                                            showDialog();
                                        }
                                    });
                        } else {
                            mAddPop.setData(
                                    mNotice, new OnAddCircleClickListener() {
                                        @Override
                                        public void onAddCircleClick() {
                                            if (mAddPop != null) {
                                                mAddPop.dismiss();
                                            }
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("id", mCircleSortDetailAdapter.getData().get(position).getId());
                                            mPresenter.addCircle(map);
                                            showDialog();
                                        }
                                    });
                        }
                    }
                // The guard keeps a repeated tap from showing the already open pop again; the pop
                // is centered over the list.
                if (!mAddPop.isShowing()) {
                    mAddPop.showAtLocation(mRecycleView, Gravity.CENTER, 0, 0);
                }
                // The join-tap event is recorded when the pop opens, whether or not the user
                // confirms.
                if (null != mCircleSortDetailAdapter.getData().get(position)) {
                    Map<String, String> map = new HashMap();
                    map.put("circleId", String.valueOf(mCircleSortDetailAdapter.getData().get(position).getId()));
                    map.put("circleName", mCircleSortDetailAdapter.getData().get(position).getCircleName());
                    setOnClickState("click_join_circle", map);
                }

            }
        });
    }

    /**
     * Sends the same labelId as getData and no page value, so which rows come back is left to the
     * presenter.
     */
    private void getLoadMore() {
        Map<String, String> map = new HashMap<>();
        map.put("labelId", String.valueOf(sortCircleBean.getId()));
        mPresenter.getCircleSortDetailMoreData(map);
    }

    @Override
    public void getData() {
        super.getData();
        // The presenter's cache is tied to this label's id before the request goes out, and the
        // loading view covers the list until a callback calls showCompleted.
        mPresenter.setCache(String.valueOf(sortCircleBean.getId()));
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("labelId", String.valueOf(sortCircleBean.getId()));
        mPresenter.getCircleSortDetailData(map);
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {
        showCompleted();
    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {
        // A failed refresh only restores the content view and toasts the server message.
        showCompleted();
        ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
    }


    @Override
    protected CircleSortDetailPresenter initPresenter() {
        return new CircleSortDetailPresenter(mContext);
    }

    @Override
    protected void showLoading() {
        if (mLoadViewNl != null) {
            mLoadViewNl.showLoading();
        }
    }

    /**
     * Replaces every row; appending is done only in onSuccessGetMoreData.
     */
    private void setData(List<CircleSortDetailBean> datas) {
        mCircleSortDetailAdapter.setNewData(datas);
    }

    @Override
    protected void showCompleted() {
        if (mLoadViewNl != null) {
            mLoadViewNl.showContent();
        }
    }

    /**
     * Cached rows replace the list and hide the loading view.
     */
    @Override
    public void onSuccessCache(List<CircleSortDetailBean> cacheDatas) {
        showCompleted();
        setData(cacheDatas);
    }

    @Override
    public void onSuccessGetData(BaseResponse<List<CircleSortDetailBean>> data) {
        showCompleted();
        refreshCompleted();
        // A result rejected by Utils.checkListNotNull leaves the current rows, possibly from
        // cache, on screen.
        if (Utils.checkListNotNull(data.getResult())) {
            setData(data.getResult());
        }
    }

    @Override
    public void onFailGetData(BaseResponse data) {
        showCompleted();
        refreshCompleted();
        // showError must follow showCompleted; in the reverse order the content view would replace
        // the error page.
        showError();
    }

    @Override
    public void onSuccessGetMoreData(BaseResponse<List<CircleSortDetailBean>> data) {
        showCompleted();
        loadCompleted();
        // Rows are appended after the existing ones; an empty page only shows a toast, and
        // loadCompleted has already closed the footer either way.
        if (Utils.checkListNotNull(data.getResult())) {
            mCircleSortDetailAdapter.addData(data.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了～");
        }
    }


    @Override
    public void onFailGetMoreData(BaseResponse data) {
        showCompleted();
        // finishLoadMore(false) closes the footer with the load marked as failed, unlike
        // loadCompleted.
        loadMoreError();
    }

    @Override
    public void onSuccessAddCircle(BaseResponse data) {
        dismissDialog();
        // A successful join reloads the whole label list through getData rather than updating one
        // row.
        getData();
    }

    /**
     * A failed join closes the progress dialog and toasts the message; the list is left as it was.
     */
    @Override
    public void onFailureAddCircle(String errorMsg) {
        dismissDialog();
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {
        showCompleted();
    }

    @Override
    public void onLoadError(String errorMsg) {
        showCompleted();
    }

    /**
     * These three helpers do nothing while mRefreshLayout is null; refreshCompleted ends the
     * pull-down state, and the other two end the load-more state.
     */
    public void refreshCompleted() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    public void loadCompleted() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    public void loadMoreError() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void showError() {
        if (mLoadViewNl != null) {
            mLoadViewNl.showErrorMessage(null);
        }
    }

    /**
     * Runs on the main thread; only an event whose message is true triggers a full reload through
     * getData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnIsLoginMessageEvent event) {
        if (event.message) {
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_sort_detail;
    }
}
