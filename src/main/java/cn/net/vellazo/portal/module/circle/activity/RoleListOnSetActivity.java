/*
 * Shows two lists of circle titles taken from a RoleBean passed in the intent as "roleBean":
 * titles held through joining and managing titles. Either kind can be deleted after a confirmation
 * dialog. initViews injects the routed extras and reads the bean, then initRoleLists fills each
 * RecyclerView or hides its section. A confirmed delete calls RolePresenter.assignRole with the
 * row position and a target code (1 joined, 2 managed). The presenter hands both back through
 * onAssignSuccess, which removes that row and posts OnChangeCircleBottomInfoEvent. The other
 * RoleView callbacks do nothing here.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.adapter.CircleJoinAdapter;
import cn.net.vellazo.portal.adapter.RoleAdapter;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.RoleBean;
import cn.net.vellazo.portal.bean.RolePermiss;
import cn.net.vellazo.portal.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.portal.presenter.RolePresenter;
import cn.net.vellazo.portal.presenter.RoleView;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.portal.widget.header.CircleGroupTitle;
import cn.net.vellazo.portal.widget.header.CommonListItem;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子设置-加入和管理的头衔列表
 */
@Route(path = "/app/circle_role_list_onset")
public class RoleListOnSetActivity extends GfanBaseActivity<RoleView, RolePresenter> implements RoleView {

    /**
     * 当前查看的圈子id
     */
    @Autowired
    int circleId;

    //-------------------- 导航部分 --------------------
    NavView navView;

    //-------------------- 头衔列表 --------------------
    /**
     * 添加头衔
     */
    CommonListItem addRoleCLI;

    /**
     * 加入的头衔列表
     */
    CircleGroupTitle joinCircleRoleLabel;
    /**
     * Bound by RoleListOnSetActivity_ViewBinding, like the other view fields without a modifier.
     */
    RecyclerView joinCircleRoleRV;
    /**
     * Stays null when roleBean is missing, which is why onAssignSuccess checks it before use.
     */
    private CircleJoinAdapter joinRoleAdapter;

    /**
     * 管理的头衔列表
     */
    CircleGroupTitle manageRoleLabel;
    RecyclerView manageRoleRV;
    private RoleAdapter manageRoleAdapter;

    // data model
    private RoleBean roleBean;
    /**
     * Read by the delete handler to find the roleId at the tapped position, so its indices must
     * match the adapter rows.
     */
    private List<RoleBean.CircleJoinmapListBean> joinCircleList;
    private List<RoleBean.ManagermapListBean> manageList;

    @Override
    protected int getLayoutId() {
        return cn.net.vellazo.portal.R.layout.activity_role_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Fills circleId from the intent extras.
        ARouter.getInstance().inject(this);

        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        // May be null if the extra is absent. In that case initRoleLists sets up neither list and
        // both adapters stay null.
        roleBean = getIntent().getParcelableExtra("roleBean");

        navView.getRightIV().setVisibility(View.GONE);

        // Turns off nested scrolling so neither list sends nested-scroll events to a parent.
        joinCircleRoleRV.setNestedScrollingEnabled(false);
        manageRoleRV.setNestedScrollingEnabled(false);

        // Adding titles is not offered from this screen.
        addRoleCLI.setVisibility(View.GONE);

        initRoleLists();
    }

