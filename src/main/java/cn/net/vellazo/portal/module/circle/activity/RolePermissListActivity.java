/*
 * Shows one title's permissions in two sections, content management (nrgl) and permission
 * management (qxgl). They are filled from PowersBean items in the "pbs" extra or RolePermiss items
 * in the "rps" extra. The four filter methods split a list by testing each item id against one of
 * two fixed code strings. Tapping a row flips its checkbox. toFinish, bound to finishTV, joins the
 * selected ids of both sections (nrgl first), posts them in an UpdateRolepermissEB and closes the
 * screen. roleId decides which adapter pair toFinish reads.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.adapter.PowerAdapter;
import cn.net.vellazo.portal.adapter.PowerSelectAdapter;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.RoleBean;
import cn.net.vellazo.portal.bean.RolePermiss;
import cn.net.vellazo.portal.eventbus.UpdateRolepermissEB;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子设置-某个头衔的权限详情列表
 */
@Route(path = "/app/circle_role_permiss_list")
public class RolePermissListActivity extends GfanBaseActivity {

    /**
     * 当前查看的圈子id
     */
    @Autowired
    int circleId;

    /**
     * 当前查看的头衔id
     */
    @Autowired
    int roleId;

    /**
     * 当前权限是否可编辑
     */
    @Autowired
    boolean editable;

    //-------------------- 导航部分 --------------------
    TextView finishTV;

    //-------------------- 内容管理 --------------------
    /**
     * 内容管理权限列表
     */
    RecyclerView nrglRV;
    /**
     * PowerAdapter pair, used for the "pbs" data.
     */
    private PowerAdapter nrglAdapter;
    /**
     * PowerSelectAdapter pair, used for the "rps" data. It stays null when "rps" is not a list
     * that passes the check.
     */
    private PowerSelectAdapter nrglPermissAdapter;

    /**
     * 权限管理权限列表
     */
    RecyclerView qxglRV;
    private PowerAdapter qxglAdapter;
    private PowerSelectAdapter qxglPermissAdapter;

    // data model
    private List<RolePermiss> rolePermissList;
    private List<RoleBean.ManagermapListBean.PowersBean> managePowers;

    // 内容管理
    private List<RoleBean.ManagermapListBean.PowersBean> filterNrglPowers(List<RoleBean.ManagermapListBean.PowersBean> managerPowers){
        List<RoleBean.ManagermapListBean.PowersBean> normalList = new ArrayList<>();
        for (RoleBean.ManagermapListBean.PowersBean p : managerPowers) {
            // Keeps an item when its id occurs in this dash-joined string, for example CL011. The
            // test is a substring match on the whole string.
            if ("CL046-CL029-CL011-CL014-CL047-CL023".contains(p.getId())) {
                normalList.add(p);
            }
        }
        return normalList;
    }

    /**
     * Same rule as filterNrglPowers, applied to RolePermiss items.
     */
    private List<RolePermiss> filterNrglPermiss(List<RolePermiss> managerPermiss){
        List<RolePermiss> normalList = new ArrayList<>();
        for (RolePermiss p : managerPermiss) {
            if ("CL046-CL029-CL011-CL014-CL047-CL023".contains(p.getId())) {
                normalList.add(p);
            }
        }
        return normalList;
    }

    // 權限管理
    private List<RoleBean.ManagermapListBean.PowersBean> filterQxglPowers(List<RoleBean.ManagermapListBean.PowersBean> managerPowers) {
        List<RoleBean.ManagermapListBean.PowersBean> normalList = new ArrayList<>();
        for (RoleBean.ManagermapListBean.PowersBean p : managerPowers) {
            // Items whose id is in neither code string appear in no section.
            if ("CL005-CL031-CL004-CL048-CL018-CL035-CL045".contains(p.getId())) {
                normalList.add(p);
            }
        }
        return normalList;
    }

    /**
     * Same rule as filterQxglPowers, applied to RolePermiss items.
     */
    private List<RolePermiss> filterQxglPermiss(List<RolePermiss> managerPermiss){
        List<RolePermiss> normalList = new ArrayList<>();
        for (RolePermiss p : managerPermiss) {
            if ("CL005-CL031-CL004-CL048-CL018-CL035-CL045".contains(p.getId())) {
                normalList.add(p);
            }
        }
        return normalList;
    }


