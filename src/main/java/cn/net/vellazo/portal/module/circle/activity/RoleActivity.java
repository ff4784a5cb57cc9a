/*
 * Screen for creating or editing one circle role: it reads the role from intent extras, fills the
 * name, permission and member rows, and sends the edited values to RolePresenter on save. Which
 * role bean extra is present decides the mode: with neither, a new role is being created and the
 * circle's permission list is loaded; with a join-circle bean or a manage bean, the rows are
 * filled from that bean. Edits made on other screens come back as EventBus events that overwrite
 * roleName, powerIds and roleUsers, so the register call in onCreate must stay paired with the
 * unregister in onDestroy. A successful update posts OnChangeCircleBottomInfoEvent and closes the
 * screen.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.RoleBean;
import cn.net.vellazo.portal.bean.RolePermiss;
import cn.net.vellazo.portal.bean.RoleUsersBean;
import cn.net.vellazo.portal.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.portal.eventbus.UpdateRoleUserEB;
import cn.net.vellazo.portal.eventbus.UpdateRolenameEB;
import cn.net.vellazo.portal.eventbus.UpdateRolepermissEB;
import cn.net.vellazo.portal.adapter.RoleUsersAdapter;
import cn.net.vellazo.portal.presenter.RolePresenter;
import cn.net.vellazo.portal.presenter.RoleView;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.CommonListItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 角色（头衔）的编辑界面
 *
 */
@Route(path = "/app/circle_edit_role")
public class RoleActivity extends GfanBaseActivity<RoleView, RolePresenter> implements RoleView {
    // 加入圈子CLI
    CommonListItem joinCircleCLI;
    //角色成员列表
    RecyclerView userListRV;
    //权限CLI
    CommonListItem permissCLI;
    // 成员个数
    TextView roleUsersNumTV;
    //角色名称CLI
    CommonListItem roleNameCLI;
    //成员
    RelativeLayout roleUsersRL;
    //保存按钮
    TextView saveTV;

    /**
     * ARouter.inject in initViews fills this from the "circleId" intent extra, and it stays 0
     * until then. It is sent with the permission and update requests and passed to every route
     * opened from this screen.
     */
    @Autowired
    int circleId;

    /**
     * Id of the role being edited, taken from whichever bean was passed. For a new role it keeps
     * its default of 0, and that value is what toSave and toEditRolePermiss send.
     */
    private int roleId;
    //权限
    private String[] powerIds;
    //角色名称
    private String roleName;
    //用户列表
    private List<RoleUsersBean> roleUsers;

