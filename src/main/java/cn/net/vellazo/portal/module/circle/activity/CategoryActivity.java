/*
 * Screen for creating or editing one theme category of a circle. initViews injects the routing
 * extras, wires the nav bar and calls getData. The presenter answers through showCategoryInit,
 * which runs initData to build the style tabs and permission checkboxes only when both the style
 * list and the power list are non-empty. The right nav button saves: a changed name is first
 * checked with checkFollowed, and either showUnfollowed or an unchanged name leads to saveTheme,
 * whose success posts refresh events and closes the screen. The three group checkboxes and
 * RolePermissionAdapter keep each other in sync, with suppressListener stopping changes that come
 * from the adapter from being sent back to it.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CECategoryInitBean;
import cn.net.vellazo.portal.bean.CategoryBean;
import cn.net.vellazo.portal.adapter.CirclePagerAdapter;
import cn.net.vellazo.portal.adapter.RolePermissionAdapter;
import cn.net.vellazo.portal.presenter.CategoryPresenter;
import cn.net.vellazo.portal.presenter.CategoryView;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.eventbus.CMCategoryEB;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.eventbus.PermissSelectEB;
import cn.net.vellazo.portal.eventbus.PermissUnSelectEB;
import cn.net.vellazo.portal.module.circle.fragment.ImageSlideFragment;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.EditTextFilter;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/circle_edit_category")
public class CategoryActivity extends GfanBaseActivity<CategoryView, CategoryPresenter>
        implements CategoryView {

    @BindView(R.id.category_navView)
    NavView categoryNavView;
    @BindView(R.id.category_name_label)
    RelativeLayout categoryNameLabel;
    @BindView(R.id.category_show_label)
    RelativeLayout categoryShowLabel;
    @BindView(R.id.permiss_label)
    RelativeLayout permissLabel;

    @BindView(R.id.category_name_et)
    EditText categoryNameET;
    @BindView(R.id.category_tablayout)
    TabLayout categoryTablayout;
    @BindView(R.id.category_viewPager)
    ViewPager categoryViewPager;
    @BindView(R.id.permiss_rv)
    RecyclerView permissRV;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    private CirclePagerAdapter pagerAdapter;
    private ArrayList<ImageSlideFragment> fragments;
    /**
     * Style entries from the init response, in tab order. Their indexes line up with fragments,
     * the tabs and the icon lists built in initData.
     */
    private List<CECategoryInitBean.ListBean> styleList;
    /**
     * Index of the chosen style. It is set from the isRelation entry when editing, then from tab
     * or page changes, and saveTheme reads it to pick the style id. For a new category it stays 0,
     * the first style.
     */
    private int selectedTabIndex = 0;
    private CECategoryInitBean categoryInit;
    /**
     * Power entries from the init response. Element 0 is the root role shown in the rlAll header,
     * and the rest feed the adapter.
     */
    private List<CECategoryInitBean.PowersBean> powerList;
    private RolePermissionAdapter permissAdapter;
    /**
     * Trimmed text of the name field, captured when saving and sent as themeName.
     */
    private String themeName;

    /**
     * Checkboxes for groups 0, 1 and 2. The first acts as parent of the other two.
     */
    private CheckBox firstCheckBox;
    private CheckBox secondCheckBox;
    private CheckBox thirdCheckBox;

    private LinearLayout firstRow;
    private LinearLayout secondRow;
    private LinearLayout thirdRow;

    /**
     * Set while the adapter's callbacks change the group checkboxes, so the checkbox listeners
     * skip calling selectGroup or clearGroup back on the adapter.
     */
    private boolean suppressListener;
    /**
     * True when no categoryName was passed in. The name field then starts empty, no existing style
     * is preselected and all three groups start checked.
     */
    private boolean isNewCategory = false;
    /**
     * The generated injector in this package assigns these fields directly from extras of the same
     * names, so they cannot be private.
     */
    @Autowired
    int circleId;
    @Autowired
    int categoryId;
    @Autowired
    String categoryName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_category;
    }

    @Override
    protected CategoryPresenter initPresenter() {

        return new CategoryPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        enableSliding = true;
        // Must run before the null check below, because that check reads the injected name. An
        // empty-string name still counts as editing.
        ARouter.getInstance().inject(this);
        ImmersionBar configurator = ImmersionBar.with(mContext);
        configurator.statusBarDarkFont(true);
        configurator.init();
        if (categoryName == null) {
            isNewCategory = true;
        }

        categoryNavView.setListener(new NavView.NavListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                themeName = categoryNameET.getText().toString().trim();
                if (TextUtils.isEmpty(themeName)) {
                    ToastUtil.showToast(CategoryActivity.this, "请输入主题分类名称！");
                    return;
                }
                if (!Utils.isPatternMatch(CategoryActivity.this, themeName, 1)) {
                    return;
                }
                if (!themeName.equals(categoryName)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("circleId", circleId);
                    map.put("themeName", themeName);
                    mPresenter.checkFollowed(map);
                } else {
                    showDialog();
                    saveTheme();
                }
            }
        });
        getData();
    }

    @Override
    public void getData() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("circleId", circleId);
        map.put("themeId", categoryId);
        mPresenter.loadCategoryInit(map);
    }

    /**
     * Builds the save request from the current screen state and sends it through the presenter's
     * removeCategory, whose outcome arrives in onCategoryRemoveSuccess or showCategoryRemoveError.
     * It needs initData to have run, since styleList and permissAdapter are set only there.
     */
    private void saveTheme() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("circleId", circleId);
        map.put("stylelId", styleList.get(selectedTabIndex).getId());
        // The adapter builds the permission array from its current selections, so it reflects
        // every checkbox change that reached it.
        map.put("circleThemeRoleVoList", permissAdapter.buildPowerArray());
        map.put("themeName", themeName);
        map.put("uid", UserSession.getUserId());
        // For a new category this is 0 unless the caller passed a categoryId extra.
        map.put("id", categoryId);
        mPresenter.removeCategory(map);
    }

    /**
     * These CategoryView callbacks are required by the interface, but this screen does nothing
     * with their results.
     */
    @Override
    public void showCategories(BaseResponse<List<CategoryBean>> data) {

    }

    @Override
    public void showCategoriesError(String msg) {

    }

    @Override
    public void onCategoryAddSuccess(int circleThemeId) {

    }

    @Override
    public void showCategoryAddError(String msg) {

    }

    /**
     * Builds the whole form from categoryInit. It runs only after showCategoryInit has checked
     * that the style and power lists are non-empty.
     */
    private void initData() {
        categoryNavView.getRightTv().setText("保存");
        categoryNameET.setFilters(new InputFilter[]{new EditTextFilter(10)});
        ((TextView) (categoryNameLabel.findViewById(R.id.right_tips_text))).setText("主题分类名称");
        // Only an existing category prefills its name. The label texts are set on each row's
        // right_tips_text view.
        if (!isNewCategory) {
            categoryNameET.setText(categoryName);
        }
        ((TextView) (categoryShowLabel.findViewById(R.id.right_tips_text))).setText("主题类型展示");
        fragments = new ArrayList<>();
        styleList = categoryInit.getList();
        List<String> styleIcoList = new ArrayList<>();
        List<String> styleSelectionList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // Creates one fragment, one title and a pair of icons per style, all at the same index.
        // When editing, the last style marked isRelation sets selectedTabIndex, and if none is
        // marked it stays 0.
        for (int i = 0; i < styleList.size(); i++) {
            CECategoryInitBean.ListBean addEntity = styleList.get(i);
            ImageSlideFragment fragment = new ImageSlideFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", addEntity.getStylePattern());
            if (addEntity.isRelation() && !isNewCategory) {
                selectedTabIndex = i;
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titleList.add(addEntity.getStyleName());
            styleIcoList.add(addEntity.getStyleIco());
            styleSelectionList.add(addEntity.getStyleIcoSelection());
        }
        pagerAdapter = new CirclePagerAdapter(getSupportFragmentManager(), fragments,
                styleIcoList, CategoryActivity.this, titleList);
        categoryViewPager.setAdapter(pagerAdapter);
        categoryTablayout.setupWithViewPager(categoryViewPager);
        // Each tab gets the adapter's custom view, and the selection listener below reads tab_iv
        // and tab_title_tv from it.
        for (int i = 0; i < categoryTablayout.getTabCount(); i++) {
            categoryTablayout.getTabAt(i).setCustomView(pagerAdapter.createTabView(i));
        }
        categoryTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The chosen tab is styled by hand because the selection listener is added only
        // afterwards. For index 0 the tab is already selected after setupWithViewPager, so no
        // selection callback would style it.
        TabLayout.Tab tab = categoryTablayout.getTabAt(selectedTabIndex);
        ImageView tabIv = tab.getCustomView().findViewById(R.id.tab_iv);
        GlideImageLoader2.loadRoundedImageDefault(mContext, tabIv,
                styleSelectionList.get(selectedTabIndex), 2);
        TextView tabTv = tab.getCustomView().findViewById(R.id.tab_title_tv);
        tabTv.setTextColor(getResources().getColor(R.color.color_EE5A5A));
        tab.getCustomView().setBackgroundResource(R.drawable.bg_top_tabs);
        categoryTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                categoryViewPager.setCurrentItem(tab.getPosition());
                selectedTabIndex = tab.getPosition();
                ImageView tabIv = tab.getCustomView().findViewById(R.id.tab_iv);
                GlideImageLoader2.loadRoundedImageDefault(mContext, tabIv,
                        styleSelectionList.get(selectedTabIndex), 2);
                TextView tabTv = tab.getCustomView().findViewById(R.id.tab_title_tv);
                tab.getCustomView().setBackgroundResource(R.drawable.bg_top_tabs);
                tabTv.setTextColor(getResources().getColor(R.color.color_EE5A5A));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ImageView tabIv = tab.getCustomView().findViewById(R.id.tab_iv);
                GlideImageLoader2.loadRoundedImageDefault(mContext, tabIv,
                        styleIcoList.get(tab.getPosition()), 2);
                TextView tabTv = tab.getCustomView().findViewById(R.id.tab_title_tv);
                tabTv.setTextColor(Color.parseColor("#666666"));
                tab.getCustomView().setBackgroundResource(R.drawable.bg_normal_tabs);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first listener keeps the tab strip following swipes. The second records the
        // swiped-to page, so saveTheme uses the style the user sees.
        categoryViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(categoryTablayout));
        categoryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedTabIndex = position;
            }
        });
        // With selectedTabIndex 3, for example, the page change reaches the tab listeners: tab 0
        // gets the unselected look and tab 3 the selected one.
        categoryViewPager.setCurrentItem(selectedTabIndex);

        //权限相关
        ((TextView) (permissLabel.findViewById(R.id.right_tips_text))).setText("权限管理");
        permissRV.setLayoutManager(new LinearLayoutManager(this));
        permissRV.setNestedScrollingEnabled(false);
        powerList = categoryInit.getPowers();
        // Index 0 always exists here, because showCategoryInit calls initData only for a non-empty
        // power list.
        CECategoryInitBean.PowersBean rootBean = this.powerList.get(0);
        final ImageView arrowIcon = rlAll.findViewById(R.id.arrow_icon);
        arrowIcon.setVisibility(View.VISIBLE);
        TextView titleTv = rlAll.findViewById(R.id.title_tv);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(rootBean.getRoleName());
        // This local shadows the categoryShowLabel field. It is rlAll's header row, and a click on
        // it collapses or expands permissContent and flips the arrow.
        RelativeLayout categoryShowLabel = rlAll.findViewById(R.id.rl_role_header);
        final LinearLayout permissContent = rlAll.findViewById(R.id.permiss_content);
        permissContent.setVisibility(View.VISIBLE);
        categoryShowLabel.setVisibility(View.VISIBLE);
        categoryShowLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permissContent.getVisibility() == View.VISIBLE) {
                    arrowIcon.setBackgroundResource(R.drawable.arrow_down_gray);
                    permissContent.setVisibility(View.GONE);
                } else {
                    arrowIcon.setBackgroundResource(R.drawable.arrow_up_gray);
                    permissContent.setVisibility(View.VISIBLE);
                }
            }
        });

        firstCheckBox = permissContent.findViewById(R.id.right1);
        secondCheckBox = permissContent.findViewById(R.id.right2);
        thirdCheckBox = permissContent.findViewById(R.id.right3);

        // The adapter gets every power except the root, so a single power entry gives it an empty
        // list. Its callbacks report groups the adapter itself checked or unchecked. The flag set
        // around them keeps the checkbox listeners from calling back into the adapter. Group
        // numbers outside 0 to 2 change nothing.
        permissAdapter = new RolePermissionAdapter(this, powerList.subList(1, powerList.size()),
                isNewCategory, categoryNameET, new RolePermissionAdapter.OnPermissionChangeListener() {
            @Override
            public void onGroupUnchecked(int group) {
                suppressListener = true;
                switch (group) {
                    case 0:
                        firstCheckBox.setChecked(false);
                        break;
                    case 1:
                        secondCheckBox.setChecked(false);
                        break;
                    case 2:
                        thirdCheckBox.setChecked(false);
                        break;
                }
                suppressListener = false;
            }

            @Override
            public void onGroupChecked(int group) {
                suppressListener = true;
                switch (group) {
                    case 0:
                        firstCheckBox.setChecked(true);
                        break;
                    case 1:
                        secondCheckBox.setChecked(true);
                        break;
                    case 2:
                        thirdCheckBox.setChecked(true);
                        break;
                }
                suppressListener = false;
            }
        });
        permissRV.setAdapter(permissAdapter);
        // Group 0 is the parent. Unchecking it also unchecks the other two, and their listeners
        // clear groups 1 and 2 unless suppressed, so a user tap clears all three groups in the
        // adapter.
        firstCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!suppressListener) {
                        permissAdapter.selectGroup(0);
                    }
                } else {
                    secondCheckBox.setChecked(false);
                    thirdCheckBox.setChecked(false);
                    if (!suppressListener) {
                        permissAdapter.clearGroup(0);
                    }
                }
            }
        });
        // Checking group 1 turns group 0 on if it was off, so the adapter gets selectGroup(0)
        // before selectGroup(1). Unchecking group 1 leaves group 0 as it is.
        secondCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    firstCheckBox.setChecked(true);
                    if (!suppressListener) {
                        permissAdapter.selectGroup(1);
                    }
                } else {
                    if (!suppressListener) {
                        permissAdapter.clearGroup(1);
                    }
                }
            }
        });
        // Group 2 follows the same rule as group 1: checking it turns group 0 on first if it was
        // off.
        thirdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    firstCheckBox.setChecked(true);
                    if (!suppressListener) {
                        permissAdapter.selectGroup(2);
                    }
                } else {
                    if (!suppressListener) {
                        permissAdapter.clearGroup(2);
                    }
                }
            }
        });

        // Runs after the listeners are attached, so for a new category the adapter also receives
        // selectGroup for groups 0, 1 and 2.
        if (isNewCategory) {
            firstCheckBox.setChecked(true);
            secondCheckBox.setChecked(true);
            thirdCheckBox.setChecked(true);
        }

        // Tapping anywhere on a row toggles its checkbox, which goes through the same listeners as
        // a direct tap.
        firstRow = permissContent.findViewById(R.id.left1);
        secondRow = permissContent.findViewById(R.id.left2);
        thirdRow = permissContent.findViewById(R.id.left3);

        // 点击整行触发复选框
        firstRow.setOnClickListener(v -> {
            // 切换点击CheckBox的选中状态
            firstCheckBox.setChecked(!firstCheckBox.isChecked());
        });

        secondRow.setOnClickListener(v -> {
            secondCheckBox.setChecked(!secondCheckBox.isChecked());
        });

        thirdRow.setOnClickListener(v -> {
            thirdCheckBox.setChecked(!thirdCheckBox.isChecked());
        });
    }

    @Override
    public void showCategoryInit(BaseResponse<CECategoryInitBean> data) {
        // A null result, or an empty style or power list, shows the no-data state instead of
        // building the form, because initData indexes into both lists.
        showCompleted();
        categoryInit = data.getResult();
        if (categoryInit != null && categoryInit.getList() != null && !categoryInit.getList().isEmpty() && categoryInit.getPowers() != null && !categoryInit.getPowers().isEmpty()) {
            initData();
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void showCategoryInitError(String msg) {
        showCompleted();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onCategoryRemoveSuccess() {
        dismissDialog();
        EventBus.getDefault().post(new CMCategoryEB());
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        finish();
    }

    @Override
    public void showCategoryRemoveError(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onCategoryDeleteSuccess() {

    }

    @Override
    public void showCategoryUpdateError(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the PermissSelectEB and PermissUnSelectEB handlers receive posts until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unlike the adapter callbacks, these handlers leave suppressListener false. The checkbox
     * listeners therefore pass the change to the adapter and apply the parent rules. They rely on
     * initData having created the checkboxes, and getCt values outside 0 to 2 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissSelectEB eventBus) {
        switch (eventBus.getCt()) {
            case 0:
                firstCheckBox.setChecked(true);
                break;
            case 1:
                secondCheckBox.setChecked(true);
                break;
            case 2:
                thirdCheckBox.setChecked(true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissUnSelectEB eventBus) {
        switch (eventBus.getCt()) {
            case 0:
                firstCheckBox.setChecked(false);
                break;
            case 1:
                secondCheckBox.setChecked(false);
                break;
            case 2:
                thirdCheckBox.setChecked(false);
                break;
        }
    }

    @Override
    public void showFollowed() {
        ToastUtil.showToast(this, "主题分类名称已经存在，请更换！");
    }

    @Override
    public void showUnfollowed() {
        saveTheme();
    }
}
