/*
 * Declares the layout and a YouzanBrowser field that UnCommentFragment_ViewBinding fills from
 * R.id.ywebview_ywebview; the class adds no other behavior.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.presenter.mine.YouzanPresenter;
import cn.net.vellazo.portal.presenter.mine.YouzanShopView;

import com.youzan.androidsdkx5.YouzanBrowser;

/**
 * 待评论
 */
public class UnCommentFragment extends GfanBaseFragment<YouzanShopView, YouzanPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_uncomment_order;
    }

    @Override
    protected YouzanPresenter initPresenter() {
        return null;
    }

    /**
     * Package-private so the binding class in this package can assign it.
     */
    YouzanBrowser view;
}
