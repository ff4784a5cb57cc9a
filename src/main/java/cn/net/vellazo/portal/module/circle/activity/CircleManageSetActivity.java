/*
 * Circle management settings screen. It shows a category summary, a title summary and two switch
 * rows, and links to the category, interaction and title sub-screens. Each onResume calls getData,
 * which sends three presenter loads keyed by circleId; the presenter answers through the
 * CMSettingView callbacks, which fill the rows. showSetting applies the server's switch state and
 * then attaches listeners that send user changes back. forbiddenWords and chooseRoleStatus keep
 * the last loaded values, and onSubmitError uses chooseRoleStatus to restore the choose-title
 * switch.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CMSettingBean;
import cn.net.vellazo.portal.bean.CategoryBean;
import cn.net.vellazo.portal.bean.RoleBean;
import cn.net.vellazo.portal.eventbus.UpdateChooseRoleStatusEB;
import cn.net.vellazo.portal.presenter.CMSettingPresenter;
import cn.net.vellazo.portal.presenter.CMSettingView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.CommonListItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 圈子管理设置界面
 * </pre>
 */
@Route(path = "/app/circle_manage_set")
public class CircleManageSetActivity extends GfanBaseActivity<CMSettingView, CMSettingPresenter>
        implements CMSettingView {

    /**
     * 圈子分类
     */
    CommonListItem categoryCLI;
    /**
     * Row whose bottom text is built by showRole; a click opens the circle's title list.
     */
    CommonListItem roleCLI;
    /**
     * Switch row that is on when forbiddenWords is "1"; its listener calls submitSetting when
     * turned on and saveSetting when turned off.
     */
    CommonListItem qbqljyCLI;
    /**
     * Switch row that is on when chooseRoleStatus is "0"; its listener sends the inverted value
     * through submitRequest.
     */
    CommonListItem jrqzbxtxCLI;

    /**
     * 圈子id
     */
    @Autowired
    int circleId;

    /**
     * 话题模块id
     */
    @Autowired
    int topicModuleId;

    /**
     * 全部圈子分类列表
     */
    private List<CategoryBean> categories;

    /**
     * 头衔列表
     */
    private RoleBean role;

    /**
     * 禁言状态，"1" 时开关打开
     */
    private String forbiddenWords;
    /**
     * 选择头衔状态，"0" 时开关打开
     */
    private String chooseRoleStatus;
    /**
     * 恢复选择头衔开关时为 true，此时监听不提交请求
     */
    private boolean revertingChooseRole;

    /**
     * 分类汇总小项刷新
     */
    private void refreshCategoryItem() {
        // The presenter turns the category list into the summary text. This runs only after
        // showCategories has checked the list.
        categoryCLI.setLeftBottomText(mPresenter.joinCategoryNames(categories));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_manage_set;
    }

    @Override
    public void onSettingSaved() {
        dismissDialog();
    }

    @Override
    public void onRoleError(String msg) {
        ToastUtil.showToast(this, msg);
        showCompleted();
    }

    @Override
    public void onSettingsSubmitted() {
        dismissDialog();
    }

    /**
     * "1" turns the mute-all switch on, while "0" (not "1") turns the choose-title switch on. The
     * listeners are detached while the server state is applied, so applying it sends no request.
     */
    @Override
    public void showSetting(BaseResponse<CMSettingBean> cmSettingBeanBaseResponse) {
        showCompleted();
        CMSettingBean settingBean = cmSettingBeanBaseResponse.getResult();
        if (null != settingBean) {
            forbiddenWords = settingBean.getForbiddenWords();
            chooseRoleStatus = settingBean.getChooseRoleStatus();
            qbqljyCLI.getRightSwitch().setOnCheckedChangeListener(null);
            jrqzbxtxCLI.getRightSwitch().setOnCheckedChangeListener(null);
            qbqljyCLI.setRightSwitchChecked("1".equals(forbiddenWords));
            jrqzbxtxCLI.setRightSwitchChecked("0".equals(chooseRoleStatus));
            qbqljyCLI.getRightSwitch().setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Both branches send the same map (circle id, page 0, pageSize 0);
                            // only the presenter method differs, chosen by the new switch state.
                            // The dialog stays open until a callback calls dismissDialog.
                            Map<String, Object> params = new HashMap<>();
                            params.put("id", circleId);
                            params.put("page", 0);
                            params.put("pageSize", 0);
                            CircleManageSetActivity.this.showDialog();
                            if (isChecked) {
                                mPresenter.submitSetting(params);
                            } else {
                                mPresenter.saveSetting(params);
                            }
                        }
                    });
            jrqzbxtxCLI.getRightSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only onSubmitError sets this, while it rolls the switch back. Without the
                    // guard the rollback would send another request.
                    if (revertingChooseRole) {
                        return;
                    }
                    CircleManageSetActivity.this.showDialog();
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", circleId);
                    params.put("page", 0);
                    params.put("pageSize", 0);
                    // Inverted mapping: switch on sends "0" and off sends "1", matching how
                    // showSetting reads chooseRoleStatus.
                    params.put("chooseRoleStatus", isChecked ? "0" : "1");
                    mPresenter.submitRequest(params);
                }
            });
        }
    }

    @Override
    public void onSettingError(String msg) {
        ToastUtil.showToast(this, msg);
        showCompleted();
    }

    @Override
    public void onSaveError(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showRole(BaseResponse<RoleBean> roleBeanBaseResponse) {
        showCompleted();
        role = roleBeanBaseResponse.getResult();
        if (null != role) {
            // The label lists the title kinds whose lists pass the check. With both present it
            // builds "入圈头衔，管理头衔，", and the trailing comma is cut to give "入圈头衔，管理头衔". With neither
            // present the string has no trailing comma, so the fallback text is used.
            String roleName = "";
            if (Utils.checkListNotNull(role.getCircleJoinmapList())) {
                roleName += "入圈头衔，";
            }
            if (Utils.checkListNotNull(role.getManagermapList())) {
                roleName += "管理头衔，";
            }
            if (roleName.endsWith("，")) {
                roleName = roleName.substring(0, roleName.length() - 1);
            } else {
                roleName = "暂无设置头衔";
            }
            roleCLI.setLeftBottomText(roleName);
        }
    }

    @Override
    public void onSubmitError(String msg) {
        dismissDialog();
        if (jrqzbxtxCLI != null) {
            // setChecked fires the choose-title listener synchronously, so the flag is raised
            // around it. The switch returns to the last loaded chooseRoleStatus without a new
            // request. chooseRoleStatus changes only on the next showSetting, not on a successful
            // submit.
            revertingChooseRole = true;
            jrqzbxtxCLI.getRightSwitch().setChecked("0".equals(chooseRoleStatus));
            revertingChooseRole = false;
        }
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onSaveSuccess() {
        dismissDialog();
    }

    /**
     * 圈子分类设置项点击
     */
    public void clickCategoryItem() {
        RouterUtils.getInstance().gotoCircleCategoryList(circleId);
    }

    /**
     * 圈互动管理项点击
     */
    public void clickInteractItem() {
        // The interaction screen also receives topicModuleId, which comes from the launching
        // intent.
        RouterUtils.getInstance().gotoInteractManage(circleId, topicModuleId);
    }

    /**
     * 头衔设置项点击
     */
    public void clickRoleItem() {
        RouterUtils.getInstance().gotoCircleRoleList(circleId);
    }

    @Override
    public void getData() {
        // showCompleted clears this loading state in each success handler and in onCategoryError,
        // onRoleError and onSettingError.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        // All three loads share one map that holds only the circle id.
        params.put("id", circleId);
        mPresenter.loadCategories(params);
        mPresenter.loadRole(params);
        mPresenter.loadSetting(params);
    }

    @Override
    protected CMSettingPresenter initPresenter() {
        return new CMSettingPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Fills circleId and topicModuleId from the intent through the generated injector; until
        // then both are 0.
        ARouter.getInstance().inject(this);
        ImmersionBar bar = ImmersionBar.with(mContext);
        bar.statusBarDarkFont(true);
        bar.init();
    }

    @Override
    public void showCategories(BaseResponse<List<CategoryBean>> listBaseResponse) {
        showCompleted();
        categories = listBaseResponse.getResult();
        // When the result fails the list check, the category row keeps its previous text.
        if (Utils.checkListNotNull(categories)) {
            refreshCategoryItem();
        }
    }

    @Override
    public void onLoadError(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateChooseRoleStatusEB cmSettingEB) {
        if (jrqzbxtxCLI != null) {
            // This goes through the attached listener. If the switch was on and showSetting has
            // already run, a request with chooseRoleStatus "1" is sent.
            jrqzbxtxCLI.getRightSwitch().setChecked(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads all three sections each time the screen comes back, so the rows reflect data
        // changed while another screen was on top.
        getData();
    }

    @Override
    public void onCategoryError(String msg) {
        ToastUtil.showToast(this, msg);
        showCompleted();
    }
}