    /**
     * Returns a new array with a followed by b. For example, [x, y] and [z] give [x, y, z].
     */
    private String[] concatArrays(String[] a, String[] b){
        int aLen = a.length, bLen=b.length;
        String[] c= new String[aLen+bLen];
        System.arraycopy(a,0,c,0,aLen);
        System.arraycopy(b,0,c,aLen,bLen);
        return c;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_role_permiss_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before editable and roleId are read below.
        ARouter.getInstance().inject(this);

        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        // Either extra may be null. Each list is used only if it passes the check below.
        rolePermissList = getIntent().getParcelableArrayListExtra("rps");
        managePowers = getIntent().getParcelableArrayListExtra("pbs");

        nrglRV.setNestedScrollingEnabled(false);
        qxglRV.setNestedScrollingEnabled(false);

        // The finish button, and with it toFinish, can be reached only when editable is true.
        finishTV.setVisibility(editable ? View.VISIBLE : View.GONE);

        nrglRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        nrglAdapter = new PowerAdapter(editable);
        // 权限管理
        qxglRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        qxglAdapter = new PowerAdapter(editable);

        // When "pbs" is usable, both sections first get PowerAdapters holding the filtered powers.
        if (Utils.checkListNotNull(managePowers)) {
            nrglRV.setAdapter(nrglAdapter);
            nrglAdapter.setNewData(filterNrglPowers(managePowers));
            // Tapping anywhere on a row flips its checkbox.
            nrglAdapter.setOnItemClickListener((adapter, view, position) -> {
                CheckBox cb = view.findViewById(R.id.checkBox);
                boolean resource = cb.isChecked();
                cb.setChecked(!resource);
            });

            qxglRV.setAdapter(qxglAdapter);
            qxglAdapter.setNewData(filterQxglPowers(managePowers));
            qxglAdapter.setOnItemClickListener((adapter, view, position) -> {
                CheckBox cb = view.findViewById(R.id.checkBox);
                boolean resource = cb.isChecked();
                cb.setChecked(!resource);
            });
        }

        // When "rps" is usable too, this block replaces the layout managers and adapters on the
        // same RecyclerViews, so the "rps" data is what the screen shows.
        if (Utils.checkListNotNull(rolePermissList)) {
            nrglRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            nrglPermissAdapter = new PowerSelectAdapter();
            nrglRV.setAdapter(nrglPermissAdapter);
            nrglPermissAdapter.setNewData(filterNrglPermiss(rolePermissList));
            nrglPermissAdapter.setOnItemClickListener((adapter, view, position) -> {
                CheckBox cb = view.findViewById(R.id.user_role_cb);
                boolean resource = cb.isChecked();
                cb.setChecked(!resource);
            });
            // 权限管理
            qxglRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            qxglPermissAdapter = new PowerSelectAdapter();
            qxglRV.setAdapter(qxglPermissAdapter);
            qxglPermissAdapter.setNewData(filterQxglPermiss(rolePermissList));
            qxglPermissAdapter.setOnItemClickListener((adapter, view, position) -> {
                CheckBox cb = view.findViewById(R.id.user_role_cb);
                boolean resource = cb.isChecked();
                cb.setChecked(!resource);
            });
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; this screen sends no requests.
        return null;
    }

    /**
     * roleId 0 reads the PowerSelectAdapter pair; any other roleId reads the PowerAdapter pair.
     * The chosen pair exists only if initViews built it, meaning "rps" was usable for roleId 0 and
     * "pbs" was usable otherwise. For example, selections [a] and [b, c] post [a, b, c].
     */
    public void toFinish() {
        if (roleId == 0) {
            EventBus.getDefault().post(new UpdateRolepermissEB(concatArrays(nrglPermissAdapter.getSelectedIdArray(),
                    qxglPermissAdapter.getSelectedIdArray())));
        } else {
            EventBus.getDefault().post(new UpdateRolepermissEB(concatArrays(nrglAdapter.getSelectedIds(),
                    qxglAdapter.getSelectedIds())));
        }
        finish();
    }
}
