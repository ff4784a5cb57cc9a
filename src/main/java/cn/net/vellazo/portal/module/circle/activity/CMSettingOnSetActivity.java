/*
 * Builds the circle settings screen for pinned topics (marks), theme categories and roles.
 * initViews reads the circle id and owner flag from the intent and hides the sections the caller
 * may not use. initAllData then fills each list from cached JSON. Row actions and the topic-search
 * result call the presenter. The presenter answers through the IView callbacks, which dismiss the
 * progress dialog, change the matching adapter at the position sent with the request, and post
 * EventBus change events. categoryList, markList and roleList hold the lists given to the adapters
 * and are read by position when request parameters are built.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CMSettingBean;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.CircleMarkAddBean;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.module.circle.adapter.CMSetCategoryAdapter1;
import cn.net.vellazo.portal.module.circle.adapter.CMSettingMarkAdapter1;
import cn.net.vellazo.portal.module.circle.adapter.CMSettingRoleAdapter1;
import cn.net.vellazo.portal.module.circle.mvp.CMSettingContacts;
import cn.net.vellazo.portal.module.circle.mvp.CMSettingPresenter;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.SortItemUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.dialog.CommomDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:圈子编辑置顶设置
 */
@Route(path = "/app/circle_manage_setting_onset")
public class CMSettingOnSetActivity extends GfanBaseActivity<CMSettingContacts.IView, CMSettingPresenter> implements CMSettingContacts.IView {

    @BindView(R.id.markLabel)
    RelativeLayout markLabel;
    @BindView(R.id.categoryLabel)
    RelativeLayout categoryLabel;
    @BindView(R.id.roleLabel)
    RelativeLayout roleLabel;
    @BindView(R.id.banLabel)
    RelativeLayout banLabel;

    @BindView(R.id.markRV)
    RelativeLayout markRV;
    @BindView(R.id.categoryRV)
    RelativeLayout categoryRV;
    @BindView(R.id.roleRV)
    RelativeLayout roleRV;
    @BindView(R.id.banRL)
    RelativeLayout banRL;
    @BindView(R.id.selectRoleRL)
    RelativeLayout selectRoleRL;

    /**
     * Adapters are created anew each time the matching init method runs, so the delete callbacks
     * act on whichever adapter was built last.
     */
    private CMSetCategoryAdapter1 cmsCA;
    private CMSettingMarkAdapter1 cmsMA;
    private CMSettingRoleAdapter1 cmsRA;
    /**
     * Pinned-topic rows shown by cmsMA; delete requests read the topic id from this list by row
     * position.
     */
    List<CMSettingBean.ListThreadBean> markList;
    /**
     * Category rows shown by cmsCA; delete requests read themeId from this list by position.
     */
    List<CMSettingBean.ListBean> categoryList;
    /**
     * Role rows shown by cmsRA; delete and edit actions read id, name, powers and type from here
     * by position.
     */
    private List<CMSettingBean.MapListBean> roleList;
    private List<HashMap<String, Object>> notCommitListMark;
    /**
     * Power entries passed in by the caller; only read when the caller is not the owner, to decide
     * which sections stay visible.
     */
    private List<CircleBaseBean.PowersBean> powersBeanList;
    /**
     * Taken from the intent in initViews, defaulting to 0 when the extra is absent, and sent with
     * add-topic and edit requests.
     */
    private int circleId;
    private boolean isCircleOwer;
    /**
     * Bound from the layout, but initMarkData replaces it with the add row found inside markRV.
     */
    @BindView(R.id.relayout1)
    RelativeLayout relayout2;
    /**
     * Topic last returned from the search screen; its id and name are sent in the add-topic
     * request.
     */
    private TopicTagBean tagBean;

    private TextView addTopicTV;
    private RecyclerView markRecyView,categoryRecyView,roleRecyView;

    @Override
    protected CMSettingPresenter initPresenter() {
        return new CMSettingPresenter(this);
    }