    /**
     * True when neither role bean extra was supplied. It is set once in initViews, and
     * toEditRolePermiss uses it to choose between the add route and the edit route.
     */
    private boolean newRole;
    //圈子角色bean
    private RoleBean.CircleJoinmapListBean joinCircleRole;
    /**
     * initViews fills the rows only when exactly one of joinCircleRole and manageRole is set.
     * toEditRolePermiss reads the existing powers from manageRole and sends null when it is
     * absent.
     */
    private RoleBean.ManagermapListBean manageRole;
    // 权限列表数据
    private List<RolePermiss> rolePermissions;
    // 列表适配器
    private RoleUsersAdapter userAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_role;
    }

    @Override
    protected RolePresenter initPresenter() {
        return new RolePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;

        // This must run before the permission request below, because that request reads circleId.
        ARouter.getInstance().inject(this);

        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        // These two bean extras decide the mode, and a missing extra reads as null.
        joinCircleRole = getIntent().getParcelableExtra("joinCircleRoleBean");
        manageRole = getIntent().getParcelableExtra("manageRoleBean");
        newRole = joinCircleRole == null && manageRole == null;

        // New role: the members row is hidden, the join switch stays fully opaque and clickable,
        // and the circle's permission list is requested for toEditRolePermiss. The loading state
        // started here ends in onPermissionsLoaded or onPermissionsFail.
        if (newRole) {
            showLoading();

            roleUsersRL.setVisibility(View.GONE);

            joinCircleCLI.setRightSwitchClickable(true);
            joinCircleCLI.setAlpha(1);

            Map<String, Object> params = new HashMap<>();
            params.put("id", circleId);
            mPresenter.loadPermissions(params);

            //增加圈子角色
            roleName = "";
            roleNameCLI.setLeftBottomText("请输入头衔名称");
            if (joinCircleRole == null && manageRole != null) {
                //管理员身份
                permissCLI.setVisibility(View.VISIBLE);

                permissCLI.setLeftBottomText("暂无设置权限");
                joinCircleCLI.setSwicthValue(false);

                permissCLI.setVisibility(View.VISIBLE);
            } else if (joinCircleRole != null && manageRole == null) {
                //加入圈子成员
                permissCLI.setVisibility(View.GONE);

                joinCircleCLI.setSwicthValue(true);

                permissCLI.setVisibility(View.GONE);
            }

        } else {
            // Existing role: the members row is shown, and the join switch is made unclickable and
            // drawn at half opacity, so the role's type cannot be switched here.
            roleUsersRL.setVisibility(View.VISIBLE);
            permissCLI.setVisibility(View.VISIBLE);

            joinCircleCLI.setRightSwitchClickable(false);
            joinCircleCLI.setAlpha(0.5f);

            //修改圈子角色
            showCompleted();

            // Members appear as a horizontal strip, and userAdapter is created only in this mode,
            // so it stays null for a new role.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            userListRV.setLayoutManager(layoutManager);
            userAdapter = new RoleUsersAdapter();
            userListRV.setAdapter(userAdapter);
            // 设置item间距
            userListRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                           RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    // Every item except the first gets a negative left offset of 6dp, so each item
                    // overlaps the one before it by that amount.
                    int pos = parent.getChildPosition(view);
                    if (pos != 0) {
                        outRect.left = -ScreenTools.dip2px(RoleActivity.this, 6);
                    }
                }
            });

            // Manage role: the permissions row is shown, and the presenter turns the bean's powers
            // into display text.
            if (joinCircleRole == null && manageRole != null) {
                //管理员身份
                roleId = manageRole.getId();
                roleName = manageRole.getRoleName();
                roleNameCLI.setLeftBottomText(roleName);
                // A role named 管理员 gets no right arrow on its name row.
                if (TextUtils.equals("管理员", roleName)) {
                    // 不可修改
                    roleNameCLI.hideRightNarrow();
                }

                joinCircleCLI.setSwicthValue(false);

                permissCLI.setVisibility(View.VISIBLE);
                permissCLI.setLeftBottomText(mPresenter.describePowers(manageRole.getPowers()));
                roleNameCLI.setLeftBottomText(manageRole.getRoleName());
                roleUsers = manageRole.getUserList();
                // The count text uses the full list size, but the strip shows at most five items.
                // For example, 8 members give the text "8位成员" and only items 0 to 4, as a subList
                // view backed by roleUsers.
                if (Utils.checkListNotNull(roleUsers)) {
                    roleUsersNumTV.setText(roleUsers.size() + "位成员");
                }
                if (Utils.checkListNotNull(roleUsers) && roleUsers.size() > 5) {
                    userAdapter.setNewData(roleUsers.subList(0, 5));
                } else {
                    userAdapter.setNewData(roleUsers);
                }

                userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tap on any item opens the full member list for this role, whichever
                        // position was tapped.
                        RouterUtils.getInstance().gotoCircleRoleUserList(circleId, manageRole.getId(), roleUsers);
                    }
                });
            } else if (joinCircleRole != null && manageRole == null) {
                //加入圈子成员
                roleId = joinCircleRole.getId();
                roleName = joinCircleRole.getRoleName();
                roleNameCLI.setLeftBottomText(roleName);

                // Join-circle role: the switch is on and the permissions row is hidden, which
                // matches the rule the switch listener below applies.
                joinCircleCLI.setSwicthValue(true);

                permissCLI.setVisibility(View.GONE);
                roleUsers = joinCircleRole.getUserList();
                if (Utils.checkListNotNull(roleUsers)) {
                    roleUsersNumTV.setText(roleUsers.size() + "位成员");
                }
                if (Utils.checkListNotNull(roleUsers) && roleUsers.size() > 5) {
                    userAdapter.setNewData(roleUsers.subList(0, 5));
                } else {
                    userAdapter.setNewData(roleUsers);
                }

                userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        RouterUtils.getInstance().gotoCircleRoleUserList(circleId, joinCircleRole.getId(), roleUsers);
                    }
                });
            }
        }

        // The permissions row is visible only while the switch is off. The same switch decides
        // roleType in toSave.
        joinCircleCLI.getRightSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> permissCLI.setVisibility(isChecked ? View.GONE : View.VISIBLE));
    }

    /**
     * This screen issues only loadPermissions and updateRole requests, so the role-info and
     * assignment callbacks are left empty.
     */
    @Override
    public void onRoleInfoLoaded(BaseResponse<RoleBean> response) {

    }

    @Override
    public void onRoleInfoFail(String message) {

    }

    /**
     * Ends the loading state from initViews and stores the permission list for toEditRolePermiss;
     * rolePermissions is null until then.
     */
    @Override
    public void onPermissionsLoaded(BaseResponse<List<RolePermiss>> response) {
        showCompleted();

        rolePermissions = response.getResult();
    }

    /**
     * On failure rolePermissions stays null, and the add-permission route would receive null.
     */
    @Override
    public void onPermissionsFail(String message) {
        showCompleted();

        ToastUtil.showToast(this, message);
    }

    /**
     * Closes the progress dialog opened in toSave, notifies EventBus subscribers with
     * OnChangeCircleBottomInfoEvent, then closes this screen.
     */
    @Override
    public void onUpdateSuccess(BaseResponse response) {
        dismissDialog();

        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());

        finish();
    }

    /**
     * The screen stays open with all edited values kept, so saving can be tried again.
     */
    @Override
    public void onUpdateFail(String message) {
        dismissDialog();

        ToastUtil.showToast(this, message);
    }

    @Override
    public void onAssignSuccess(int position, int oldPosition) {

    }

    @Override
    public void onAssignFail(String message) {

    }

    /**
     * Registers for the three update events below. Without the matching unregister in onDestroy,
     * EventBus would keep delivering events to a destroyed activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销
        EventBus.getDefault().unregister(this);
    }

    //接收并处理事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateRoleUserEB updateRoleUserEB) {
        // Replaces roleUsers with the edited member list and redraws at most five items with the
        // full count. The event is ignored for a new role, because userAdapter is null in that
        // mode.
        if (updateRoleUserEB != null && userAdapter != null) {
            roleUsers = updateRoleUserEB.getRoleUserList();
            if (roleUsers.size() > 5) {
                userAdapter.setNewData(roleUsers.subList(0, 5));
            } else {
                userAdapter.setNewData(roleUsers);
            }
            roleUsersNumTV.setText(roleUsers.size() + "位成员");
        }
    }

    //接收并处理事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateRolenameEB updateRolenameEB) {
        // Stores the new name so that toSave and toEditRolePermiss use it.
        if (updateRolenameEB != null) {
            roleNameCLI.setLeftBottomText(updateRolenameEB.getRoleName());
            roleName = updateRolenameEB.getRoleName();
        }
    }

    //接收并处理事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateRolepermissEB updateRolepermissEB) {
        // This is the only place powerIds is set. The ids are shown as text through the presenter.
        if (updateRolepermissEB != null) {
            powerIds = updateRolepermissEB.getPowerIds();
            permissCLI.setLeftBottomText(mPresenter.describePowerIds(powerIds));
        }
    }

    // 跳转编辑角色名称页
    public void toEditRoleName() {
        RouterUtils.getInstance().gotoCircleEditRoleName(circleId, roleName);
    }

    // 跳转到编辑角色权限
    public void toEditRolePermiss() {
        // New role: opens the add screen with the permission list loaded in initViews. Existing
        // role: opens the edit screen with the manage bean's powers, or null for a join-circle
        // role. The last flag is false only when the role is named 管理员.
        if (newRole) {
            RouterUtils.getInstance().gotoAddRolePermissList(circleId, roleId, rolePermissions, true);
        } else {
            RouterUtils.getInstance().gotoEditRolePermissList(circleId, roleId, manageRole != null ? manageRole.getPowers() : null, !TextUtils.equals("管理员", roleName));
        }
    }

    // 跳转到角色成员列表
    public void toEditUser() {
        // roleUsers may be null here when no member list came with the bean.
        RouterUtils.getInstance().gotoCircleRoleUserList(circleId, roleId, roleUsers);
    }

    /**
     * Rejects an empty name before anything is sent, and shows the same hint text as the empty
     * name row.
     */
    public void toSave() {
        //保存
        if (TextUtils.isEmpty(roleName)) {
            ToastUtil.showToast(this, "请输入头衔名称");
            return;
        }

        // onUpdateSuccess and onUpdateFail both close this dialog.
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("circleId", circleId);
        params.put("uid", UserSession.getUserId());
        params.put("roleId", roleId);
        params.put("roleName", roleName);
        // powerIds is null unless an UpdateRolepermissEB arrived, and it is sent as it is.
        params.put("powerId", powerIds);
        // roleType is "2" when the join switch is on and "0" when it is off.
        params.put("roleType", joinCircleCLI.getRightSwitch().isChecked() ? "2" : "0");
        mPresenter.updateRole(params);
    }
}
