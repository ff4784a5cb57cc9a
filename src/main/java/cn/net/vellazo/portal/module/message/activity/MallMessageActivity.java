/*
 * Shows a paged list of messages requested through CollectionPresenter with mainType 2, both on
 * start and whenever the base class asks for data. Load-more requests the next page with the same
 * body and appends it. The first page either replaces the adapter contents or shows an empty view.
 * allRead sends a status request with the same mainType, and its success callback replaces the
 * list or shows a toast. Results arrive through the CollectionView callbacks, each of which
 * receives the whole response.
 */
package cn.net.vellazo.portal.module.message.activity;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.message.adapter.SystemMessageAdapter;
import cn.net.vellazo.portal.user.presenter.CollectionPresenter;
import cn.net.vellazo.portal.user.presenter.CollectionView;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城消息
 */
@Route(path = "/app/msg_mall_msg")
public class MallMessageActivity extends BaseRecycleViewActivity<CollectionView, CollectionPresenter, SystemMessageAdapter, LikeAndCollectionBean>
        implements CollectionView {
    private List<LikeAndCollectionBean> allBean = new ArrayList<>();

    @Override
    public void getData() {
        super.getData();
        loadMessages();
    }

    private void loadMessages() {
        // The Integer 2 is the mainType here and in every other body this screen sends.
        Map<String, Object> body = new HashMap<>();
        body.put("mainType", 2);
        mPresenter.loadFirstPage(body);
    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_activity_mall_message;
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        enableSliding = true;
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts with no data; onFirstPageSuccess fills it after loadMessages.
        mAdapter = new SystemMessageAdapter(null);
        init(mAdapter);
        loadMessages();
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> body = new HashMap<>();
        body.put("mainType", 2);
        mPresenter.loadNextPage(body);
    }

    @Override
    public CollectionPresenter initPresenter() {
        return new CollectionPresenter(this);
    }

    void allRead() {
        // Sends a status request with the same mainType; a successful reply is handled by
        // onStatusSuccess.
        Map<String, Object> body = new HashMap<>();
        body.put("mainType", 2);
        mPresenter.loadStatus(body);
    }

    void goBack() {
        finish();
    }


    @Override
    public void onNextPageSuccess(BaseResponse<List<LikeAndCollectionBean>> result) {
        // mRefreshLayout is null-checked before use. A page rejected by Utils.checkListNotNull
        // leaves the list unchanged and only shows a toast that no more data exists.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(result.getResult())) {
            mAdapter.addData(result.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多的数据了~");
        }
    }

    @Override
    public void onNextPageError(BaseResponse<List<LikeAndCollectionBean>> result) {
        loadMoreError();
    }

    @Override
    public void onFirstPageSuccess(BaseResponse<List<LikeAndCollectionBean>> result) {
        showCompleted();
        refreshCompleted();
        // An empty first page shows the no-data view, passing type 2 to showNoDataType.
        if (!Utils.checkListNotNull(result.getResult())) {
            showNoDataType(getString(R.string.load_no_data), 2);
        } else {
            mAdapter.setNewData(result.getResult());
        }
    }

    @Override
    public void onFirstPageError(BaseResponse<List<LikeAndCollectionBean>> result) {
        showCompleted();
        refreshCompleted();
        ToastUtil.showToast(mContext, result.getErrorMsg());
    }

    @Override
    public void onStatusSuccess(BaseResponse<List<LikeAndCollectionBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            mAdapter.setNewData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "暂无未读消息");
        }

    }


}
