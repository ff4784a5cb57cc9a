/*
 * Declares the fragment_order_list layout and two view fields, which UnGoldFragment_ViewBinding
 * fills from R.id.rv_order and R.id.srl_order.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.presenter.mine.OrderPresenter;
import cn.net.vellazo.portal.presenter.mine.OrderView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnGoldFragment extends GfanBaseFragment<OrderView, OrderPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return null;
    }

    /**
     * Package-private so UnGoldFragment_ViewBinding can assign it.
     */
    RecyclerView rvAllOrder;
    SmartRefreshLayout refreshLayout;

}
