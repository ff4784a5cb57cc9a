/*
 * Screen for adding or editing a circle title (role). When the intent carries no roleName it runs
 * in add mode and loads the circle's permissions from the presenter; otherwise it shows the
 * permissions passed in the intent and loads the title's current users. Save checks the trimmed
 * name, asks the presenter to check it only if it changed, and in edit mode with users first
 * assigns them, committing name, permissions and the selectable flag only after that succeeds.
 * Users chosen elsewhere arrive as a RoleAddUserEB event and are merged into the shared roleUsers
 * list, which the users adapter shows and the remove action reads by position.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CERoleInitBean;
import cn.net.vellazo.portal.bean.CMSettingBean;
import cn.net.vellazo.portal.bean.RoleUsersBean;
import cn.net.vellazo.portal.eventbus.CMRoleEB;
import cn.net.vellazo.portal.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.portal.eventbus.RoleAddUserEB;
import cn.net.vellazo.portal.module.circle.adapter.CircleRolePermissAddAdapter;
import cn.net.vellazo.portal.module.circle.adapter.CircleRolePermissEditAdapter;
import cn.net.vellazo.portal.module.circle.adapter.CircleRoleUsersAdapter;
import cn.net.vellazo.portal.module.circle.mvp.CERoleContacts;
import cn.net.vellazo.portal.module.circle.mvp.CERolePresenter;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.dialog.CommomDialog;
import cn.net.vellazo.portal.utils.dialog.EditTextUtils2;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The save path runs through presenter callbacks in this order: checkName, onOkCheckName,
 * commitRole, roleAddUsers, onOkroleAddUsers, commitFinal, commitRoleInfo, onOkCommitRoleInfo.
 * Steps are skipped when the name is unchanged or there are no users to assign.
 */
@Route(path = "/app/circle_edit_role")
public class CERoleActivity extends GfanBaseActivity<CERoleContacts.IView, CERolePresenter> implements CERoleContacts.IView {
    @BindView(R.id.navView)
    NavView navView;
    @BindView(R.id.roleNameLabel)
    RelativeLayout roleNameLabel;
    @BindView(R.id.roleNameET)
    EditText roleNameET;
    @BindView(R.id.permissLabel)
    RelativeLayout permissLabel;
    @BindView(R.id.rolePermiRV)
    RecyclerView rolePermiRV;
    @BindView(R.id.roleUserLabel)
    RelativeLayout roleUserLabel;
    @BindView(R.id.roleUserRV)
    RecyclerView roleUserRV;
    @BindView(R.id.roleUserTitleRL)
    RelativeLayout roleUserTitleRL;
    @BindView(R.id.selectRoleRL)
    RelativeLayout selectRoleRL;

    /**
     * Looked up in initViews rather than bound; its checked state is saved as roleType "2" when on
     * and "0" when off.
     */
    Switch switcher;

    private int circleId;
    /**
     * A null value here selects add mode. In edit mode, Save skips the name check when the entered
     * name equals this value.
     */
    private String roleName;//头衔名称
    private String roleType;//头衔类型
    int roleId;//角色id
    /**
     * Read only in edit mode, from the intent extra "powerList", and filtered by limitMapList
     * before it is shown.
     */
    private ArrayList<CMSettingBean.MapListBean.PowersBean> powerList;
    /**
     * Add-mode permission list returned by getInitInfo; it stays null if the result is null.
     */
    private List<CERoleInitBean> listBeans;
    /**
     * Decides which permission adapter commitFinal reads and whether commitRole assigns users
     * first.
     */
    private boolean isAdd = false;
    private CircleRolePermissAddAdapter CRPAA;
    private CircleRolePermissEditAdapter CRPEA;

    /**
     * Set on every Save tap before either path runs, so commitFinal always sends the name the user
     * just entered.
     */
    private String roleNameValue;

    @Override
    protected CERolePresenter initPresenter() {
        return new CERolePresenter(this);
    }

    private void initAddData() {
        // Only the filtered subset is shown, so CRPAA.getFinalStr can only cover those
        // permissions.
        CRPAA = new CircleRolePermissAddAdapter(this, limitList(listBeans));
        rolePermiRV.setAdapter(CRPAA);

    }

    private void initEditData() {
        CRPEA = new CircleRolePermissEditAdapter(this, limitMapList(powerList));
        rolePermiRV.setAdapter(CRPEA);
    }

    private List<CERoleInitBean> limitList(List<CERoleInitBean> list) {
        List<CERoleInitBean> listSub = new ArrayList();
        for (CERoleInitBean bean : list) {
            // String.contains tests the id as a substring of this hyphen-joined string, so CL015
            // is kept and CL016 is dropped; input order is preserved.
            if ("CL011-CL014-CL015-CL018-CL023-CL045".contains(bean.getId())) {
                listSub.add(bean);
            }
        }
        return listSub;
    }

