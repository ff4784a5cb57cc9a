/*
 * Screen that either shows a member's titles in a circle or lets the user pick titles to apply
 * for, chosen by the isOnlyShow intent extra. initViews reads circleId, leaguerId and the mode,
 * and sets up the save button, back arrow and sliding. It then asks the presenter for data:
 * fetchRoleList by leaguerId when only showing, or fetchRoles by circle id when selecting.
 * Presenter callbacks store the result in roleList or roles and call initData. initData builds a
 * read-only list adapter, or a selectable one that keeps at most one visible box checked. saveInfo
 * sends the selected ids to applyRole, and onRolesCleared reports success, posts a bottom-info
 * event and closes the screen.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.SpecialRoleBean;
import cn.net.vellazo.portal.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.portal.presenter.SpecialRolePresenter;
import cn.net.vellazo.portal.presenter.SpecialRoleView;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/circle_select_role")
public class CircleSelectRoleActivity extends GfanBaseActivity<SpecialRoleView, SpecialRolePresenter> implements SpecialRoleView {
    @BindView(R.id.select_role_label)
    RelativeLayout selectRoleLabel;
    @BindView(R.id.roles_rc_view)
    RecyclerView rolesRV;
    @BindView(R.id.nav_title)
    NavView nav_title;
    @BindView(R.id.save)
    TextView saveTV;
    /**
     * roleList feeds the read-only adapter and is set by showSpecialRoles and onRolesRefreshed;
     * roles feeds the selection adapter and is set by onRolesLoaded.
     */
    private List<SpecialRoleBean> roleList;//查看
    private List<SpecialRoleBean> roles;//申请
    private SpecialRoleListAdapter roleShowAdapter;
    /**
     * Stays null until roles arrive non-empty in selection mode; saveInfo treats null as nothing
     * to save.
     */
    private SpecialRoleSelectAdapter roleSelectAdapter;
    private int circleId;
    private int leaguerId;
    /**
     * The initial value is replaced in initViews, where a missing extra gives false, which means
     * selection mode.
     */
    private boolean onlyShow = true;

    @Override
    protected int getLayoutId() {
        return R.layout.circle_role_select;
    }

    @Override
    protected SpecialRolePresenter initPresenter() {
        return new SpecialRolePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        //小组ID
        circleId = getIntent().getIntExtra("circleId", 0);
        //会员角色Id
        leaguerId = getIntent().getIntExtra("leaguerId", 0);
        //是否查看; true 查看头衔，不是查看自己的圈子，就不能进行其他操作
        onlyShow = getIntent().getBooleanExtra("isOnlyShow", false);
        // In view-only mode the screen can be swiped away and has no save button. In selection
        // mode sliding and the back arrow are both turned off, and onBackPressed also keeps the
        // user from leaving.
        if (onlyShow) {
            enableSliding = true;
            saveTV.setVisibility(View.GONE);
            mPresenter.disposeAll();
        } else {
            enableSliding = false;
            nav_title.getLeftIV().setVisibility(View.GONE);
        }
        TextView view = selectRoleLabel.findViewById(R.id.select_role_tv);
        if (onlyShow) {
            view.setText("头衔名称");
            showLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("leaguerId", leaguerId);
            mPresenter.fetchRoleList(params);
        } else {
            view.setText("头衔名称(请至少选择一个头衔)");
            showLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", circleId);
            mPresenter.fetchRoles(params);
        }
    }

    @Override
    public void onRolesLoaded(BaseResponse<List<SpecialRoleBean>> response) {
        showCompleted();
        this.roles = response.getResult();
        // A null or empty result leaves the list unbuilt, so roleSelectAdapter stays null.
        if (roles != null && !roles.isEmpty()) {
            initData();
        }
    }

    @Override
    public void showLoadError(String error) {
        showCompleted();
        showNoData("暂无数据");
        saveTV.setVisibility(View.GONE);
        ToastUtil.showToast(this, error);
    }

    @Override
    public void showRolesError(String error) {
        dismissDialog();
        ToastUtil.showToast(this, error);
    }

    @Override
    public void showSpecialRoles(List<SpecialRoleBean> result) {
        showCompleted();
        this.roleList = result;
        if (roleList != null && !roleList.isEmpty()) {
            initData();
        }
    }

    @Override
    public void showSaveError(String error) {
        showCompleted();
        ToastUtil.showToast(this, error);
    }

    @Override
    public void onRolesCleared() {
        dismissDialog();
        ToastUtil.showToast(this, "保存成功！");
        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
        finish();
    }

    @Override
    public void onRolesRefreshed(BaseResponse<List<SpecialRoleBean>> response) {
        showCompleted();
        this.roleList = response.getResult();
        if (roleList != null && !roleList.isEmpty()) {
            initData();
        } else {
            // Unlike showSpecialRoles, an empty refresh shows an empty state and hides the save
            // button.
            showNoData("暂无头衔");
            saveTV.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.save)
    public void saveInfo() {
        //查看头衔时，默认不进行操作，页面显示已有角色
        HashMap<String, Object> params = new HashMap<>();
        // Missing ids (the intent default is 0) or no selection adapter, as in view-only mode or
        // after an empty load, close the screen without sending a request.
        if (leaguerId == 0 || circleId == 0 || roleSelectAdapter == null) {
            finish();
            return;
        }
        int[] roleIds = roleSelectAdapter.getSelectedIds();
        if (roleIds.length == 0) {
            ToastUtil.showToast(this, "请至少选择一个头衔！");
            return;
        }
        showDialog();
        // leaguerId is wrapped in a one-element array, so leaguerId 7 with selected ids 3 and 5
        // sends leaguerId [7] and roleIds [3, 5].
        params.put("leaguerId", new int[]{leaguerId});
        params.put("roleIds", roleIds);
        showLoading();
        mPresenter.applyRole(params);

    }

    private void initData() {
        rolesRV.setLayoutManager(new LinearLayoutManager(this));
        if (onlyShow) {
            roleShowAdapter = new SpecialRoleListAdapter(roleList, true);
            rolesRV.setAdapter(roleShowAdapter);

        } else {
            roleSelectAdapter = new SpecialRoleSelectAdapter(roles, false);
            // Each tap toggles the tapped row's box and then clears every other laid-out box, so
            // at most one visible box stays checked.
            roleSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
                CheckBox checkBox = view.findViewById(R.id.select_box);
                checkBox.setChecked(!checkBox.isChecked());
                uncheckOthers(position);
            });
            rolesRV.setAdapter(roleSelectAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        // In selection mode back is consumed without leaving, so the user leaves through the save
        // button.
        if (onlyShow) {
            super.onBackPressed();
        } else {
            enableSliding = false;
        }
    }

    private void uncheckOthers(int position) {
        // Walks every adapter position, but it can only reach rows the layout manager currently
        // has laid out.
        for (int i = 0; i < roleSelectAdapter.getItemCount(); i++) {
            if (i == position) {
                continue;
            }
            View child = rolesRV.getLayoutManager().findViewByPosition(i);
            // items that are not laid out have no child view
            if (child == null) {
                continue;
            }
            ((CheckBox) child.findViewById(R.id.select_box)).setChecked(false);
        }
    }
}