    private void initRoleLists() {
        showCompleted();
        // Without a bean, both sections keep whatever visibility the layout gives them.
        if (null != roleBean) {
            joinCircleRoleRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            joinRoleAdapter = new CircleJoinAdapter(true);
            joinCircleRoleRV.setAdapter(joinRoleAdapter);
            joinCircleList = roleBean.getCircleJoinmapList();
            // If this check fails, the label and the list are hidden instead.
            if (Utils.checkListNotNull(joinCircleList)) {
                joinRoleAdapter.setNewData(joinCircleList);
                joinCircleRoleLabel.setVisibility(View.VISIBLE);
                joinCircleRoleRV.setVisibility(View.VISIBLE);
                // Any child click on a row opens the dialog, but only a confirmed click on the
                // cat_out_edit_delete view sends a request. The position captured here is the one
                // later removed in onAssignSuccess.
                joinRoleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    new PositiveNegativeDialog(RoleListOnSetActivity.this, R.style.dialog, "确认要删除此头衔吗？\n", (dialog, confirm) -> {
                        if (confirm) {
                            if (view.getId() == cn.net.vellazo.portal.R.id.cat_out_edit_delete) {
                                showDialog();
                                HashMap<String, Object> params = new HashMap<>();
                                // For example, confirming on row 2 sends the id of
                                // joinCircleList.get(2), and the reply removes adapter row 2.
                                params.put("roleId", joinCircleList.get(position).getId());
                                // 1: 加入的头衔
                                mPresenter.assignRole(position, params, 1);
                            }
                        }
                        // Dismissed whether the user confirmed or cancelled.
                        dialog.dismiss();
                    }).setTitle("删除头衔").show();
                });
            } else {
                joinCircleRoleLabel.setVisibility(View.GONE);
                joinCircleRoleRV.setVisibility(View.GONE);
            }

            manageRoleRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            manageRoleAdapter = new RoleAdapter(true);
            manageRoleRV.setAdapter(manageRoleAdapter);
            manageList = roleBean.getManagermapList();
            if (Utils.checkListNotNull(manageList)) {
                manageRoleAdapter.setNewData(manageList);
                manageRoleLabel.setVisibility(View.VISIBLE);
                manageRoleRV.setVisibility(View.VISIBLE);
                // Same flow as the joined list, but the delete view id is R.id.delete and the
                // target code is 2.
                manageRoleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    new PositiveNegativeDialog(RoleListOnSetActivity.this, R.style.dialog, "确认要删除此头衔吗？\n", (dialog, confirm) -> {
                        if (confirm) {
                            if (view.getId() == cn.net.vellazo.portal.R.id.delete) {
                                showDialog();
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("roleId", manageList.get(position).getId());
                                // 2: 管理的头衔
                                mPresenter.assignRole(position, params, 2);
                            }
                        }
                        dialog.dismiss();
                    }).setTitle("删除头衔").show();
                });
            } else {
                manageRoleLabel.setVisibility(View.GONE);
                manageRoleRV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected RolePresenter initPresenter() {
        return new RolePresenter(this);
    }

    @Override
    public void onRoleInfoLoaded(BaseResponse<RoleBean> data) {
        // not need
    }

    @Override
    public void onRoleInfoFail(String message) {
        // not need
    }

    @Override
    public void onPermissionsLoaded(BaseResponse<List<RolePermiss>> data) {
        // not need
    }

    @Override
    public void onPermissionsFail(String message) {
        // not need
    }

    @Override
    public void onUpdateSuccess(BaseResponse data) {
        // not need
    }

    @Override
    public void onUpdateFail(String message) {
        // not need
    }

    /**
     * target picks the adapter that loses the row. For example, deleting the only joined title
     * (target 1, position 0) empties joinRoleAdapter and hides joinCircleRoleLabel; the
     * RecyclerView keeps its visibility. The event is posted for any target, even when neither
     * adapter exists.
     */
    @Override
    public void onAssignSuccess(int position, int target) {
        dismissDialog();
        if (target == 1) {
            if (null != joinRoleAdapter) {
                joinRoleAdapter.remove(position);
                if (joinRoleAdapter.getData().size() <= 0) {
                    joinCircleRoleLabel.setVisibility(View.GONE);
                }
            }
        }
        if (target == 2) {
            if (null != manageRoleAdapter) {
                manageRoleAdapter.remove(position);
                if (manageRoleAdapter.getData().size() <= 0) {
                    manageRoleLabel.setVisibility(View.GONE);
                }
            }
        }
        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
    }

    @Override
    public void onAssignFail(String message) {
        // Ends the progress dialog and shows the presenter's message. Both lists stay unchanged.
        dismissDialog();
        ToastUtil.showToast(RoleListOnSetActivity.this, message);
    }

}
