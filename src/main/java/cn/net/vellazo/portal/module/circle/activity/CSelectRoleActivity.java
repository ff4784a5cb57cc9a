/*
 * Shows the roles of one circle member in one of two modes, chosen by the isOnlyShow intent extra.
 * Show mode hides the save button, loads cached roles through getCache, then requests the member's
 * roles by leaguerId. Both answers fill listSpecialRole and build a read-only adapter in initData.
 * Select mode hides the back arrow, loads all roles of the circle, and builds a checkable adapter
 * where a click unchecks the other visible rows. Saving sends the checked role ids for the member
 * and, on success, posts OnChangeCircleBottomInfoEvent and closes.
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
import cn.net.vellazo.portal.bean.CMSettingBean;
import cn.net.vellazo.portal.bean.SpecialRoleBean;
import cn.net.vellazo.portal.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.portal.module.circle.adapter.SelectRolesAdapter;
import cn.net.vellazo.portal.module.circle.mvp.CSelectRoleContacts;
import cn.net.vellazo.portal.module.circle.mvp.CSelectRolePresenter;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName CSelectRoleActivity
 * @Description 选择头衔
 */
@Route(path = "/app/circle_select_role")
public class CSelectRoleActivity extends GfanBaseActivity<CSelectRoleContacts.IView, CSelectRolePresenter> implements CSelectRoleContacts.IView {
    @BindView(R.id.nav_title)
    NavView nav_title;
    @BindView(R.id.saveTV)
    TextView saveTV;
    @BindView(R.id.selectRoleLabel)
    RelativeLayout selectRoleLabel;
    @BindView(R.id.rolesRV)
    RecyclerView rolesRV;

    private int circleId;
    private int leaguerId;
    /**
     * Starts as true, but initViews overwrites it from the intent, with false when the extra is
     * absent.
     */
    private boolean isOnlyShow = true;
    private List<SpecialRoleBean> listBeans;
    private SelectRolesAdapter rolesAdapter;
    private List<SpecialRoleBean> listSpecialRole;
    private SelectRolesAdapter specialRolesAdapter;

    @Override
    protected CSelectRolePresenter initPresenter() {
        return new CSelectRolePresenter(this);
    }

    @Override
    public void onBackPressed() {
        // In select mode the back key never closes the screen. It only sets enableSliding to
        // false, so leaving goes through saveInfo.
        if (!isOnlyShow) {
            enableSliding = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        circleId = getIntent().getIntExtra("circleId", 0);
        leaguerId = getIntent().getIntExtra("leaguerId", 0);
        isOnlyShow = getIntent().getBooleanExtra("isOnlyShow", false);
        if (isOnlyShow) {//仅展示头衔
            enableSliding = true;
            saveTV.setVisibility(View.GONE);
            // Answered by initCacheView, which can show cached roles before the network answer
            // arrives.
            mPresenter.getCache();
        } else {//选择头衔
            enableSliding = false;
            nav_title.getLeftIV().setVisibility(View.GONE);
        }
        TextView textView = (TextView) selectRoleLabel.findViewById(R.id.textView);
        if (isOnlyShow) {
            textView.setText("头衔名称");
            showLoading();
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("leaguerId", leaguerId);
            mPresenter.getRolesByLeaguerId(stringObjectHashMap);
        } else {
            textView.setText("头衔名称(请至少选择一个头衔)");
            showLoading();
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            // The circle id is sent under the key "id". The answer arrives in onOkGetAllRoles or
            // onNotOkGetAllRoles.
            stringObjectHashMap.put("id", circleId);
            mPresenter.getAllRoles(stringObjectHashMap);
        }
    }

    @OnClick(R.id.saveTV)
    public void saveInfo() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // Without both ids, or with no role list loaded (rolesAdapter null), saving just closes
        // the screen.
        if (leaguerId != 0 && circleId != 0 && rolesAdapter != null) {
            int[] finalIntArray = rolesAdapter.getFinalIntArray();
            // An empty selection stops the save with a toast and sends nothing.
            if (finalIntArray.length == 0) {
                ToastUtil.showToast(this, "请至少选择一个头衔！");
                return;
            }
            //请求接口数据，完成头衔选择
            showDialog();
            // The member id is sent as a one-element array next to the array of checked role ids.
            stringObjectHashMap.put("leaguerId", new int[]{leaguerId});
            stringObjectHashMap.put("roleIds", finalIntArray);
            showLoading();
            mPresenter.commitSelectRoles(stringObjectHashMap);
        } else {
            finish();
        }
    }

