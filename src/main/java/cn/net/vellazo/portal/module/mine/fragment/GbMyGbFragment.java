/*
 * Pages GbMyGbBean items into a RecyclerView with pull-to-refresh and load-more, 15 items per
 * request. initViews builds the adapter, asks for page 1 through getData, and wires the refresh
 * layout so that pull-down calls getData and scroll-up calls getLoadMore. Both of those go through
 * requestPage, which sends pageNum and pageSize to MyGbPresenter. The presenter answers through
 * GbView. onGbsLoaded and showGbs replace the list, and onGbsRefreshed appends to it. Each of them
 * moves pageNum on so the next load-more asks for the following page, except after an empty first
 * page.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.adapter2.GbMyGbAdapter;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GbMyGbBean;
import cn.net.vellazo.portal.bean.GbMyPrizeBean;
import cn.net.vellazo.portal.bean.GbMyRecordBean;
import cn.net.vellazo.portal.presenter.mine.GbView;
import cn.net.vellazo.portal.presenter.mine.MyGbPresenter;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GbMyGbFragment extends BaseRecycleViewFragment<GbView, MyGbPresenter, GbMyGbAdapter, GbMyGbBean> implements GbView {

	private GbMyGbAdapter adapter;
	/**
	 * Set to 1 by a refresh. Each non-empty result handler adds 1 to it, so getLoadMore sends the
	 * next page.
	 */
	private int pageNum;

	/**
	 * Builds the request for one page. A refresh resets pageNum to 1 and calls loadGbList.
	 * Load-more sends whatever page number the last result handler left and calls loadMoreGb.
	 * pageSize is fixed at "15", the same count the handlers compare against to decide whether
	 * another page may exist.
	 */
	private void requestPage(boolean isRefresh) {
		if (isRefresh) {
			pageNum = 1;
		}
		Map<String, String> params = new HashMap<>();
		params.put("pageNum", pageNum + "");
		params.put("pageSize", "15");
		if (isRefresh) {
			mPresenter.loadGbList(params);
		} else {
			mPresenter.loadMoreGb(params);
		}
	}

	@Override
	public void onRecordsRefreshed(BaseResponse<List<GbMyRecordBean>> result) {

	}

	@Override
	public void onRecordsLoadedMore(BaseResponse<List<GbMyRecordBean>> result) {

	}

	@Override
	public void onPrizesLoaded(BaseResponse<List<GbMyPrizeBean>> result) {

	}

	@Override
	public void getData() {
		super.getData();
		mPresenter.disposeAll();
		requestPage(true);
	}

	@Override
	public int getLayoutId() {
		return R.layout.other_pepple_post_fragment;
	}

	@Override
	public void getLoadMore() {
		super.getLoadMore();
		requestPage(false);
	}

	@Override
	protected MyGbPresenter initPresenter() {
		return new MyGbPresenter(getContext());
	}

	@Override
	public void initViews() {
		super.initViews();
		// The adapter must exist before getData runs, because the result handlers call setNewData
		// and addData on it.
		adapter = new GbMyGbAdapter(R.layout.item_me_gb_earn);
		getData();
		mRecyclerView.setAdapter(adapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		mRecyclerView.setNestedScrollingEnabled(false);
		mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				getData();
			}

			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				getLoadMore();
			}
		});
	}

	/**
	 * Shows page 1: ends the dialog and the refresh animation, then replaces the adapter's data.
	 * An empty list turns load-more off, shows the empty view and returns before pageNum moves. A
	 * null list skips the display but still adds 1, taking pageNum from 1 to 2.
	 */
	@Override
	public void onGbsLoaded(BaseResponse<List<GbMyGbBean>> result) {
		dismissDialog();
		showCompleted();
		loadCompleted();
		mRefreshLayout.finishRefresh();
		List<GbMyGbBean> gbs = result.getResult();
		if (gbs != null) {
			if (gbs.size() == 0) {
				mRefreshLayout.setEnableLoadMore(false);
				showNoData(null);
				return;
			}
			// A full page may have a successor: 15 items keeps load-more on, while 9 items marks
			// the last page and turns it off.
			if (gbs.size() < 15) {
				mRefreshLayout.setEnableLoadMore(false);
			} else {
				mRefreshLayout.setEnableLoadMore(true);
			}
			adapter.setNewData(gbs);
			adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				}
			});
		}
		pageNum++;
	}

	@Override
	public void showPrizes(List<GbMyPrizeBean> prizes) {

	}

	@Override
	public void onLoadError(String msg) {

	}

	@Override
	public void onRefreshFail(BaseResponse result) {

	}

	/**
	 * Appends a later page. An empty list toasts a no-more-data message and then falls through: 0
	 * is below 15, so load-more turns off, pageNum still advances and an empty list is added.
	 * After 15 items at pageNum 2, pageNum becomes 3. A null result leaves the list, pageNum and
	 * the load-more animation as they were.
	 */
	@Override
	public void onGbsRefreshed(BaseResponse<List<GbMyGbBean>> response) {
		List<GbMyGbBean> result = response.getResult();
		if (result != null) {
			if (result.size() == 0) {
				ToastUtil.showToast(mContext, "没有更多数据了~");
			}
			if (result.size() < 15) {
				mRefreshLayout.setEnableLoadMore(false);
			} else {
				mRefreshLayout.setEnableLoadMore(true);
			}
			pageNum++;
			mRefreshLayout.finishLoadMore();
			adapter.addData(result);
		}
	}

	/**
	 * Runs the same steps as onGbsLoaded, but receives the list itself instead of a BaseResponse.
	 */
	@Override
	public void showGbs(List<GbMyGbBean> gbs) {
		dismissDialog();
		showCompleted();
		loadCompleted();
		mRefreshLayout.finishRefresh();
		if (gbs != null) {
			if (gbs.size() == 0) {
				mRefreshLayout.setEnableLoadMore(false);
				showNoData(null);
				return;
			}
			if (gbs.size() < 15) {
				mRefreshLayout.setEnableLoadMore(false);
			} else {
				mRefreshLayout.setEnableLoadMore(true);
			}
			adapter.setNewData(gbs);
			adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				}
			});
		}
		pageNum++;
	}

	@Override
	public void onPrizesRefreshed(BaseResponse<List<GbMyPrizeBean>> result) {

	}
}
