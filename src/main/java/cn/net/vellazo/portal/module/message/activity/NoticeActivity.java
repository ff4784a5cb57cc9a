/*
 * Shows the user's notices in a vertical list loaded through NoticePresenter, and lets the user
 * delete a notice by long-pressing it. initViews sets up the list and asks for the first list.
 * getData, getLoadMore and allRead pass refresh, next-page and mark-all-read requests to the
 * presenter, which answers through the NoticeView callbacks that replace, extend or keep the
 * adapter rows. A delete keeps the pressed position in deletePosition, sends the notice id, and
 * removes that row only once onSubmitSuccess is called.
 */
package cn.net.vellazo.portal.module.message.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.NewNoticeListBean;
import cn.net.vellazo.portal.message.adapter.NoticeListAdapter;
import cn.net.vellazo.portal.user.presenter.NoticePresenter;
import cn.net.vellazo.portal.user.presenter.NoticeView;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path ="/app/msg_notice")
public class NoticeActivity extends
        BaseRecycleViewActivity<NoticeView, NoticePresenter, NoticeListAdapter, NewNoticeListBean>
        implements NoticeView {

    private List<NewNoticeListBean> result = new ArrayList<>();
    /**
     * Row index of the notice being deleted. It is set just before the delete request and read
     * when the request succeeds.
     */
    private int deletePosition;

    @Override
    public void getData() {
        super.getData();
        loadNotices();
    }

    /**
     * Sends the id as the only entry of the map, under the key id. The outcome arrives in
     * onSubmitSuccess or onSubmitError.
     */
    private void deleteNotice(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        mPresenter.submitNotice(map);
    }

    /**
     * Called both from getData and at the end of initViews. It always sends an empty parameter
     * map.
     */
    private void loadNotices() {
        HashMap<String, Object> extraParams = new HashMap<>();
        mPresenter.refreshNotices(extraParams);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        HashMap<String, Object> extraParams = new HashMap<>();
        mPresenter.loadMoreNotices(extraParams);
    }

    @Override
    public int getLayoutId() {
        return cn.net.vellazo.portal.R.layout.activity_message_rv;
    }

    @Override
    public void initViews() {
        super.initViews();

        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        this.enableSliding = true;
        LinearLayoutManager linearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearManager);
        // The adapter starts with no data and is passed to init before loadNotices, so the first
        // reply has an adapter to fill.
        mAdapter = new NoticeListAdapter(null);
        init(mAdapter);
        loadNotices();
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // 入圈审核通知不可删除
            if (!"入圈审核".equals(mAdapter.getData().get(position).getMessageTitle())) {
                new PositiveNegativeDialog(NoticeActivity.this, R.style.dialog, "确认删除？", (dialog, confirm) -> {
                    if (confirm) {
                        dialog.dismiss();
                        // The position is recorded only on confirm, so cancelling the dialog
                        // leaves the earlier value in place.
                        deletePosition = position;
                        deleteNotice(String.valueOf((mAdapter.getData().get(position)).getId()));
                    }
                }).setTitle("确认删除该条通知").show();
            }
            // The listener returns false whether or not the dialog was opened.
            return false;
        });
    }

    @Override
    public void onListSuccess(BaseResponse<List<NewNoticeListBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // When Utils.checkListNotNull fails, only a toast appears and the rows already shown stay
        // as they were.
        if (Utils.checkListNotNull(response.getResult())) {
            result = response.getResult();
            mAdapter.setNewData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "暂无未读消息");
        }
    }

    @Override
    public void onListError(BaseResponse<List<NewNoticeListBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        showError(response.getErrorMsg());
    }

    @Override
    public void onRefreshSuccess4(BaseResponse<List<NewNoticeListBean>> response) {
        showCompleted();
        refreshCompleted();
        // An empty refresh result calls showNoDataType with 2 instead of showing a toast, and this
        // method does not clear the adapter.
        if (Utils.checkListNotNull(response.getResult())) {
            result = response.getResult();
            mAdapter.setNewData(response.getResult());
        } else {
            showNoDataType(getString(cn.net.vellazo.portal.R.string.no_data), 2);
        }
    }

    @Override
    public void onRefreshError4(BaseResponse<List<NewNoticeListBean>> response) {
        showCompleted();
        refreshCompleted();
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onLoadMoreSuccess(BaseResponse<List<NewNoticeListBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        // Pages are appended with addData. An empty page only shows the end-of-list toast.
        if (Utils.checkListNotNull(response.getResult())) {
            result = response.getResult();
            mAdapter.addData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多的数据了~");
        }
    }

    @Override
    public void onLoadMoreError(BaseResponse<List<NewNoticeListBean>> response) {
        loadMoreError();
    }

    @Override
    public void onSubmitSuccess(BaseResponse response) {
        // The row is removed only after the server has answered, so a failed delete leaves the
        // list untouched.
        mAdapter.remove(deletePosition);
        Log.d("lscxd", "delete_position===" + deletePosition);
        ToastUtil.showToast(mContext, "删除成功！");

    }

    @Override
    public void onSubmitError(BaseResponse response) {
        // The message text comes from the response status, not from getErrorMsg as in the list
        // callbacks.
        ToastUtil.showToast(mContext, response.getStatus().getStatusReason());
    }

    /**
     * The view binding calls this when the back icon is clicked.
     */
    void goBack() {
        this.finish();
    }

    /**
     * Sends an empty parameter map. The answer, the notices now read, comes back in onListSuccess.
     */
    void allRead() {
        HashMap<String, String> hashMap = new HashMap<>();
        mPresenter.setAllRead(hashMap);
    }

    @Override
    protected NoticePresenter initPresenter() {
        return new NoticePresenter(this);
    }
}