    private void initData() {
        rolesRV.setLayoutManager(new LinearLayoutManager(this));
        // Each call builds and sets a new adapter. In show mode the network answer therefore
        // replaces the adapter built from the cache.
        if (isOnlyShow) {
            specialRolesAdapter = new SelectRolesAdapter(listSpecialRole, true);
            rolesRV.setAdapter(specialRolesAdapter);
        } else {
            rolesAdapter = new SelectRolesAdapter(listBeans, false);
            rolesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                    // Toggles the clicked row, then unchecks every other visible row, so at most
                    // one visible row stays checked.
                    checkBox.setChecked(!checkBox.isChecked());
                    unSelectOthers(position);
                }
            });
            rolesRV.setAdapter(rolesAdapter);
        }
    }

    private void unSelectOthers(int position) {
        for (int i = 0; i < rolesAdapter.getItemCount(); i++) {
            if (i != position) {
                // findViewByPosition(i) returns the attached view for adapter position i, if any.
                View childAt = rolesRV.getLayoutManager().findViewByPosition(i);
                // Items outside the visible area have no child view
                if (childAt == null) {
                    continue;
                }
                CheckBox checkBox = (CheckBox) childAt.findViewById(R.id.checkBox);
                checkBox.setChecked(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_select_role_activity;
    }

    @Override
    public void initCacheView(List<SpecialRoleBean> cacheBean) {
        showCompleted();
        listSpecialRole = cacheBean;
        // An empty or null cache leaves the list without an adapter, and the leaguerId request can
        // still fill it.
        if (listSpecialRole == null || listSpecialRole.isEmpty()) {
            return;
        }
        initData();
    }

    @Override
    public void onRefreshSuccess(BaseResponse<CMSettingBean.MapListBean> data) {

    }

    @Override
    public void onOkGetAllRoles(BaseResponse<List<SpecialRoleBean>> data) {
        showCompleted();
        listBeans = data.getResult();
        // With no roles, rolesAdapter stays null, so saveInfo then only closes the screen.
        if (listBeans == null || listBeans.isEmpty()) {
            return;
        }
        initData();
    }

    @Override
    public void onNotOkGetAllRoles(String errorHint) {
        showCompleted();
        ToastUtil.showToast(this, errorHint);
    }

    @Override
    public void onOkGetRolesByLeaguerId(BaseResponse<List<SpecialRoleBean>> data) {
        showCompleted();
        listSpecialRole = data.getResult();
        if (listSpecialRole == null || listSpecialRole.isEmpty()) {
            showNoData("暂无头衔");
            // With no roles to show, the save button is hidden as well.
            saveTV.setVisibility(View.GONE);
            return;
        }
        initData();
    }

    @Override
    public void onNotOkGetRolesByLeaguerId(String errorHint) {
        showCompleted();
        showNoData("暂无数据");
        saveTV.setVisibility(View.GONE);
        ToastUtil.showToast(this, errorHint);
    }

    @Override
    public void onOkcommitSelectRoles() {
        dismissDialog();
        ToastUtil.showToast(this, "保存成功！");
        // Tells subscribers the member's roles changed before this screen closes.
        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
        finish();
    }

    @Override
    public void onNotOkcommitSelectRoles(String errorHint) {
        dismissDialog();
        // A failed save keeps the screen open with the current selection, so the user can try
        // again.
        showCompleted();
        ToastUtil.showToast(this, errorHint);
    }
}
