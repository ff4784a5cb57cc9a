/*
 * Shows the signed-in user's attention list in a paged, pull-to-refresh RecyclerView. A tapped
 * user either opens that user's center or is handed back to the calling screen, depending on the
 * injected jumpUserCenter flag. initViews wires the views and listeners and requests the first
 * page. loadData moves the shared page counter and asks AttentionPresenter for data. Results come
 * back through showAttentionList, and failures come back through onError, which rolls the counter
 * back when a later page fails.
 */
package cn.net.vellazo.portal.module.publish;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.AttentionBean;
import cn.net.vellazo.portal.module.publish.adapter.AttentionAdapter;
import cn.net.vellazo.portal.module.publish.presenter.AttentionListView;
import cn.net.vellazo.portal.module.publish.presenter.AttentionPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.List;

@Route(path = "/app/attention_list")
public class AttentionListActivity extends GfanBaseActivity<AttentionListView, AttentionPresenter> implements AttentionListView {

    /**
     * These four view fields are filled by AttentionListActivity_ViewBinding and are null again
     * after its unbind.
     */
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView mAttentionCountTV;
    NetLoadView mLoadingView;

    JacenRecyclerViewAdapter<AttentionBean> adapter;

    /**
     * Requested page size. showAttentionList treats a result of 100 or more items as a full page,
     * which matches this value.
     */
    int pageSize = 100;
    /**
     * The 1-based page of the most recent request. loadData sets it before calling the presenter,
     * and onError reads it to tell a first-page failure from a load-more failure.
     */
    int page = 1;
    @Autowired
    boolean jumpUserCenter; // true: 点击进入用户中心   false: 点击选择关注用户

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_list;
    }

    @Override
    protected AttentionPresenter initPresenter() {
        return new AttentionPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection fills jumpUserCenter from the intent extra, which the item click listener
        // below reads.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBarConfigurator = ImmersionBar.with(this);
        statusBarConfigurator.statusBarDarkFont(true);
        statusBarConfigurator.init();
        setTitle("用户列表");
        mLoadingView.showContent();
        // Retry from the error view hides the tip and requests page 1 again.
        mLoadingView.setListener(() -> {
            mLoadingView.showContent();
            loadData(false);
        });
        loadData(false);
        adapter = new JacenRecyclerViewAdapter<>(this, null, new AttentionAdapter());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // A refresh re-enables load more, because a short page in showAttentionList turns it off.
        mSmartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            mSmartRefreshLayout.setEnableLoadMore(true);
            loadData(false);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        adapter.setClickListener(new com.iswsc.jacenrecyclerviewadapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // When true, the tapped user's center is opened by user id. When false, the user's
                // url and nickname are returned with type 1 as RESULT_OK and the screen closes.
                if (jumpUserCenter) {
                    RouterUtils.getInstance().gotoUserCenter(AttentionListActivity.this, adapter.getData(position).getUserId());
                } else {
                    String url = adapter.getData(position).getUrl();
                    String nickName = adapter.getData(position).getNickName();
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    intent.putExtra("linkUrl", url);
                    intent.putExtra("nickName", nickName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * A refresh resets page to 1 and a load more advances it; for example, after pages 1 and 2 a
     * load more asks for page 3. The isLoadMore flag goes to the presenter together with the page,
     * the size of 100 and the session user id.
     */
    private void loadData(boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        mPresenter.loadAttentionList("", page, pageSize, UserSession.getUserId(), isLoadMore);
    }

    @Override
    public void showAttentionList(List<AttentionBean> attentionBeans, int count, boolean isLoadMore) {
        mLoadingView.hide();
        // A load more appends the new items after the current last row, while a refresh replaces
        // the whole list. Each path stops only its own refresh-layout animation.
        if (isLoadMore) {
            adapter.addList(attentionBeans, adapter.getItemCount());
            mSmartRefreshLayout.finishLoadMore();
        } else {
            adapter.updateList(attentionBeans);
            mSmartRefreshLayout.finishRefresh();
        }
        // count is the total shown in the header, inserted as a string into an HTML-formatted
        // resource.
        mAttentionCountTV.setText(Html.fromHtml(getResources().getString(R.string.attention_list_attentionaltogether, "" + count)));

        // A full page of 100 means more may follow, so load more stays available. Fewer items,
        // such as 37, or a null list mark the end and disable load more until the next
        // pull-to-refresh.
        if (attentionBeans != null && attentionBeans.size() >= 100) {
            mSmartRefreshLayout.setNoMoreData(false);
        } else {
            mSmartRefreshLayout.setNoMoreData(true);
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onError(String msg, boolean r) {
        super.onError(msg, r);
        // finishRefresh runs on every failure, so a running refresh spinner stops whether the
        // failed request was a refresh or a load more.
        mSmartRefreshLayout.finishRefresh();
        // A page-1 failure shows the message in the loading view, whose retry listener reloads. A
        // later page rolls the counter back; for example, a failed page 3 leaves page at 2, so the
        // next load more asks for page 3 again.
        if (page == 1) {
            mLoadingView.showLoadingWithTip(msg);
        } else {
            page--;
            mSmartRefreshLayout.finishLoadMore();
        }
    }
}
