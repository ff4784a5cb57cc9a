/*
 * Fragment typed to TopicPlainView and BasePresenter that holds a refresh layout, a list, an icon
 * and a reply text field, and has a send handler. HotDiscussionFragment_ViewBinding assigns these
 * fields and routes clicks to the handler.
 */
package cn.net.vellazo.portal.module.topic.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.module.topic.mvp.TopicPlainView;
import cn.net.vellazo.portal.presenter3.BasePresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotDiscussionFragment extends GfanBaseFragment<TopicPlainView, BasePresenter> implements TopicPlainView {

    /**
     * The four view fields are assigned by the view binding and set back to null by its unbind.
     */
    SmartRefreshLayout mRefreshLayout;

    RecyclerView mRecycleView;

    ImageView ivIcon;

    EditText editPanelReplyEt;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected BasePresenter initPresenter() {
        throw new AbstractMethodError();
    }

    void clickSend() {
        throw null;
    }
}
