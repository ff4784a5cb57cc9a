/*
 * Pages GbMyPrizeBean items into a RecyclerView, 15 items per request, and opens a tapped prize's
 * URL in a web view. getData asks MyGbPresenter for a cached prize list and then for page 1;
 * getLoadMore asks for the page held in pageNum. Both requests go through requestPage. showPrizes
 * and onPrizesRefreshed replace the list and set pageNum to 2, while onPrizesLoaded appends a page
 * and adds 1, so requests run 1, 2, 3 and onward. The refresh layout's listeners route pull-down
 * to getData and scroll-up to getLoadMore.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.adapter2.GbMyPrizeAdapter;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GbMyGbBean;
import cn.net.vellazo.portal.bean.GbMyPrizeBean;
import cn.net.vellazo.portal.bean.GbMyRecordBean;
import cn.net.vellazo.portal.presenter.mine.GbView;
import cn.net.vellazo.portal.presenter.mine.MyGbPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GbMyPrizeFragment extends BaseRecycleViewFragment<GbView, MyGbPresenter, GbMyPrizeAdapter, GbMyPrizeBean> implements GbView {

	private GbMyPrizeAdapter adapter;
	/**
	 * Set to 1 by a refresh and to 2 by a first-page handler. Each appended page adds 1 to it.
	 */
	private int pageNum;

	@Override
	public void onRecordsRefreshed(BaseResponse<List<GbMyRecordBean>> result) {

	}

	@Override
	public void onRecordsLoadedMore(BaseResponse<List<GbMyRecordBean>> result) {

	}

	/**
	 * Appends a load-more page. An empty list toasts a no-more-data message and still continues: 0
	 * is below 15, so load-more turns off, pageNum gains 1 and the load-more animation ends. A
	 * null result changes nothing, including the animation.
	 */
	@Override
	public void onPrizesLoaded(BaseResponse<List<GbMyPrizeBean>> response) {
		List<GbMyPrizeBean> result = response.getResult();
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

	@Override
	public void getData() {
		super.getData();
		// Cached prizes are requested before page 1, so both requests go out on every refresh,
		// including the first one made from initViews.
		mPresenter.loadCachedPrizeList();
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
		// The adapter is created before getData, since the result handlers write into it.
		adapter = new GbMyPrizeAdapter(R.layout.item_me_gb_exchange);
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

	@Override
	public void onGbsLoaded(BaseResponse<List<GbMyGbBean>> result) {

	}

	/**
	 * Replaces the list with the given prizes. A null list skips the update but still sets
	 * pageNum.
	 */
	@Override
	public void showPrizes(List<GbMyPrizeBean> prizes) {
		dismissDialog();
		showCompleted();
		loadCompleted();
		mRefreshLayout.finishRefresh();
		if (prizes != null) {
			// An empty list disables load-more, shows the empty view and returns before pageNum is
			// set.
			if (prizes.size() == 0) {
				mRefreshLayout.setEnableLoadMore(false);
				showNoData(null);
				return;
			}
			if (prizes.size() < 15) {
				mRefreshLayout.setEnableLoadMore(false);
			} else {
				mRefreshLayout.setEnableLoadMore(true);
			}
			adapter.setNewData(prizes);
			adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// The URL is read from the list this listener captured, indexed by the tapped
					// row's position.
					RouterUtils.getInstance().launchWebView("我的奖品", prizes.get(position).getUrl());
				}
			});
		}
		// Set to 2 rather than incremented, because page 1 has just been shown; the next load-more
		// therefore asks for page 2.
		pageNum = 2;
	}

	@Override
	public void onGbsRefreshed(BaseResponse<List<GbMyGbBean>> result) {

	}

	@Override
	public void showGbs(List<GbMyGbBean> gbs) {

	}

	/**
	 * Runs the same steps as showPrizes but unwraps the list from a BaseResponse. As there, an
	 * empty list returns before pageNum changes, while a null result still sets it to 2.
	 */
	@Override
	public void onPrizesRefreshed(BaseResponse<List<GbMyPrizeBean>> response) {
		dismissDialog();
		showCompleted();
		loadCompleted();
		mRefreshLayout.finishRefresh();
		List<GbMyPrizeBean> result = response.getResult();
		if (result != null) {
			if (result.size() == 0) {
				mRefreshLayout.setEnableLoadMore(false);
				showNoData(null);
				return;
			}
			if (result.size() < 15) {
				mRefreshLayout.setEnableLoadMore(false);
			} else {
				mRefreshLayout.setEnableLoadMore(true);
			}
			adapter.setNewData(result);
			adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					RouterUtils.getInstance().launchWebView("我的奖品", result.get(position).getUrl());
				}
			});
		}
		pageNum = 2;
	}

	/**
	 * A refresh resets pageNum to 1 and calls loadPrizeList; load-more sends the current pageNum
	 * to loadMorePrize. The pageSize of "15" matches the size the handlers test, so a page of 14
	 * or fewer turns load-more off.
	 */
	private void requestPage(boolean isRefresh) {
		if (isRefresh) {
			pageNum = 1;
		}
		Map<String, String> params = new HashMap<>();
		params.put("pageNum", pageNum + "");
		params.put("pageSize", "15");
		if (isRefresh) {
			mPresenter.loadPrizeList(params);
		} else {
			mPresenter.loadMorePrize(params);
		}
	}

}
