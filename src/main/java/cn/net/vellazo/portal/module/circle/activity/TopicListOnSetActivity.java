/*
 * Lets the user reorder or unpin the topics passed in through the launch intent, without loading
 * them itself. A non-empty list gets an editable adapter. Tapping a row's delete control asks for
 * confirmation and then sends an unpin request, and releasing a dragged row sends the whole new
 * order. Presenter callbacks remove the unpinned row or redraw the list, and both successes post
 * the same two EventBus events so the circle screens reload.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.eventbus.OnUpdateCircleMainModuleEvent;
import cn.net.vellazo.portal.adapter.ModuleItemAdapter;
import cn.net.vellazo.portal.presenter.CircleModuleView;
import cn.net.vellazo.portal.presenter.CircleModulePresenter;
import cn.net.vellazo.portal.utils.SortItemUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.portal.widget.header.CommonListItem;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/circle_topic_list_onset")
public class TopicListOnSetActivity extends GfanBaseActivity<CircleModuleView, CircleModulePresenter> implements CircleModuleView {
    /**
     * 导航栏
     */
    NavView navView;
    RecyclerView topicListRV;
    CommonListItem addTopicCLI;

    /**
     * Comes from the intent's "topicList" extra and may be null; adapter positions index into it.
     */
    private List<CircleModuleitemBen> topicList;

    @Autowired(name = "circleId")
    int circleId;

    /**
     * Stays null when the list is empty or absent, which is why the callbacks check it before use.
     */
    private ModuleItemAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cricle_topic_list;
    }

    @Override
    protected CircleModulePresenter initPresenter() {
        return new CircleModulePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must come before any request, because it fills circleId from the intent.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        topicListRV.setNestedScrollingEnabled(false);
        topicList = getIntent().getParcelableArrayListExtra("topicList");

        // The add entry and right icon are hidden because this screen only edits the list it was
        // given.
        navView.hideRightIcon();
        addTopicCLI.setVisibility(View.GONE);

        // Nothing is loaded here, so the loading state ends at once.
        showCompleted();
        if (Utils.checkListNotNull(topicList)) {
            topicListRV.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            adapter = new ModuleItemAdapter(this, true);
            topicListRV.setAdapter(adapter);
            adapter.setNewData(topicList);

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, final View v, final int position) {
                    // The confirmation text is built from the tapped topic's name at the moment of
                    // the tap.
                    new PositiveNegativeDialog(TopicListOnSetActivity.this, R.style.dialog, "确认将话题：" + topicList.get(position).getName() + " 取消置顶吗？取消后将无法在圈子内看到。\n", new PositiveNegativeDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // R.id.cat_out_edit_delete: id of the item's child view that opens this dialog
                            if (v.getId() == R.id.cat_out_edit_delete) {
                                // Cancelling only closes the dialog. A confirmed unpin shows the
                                // progress dialog, and onModuleRemoved or onOrderError dismisses
                                // it.
                                if (confirm && v.getId() == R.id.cat_out_edit_delete) {
                                    showDialog();
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("circleId", circleId);
                                    params.put("moduleType", 1);
                                    params.put("contentId", topicList.get(position).getId());
                                    mPresenter.updateModuleOrder(position, params);
                                }
                                // The dialog is dismissed only when the tapped child is the delete
                                // control; for any other child view it stays open.
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("取消置顶话题").show();
                }
            });

            // The drag helper gets the same list that was handed to the adapter.
            new SortItemUtil(this, topicListRV, topicList, new SortItemUtil.Listener() {
                @Override
                public void onTouchDown(View v) {
                    v.setBackgroundResource(R.drawable.item_drag_bg);
                    // The row's view with this id is hidden while the row is held and shown again
                    // on release.
                    v.findViewById(R.id.topic_list_on_set_activity_view).setVisibility(View.GONE);
                }

                @Override
                public void onTouchUp(View v, int position) {
                    // A fully transparent color clears the drag highlight.
                    v.setBackgroundColor(Color.TRANSPARENT);
                    v.findViewById(R.id.topic_list_on_set_activity_view).setVisibility(View.VISIBLE);
                    // Each release sends the full order as module ids, even if the row did not
                    // move. No progress dialog is shown, so the error callback only shows a toast.
                    if (adapter != null) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("circleId", circleId);
                        params.put("moduleType", 1);
                        params.put("topicOrder", mPresenter.toModuleIds(adapter.getData()));
                        mPresenter.updateModule(params);
                    }
                }
            }).bindSort();
        }
    }

    @Override
    public void showModules(List<CircleModuleitemBen> datas) {
    }

    @Override
    public void onModuleRemoved(int position) {
        // Only the removed row leaves the adapter; the other rows keep their order without a
        // reload.
        dismissDialog();
        if (adapter != null)
            adapter.remove(position);
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new OnUpdateCircleMainModuleEvent());
    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onOrderError(String message) {
        dismissDialog();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onUpdateSuccess() {
        // Redrawing the rows and posting the events bring this screen and the circle screens in
        // line with the accepted order.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new OnUpdateCircleMainModuleEvent());
    }

    @Override
    public void onUpdateError(String message) {
        // There is no dialog to dismiss, because the order update sent in onTouchUp does not show
        // one.
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onDeleteError(String message) {

    }

    @Override
    public void onListError(String message) {

    }
}
