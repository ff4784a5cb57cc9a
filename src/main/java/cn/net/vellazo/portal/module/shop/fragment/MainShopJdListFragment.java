package cn.net.vellazo.portal.module.shop.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.kepler.shop.JdShopGoodsItem;
import cn.net.vellazo.portal.module.kepler.mvp.MainShopPresenter;
import cn.net.vellazo.portal.module.kepler.mvp.TaobaokeTabView;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.LinkedList;
import java.util.List;

/**
 * 商城的京东商品分类页：两列网格，下拉刷新、上拉加载，先显示该分类的缓存
 */
public class MainShopJdListFragment extends GfanBaseFragment<TaobaokeTabView, MainShopPresenter>
        implements TaobaokeTabView {
    private static final String KEY_ELITE_ID = "eliteId";

    View rootView;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    NetLoadView mNetLoadView;

    private int page = 1;
    private final int pageSize = 20;
    private String eliteId;
    private JacenVLayoutAdapter<ShopBean> jdAdapter;

    public static MainShopJdListFragment newInstance(String eliteId) {
        MainShopJdListFragment fragment = new MainShopJdListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ELITE_ID, eliteId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common;
    }

    @Override
    protected MainShopPresenter initPresenter() {
        return new MainShopPresenter(getApplicationContext());
    }

    @Override
    protected void initViews() {
        super.initViews();
        eliteId = getArguments() == null ? null : getArguments().getString(KEY_ELITE_ID);
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        layoutManager.setRecycleOffset(300);
        mRecyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        layoutHelper.setAutoExpand(false);
        jdAdapter = new JacenVLayoutAdapter<>(getActivity(), null, layoutHelper, new JdShopGoodsItem());
        jdAdapter.setViewTypeOffset(100);
        adapters.add(jdAdapter);
        delegateAdapter.addAdapters(adapters);
        mPresenter.loadCachedJdList(eliteId);
        page = 1;
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.loadJdShopList("YOUR_JD_UNION_KEY", eliteId, page, pageSize, null, null);
    }

    @Override
    public void showShopList(List<ShopBean> list) {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (page == 1) {
            jdAdapter.updateList(list);
        } else {
            jdAdapter.addList(list, jdAdapter.getItemCount());
        }
        mSmartRefreshLayout.setEnableLoadMore(Utils.checkListNotNull(list));
        page++;
    }

    @Override
    public void showBannerTab(MainShopTaobaoKeTabBean mainShopTaobaoKeTabBean) {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onError(String error, boolean isBusinessError) {
        super.onError(error, isBusinessError);
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }
}
