/*
 * Circle management settings screen with four sections: theme categories, pinned topics, member
 * titles, and two switches (group-wide mute and forced title choice on joining). initViews asks
 * the presenter for cached data, which initCacheView renders. onResume then calls getData, which
 * fires four requests. Each success callback stores its list, rebuilds its section and writes the
 * list back to the cache. Toggling a switch sends a presenter request, and the failure callbacks
 * put the switch back. EventBus is registered in onCreate and unregistered in onDestroy; title and
 * category change events reload just that list.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import cn.net.vellazo.portal.eventbus.CMCategoryEB;
import cn.net.vellazo.portal.eventbus.CMRoleEB;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.module.circle.adapter.CMSetCategoryAdapter1;
import cn.net.vellazo.portal.module.circle.adapter.CMSettingMarkAdapter1;
import cn.net.vellazo.portal.module.circle.adapter.CMSettingRoleAdapter1;
import cn.net.vellazo.portal.module.circle.mvp.CMSettingContacts;
import cn.net.vellazo.portal.module.circle.mvp.CMSettingPresenter;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/circle_manage_setting")
public class CMSettingActivity extends GfanBaseActivity<CMSettingContacts.IView, CMSettingPresenter>
        implements CMSettingContacts.IView {
    @BindView(R.id.nav_title)
    NavView navView;
    /**
     * Holds the last loaded forced-title state, where "0" means on and "1" means off. It starts as
     * "1", so switcherTwo stays unchecked until cache or server data arrives, and
     * onNotOkSetSelectRolePermission resets the switch from it.
     */
    private String chooseRoleStatus = "1";

    @BindView(R.id.cmsettingIV)
    RelativeLayout cmsettingIV;
    /**
     * Can be set by ARouter injection, but initViews overwrites it from the intent extra with
     * default 0.
     */
    @Autowired
    int circleId;

    @Override
    protected CMSettingPresenter initPresenter() {
        return new CMSettingPresenter(this);
    }

    @BindView(R.id.roleLabel)
    RelativeLayout roleLabel;
    @BindView(R.id.roleRV)
    RelativeLayout roleRV;
    @BindView(R.id.categoryLabel)
    RelativeLayout categoryLabel;
    @BindView(R.id.categoryRV)
    RelativeLayout categoryRV;
    @BindView(R.id.markLabel)
    RelativeLayout markLabel;
    @BindView(R.id.markRV)
    RelativeLayout markRV;
    @BindView(R.id.banLabel)
    RelativeLayout banLabel;
    @BindView(R.id.banRL)
    RelativeLayout banRL;
    @BindView(R.id.selectRoleRL)
    RelativeLayout selectRoleRL;

    private RecyclerView roleRecyView;
    private RecyclerView categoryRecyView;
    private RecyclerView markRecyView;
    private List<CMSettingBean.MapListBean> roleList;
    private List<CMSettingBean.ListBean> categoryList;
    private List<CMSettingBean.ListThreadBean> markList;

    /**
     * A fresh adapter is created for each section every time its init method runs, so a network
     * load after the cache load replaces the adapter shown earlier.
     */
    private CMSettingRoleAdapter1 cmsRA;
    private CMSetCategoryAdapter1 cmsCA;
    private CMSettingMarkAdapter1 cmsMA;
    /**
     * The topic last picked in topic search; onOkAddMark reads its id and name after the add
     * request returns, so it must stay set until then.
     */
    private TopicTagBean tagBean;
    private TextView addTopicTV;
    /**
     * Each of these four flags turns true once its matching request has answered, whether it
     * succeeded or failed.
     */
    private boolean isCategoryLoadFinish = false;
    private boolean isMarkLoadFinish = false;
    private boolean isRoleLoadFinish = false;
    private boolean isForbiddenLoadFinish = false;
    /**
     * 开关
     */
    private Switch switcherOne;
    private Switch switcherTwo;
    /**
     * Set only while restoreForbiddenSwitch changes switcherOne by code, so that switch's listener
     * returns early instead of sending a new mute request.
     */
    private boolean isRestoringForbidden = false;
    /**
     * 判断是不是具备修改信息的权限，具备的话就显示编辑按钮
     */
    private boolean isCircleOwer;
    /**
     * Read from the intent only for non-owners; hasPermiToForbidden searches it and toSetActivity
     * passes it on, so for owners it stays null.
     */
    private List<CircleBaseBean.PowersBean> powersBeanList;
    /**
     * The value "1" means the group-wide mute is on, which checks switcherOne in initForbidden.
     */
    private String forbiddenString;
    private List<HashMap<String, Object>> notCommitListMark;
    /**
     * Rebuilds the category section from categoryList. The add row opens the category editor with
     * a null name and id 0, while an item click passes that item's name and id.
     */
    private void initCategoryData() {
        // The same relayout1, reclyView, textView3 and bottomTip ids occur inside every section,
        // so each lookup is scoped to its own section container.
        RelativeLayout addCategoryLayout = categoryRV.findViewById(R.id.relayout1);
        addCategoryLayout.setVisibility(View.VISIBLE);
        addCategoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CMSettingActivity.class);
                RouterUtils.getInstance().gotoEditCategory(circleId, null, 0);
            }
        });
        categoryRecyView = categoryRV.findViewById(R.id.reclyView);
        categoryRecyView.setNestedScrollingEnabled(false);
        LinearLayoutManager layManager = new LinearLayoutManager(this);
        categoryRecyView.setLayoutManager(layManager);
        cmsCA = new CMSetCategoryAdapter1(false);
        categoryRecyView.setAdapter(cmsCA);
        // With a null or empty list the new adapter gets no data and no item click listener.
        if (categoryList != null && categoryList.size() > 0) {
            cmsCA.setNewData(categoryList);
            cmsCA.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is looked up in the current categoryList field at click time,
                    // so it reads whatever the latest load stored there.
                    RouterUtils.getInstance().gotoEditCategory(circleId, categoryList.get(position).getThemeName(), categoryList.get(position).getId());
                }
            });
        }

    }

    /**
     * Rebuilds the pinned-topic section from markList. The add row opens topic search, whose
     * result comes back through onActivityResult under TOPIC_SEARCH_REQUEST_CODE.
     */
    private void initMarkData() {
        TextView markTitle = markLabel.findViewById(R.id.textView);
        markTitle.setText("置顶话题设置");
        addTopicTV = markRV.findViewById(R.id.textView3);
        addTopicTV.setText("添加话题");
        TextView bottomTip = markRV.findViewById(R.id.bottomTip);
        // Reassigns the ButterKnife-bound field to the add row inside markRV, because that id
        // appears in several sections.
        addTopicLayout = markRV.findViewById(R.id.relayout1);
        addTopicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CMSettingActivity.class);
                RouterUtils.getInstance().gotoTopicSearch(CMSettingActivity.this);
            }
        });
        markRecyView = markRV.findViewById(R.id.reclyView);
        bottomTip.setText("添加置顶话题，便于用户快速查看内容");
        markRecyView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        markRecyView.setLayoutManager(layoutManager);
        cmsMA = new CMSettingMarkAdapter1(R.layout.circle_list_item, false);
        markRecyView.setAdapter(cmsMA);
        if (markList != null && markList.size() > 0) {
            cmsMA.setNewData(markList);
            cmsMA.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicking a pinned topic opens that topic's main page by its topicId.
                    RouterUtils.getInstance().gotoTopicMainPage(markList.get(position).getTopicId());
                }
            });
        }
    }

    /**
     * Besides the title section, this also sets the category section's title, add label and tip
     * text. The category header text therefore appears only once initRoleData has run, from the
     * cache or from a role response.
     */
    private void initRoleData() {
        TextView categoryTitle = categoryLabel.findViewById(R.id.textView);
        categoryTitle.setText("主题分类");
        TextView addCategoryTV = categoryRV.findViewById(R.id.textView3);
        addCategoryTV.setText("添加分类");
        TextView categoryBottomTip = categoryRV.findViewById(R.id.bottomTip);
        categoryBottomTip.setText("这些主题分类将会在圈子首页展示，圈子成员可快速筛选查看主题分类下的话题,也可自行添加标签。");
        //角色部分
        TextView payLab = roleLabel.findViewById(R.id.textView);
        payLab.setText("头衔管理");
        TextView rightRVLab = roleRV.findViewById(R.id.textView3);
        rightRVLab.setText("添加头衔");
        TextView bottomTip = roleRV.findViewById(R.id.bottomTip);
        bottomTip.setText("这些头衔将会在圈子成员昵称后展示，圈主可自行给圈子成员头衔，头衔名称可自行添加。");
        RelativeLayout addRoleLayout = roleRV.findViewById(R.id.relayout1);
        addRoleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CMSettingActivity.class);
                // The add row passes a null name, id 0, null powers and type "0". An item click
                // passes the item's own name, id, powers and role type.
                RouterUtils.getInstance().gotoEditRole(circleId, null, 0, null, "0");
            }
        });
        roleRecyView = roleRV.findViewById(R.id.reclyView);
        roleRecyView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        roleRecyView.setLayoutManager(layoutManager);
        cmsRA = new CMSettingRoleAdapter1(false);
        roleRecyView.setAdapter(cmsRA);
        if (roleList != null && roleList.size() > 0) {
            cmsRA.setNewData(roleList);
            cmsRA.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RouterUtils.getInstance().gotoEditRole(circleId, roleList.get(position).getRoleName(), roleList.get(position).getId(), roleList.get(position).getPowers(), roleList.get(position).getRoleType());
                }
            });
        }
    }

    /**
     * Sets up both switches from forbiddenString and chooseRoleStatus. Each listener is cleared
     * before setChecked, so applying loaded state, possibly twice (cache then server), sends no
     * request. The listener is attached again afterwards.
     */
    private void initForbidden() {

        TextView otherTitle = banLabel.findViewById(R.id.textView);
        otherTitle.setText("其他设置");
        switcherOne = banRL.findViewById(R.id.rightSwitch);
        switcherOne.setVisibility(View.VISIBLE);
        switcherOne.setOnCheckedChangeListener(null);
        switcherOne.setChecked("1".equals(forbiddenString));
        switcherOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A change made by restoreForbiddenSwitch only reverts a failed request and must
                // not trigger another one.
                if (isRestoringForbidden) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("id", circleId);
                map.put("page", 0);
                map.put("pageSize", 0);
                showDialog();
                // Checking the switch sends requestForbidden and unchecking it sends
                // cancelForbidden. Both carry the circle id with page and pageSize set to 0.
                if (switcherOne.isChecked()) {
                    mPresenter.requestForbidden(map);
                } else {
                    mPresenter.cancelForbidden(map);
                }
            }
        });
        TextView banTitle = banRL.findViewById(R.id.leftCenterTV);
        banTitle.setVisibility(View.VISIBLE);
        banTitle.setText("全员群聊禁言");

        switcherTwo = selectRoleRL.findViewById(R.id.rightSwitch);
        switcherTwo.setVisibility(View.VISIBLE);
        //0是开启，1是关闭
        switcherTwo.setOnCheckedChangeListener(null);
        // Checked only for "0"; for example, a loaded value of "1" or null leaves forced title
        // choice shown as off.
        switcherTwo.setChecked("0".equals(chooseRoleStatus));
        switcherTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", circleId);
                map.put("page", 0);
                map.put("pageSize", 0);
                //0是开启，1是关闭
                map.put("chooseRoleStatus", switcherTwo.isChecked() ? "0" : "1");
                showDialog();
                mPresenter.setSelectRolePermission(map);
            }
        });
        TextView selectRoleTitle = selectRoleRL.findViewById(R.id.leftCenterTV);
        selectRoleTitle.setVisibility(View.VISIBLE);
        selectRoleTitle.setText("入圈强制选择头衔");
    }


    @BindView(R.id.relayout1)
    RelativeLayout addTopicLayout;

    /**
     * Handles only the topic search result. When data or its bundle is null, the lookups throw,
     * and the catch below prints the trace, so no mark is added.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Contacts.TOPIC_SEARCH_REQUEST_CODE) {
            try {
                Bundle bundle = data.getBundleExtra("bundle");
                tagBean = bundle.getParcelable("topic");
                //处理添加标签的准备逻辑
                if (tagBean != null) {
                    // The dialog stays until onOkAddMark or onNotOkAddMark dismisses it.
                    showDialog();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("circleId", circleId);
                    map.put("topicId", tagBean.getTopic_id());
                    map.put("topicName", tagBean.getTopic_name());
                    // The request carries the circle, the chosen topic's id and name, and the
                    // current user's id.
                    map.put("uid", UserInfoControl.getUserId());
                    mPresenter.addMark(map);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Cached data is requested before circleId and the owner flag are read from the intent;
     * network loading waits for onResume.
     */
    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        mPresenter.getCache();
        // A missing extra sets circleId to 0, even if injection had filled it.
        circleId = getIntent().getIntExtra("circleId", 0);
        isCircleOwer = getIntent().getBooleanExtra("isCircleOwer", false);
        // Non-owners see no category, topic, title or forced-title rows and no settings entry.
        // Only the mute row may stay, and only when their powers include the one checked in
        // hasPermiToForbidden.
        if (!isCircleOwer) {
            powersBeanList = getIntent().getParcelableArrayListExtra("powersBeanList");
            roleLabel.setVisibility(View.GONE);
            roleRV.setVisibility(View.GONE);
            banLabel.setVisibility(View.GONE);
            selectRoleRL.setVisibility(View.GONE);
            categoryLabel.setVisibility(View.GONE);
            categoryRV.setVisibility(View.GONE);
            markLabel.setVisibility(View.GONE);
            markRV.setVisibility(View.GONE);
            cmsettingIV.setVisibility(View.GONE);
            if (hasPermiToForbidden()) {
                banRL.setVisibility(View.VISIBLE);
            } else {
                banRL.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true only when powersBeanList contains an entry whose id is "CL015"; a null or empty
     * list gives false.
     */
    private boolean hasPermiToForbidden() {
        if (powersBeanList == null || powersBeanList.isEmpty()) {
            return false;
        }
        for (CircleBaseBean.PowersBean powersBean : powersBeanList) {
            if ("CL015".equals(powersBean.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * For owners powersBeanList is null here, since initViews reads it only for non-owners.
     */
    @OnClick(R.id.cmsettingIV)
    public void toSetActivity() {
        RouterUtils.getInstance().gotoOnSet(isCircleOwer, circleId, powersBeanList);
    }

    /**
     * One dialog covers all four requests, and each of their callbacks calls dismissDialog and
     * showCompleted. Because onResume calls this, returning from an editor reloads every section.
     */
    @Override
    public void getData() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        mPresenter.getCategorys(map);
        mPresenter.getMarks(map);
        mPresenter.getRoles(map);
        mPresenter.getForbidden(map);
    }

    @Override
    public void onOkForbiddenChange() {
        dismissDialog();
    }

    @Override
    public void onNotOkForbiddenChange(String err) {
        dismissDialog();
        // The turn-on request failed, so the switch goes back to unchecked without sending another
        // request.
        restoreForbiddenSwitch(false);
        ToastUtil.showToast(this, err);
    }

    @Override
    public void onOkCancelForbiddenChange() {
        dismissDialog();
    }

    @Override
    public void onNotOkCancelForbiddenChange(String err) {
        dismissDialog();
        // The cancel request failed, so the mute switch is checked again.
        restoreForbiddenSwitch(true);
        ToastUtil.showToast(this, err);
    }

    /**
     * Does nothing before initForbidden has created switcherOne. The flag is set only around
     * setChecked, so only this change is ignored by the listener.
     */
    private void restoreForbiddenSwitch(boolean checked) {
        if (switcherOne != null) {
            isRestoringForbidden = true;
            switcherOne.setChecked(checked);
            isRestoringForbidden = false;
        }
    }

    /**
     * Appends the new topic locally instead of reloading. It builds the entry from tagBean and the
     * id in the response, so markList must already hold a list from cache or server.
     */
    @Override
    public void onOkAddMark(BaseResponse<CircleMarkAddBean> response) {
        dismissDialog();
        CircleMarkAddBean result = response.getResult();
        if (result != null) {
            CMSettingBean.ListThreadBean markBean = new CMSettingBean.ListThreadBean();
            markBean.setCircleId(circleId);
            markBean.setTopicId(tagBean.getTopic_id());
            markBean.setTopicName(tagBean.getTopic_name());
            markBean.setId(Integer.valueOf(result.getId()));
            markList.add(markBean);
            cmsMA.setNewData(markList);
            // The cache entry is rewritten with the whole updated list so the next cached start
            // shows the new topic.
            ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_MARK_GUIDE, JsonUtils.toJson(markList));
            //通知圈子顶部信息更新
            EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        }
    }

    @Override
    public void onNotOkAddMark(String err) {
        dismissDialog();
        ToastUtil.showToast(this, err);
    }


    @Override
    public void onOkGetCategorys(BaseResponse<CMSettingBean> response) {
        // The flag is set before the result is checked, so an empty result still counts as
        // answered.
        isCategoryLoadFinish = true;

        dismissDialog();
        showCompleted();
        CMSettingBean result = response.getResult();
        if (result != null) {
            // A null getList() is stored as is; initCategoryData then leaves the section empty.
            categoryList = result.getList();
            initCategoryData();
            ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_CATEGORY_GUIDE, JsonUtils.toJson(categoryList));
        }
    }

    @Override
    public void onResume() {
        // The trace calls surround super.onResume and getData, so the reload counts as part of the
        // resume trace.
        ActivityInfo.resumeActivity("cn.net.vellazo.portal.module.circle.activity.CMSettingActivity", "cn.net.vellazo.portal.base.GfanBaseActivity");
        super.onResume();
        getData();
        ActivityInfo.endResumeTrace("cn.net.vellazo.portal.module.circle.activity.CMSettingActivity");
    }

    /**
     * The section is not rebuilt on failure, so any cached categories already shown stay visible.
     */
    @Override
    public void onNotOkGetCategorys(String err) {
        ToastUtil.showToast(this, err);
        isCategoryLoadFinish = true;
        dismissDialog();
        showCompleted();
    }


    @Override
    public void onRefreshSuccess(BaseResponse<CMSettingBean> response) {

    }

    @Override
    public void onOkGetMarks(BaseResponse<CMSettingBean> response) {
        isMarkLoadFinish = true;
        CMSettingBean result = response.getResult();
        if (result != null) {
            // Replaces any cached marks; onOkAddMark later appends to this list.
            markList = result.getListThread();
            initMarkData();
            ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_MARK_GUIDE, JsonUtils.toJson(markList));
        }
        dismissDialog();
        showCompleted();
    }

    @Override
    public void onNotOkGetMarks(String err) {
        dismissDialog();
        ToastUtil.showToast(this, err);
        isMarkLoadFinish = true;
        showCompleted();
    }

    @Override
    public void onOkGetRoles(BaseResponse<CMSettingBean> response) {
        // Runs both after getData and after a CMRoleEB event.
        isRoleLoadFinish = true;
        //直接回显角色列表，其余不处理
        CMSettingBean result = response.getResult();
        if (result != null) {
            roleList = result.getMapList();
            initRoleData();
            // Saved under the title cache key so initCacheView can show these titles on the next
            // start.
            ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_ROLE_GUIDE, JsonUtils.toJson(roleList));
        }
        dismissDialog();
        showCompleted();
    }

    @Override
    public void onNotOkGetRoles(String err) {
        ToastUtil.showToast(this, err);
        isRoleLoadFinish = true;
        dismissDialog();
        showCompleted();
    }

    /**
     * One response supplies both switch values. initForbidden runs only when a result is present,
     * so a null result leaves the switches as they were.
     */
    @Override
    public void onOkGetForbidden(BaseResponse<CMSettingBean> response) {
        dismissDialog();
        isForbiddenLoadFinish = true;
        CMSettingBean result = response.getResult();
        if (result != null) {
            forbiddenString = result.getForbiddenWords();

            chooseRoleStatus = result.getChooseRoleStatus();
            //初始化完成后，开始设置
            initForbidden();
        }
        showCompleted();
    }

    @Override
    public void onNotOkGetForbidden(String err) {
        isForbiddenLoadFinish = true;
        dismissDialog();
        ToastUtil.showToast(this, err);
        showCompleted();
    }

    @Override
    public void onOkSort() {

    }

    @Override
    public void onNotOkSort(String err) {
        ToastUtil.showToast(this, err);
    }

    @Override
    public void onNotOkDeleteRole(String err) {

    }

    @Override
    public void onOkDeleteCategory(int id) {

    }

    @Override
    public void onNotOkDeleteCategory(String err) {

    }

    @Override
    public void onOkDeleteMark(int id) {

    }

    @Override
    public void onNotOkDeleteMark(String err) {

    }

    @Override
    public void onOkDeleteRole(int id) {

    }

    @Override
    public void onOkSetSelectRolePermission() {
        dismissDialog();
    }

    @Override
    public void onNotOkSetSelectRolePermission(String err) {
        // Resets the switch to the last loaded chooseRoleStatus, since that field is not updated
        // when the request is sent.
        dismissDialog();
        if (switcherTwo != null) {
            switcherTwo.setChecked("0".equals(chooseRoleStatus));
        }
        ToastUtil.showToast(this, err);
    }

    /**
     * Fills all five fields from one cached bean and builds every section. showCompleted runs
     * first so cached content shows before network data. With a null cache nothing is drawn until
     * the four responses arrive.
     */
    @Override
    public void initCacheView(CMSettingBean cacheResult) {
        if (cacheResult != null) {
            showCompleted();
            categoryList = cacheResult.getList();
            roleList = cacheResult.getMapList();
            markList = cacheResult.getListThread();
            forbiddenString = cacheResult.getForbiddenWords();
            chooseRoleStatus = cacheResult.getChooseRoleStatus();
            initCategoryData();
            initMarkData();
            initRoleData();
            initForbidden();
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The trace calls surround super.onCreate and the EventBus registration.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Registration must come before any CMRoleEB or CMCategoryEB is posted, and onDestroy must
        // balance it with unregister.
        EventBus.getDefault().register(this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到头衔变更消息后刷新头衔列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CMRoleEB cmRoleEB) {
        // Reloads only the titles, with no dialog shown, and relies on onOkGetRoles to rebuild the
        // section and cache.
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        mPresenter.getRoles(map);
    }

    /**
     * 收到分类变更消息后刷新分类列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CMCategoryEB cmCategoryEB) {
        // Reloads only the categories through the same getCategorys call and callback that getData
        // uses.
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        mPresenter.getCategorys(map);
    }


    /**
     * The layout must contain every bound view id, including the shared section ids looked up in
     * each container.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.circle_manage_setting_activity;
    }

}
