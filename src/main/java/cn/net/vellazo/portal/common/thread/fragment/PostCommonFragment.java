/*
 * Abstract fragment base holding a refresh layout and a list view, which
 * PostCommonFragment_ViewBinding fills in.
 */
package cn.net.vellazo.portal.common.thread.fragment;

import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.presenter3.BasePresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PostCommonFragment extends GfanBaseFragment<PostCommonView, BasePresenter>
        implements PostCommonView {
    /**
     * Package-private so the binding class in this package can assign them; they are null before
     * binding and after unbind.
     */
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRvRecommendChild;
}
