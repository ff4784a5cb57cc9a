/*
 * Shows a vertical list of recommended items for one data id, spaced apart by a top margin, and
 * tapping a row opens that item's URL through RouterUtils. initViews sets up the status bar, the
 * list and its spacing, pulls dataId from the Intent through ARouter, and then calls getData.
 * getData asks HotRecommendPresenter for items with the flag false, and getLoadMore sends the same
 * request with true. Of the view callbacks, showRefreshedItems appends to hotRecommendList, while
 * showCachedItems and showMoreItems replace it. Each callback that gets rows passes the list to
 * the adapter and binds the click listener again.
 */
package cn.net.vellazo.portal.module.topic.activity;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HotRecommendBean;
import cn.net.vellazo.portal.module.topic.adapter.HotRecommendAdapter;
import cn.net.vellazo.portal.module.topic.mvp.HotRecommendView;
import cn.net.vellazo.portal.module.topic.mvp.HotRecommendPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/topic_hot_recommend")
public class HotRecommendActivity extends BaseRecycleViewActivity<HotRecommendView, HotRecommendPresenter, HotRecommendAdapter, HotRecommendBean> implements HotRecommendView {

    @Autowired
    int dataId;
    /**
     * Starts as an empty list so the first showRefreshedItems call can append without a null
     * check.
     */
    private List<HotRecommendBean> hotRecommendList = new ArrayList<>();

    @Override
    protected HotRecommendPresenter initPresenter() {
        return new HotRecommendPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_hot_recommend;
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        // Pull-to-refresh is turned off, so the first load and load-more are the only fetches this
        // screen starts.
        mRefreshLayout.setEnableRefresh(false);
        mPresenter.disposeAll();
        // This must run before getData below, or the request would send data_id as 0, the field's
        // default.
        ARouter.getInstance().inject(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, the first one included, gets a top gap of 10 dp, which
                // ScreenTools.dip2px converts to pixels for this screen.
                outRect.top = ScreenTools.dip2px(HotRecommendActivity.this, 10.0F);
            }
        });
        mAdapter = new HotRecommendAdapter(this);
        init(mAdapter);
        getData();

    }

    @Override
    public void showRefreshedItems(BaseResponse<List<HotRecommendBean>> response) {
        if (null != mRefreshLayout) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            hotRecommendList.addAll(response.getResult());
            mAdapter.setNewData(hotRecommendList);
            bindItemClick();
        } else {
            // A result that fails the check only shows a toast, and the rows already shown stay.
            ToastUtil.showToast(mContext, "没有更多的数据了~");
        }

    }

    @Override
    public void showCachedItems(List<HotRecommendBean> hotRecommendList) {
        if (Utils.checkListNotNull(hotRecommendList)) {
            // The activity keeps the caller's list object itself, so a later showRefreshedItems
            // call appends into that same list.
            this.hotRecommendList = hotRecommendList;
            mAdapter.setNewData(this.hotRecommendList);
            bindItemClick();
        }
    }

    @Override
    public void showMoreItems(BaseResponse<List<HotRecommendBean>> response) {
        showCompleted();
        if (!Utils.checkListNotNull(response.getResult())) {
            showNoData(getString(R.string.load_no_data));
        } else {
            // This swaps in the response's list in place of the old one, so later appends go into
            // the response's list.
            hotRecommendList = response.getResult();
            mAdapter.setNewData(hotRecommendList);
            bindItemClick();
        }
    }

    @Override
    public void onRefreshFailed(String s) {
        loadMoreError();
    }

    @Override
    public void onLoadMoreFailed(String s) {
        showCompleted();
        ToastUtil.showToast(HotRecommendActivity.this, s);
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> paramMap = new HashMap<>();
        // The request key is data_id, while the Intent key is dataId.
        paramMap.put("data_id", dataId);
        mPresenter.loadHotRecommend(paramMap, false);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("data_id", dataId);
        mPresenter.loadHotRecommend(paramMap, true);
    }

    private void bindItemClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener reads the adapter's data when the row is clicked, so the position
                // refers to whichever list was set last.
                RouterUtils.getInstance().intentPage(mAdapter.getData().get(position).getUrl());
            }
        });
    }


}
