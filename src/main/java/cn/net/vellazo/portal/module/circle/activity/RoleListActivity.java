/*
 * Lists a circle's roles in two sections, join-circle roles and manage roles, and opens the edit
 * screen for a tapped role or for a new one. onResume calls getData each time the screen comes to
 * the front, and getData asks RolePresenter for the circle's roles. onRoleInfoLoaded then rebuilds
 * both lists from the RoleBean result. A section's title and list are hidden when its list is null
 * or empty. The navigation bar's right icon passes the whole loaded RoleBean on to another route.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.RoleBean;
import cn.net.vellazo.portal.bean.RolePermiss;
import cn.net.vellazo.portal.adapter.CircleJoinAdapter;
import cn.net.vellazo.portal.adapter.ManagerAdapter;
import cn.net.vellazo.portal.presenter.RolePresenter;
import cn.net.vellazo.portal.presenter.RoleView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.CircleGroupTitle;
import cn.net.vellazo.portal.widget.header.CommonListItem;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 角色（头衔）列表
 *
 */
@Route(path = "/app/circle_role_list")
public class RoleListActivity extends GfanBaseActivity<RoleView, RolePresenter> implements RoleView {
    // 导航栏
    NavView navView;
    // 添加头衔CLI
    CommonListItem mAddRoleCli;
    //加入圈子角色标题
    CircleGroupTitle joinCircleRoleLabel;
    //加入圈子角色
    RecyclerView joinCircleRoleRV;
    //管理角色
    RecyclerView manageRoleRV;
    //管理角色标题
    CircleGroupTitle manageRoleLabel;

    /**
     * ARouter.inject in initViews fills this from the "circleId" intent extra. It is sent as "id"
     * in the role request and passed to every route opened here.
     */
    @Autowired
    int circleId;

    // 头衔列表数据
    private RoleBean roleData;
    //加入圈子角色
    private List<RoleBean.CircleJoinmapListBean> joinCircleRoles;
    //管理角色
    private List<RoleBean.ManagermapListBean> manageRoles;

    // 列表适配器
    private CircleJoinAdapter joinCircleAdapter;
    //管理员头衔适配器
    private ManagerAdapter manageRoleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_role_list;
    }

    @Override
    protected RolePresenter initPresenter() {
        return new RolePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;

        ARouter.getInstance().inject(this);

        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        // Nested scrolling is turned off on both lists, so they do not dispatch nested scroll
        // events to a scrolling parent.
        joinCircleRoleRV.setNestedScrollingEnabled(false);
        manageRoleRV.setNestedScrollingEnabled(false);

        mAddRoleCli.hideDivider();
    }

    /**
     * Because onResume calls this, the roles are requested again each time the screen returns, for
     * example after RoleActivity saves and finishes. The loading state ends in onRoleInfoLoaded or
     * onRoleInfoFail.
     */
    @Override
    public void getData() {
        super.getData();

        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("id", circleId);
        mPresenter.loadRole(params);
    }

    @Override
    public void onRoleInfoLoaded(BaseResponse<RoleBean> response) {
        showCompleted();
        roleData = response.getResult();
        // A null result leaves both sections as they were, but the loading state still ends above.
        if (roleData != null) {
            //加入圈子角色
            joinCircleRoleRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            joinCircleAdapter = new CircleJoinAdapter(false);
            joinCircleRoleRV.setAdapter(joinCircleAdapter);
            joinCircleRoles = roleData.getCircleJoinmapList();
            if (Utils.checkListNotNull(joinCircleRoles)) {
                joinCircleAdapter.setNewData(joinCircleRoles);

                joinCircleRoleLabel.setVisibility(View.VISIBLE);
                joinCircleRoleRV.setVisibility(View.VISIBLE);

                joinCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The role is looked up by position at tap time in joinCircleRoles, which
                        // each load replaces together with the adapter data.
                        RouterUtils.getInstance().gotoEditJoinCircleRole(circleId, joinCircleRoles.get(position));
                    }
                });
            } else {
                joinCircleRoleLabel.setVisibility(View.GONE);
                joinCircleRoleRV.setVisibility(View.GONE);
            }

            //管理角色
            manageRoleRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            manageRoleAdapter = new ManagerAdapter(false);
            manageRoleRV.setAdapter(manageRoleAdapter);
            manageRoles = roleData.getManagermapList();
            if (Utils.checkListNotNull(manageRoles)) {
                manageRoleAdapter.setNewData(manageRoles);

                manageRoleLabel.setVisibility(View.VISIBLE);
                manageRoleRV.setVisibility(View.VISIBLE);

                manageRoleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Same lookup as above, here in manageRoles.
                        RouterUtils.getInstance().gotoEditManageRole(circleId, manageRoles.get(position));
                    }
                });
            } else {
                manageRoleLabel.setVisibility(View.GONE);
                manageRoleRV.setVisibility(View.GONE);
            }

            // The listener is set again on each load, so the icon always passes the latest
            // RoleBean.
            navView.getRightIV().setOnClickListener(v -> {
                RouterUtils.getInstance().gotoCircleRoleListOnSet(circleId,roleData);
            });
        }
    }

    /**
     * Ends the loading state from getData and shows the error, while the lists keep their previous
     * content.
     */
    @Override
    public void onRoleInfoFail(String message) {
        showCompleted();

        ToastUtil.showToast(this, message);
    }

    /**
     * This screen only calls loadRole, so the other RoleView callbacks are left empty.
     */
    @Override
    public void onPermissionsLoaded(BaseResponse<List<RolePermiss>> response) {

    }

    @Override
    public void onPermissionsFail(String message) {

    }

    @Override
    public void onUpdateSuccess(BaseResponse response) {

    }

    @Override
    public void onUpdateFail(String message) {

    }

    @Override
    public void onAssignSuccess(int position, int oldPosition) {

    }

    @Override
    public void onAssignFail(String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    // 跳转添加角色
    public void toAddRole() {
        // Passes a null role. RoleActivity treats a screen opened without either role bean as
        // creating a new role.
        RouterUtils.getInstance().gotoEditManageRole(circleId, null);
    }
}
