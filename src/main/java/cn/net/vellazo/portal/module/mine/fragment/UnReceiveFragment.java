/*
 * Declares an order fragment built on GfanBaseFragment with OrderPresenter. Its rvAllOrder and
 * refreshLayout fields are package-private so that UnReceiveFragment_ViewBinding, in the same
 * package, can assign them.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.presenter.mine.OrderView;
import cn.net.vellazo.portal.presenter.mine.OrderPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnReceiveFragment extends GfanBaseFragment<OrderView, OrderPresenter> {

    RecyclerView rvAllOrder;
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected OrderPresenter initPresenter() {
        throw new AbstractMethodError();
    }
}
