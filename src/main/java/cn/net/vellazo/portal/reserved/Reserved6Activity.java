/*
 * Shows a circle's auto-reply list. initViews injects circleId and asks the presenter for cached
 * entries, and onResume requests the list for that circleId each time the screen resumes. Results
 * come back through the view callbacks. An accepted list hides the empty view and rebuilds the
 * RecyclerView adapter through initData. Anything else shows the empty view and wires its add
 * button. The header button and that add button both route to the editor with no entry, while an
 * item's edit button routes with that item's entry.
 */
package cn.net.vellazo.portal.reserved;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.module.circle.adapter.AutoReplyListAdapter;
import cn.net.vellazo.portal.module.circle.mvp.AutoReplyMainContacts;
import cn.net.vellazo.portal.module.circle.mvp.AutoReplyMainPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

@Route(path = "/app/auto_reply_main")
public class Reserved6Activity extends GfanBaseActivity<AutoReplyMainContacts.IView, AutoReplyMainPresenter>
        implements AutoReplyMainContacts.IView {

    @BindView(R.id.replyListRV)
    RecyclerView replyListRV;
    @BindView(R.id.dataView)
    LinearLayout dataView;
    @BindView(R.id.nodataView)
    RelativeLayout nodataView;
    private TextView btnAdd;
    @Autowired
    int circleId;
    /**
     * Holds the list last accepted from the server or the cache; initData builds the adapter on it
     * and the edit handler indexes into it.
     */
    private List<AutoReplyBean> autoReplyBeanList;
    private AutoReplyListAdapter autoReplyListAdapter;

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onOkGetAutoReplyList(BaseResponse<List<AutoReplyBean>> response) {
        List<AutoReplyBean> autoReplyBeans = response.getResult();
        // The success branch runs only when Utils.checkListNotNull accepts the result; any
        // rejected result falls to the empty-state branch.
        if (Utils.checkListNotNull(autoReplyBeans)) {
            nodataView.setVisibility(View.GONE);
            autoReplyBeanList = autoReplyBeans;
            dataView.setVisibility(View.VISIBLE);
            // initData builds a new adapter each time, so the refresh that follows every resume
            // replaces the adapter rather than updating the old one.
            initData();
        } else {
            nodataView.setVisibility(View.VISIBLE);
            dataView.setVisibility(View.GONE);
            // btnAdd has no ButterKnife binding, so it is looked up here, only in the empty state;
            // the null check skips wiring when the layout has no such view.
            btnAdd = findViewById(R.id.btnAdd);
            if (btnAdd != null) {
                btnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the click with the monitoring agent before routing to the
                        // editor.
                        CrashTrail.getInstance().onClickEventEnter(v, Reserved6Activity.class);
                        toAdd();
                    }
                });
            }
        }
    }

    @Override
    public void onNotOkGetAutoReplyList(String tips) {
        ToastUtil.showToast(this, tips);
    }

    @Override
    public void initCacheView(List<AutoReplyBean> autoReplyBeans) {
        if (Utils.checkListNotNull(autoReplyBeans)) {
            this.autoReplyBeanList = autoReplyBeans;
            initData();
            nodataView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.selectFinishTV})
    public void toAdd() {
        // Passes no entry to the editor route, so the header button and the empty-state add button
        // both open it for a new item under circleId.
        RouterUtils.getInstance().circleAutoReplyEditOrAdd(circleId, null);
    }

    private void initData() {
        // Sets a vertical linear layout manager and then a fresh adapter on each call.
        replyListRV.setLayoutManager(new LinearLayoutManager(this));
        autoReplyListAdapter = new AutoReplyListAdapter(autoReplyBeanList);
        replyListRV.setAdapter(autoReplyListAdapter);
        autoReplyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.editBtn:
                        // position indexes autoReplyBeanList, the same list the adapter was built
                        // from, so tapping edit on the third row passes autoReplyBeanList.get(2).
                        RouterUtils.getInstance().circleAutoReplyEditOrAdd(circleId, autoReplyBeanList.get(position));
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // inject fills circleId here; toAdd, the edit route and the request in onResume all read
        // it.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this.mContext).statusBarDarkFont(true).init();
        // Asks for cached entries so the list can appear before the network response arrives
        // through onOkGetAutoReplyList.
        mPresenter.getCache();
        // showCompleted comes from the base activity and is called once the setup above has run.
        showCompleted();
    }

    @Override
    protected AutoReplyMainPresenter initPresenter() {
        return new AutoReplyMainPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.intelligence_reply_main_activity;
    }

    @Override
    public void onResume() {
        // This call and endResumeTrace below bracket the whole method for the monitoring agent.
        ActivityInfo.resumeActivity("cn.net.vellazo.portal.reserved.Reserved6Activity", "cn.net.vellazo.portal.base.GfanBaseActivity");
        super.onResume();
        // circleId is the only request parameter, so the list is fetched again on every resume,
        // including the first.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("circleId", circleId);
        mPresenter.getAutoReplyList(hashMap);
        ActivityInfo.endResumeTrace("cn.net.vellazo.portal.reserved.Reserved6Activity");
    }

}
