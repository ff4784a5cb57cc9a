/*
 * Shows a paged list of exchange records with a fixed page size of 15, implementing GbView, of
 * which only the two record callbacks have bodies. getData and getLoadMore both go through
 * requestRecords, which sends pageNum and pageSize to the presenter's loadRecordList or
 * loadMoreRecord. Answers arrive in onRecordsLoadedMore, which finishes the refresh header and
 * replaces the list, and in onRecordsRefreshed, which finishes the load-more footer and appends to
 * it. Both callbacks enable load-more only when a full page of 15 came back.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GbMyGbBean;
import cn.net.vellazo.portal.bean.GbMyPrizeBean;
import cn.net.vellazo.portal.bean.GbMyRecordBean;
import cn.net.vellazo.portal.adapter2.ExchangeRecordAdapter;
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

public class GbRecordFragment
    extends BaseRecycleViewFragment<GbView, MyGbPresenter, ExchangeRecordAdapter, GbMyRecordBean>
    implements GbView {

  /**
   * Page number for the next request. It starts at 1, is reset to 1 on refresh, and goes up by one
   * after a handled page, so it holds 2 when the first load-more is sent.
   */
  private int pageIndex = 1;
  /**
   * This fragment's own adapter. The inherited mAdapter is not set in this class, so the record
   * callbacks write to this field.
   */
  private ExchangeRecordAdapter adapter;

  @Override public void getData() {
    super.getData();
    requestRecords(true);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_gb_record;
  }

  @Override public void getLoadMore() {
    super.getLoadMore();
    requestRecords(false);
  }

  @Override protected MyGbPresenter initPresenter() {
    return new MyGbPresenter(getContext());
  }

  @Override public void initViews() {
    super.initViews();
    // The adapter is created before getData, so the record callbacks find it non-null whenever the
    // answer arrives.
    adapter = new ExchangeRecordAdapter(R.layout.item_exchange_record);
    getData();
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    mRecyclerView.setNestedScrollingEnabled(false);
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多
        getLoadMore();
      }

      @Override public void onRefresh(RefreshLayout refreshLayout) {
        //刷新
        getData();
      }
    });
  }

  /**
   * The gb and prize callbacks of GbView have empty bodies; this screen acts only on records.
   */
  @Override public void showGbs(List<GbMyGbBean> gbList) {

  }

  @Override public void showPrizes(List<GbMyPrizeBean> prizesList) {

  }

  @Override public void onGbsRefreshed(BaseResponse<List<GbMyGbBean>> response) {

  }

  @Override public void onPrizesRefreshed(BaseResponse<List<GbMyPrizeBean>> response) {

  }

  /**
   * A null result only ends the load-more state: pageIndex stays the same and nothing is added. An empty
   * list shows the toast and still goes on to the steps below.
   */
  @Override public void onRecordsRefreshed(BaseResponse<List<GbMyRecordBean>> response) {
    List<GbMyRecordBean> list = response.getResult();
    if (list != null) {
      if (list.size() == 0) {
        //没有更多数据了
        ToastUtil.showToast(mContext, "没有更多数据了~");
      }
      // A page shorter than the 15 requested is treated as the last one. For example, 9 rows turn
      // load-more off and 15 rows keep it on.
      if (list.size() < 15) {
        mRefreshLayout.setEnableLoadMore(false);
      } else {
        mRefreshLayout.setEnableLoadMore(true);
      }
      // Incremented before the rows are appended, so the next getLoadMore asks for the following
      // page. An empty list also increments it.
      pageIndex++;
      mRefreshLayout.finishLoadMore();
      adapter.addData(list);
    } else {
      mRefreshLayout.finishLoadMore();
    }
  }

  @Override public void onGbsLoaded(BaseResponse<List<GbMyGbBean>> response) {

  }

  @Override public void onPrizesLoaded(BaseResponse<List<GbMyPrizeBean>> response) {

  }

  @Override public void onRecordsLoadedMore(BaseResponse<List<GbMyRecordBean>> response) {
    dismissDialog();
    showCompleted();
    loadCompleted();
    mRefreshLayout.finishRefresh();
    List<GbMyRecordBean> list = response.getResult();
    if (list != null) {
      // An empty page returns before pageIndex++, so pageIndex keeps the value requestRecords set.
      // A null result falls through to the else branch and still increments it.
      if (list.size() == 0) {
        mRefreshLayout.setEnableLoadMore(false);
        showNoData(null);
        return;
      } else {
        if (list.size() < 15) {
          mRefreshLayout.setEnableLoadMore(false);
        } else {
          mRefreshLayout.setEnableLoadMore(true);
        }
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The URL comes from the list passed to this call and opens in a web view with the
            // record screen title.
            String url = list.get(position).getUrl();
            RouterUtils.getInstance()
                .launchWebView("兑换记录", url);
          }
        });
      }
    } else {
      mRefreshLayout.setEnableLoadMore(false);
      showNoData(null);
    }
    pageIndex++;
  }

  /**
   * With isRefresh true, pageIndex is set to 1 first, so a pull-down after three pages sends
   * pageNum=1. With isRefresh false it sends the current pageIndex, for example 2 right after the
   * first page.
   */
  private void requestRecords(boolean isRefresh) {
    if (isRefresh) {
      pageIndex = 1;
    }
    Map<String, String> map = new HashMap<>();
    map.put("pageNum", pageIndex + "");
    map.put("pageSize", "15");
    if (isRefresh) {
      mPresenter.loadRecordList(map);
    } else {
      mPresenter.loadMoreRecord(map);
    }
  }
}