    /**
     * Wires the category section. It attaches an empty adapter first, so the RecyclerView always
     * has one, then fills it and adds delete and drag-sort handling only when categoryList has
     * items.
     */
    private void initCategoryData() {
        RelativeLayout addCategoryLayout = categoryRV.findViewById(R.id.relayout1);
        addCategoryLayout.setVisibility(View.VISIBLE);
        addCategoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CMSettingOnSetActivity.class);
                RouterUtils.getInstance().gotoEditCategory(circleId, null, 0);
            }
        });
        // Nested scrolling is turned off so the list scrolls with the page instead of on its own.
        categoryRecyView = categoryRV.findViewById(R.id.reclyView);
        categoryRecyView.setNestedScrollingEnabled(false);
        categoryRecyView.setLayoutManager(new LinearLayoutManager(this));
        cmsCA = new CMSetCategoryAdapter1(true);
        categoryRecyView.setAdapter(cmsCA);
        // The add row is hidden again right after its click listener is set, so it is not shown in
        // this section.
        categoryRV.findViewById(R.id.relayout1).setVisibility(View.GONE);

        // With a null or empty list the adapter stays empty and no delete or sort handlers are
        // attached.
        if (categoryList == null || categoryList.size() <= 0) {
            return;
        }
        cmsCA.setNewData(categoryList);
        cmsCA.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Each child click first asks for confirmation. The request goes out only when the
                // user confirms and the clicked view is the minus button. Every other outcome only
                // closes the dialog.
                new CommomDialog(CMSettingOnSetActivity.this, R.style.dialog, "删除后帖子会保留,继续删除吗?\n", (dialog, confirm) -> {
                    if (confirm) {
                        if (view.getId() == R.id.rightMinus) {
                            showDialog();
                            HashMap<String, Object> params = new HashMap<>();
                            // The position is passed to the presenter and comes back in
                            // onOkDeleteCategory, which removes that same row from the adapter.
                            params.put("themeId", categoryList.get(position).getId());
                            mPresenter.deleteCategory(position, params);
                        }
                    }
                    dialog.dismiss();
                }).setTitle("删除主题分类").show();
            }
        });
        // Drag-to-reorder on the category list. The touch-down and touch-up callbacks swap a
        // highlight background and hide or show the dev11 divider while a row is held.
        new SortItemUtil(this, categoryRecyView, categoryList, new SortItemUtil.Listener() {
            @Override
            public void onTouchDown(View view) {
                view.setBackgroundResource(R.drawable.circle_sort_move_bg);//选中时背景色
                view.findViewById(R.id.dev11).setVisibility(View.GONE);
            }

            @Override
            public void onTouchUp(View view, int position) {
                view.setBackgroundColor(Color.TRANSPARENT);
                view.findViewById(R.id.dev11).setVisibility(View.VISIBLE);
                //提交排序变更
                HashMap<String, Object> params = new HashMap<>();
                // The id is read from the adapter at the drop position and sent with a 1-based
                // index. For example, a row dropped at position 0 is sent as index 1, and one
                // dropped at position 2 as index 3.
                params.put("themeId", cmsCA.getItem(position).getId());
                params.put("index", position + 1);
                mPresenter.sortCategory(params);
            }
        }).bindSort();
    }

    /**
     * Sets up the pinned-topic section. It sets the label and tip texts, points the add row at the
     * topic search screen, attaches an empty adapter, and fills it and adds delete handling only
     * when markList has items.
     */
    private void initMarkData() {
        ((TextView) markLabel.findViewById(R.id.textView)).setText("置顶话题设置");
        addTopicTV = markRV.findViewById(R.id.textView3);
        addTopicTV.setText("添加话题");
        TextView bottomTip = markRV.findViewById(R.id.bottomTip);
        // The bound field is replaced with markRV's own add row, so the click listener below
        // belongs to this section.
        relayout2 = markRV.findViewById(R.id.relayout1);
        relayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CMSettingOnSetActivity.class);
                // 跳转增加置顶
                RouterUtils.getInstance().gotoTopicSearch(CMSettingOnSetActivity.this);
            }
        });
        markRV.findViewById(R.id.relayout1).setVisibility(View.GONE);
        bottomTip.setText("添加置顶话题，便于用户快速查看内容");

        markRecyView = markRV.findViewById(R.id.reclyView);
        markRecyView.setNestedScrollingEnabled(false);
        LinearLayoutManager markLayoutManager = new LinearLayoutManager(this);
        markRecyView.setLayoutManager(markLayoutManager);
        markRV.findViewById(R.id.relayout1).setVisibility(View.GONE);
        cmsMA = new CMSettingMarkAdapter1(R.layout.circle_list_item, true);
        markRecyView.setAdapter(cmsMA);
        // An empty or null list leaves the adapter empty and sets no delete listener.
        if (markList == null || markList.size() <= 0) {
            return;
        }
        cmsMA.setNewData(markList);
        cmsMA.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Unlinking needs confirmation. Only a confirmed click on the minus button shows
                // progress and sends circleTopicId. The result comes back as onOkDeleteMark with
                // the same position.
                new CommomDialog(CMSettingOnSetActivity.this, R.style.dialog, "您将解除关联此话题,确定继续吗?\n", (dialog, confirm) -> {
                    if (confirm) {
                        if (view.getId() == R.id.rightMinus) {
                            showDialog();
                            HashMap<String, Object> h = new HashMap<>();
                            h.put("circleTopicId", markList.get(position).getId());
                            mPresenter.deleteMark(position, h);
                        }
                    }
                    dialog.dismiss();
                }).setTitle("解除话题关联").show();
            }
        });
    }

    /**
     * Sets the label, add-text and tip texts for both the category and role sections, then builds
     * the role list. With roles present, it wires delete on child click and edit on row click.
     */
    private void initRoleData() {
        ((TextView) categoryLabel.findViewById(R.id.textView)).setText("主题分类");
        ((TextView) categoryRV.findViewById(R.id.textView3)).setText("添加分类");
        ((TextView) categoryRV.findViewById(R.id.bottomTip)).setText("这些主题分类将会在圈子首页展示，圈子成员可快速筛选查看主题分类下的话题,也可自行添加标签。");
        ((TextView) roleLabel.findViewById(R.id.textView)).setText("头衔管理");
        ((TextView) roleRV.findViewById(R.id.textView3)).setText("添加头衔");
        ((TextView) roleRV.findViewById(R.id.bottomTip)).setText("这些头衔将会在圈子成员昵称后展示，圈主可自行给圈子成员头衔，头衔名称可自行添加。");

        roleRecyView = roleRV.findViewById(R.id.reclyView);
        roleRecyView.setNestedScrollingEnabled(false);
        LinearLayoutManager roleLayoutManager = new LinearLayoutManager(this);
        roleRecyView.setLayoutManager(roleLayoutManager);
        roleRV.findViewById(R.id.relayout1).setVisibility(View.GONE);

        cmsRA = new CMSettingRoleAdapter1(true);
        roleRecyView.setAdapter(cmsRA);
        // With no roles the adapter is empty and neither listener is attached.
        if (roleList == null || roleList.size() <= 0) {
            return;
        }
        cmsRA.setNewData(roleList);
        cmsRA.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Unlike categories and topics, role deletion is sent at once, with no
                // confirmation dialog.
                showDialog();
                HashMap<String, Object> h = new HashMap<>();
                h.put("roleId", roleList.get(position).getId());
                mPresenter.deleteRole(position, h);
            }
        });
        cmsRA.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Opens the role editor with this row's name, id, powers and type, together with
                // the current circleId.
                RouterUtils.getInstance().gotoEditRole(circleId,
                        roleList.get(position).getRoleName(),
                        roleList.get(position).getId(),
                        roleList.get(position).getPowers(),
                        roleList.get(position).getRoleType());
            }
        });
    }

    @Override
    public void getData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the topic picked on the search screen. The result code is not checked; only the
        // presence of a topic decides whether a link request is sent.
        if (requestCode == Contacts.TOPIC_SEARCH_REQUEST_CODE) {//从搜索话题返回
            try {
                // If the search screen finishes without a result, data is null and this throws
                // NullPointerException. The catch below absorbs it, so no request is sent.
                Bundle bundle = data.getBundleExtra("bundle");
                tagBean = bundle.getParcelable("topic");
                if (tagBean != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("circleId", circleId);
                    params.put("topicId", tagBean.getTopic_id());
                    params.put("topicName", tagBean.getTopic_name());
                    params.put("uid", UserInfoControl.getUserId());
                    // The presenter's reply arrives in onOkAddMark or onNotOkAddMark.
                    mPresenter.addMark(params);//添加关联
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_manage_setting_activity;
    }

    /**
     * Runs the setup in order: base views, status bar, intent extras, section visibility, then
     * cached data. initAllData comes last so the sections are already shown or hidden before they
     * are filled.
     */
    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        showCompleted();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        circleId = getIntent().getIntExtra("circleId", 0);
        isCircleOwer = getIntent().getBooleanExtra("isCircleOwer", false);
        // The ban section and the role-selection row are hidden for every caller, owner or not.
        banRL.setVisibility(View.GONE);
        banLabel.setVisibility(View.GONE);
        selectRoleRL.setVisibility(View.GONE);
        // Owners keep every remaining section. Non-owners never see roles, and they see categories
        // and topics only when their powers contain the matching id.
        if (!isCircleOwer) {
            powersBeanList = getIntent().getParcelableArrayListExtra("powersBeanList");
            roleLabel.setVisibility(View.GONE);
            roleRV.setVisibility(View.GONE);
            if (hasPermiToCategory()) {
                categoryLabel.setVisibility(View.VISIBLE);
                categoryRV.setVisibility(View.VISIBLE);
            } else {
                categoryLabel.setVisibility(View.GONE);
                categoryRV.setVisibility(View.GONE);
            }
            if (hasPermiToMark()) {
                markLabel.setVisibility(View.VISIBLE);
                markRV.setVisibility(View.VISIBLE);
            } else {
                markLabel.setVisibility(View.GONE);
                markRV.setVisibility(View.GONE);
            }
        }
        findViewById(R.id.cmsettingIV).setVisibility(View.GONE);
        initAllData();
    }

    /**
     * Returns true when any power id equals "CL014", which gates the category section. A null or
     * empty power list gives false.
     */
    private boolean hasPermiToCategory() {
        if (powersBeanList == null || powersBeanList.isEmpty()) return false;
        for (CircleBaseBean.PowersBean b : powersBeanList) {
            if ("CL014".equals(b.getId())) return true;
        }
        return false;
    }

    /**
     * Same scan as hasPermiToCategory, but looks for "CL011", which gates the pinned-topic
     * section.
     */
    private boolean hasPermiToMark() {
        if (powersBeanList == null || powersBeanList.isEmpty()) return false;
        for (CircleBaseBean.PowersBean b : powersBeanList) {
            if ("CL011".equals(b.getId())) return true;
        }
        return false;
    }

    /**
     * Fills each section from JSON stored in the cache manager under its own key. A section whose
     * cached string is null or empty is never initialised here, so its adapter is only created
     * once the matching onOkGet callback runs.
     */
    private void initAllData() {
        String categoryStr = ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_CATEGORY_GUIDE);
        if (!TextUtils.isEmpty(categoryStr)) {
            categoryList = JsonUtils.fromJsonList(categoryStr, CMSettingBean.ListBean.class);
            initCategoryData();
        }
        String markStr = ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_MARK_GUIDE);
        if (!TextUtils.isEmpty(markStr)) {
            markList = JsonUtils.fromJsonList(markStr, CMSettingBean.ListThreadBean.class);
            initMarkData();
        }
        String roleStr = ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_ROLE_GUIDE);
        if (!TextUtils.isEmpty(roleStr)) {
            roleList = JsonUtils.fromJsonList(roleStr, CMSettingBean.MapListBean.class);
            initRoleData();
        }

    }

    @Override
    public void initCacheView(CMSettingBean o) {
    }

    @Override
    public void onOkForbiddenChange() {

    }

    @Override
    public void onNotOkForbiddenChange(String error) {

    }

    /**
     * Only the cancel-forbidden results react here: they close the progress dialog, and a failure
     * also shows the error text.
     */
    @Override
    public void onOkCancelForbiddenChange() {
        dismissDialog();
    }

    @Override
    public void onNotOkCancelForbiddenChange(String error) {
        dismissDialog();
        ToastUtil.showToast(this, error);
    }

    @Override
    public void onOkGetForbidden(BaseResponse<CMSettingBean> t) {

    }

    @Override
    public void onNotOkGetForbidden(String error) {

    }

    /**
     * Runs after a confirmed unlink succeeds. It closes the progress dialog, removes the row at
     * the position sent with the request, and posts the top-info change event so other screens
     * showing the circle's top area can refresh.
     */
    @Override
    public void onOkDeleteMark(int position) {
        dismissDialog();
        cmsMA.remove(position);
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
    }

    @Override
    public void onNotOkDeleteMark(String error) {
        dismissDialog();
        ToastUtil.showToast(this, error);
    }

    /**
     * Same flow as onOkDeleteMark for categories, and it also posts the top-info change event.
     */
    @Override
    public void onOkDeleteCategory(int position) {
        dismissDialog();
        cmsCA.remove(position);
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
    }

    @Override
    public void onNotOkDeleteCategory(String error) {
        dismissDialog();
        ToastUtil.showToast(this, error);
    }

    /**
     * Role removal posts the bottom-info change event rather than the top-info one used for topics
     * and categories.
     */
    @Override
    public void onOkDeleteRole(int position) {
        dismissDialog();
        cmsRA.remove(position);
        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
    }

    @Override
    public void onNotOkDeleteRole(String error) {
        dismissDialog();
        ToastUtil.showToast(this, error);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<CMSettingBean> t) {
    }

    /**
     * Replaces categoryList with the server list and rebuilds the section, including a new
     * adapter. A null result leaves the screen as it was.
     */
    @Override
    public void onOkGetCategorys(BaseResponse<CMSettingBean> t) {
        showCompleted();
        CMSettingBean d = t.getResult();
        if (d != null) {
            //解析数据
            categoryList = d.getList();
            initCategoryData();
        }
    }

    @Override
    public void onNotOkGetCategorys(String error) {
        ToastUtil.showToast(this, error);
    }

    /**
     * Replaces markList with the server's thread list and rebuilds the pinned-topic section.
     * Nothing changes when the result is null.
     */
    @Override
    public void onOkGetMarks(BaseResponse<CMSettingBean> t) {
        showCompleted();
        CMSettingBean d = t.getResult();
        if (d != null) {
            markList = d.getListThread();
            initMarkData();
        }
    }

    @Override
    public void onNotOkGetMarks(String error) {
        ToastUtil.showToast(this, error);
    }

    /**
     * Replaces roleList with the server's map list and rebuilds the role section. Nothing changes
     * when the result is null.
     */
    @Override
    public void onOkGetRoles(BaseResponse<CMSettingBean> t) {
        showCompleted();
        CMSettingBean d = t.getResult();
        if (d != null) {
            roleList = d.getMapList();
            initRoleData();
        }
    }

    @Override
    public void onNotOkGetRoles(String error) {
        ToastUtil.showToast(this, error);
    }

    /**
     * A successful reorder posts both change events, so listeners for the top and bottom circle
     * info both refresh.
     */
    @Override
    public void onOkSort() {
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
    }

    @Override
    public void onNotOkSort(String error) {
        ToastUtil.showToast(this, error);
    }

    @Override
    public void onOkAddMark(BaseResponse<CircleMarkAddBean> t) {

    }

    @Override
    public void onNotOkAddMark(String error) {

    }

    @Override
    public void onOkSetSelectRolePermission() {

    }

    @Override
    public void onNotOkSetSelectRolePermission(String error) {

    }

    /**
     * The monitoring calls wrap super.onResume. The start call goes before it and the end call
     * after it, so the traced time covers the base class's resume work.
     */
    @Override
    public void onResume() {
        ActivityInfo.resumeActivity("cn.net.vellazo.portal.module.circle.activity.CMSettingOnSetActivity", "cn.net.vellazo.portal.base.GfanBaseActivity");
        super.onResume();
        ActivityInfo.endResumeTrace("cn.net.vellazo.portal.module.circle.activity.CMSettingOnSetActivity");
    }
}
