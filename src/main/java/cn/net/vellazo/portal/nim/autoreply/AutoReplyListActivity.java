/*
 * Shows a circle's auto-reply list, lets the user drag items into a new order, and saves that
 * order. getData sends circleId to the presenter, which answers through showAutoReplies,
 * showListError, onSaveSuccess or showSaveError. The list is reloaded on every onResume and
 * whenever a RefreshAutoReplyListEventBus event arrives. initViews injects circleId through
 * ARouter, and tapping an item or an add view routes to the edit/add screen.
 */
package cn.net.vellazo.portal.nim.autoreply;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.eventbus.RefreshAutoReplyListEventBus;
import cn.net.vellazo.portal.adapter.AutoReplyAdapter;
import cn.net.vellazo.portal.presenter.AutoReplyPresenter2;
import cn.net.vellazo.portal.presenter.AutoReplyView2;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.SortItemUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/auto_reply_main")

/***
 * 自动回复信息列表
 * ***/
public class AutoReplyListActivity extends GfanBaseActivity<AutoReplyView2, AutoReplyPresenter2> implements AutoReplyView2 {

    RecyclerView replyListRV;
    LinearLayout dataView;
    RelativeLayout nodataView;
    TextView btnAdd;
    TextView selectFinishTV;
    /**
     * Route parameter read from the "circleId" extra; sent with every load request and every sort
     * entry.
     */
    @Autowired
    int circleId;
    private SortItemUtil sortUtil;
    /**
     * Last list returned by the presenter; it is passed to the adapter and the sort helper, and
     * the click and save handlers index it, so each reload replaces what they see.
     */
    private List<AutoReplyBean> replyList;
    private AutoReplyAdapter adapter;

    @Override
    public void getData() {
        super.getData();
        HashMap<String, Object> params = new HashMap<>();
        params.put("circleId", circleId);
        mPresenter.loadAutoReplies(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_reply_list;
    }

    @Override
    protected AutoReplyPresenter2 initPresenter() {
        return new AutoReplyPresenter2(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Sets circleId from the launching intent; any request built before this call would send
        // the field's default 0.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        // The empty-state view starts hidden until showAutoReplies decides which view to show.
        nodataView.setVisibility(View.GONE);
        replyListRV.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AutoReplyAdapter();
        replyListRV.setAdapter(adapter);
    }

    @Override
    public void onSaveSuccess() {
        dismissDialog();
    }

    @Override
    public void showListError(String msg) {
            ToastUtil.showToast(this, msg);
    }

    @Override
    public void showSaveError(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showAutoReplies(BaseResponse<List<AutoReplyBean>> response) {
        replyList = response.getResult();
        // When Utils.checkListNotNull accepts the result, the list and select_finish_tv are shown
        // and the add button hidden; otherwise the empty state and the add button are shown.
        if(Utils.checkListNotNull(replyList)){
            nodataView.setVisibility(View.GONE);
            dataView.setVisibility(View.VISIBLE);
            selectFinishTV.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.GONE);
            adapter.setNewData(replyList);
            bindSortUtil();
            // Reattached on each load; it reads replyList at click time, so position i indexes the
            // latest list.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Differs from toAddItem only in passing the tapped bean, its content id, and
                    // false as the last flag.
                    RouterUtils.getInstance().circleAutoReplyEditOrAdd(circleId, replyList.get(i), replyList.get(i).getContentId(), 0, false, false);
                }
            });
        }else{
            nodataView.setVisibility(View.VISIBLE);
            dataView.setVisibility(View.GONE);
            selectFinishTV.setVisibility(View.GONE);
            btnAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The view binding calls this from both btn_add and select_finish_tv; it routes with no bean,
     * id 0 and true as the last flag.
     */
    public void toAddItem() {
        RouterUtils.getInstance().circleAutoReplyEditOrAdd(circleId, null, 0, 0, false, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so refresh events stop reaching a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the reload ends in showAutoReplies, which changes
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshAutoReplyListEventBus bus){
        getData();
    }
    private void bindSortUtil() {
        // The helper is created only once; later loads just pass it the new list instead of
        // binding sorting to the RecyclerView again.
        if (sortUtil != null) {
            sortUtil.updateList(replyList);
            return;
        }
        sortUtil = new SortItemUtil(this, replyListRV, replyList, new SortItemUtil.Listener() {

            @Override
            public void onTouchDown(View view) {
                view.setBackgroundResource(R.drawable.fat_dump_home_list_item_pressed_bg);
                view.findViewById(R.id.imgview_drag).setVisibility(View.GONE);
            }

            @Override
            public void onTouchUp(View view, int position) {
                view.setBackgroundColor(Color.TRANSPARENT);
                view.findViewById(R.id.imgview_drag).setVisibility(View.VISIBLE);
                // Rebuilds the whole order after a drop: each entry carries circleId, the bean's
                // content id and its index in replyList. Example: a list iterated as C, A, B sends
                // sort 0 for C, 1 for A and 2 for B.
                JSONArray jsonArr = new JSONArray();
                int sort = 0;
                for(AutoReplyBean bean: replyList){
                    JSONObject json = new JSONObject();
                    json.put("circleId", circleId);
                    json.put("id", bean.getContentId());
                    json.put("sort", sort++);
                    jsonArr.add(json);
                }
                // The dialog is closed again by onSaveSuccess or showSaveError.
                showDialog();
                mPresenter.saveAutoReplies(jsonArr);
            }
        });
        sortUtil.bindSort();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the foreground, so changes made on the edit
        // screen appear on return.
        getData();
    }
}
