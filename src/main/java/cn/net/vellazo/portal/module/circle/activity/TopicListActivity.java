/*
 * Shows the topics pinned to a circle module and reloads them from the presenter on every resume,
 * allowing at most five. The nav bar's right icon opens the ordering screen with the current list
 * and circleId, and tapping a row opens that topic's page. The add entry starts a topic search,
 * and its result returns through onActivityResult and is sent to the presenter. Presenter
 * callbacks replace the list, or reload it after a successful delete and post two EventBus events
 * so other screens refresh.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.eventbus.OnUpdateCircleMainModuleEvent;
import cn.net.vellazo.portal.adapter.ModuleItemAdapter;
import cn.net.vellazo.portal.presenter.CircleModuleView;
import cn.net.vellazo.portal.presenter.CircleModulePresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.CommonListItem;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子添加话题
 */
@Route(path = "/app/circle_topic_list")
public class TopicListActivity extends GfanBaseActivity<CircleModuleView, CircleModulePresenter> implements CircleModuleView {

    NavView navView;
    RecyclerView topicListRV;
    CommonListItem addTopicCLI;

    private ModuleItemAdapter adapter;

    /**
     * Each showModules call replaces this list, and the same list is handed to the adapter, so
     * adapter positions index into it.
     */
    private List<CircleModuleitemBen> topicList = new ArrayList<>();
    @Autowired(name = "circleId")
    int circleId;

    @Autowired(name = "topicModuleId")
    int moduleId;

    /**
     * Holds the last topic returned from search, and keeps its old value if the result cannot be
     * read.
     */
    private TopicTagBean topicTagBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_module;
    }

    @Override
    protected CircleModulePresenter initPresenter() {
        return new CircleModulePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before any request reads circleId or moduleId, because it copies them from the
        // intent.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        topicListRV.setNestedScrollingEnabled(false);
        topicListRV.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new ModuleItemAdapter(this, false);
        topicListRV.setAdapter(adapter);

        navView.getRightIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the list as last loaded, so the ordering screen starts from what this
                // screen shows.
                RouterUtils.getInstance().gotoCircleTopicListOnSet(circleId, topicList);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                RouterUtils.getInstance().gotoTopicMainPage(topicList.get(position).getId());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while reading the result, such as a missing "bundle" extra, is caught and
        // printed, and then no request is sent.
        if (requestCode == Contacts.TOPIC_SEARCH_REQUEST_CODE) {
            try {
                Bundle bundleExtra = data.getBundleExtra("bundle");
                topicTagBean = bundleExtra.getParcelable("topic");

                if (topicTagBean != null) {
                    showDialog();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("contentId", topicTagBean.getTopic_id());
                    params.put("circleId", circleId);
                    params.put("moduleType", 1);
                    mPresenter.deleteModule(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up changes made on the ordering screen, such as a new order or an
        // unpinned topic, once this screen is back in front.
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> params = new HashMap<>();
        params.put("moduleId", moduleId);
        params.put("moduleType", 1);
        params.put("page", 1);
        // Requesting page 1 with a page size of 10000 fetches the whole module list in one
        // request.
        params.put("pagesize", 10000);
        mPresenter.loadModules(params);
    }

    @Override
    public void showModules(List<CircleModuleitemBen> datas) {
        showCompleted();
        this.topicList = datas;
        // The adapter always takes the new list, so an empty result clears the previous rows and
        // re-enables the add entry.
        adapter.setNewData(topicList);
        // At five or more topics the add entry is dimmed to half opacity and disabled. With 4
        // topics it stays enabled, with 5 it is disabled, and a null or empty list enables it.
        if (Utils.checkListNotNull(topicList) && topicList.size() >= 5) {
            addTopicCLI.setAlpha(0.5f);
            addTopicCLI.setEnabled(false);
        } else {
            addTopicCLI.setAlpha(1f);
            addTopicCLI.setEnabled(true);
        }
    }

    @Override
    public void onModuleRemoved(int position) {

    }

    @Override
    public void onDeleteSuccess() {
        dismissDialog();
        // Reloads so the list reflects the delete, then tells other screens to refresh.
        getData();
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new OnUpdateCircleMainModuleEvent());
    }

    @Override
    public void onOrderError(String message) {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onUpdateError(String message) {

    }

    @Override
    public void onDeleteError(String message) {
        dismissDialog();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onListError(String message) {
        showCompleted();
        // Hiding the right icon prevents the ordering screen from opening after a failed load.
        navView.getRightIV().setVisibility(View.GONE);
        ToastUtil.showToast(this, message);
    }

    /**
     * The add-topic row's click handler in the view binding calls this, and the chosen topic comes
     * back in onActivityResult.
     */
    public void toAddTopic() {
        RouterUtils.getInstance().gotoTopicSearch(TopicListActivity.this);
    }
}