    private List<CMSettingBean.MapListBean.PowersBean> limitMapList(List<CMSettingBean.MapListBean.PowersBean> list) {
        List<CMSettingBean.MapListBean.PowersBean> listSub = new ArrayList();
        for (CMSettingBean.MapListBean.PowersBean bean : list) {
            // Applies the same substring filter to the edit-mode power beans.
            if ("CL011-CL014-CL015-CL018-CL023-CL045".contains(bean.getId())) {
                listSub.add(bean);
            }
        }
        return listSub;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();

        // Missing int extras fall back to 0 for both circleId and roleId.
        circleId = getIntent().getIntExtra("circleId", 0);
        roleName = getIntent().getStringExtra("roleName");
        roleType = getIntent().getStringExtra("roleType");
        roleId = getIntent().getIntExtra("roleId", 0);

        navView.getRightTv().setText("保存");
        navView.setListener(new NavView.NavListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // Trimmed first, so an input of only spaces becomes empty and is rejected below.
                roleNameValue = roleNameET.getText().toString().trim();
                if (TextUtils.isEmpty(roleNameValue)) {
                    ToastUtil.showToast(CERoleActivity.this, "请输入头衔名称！");
                    return;
                } else {
                    // In add mode roleName is null, so any non-empty name differs from it and
                    // always goes through checkName. The save then continues in onOkCheckName.
                    if (!TextUtils.equals(roleNameValue, roleName)) {
                        //检查是否存在
                        Map<String, Object> map = new HashMap<>();
                        map.put("circleId", circleId);
                        map.put("roleName", roleNameValue);
                        mPresenter.checkName(map);
                    } else {
                        commitRole();
                    }

                }

            }
        });
        ((TextView) roleNameLabel.findViewById(R.id.textView)).setText("头衔名称");
        roleNameET.setText(roleName);
        roleNameET.setFilters(new InputFilter[]{new EditTextUtils2(12)});

        ((TextView) permissLabel.findViewById(R.id.textView)).setText("权限管理");
        rolePermiRV.setLayoutManager(new LinearLayoutManager(this));
        ((TextView) roleUserLabel.findViewById(R.id.textView)).setText("头衔用户");
        roleUserRV.setLayoutManager(new LinearLayoutManager(this));
        roleUserRV.setNestedScrollingEnabled(false);
        // A null roleName is the only signal for add mode.
        if (roleName == null) {//增加
            isAdd = true;
            getData();
            // The users section stays hidden in add mode, and commitRole never assigns users while
            // isAdd is true.
            roleUserTitleRL.setVisibility(View.GONE);
            roleUserRV.setVisibility(View.GONE);
        } else {
            isAdd = false;
            // If this extra is absent, CRPEA is never created.
            powerList = getIntent().getParcelableArrayListExtra("powerList");
            if (powerList != null) {
                initEditData();
            }
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            map.put("roleId", roleId);
            // This request uses roleId, which is 0 if the intent did not carry one.
            mPresenter.getRoleUsers(map);

        }
        switcher = selectRoleRL.findViewById(R.id.rightSwitch);
        switcher.setVisibility(View.VISIBLE);
        // Checked only for the exact string "2". A null roleType or any other value starts
        // unchecked.
        switcher.setChecked("2".equals(roleType));

        TextView tv = selectRoleRL.findViewById(R.id.leftCenterTV);
        tv.setVisibility(View.VISIBLE);
        tv.setText("入圈时此头衔可供选择");
    }


    @OnClick(R.id.addRoleUserTV)
    public void toSearchUser() {
        RouterUtils.getInstance().gotoSearchUser(circleId, roleId);
    }

    @Override
    public void getData() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        // This request sends the circle under the key "id", unlike the other requests, which use
        // "circleId".
        mPresenter.getInitInfo(map);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<CERoleInitBean>> response) {

    }

    @Override
    public void onOkGetInitInfo(BaseResponse<List<CERoleInitBean>> response) {
        showCompleted();
        listBeans = response.getResult();
        // If the result is null, CRPAA stays null, and commitFinal then shows the load-failure
        // toast in add mode.
        if (listBeans != null) {
            initAddData();
        }
    }


    @Override
    public void onNotOkGetInitInfo(String msg) {
        showCompleted();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkCommitRoleInfo(BaseResponse response) {
        dismissDialog();

        // Tells EventBus subscribers that the role and the circle's bottom info changed, then
        // closes the screen.
        EventBus.getDefault().post(new CMRoleEB());
        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
        finish();
    }

    @Override
    public void onNotOkCommitRoleInfo(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkCheckName() {
        commitRole();

    }

    private void commitRole() {
        // Edit mode with at least one user in roleUsers sends the whole current list before
        // committing. For example, two users loaded plus one added by event means three ids are
        // sent, and commitFinal waits for onOkroleAddUsers. Otherwise it commits at once.
        if (isAdd == false && roleUsers != null && roleUsers.isEmpty() == false) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("leaguerId", mPresenter.getFinalIntArray(roleUsers));
            // A one-element array, so the users are assigned to this title only.
            map.put("roleIds", new int[]{roleId});
            showLoading();
            mPresenter.roleAddUsers(map);
        } else {
            commitFinal();
        }
    }

    private void commitFinal() {
        // Stops an add-mode save when the permission list never loaded, before any dialog is
        // shown.
        if (isAdd && CRPAA == null) {
            ToastUtil.showToast(this, "权限信息加载失败，请稍后重试！");
            return;
        }
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("circleId", circleId);
        map.put("uid", UserInfoControl.getUserId());
        map.put("roleId", roleId);
        map.put("roleName", roleNameValue);
        if (isAdd) {
            // The permission selection comes from whichever adapter matches the current mode.
            map.put("powerId", CRPAA.getFinalStr());
        } else {
            map.put("powerId", CRPEA.getFinalStr());
        }

        // A title opened with roleType "1" shows unchecked and is saved as "0" unless the switch
        // is turned on.
        map.put("roleType", switcher.isChecked() ? "2" : "0");

        mPresenter.commitRoleInfo(map);

    }

    @Override
    public void onNotOkCheckName() {
        ToastUtil.showToast(this, "头衔名称已经存在，请更换！");
    }

    /**
     * Shared by the users adapter, the remove action, commitRole and onMessageEvent. It is null
     * until a load or event sets it.
     */
    List<RoleUsersBean> roleUsers;

    @Override
    public void onOkGetRoleUsers(BaseResponse<List<RoleUsersBean>> response) {
        showCompleted();
        // Replaces any list built earlier; it may be null.
        roleUsers = response.getResult();
        initRoleUsersData();
    }

    private CircleRoleUsersAdapter CRUA;

    private void initRoleUsersData() {
        // Rebuilt on every load. Item clicks are wired on every rebuild.
        CRUA = new CircleRoleUsersAdapter(CERoleActivity.this, roleName);
        roleUserRV.setAdapter(CRUA);
        // A null or empty list leaves the new adapter with no rows.
        if (roleUsers != null && roleUsers.isEmpty() == false) {
            CRUA.setNewData(roleUsers);
        }
        CRUA.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.removeTV:
                            new CommomDialog(CERoleActivity.this, R.style.dialog, "移除后立即生效，是否确定移除?\n", (dialog, confirm) -> {
                                if (confirm) {
                                    //移除
                                    showDialog();
                                    HashMap<String, Object> map = new HashMap<>();
                                    // The clicked position is looked up in roleUsers, so this
                                    // relies on the adapter rows following roleUsers order.
                                    map.put("leaguerId", roleUsers.get(position).getId());
                                    map.put("roleId", roleId);
                                    // The position travels with the request so onOkDeleteRoleUser
                                    // can remove the same row.
                                    mPresenter.deleteRoleUser(position, map);
                                }
                                // Runs on both confirm and cancel, so the dialog always closes.
                                dialog.dismiss();
                            }).setTitle("移除成员").show();

                            break;
                    }
                }
        });
    }


    @Override
    public void onNotOkGetRoleUsers(String msg) {
        // Any exception raised while closing the indicator is printed and swallowed, so the toast
        // below still shows.
        try {
            showCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkDeleteRoleUser(int position) {
        dismissDialog();
        // Removes only the adapter row whose index was passed to deleteRoleUser.
        CRUA.remove(position);
    }

    @Override
    public void onNotOkDeleteRoleUser(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkroleAddUsers() {
        // Users are now assigned, so the save goes on to the role commit.
        commitFinal();
    }

    @Override
    public void onNotOkroleAddUsers(String msg) {
        showCompleted();
        ToastUtil.showToast(CERoleActivity.this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_edit_role;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing calls bracket super.onCreate, where the base class runs its setup.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are delivered only while the
        // screen exists.
        EventBus.getDefault().register(this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so adapter updates here are made on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoleAddUserEB roleAddUserEB) {
        if (roleAddUserEB != null) {
            List list = roleAddUserEB.getList();
            // A null or empty selection leaves roleUsers and the adapter untouched.
            if (list == null || list.isEmpty()) return;
            if (roleUsers == null) {
                roleUsers = new ArrayList<>();
            }
            // append only users that are not in the list yet
            for (int i = 0; i < list.size(); i++) {
                // This local flag hides the field isAdd and only means that the candidate is not
                // yet in roleUsers.
                boolean isAdd = true;
                for (int j = 0; j < roleUsers.size(); j++) {
                    // Ids are compared with ==. With existing ids 5 and 8 and incoming 5 and 7,
                    // only 7 is appended.
                    if (roleUsers.get(j).getId() == ((RoleUsersBean) list.get(i)).getId()) {
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    ((List) roleUsers).add(list.get(i));
                }
            }
            // CRUA is null when no user load has finished, as in add mode, so the adapter is built
            // once here.
            if (CRUA == null) {
                initRoleUsersData();
            } else {
                CRUA.setNewData(roleUsers);
            }
        }
    }


}
