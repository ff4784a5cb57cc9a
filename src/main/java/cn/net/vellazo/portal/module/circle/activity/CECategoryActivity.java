/*
 * Screen that creates or edits a theme category in a circle. It loads init data through the
 * presenter: a list of styles and a list of role powers. From the styles it builds one image
 * fragment and one tab each, and from the powers it builds a permission list whose first entry is
 * a separate "all" row with three column toggles. initViews injects the route extras, chooses add
 * mode when no name was passed, wires the save button and then requests data; initData runs only
 * once both lists arrive non-empty. Saving sends a changed name to a name check first, and a
 * successful check calls commitCategory, which sends the style at currentPosition with the chosen
 * permissions. EventBus events keep the style check boxes and the "all" column icons in step with
 * the fragments and the permission adapter.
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
import cn.net.vellazo.portal.eventbus.CECategoryImgEB;
import cn.net.vellazo.portal.eventbus.CMCategoryEB;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.eventbus.PermissSelectEB;
import cn.net.vellazo.portal.eventbus.PermissUnSelectEB;
import cn.net.vellazo.portal.module.circle.adapter.CircleCategoryFragAdapter;
import cn.net.vellazo.portal.module.circle.adapter.CircleCategoryPermissAdapter;
import cn.net.vellazo.portal.module.circle.fragment.CECategoryImgFragment;
import cn.net.vellazo.portal.module.circle.mvp.CECategoryContacts;
import cn.net.vellazo.portal.module.circle.mvp.CECategoryPresenter;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.dialog.EditTextUtils2;
import cn.net.vellazo.portal.widget.glide.GlideUtils;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through ARouter at this path. The generated syringe fills circleId, categoryId and
 * categoryName from the intent extras, but only once initViews calls inject.
 */
@Route(path = "/app/circle_edit_category")
public class CECategoryActivity extends GfanBaseActivity<CECategoryContacts.IView, CECategoryPresenter> implements CECategoryContacts.IView {

    @BindView(R.id.nav_title)
    NavView              categoryNavView;
    @BindView(R.id.categoryNameLabel)
    RelativeLayout       categoryNameLabel;
    @BindView(R.id.categoryShowLabel)
    RelativeLayout       categoryShowLabel;
    @BindView(R.id.permissLabel)
    RelativeLayout       permissLabel;
    @BindView(R.id.categoryNameET)
    EditText             categoryNameET;
    @BindView(R.id.categoryTablayout)
    TabLayout            categoryTablayout;
    @BindView(R.id.categoryViewPager)
    ViewPager            categoryViewPager;
    @BindView(R.id.permissRV)
    RecyclerView         permissRV;
    @BindView(R.id.allrelayout)
    RelativeLayout       allrelayout;
    /**
     * These are the three column cells of the "all" permission row, found in initData. Each status
     * flag records whether its column is shown as fully selected, and ALL reads it to decide
     * whether a click selects or clears.
     */
    private   LinearLayout c0_all;
    private   LinearLayout c1_all;
    private   LinearLayout c2_all;
    private   boolean      c0_all_status;
    private   boolean      c1_all_status;
    private   boolean      c2_all_status;


    /**
     * Sent as themeId when loading the init data and as id when committing.
     */
    @Autowired
    int                                 categoryId;
    /**
     * Null when no extra was passed, which initViews turns into add mode. Otherwise it holds the
     * original name, used to skip the name check when the user leaves the name unchanged.
     */
    @Autowired
    String                              categoryName;
    @Autowired
    int                                 circleId;
    private CircleCategoryFragAdapter   ccfa;
    private ArrayList<CECategoryImgFragment> listFragments;
    private List<CECategoryInitBean.ListBean>listBeans;
    private List<CECategoryInitBean.PowersBean>powerList;
    private CircleCategoryPermissAdapter CCPA;
    private CECategoryInitBean bean;
    /**
     * Index into listBeans and listFragments of the chosen style. Tab selection and page swipes
     * both update it, and commitCategory reads it to pick the style id, so it must stay within the
     * style list's range.
     */
    private int currentPosition = 0;
    /**
     * True when categoryName was not passed. In that mode the name field starts empty, the first
     * style is forced checked and the styles' relation flags never move the start position.
     */
    private boolean isAdd = false;
    /**
     * The trimmed name captured when save is tapped; commitCategory sends it as themeName,
     * including the commit that runs later from onOkCheckName.
     */
    private String categoryNameValue;

    @Override
    protected CECategoryPresenter initPresenter() {
        return new CECategoryPresenter(this);
    }

    /**
     * Needs bean set with non-empty list and powers, because it reads
     * listBeans.get(currentPosition) and powerList.get(0) with no further checks; onOkGetInitInfo
     * ensures both.
     */
    private void initData() {
        categoryNavView.getRightTv().setText("保存");
        categoryNameET.setFilters(new InputFilter[]{new EditTextUtils2(10)});
        TextView xTV = categoryNameLabel.findViewById(R.id.textView);
        xTV.setText("主题分类名称");
        // In edit mode the field is prefilled with the passed name; in add mode it is left empty
        // for the user to type.
        if (!isAdd) {
            categoryNameET.setText(categoryName);
        }
        TextView yTV = categoryShowLabel.findViewById(R.id.textView);
        yTV.setText("主题类型展示");

        listFragments = new ArrayList<>();
        listBeans = bean.getList();
        final List<String> urlsnormal = new ArrayList<>();
        final List<String> urlsselect = new ArrayList<>();
        List<String> styleNames = new ArrayList<>();
        // Builds one fragment per style, passing its pattern url and checked state as arguments.
        // The style names and both icon urls go into parallel lists, so index i means the same
        // style everywhere, including in commitCategory.
        for (int i = 0; i < listBeans.size(); i++) {
            CECategoryInitBean.ListBean bx = listBeans.get(i);
            CECategoryImgFragment cf = new CECategoryImgFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", bx.getStylePattern());
            bundle.putBoolean("isChecked", bx.isRelation());
            // In edit mode the last style with relation set becomes the start position; for
            // example, relations false, true, false give currentPosition 1. In add mode
            // currentPosition stays 0 and item 0 is forced checked.
            if (bx.isRelation() && !isAdd) {
                currentPosition = i;
            }
            if (isAdd) {
                if (i == 0) {
                    bundle.putBoolean("isChecked", true);
                }
            }
            cf.setArguments(bundle);
            listFragments.add(cf);
            styleNames.add(bx.getStyleName());
            urlsnormal.add(bx.getStyleIco());
            urlsselect.add(bx.getStyleIcoSelection());
        }
        ccfa = new CircleCategoryFragAdapter(getSupportFragmentManager(), listFragments, urlsnormal, urlsselect, this, styleNames);
        categoryViewPager.setAdapter(ccfa);
        categoryViewPager.setCurrentItem(currentPosition);
        categoryTablayout.setupWithViewPager(categoryViewPager);
        // Custom tab views are set only after setupWithViewPager, because that call creates the
        // tabs from the adapter; views set earlier would belong to tabs it replaces.
        for (int i = 0; i < categoryTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = categoryTablayout.getTabAt(i);
            tab.setCustomView(ccfa.getTabView(i));
        }
        categoryTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The start tab is styled by hand because the selection listener is attached below and
        // does not fire for the selection that already exists.
        final TabLayout.Tab startTab = categoryTablayout.getTabAt(currentPosition);
        GlideUtils.loadImage(this, urlsselect.get(currentPosition), startTab.getCustomView().findViewById(R.id.imageViewTab));
        TextView tv = (TextView) startTab.getCustomView().findViewById(R.id.textViewTab);
        tv.setTextColor(Color.parseColor("#00b4b4"));
        startTab.getCustomView().setBackgroundResource(R.drawable.shape_category_tab_bg_select);
        categoryTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager and currentPosition on the tapped tab, then swaps in that
                // style's selected icon and highlight colour.
                categoryViewPager.setCurrentItem(tab.getPosition());
                currentPosition = tab.getPosition();
                GlideUtils.loadImage(CECategoryActivity.this, urlsselect.get(currentPosition),
                        tab.getCustomView().findViewById(R.id.imageViewTab));
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.textViewTab);
                tab.getCustomView().setBackgroundResource(R.drawable.shape_category_tab_bg_select);
                tv.setTextColor(Color.parseColor("#00b4b4"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                GlideUtils.loadImage(CECategoryActivity.this, urlsnormal.get(currentPosition),
                        tab.getCustomView().findViewById(R.id.imageViewTab));
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.textViewTab);
                tv.setTextColor(Color.parseColor("#666666"));
                tab.getCustomView().setBackgroundResource(R.drawable.shape_category_tab_bg_normal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Lets swipes on the pager move the tab selection, so the tab listener above also runs on
        // swipes.
        categoryViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(categoryTablayout));
        //添加页面切换的监听器,当页面切换了,就将现在切换的页面设置给当前页面的记录
        categoryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CrashTrail.getInstance().onPageSelectedEnter(position, CECategoryActivity.class);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });

        categoryViewPager.setCurrentItem(currentPosition);
        TabLayout.Tab tabAt = categoryTablayout.getTabAt(3);
        if (tabAt != null && tabAt.getCustomView() != null) {
            tabAt.getCustomView().setSelected(true);
        }

        TextView permisTV = permissLabel.findViewById(R.id.textView);
        permisTV.setText("权限管理");
        LinearLayoutManager llm = new LinearLayoutManager(this);
        permissRV.setLayoutManager(llm);
        permissRV.setNestedScrollingEnabled(false);
        powerList = bean.getPowers();
        // The adapter gets every power except the first. Element 0 is the "all" role, shown in
        // allrelayout instead, so a powers list of size 1 gives the adapter an empty list.
        CCPA = new CircleCategoryPermissAdapter(this, powerList.subList(1, powerList.size()), isAdd, categoryNameET);
        permissRV.setAdapter(CCPA);
        CECategoryInitBean.PowersBean allPower = powerList.get(0);
        final ImageView aNarrow = (ImageView) allrelayout.findViewById(R.id.updownNarrow);
        aNarrow.setVisibility(View.VISIBLE);
        TextView roleTV = (TextView) allrelayout.findViewById(R.id.leftCenterTV);
        roleTV.setVisibility(View.VISIBLE);
        roleTV.setText(allPower.getRoleName());
        RelativeLayout allHeader = (RelativeLayout) allrelayout.findViewById(R.id.relayout1);
        final LinearLayout allColumns = (LinearLayout) allrelayout.findViewById(R.id.layout3);
        allColumns.setVisibility(View.VISIBLE);
        allHeader.setVisibility(View.VISIBLE);
        // Clicking the "all" header collapses or expands the three column cells; they are made
        // visible just above, so the row starts expanded.
        allHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CECategoryActivity.class);
                // Toggle the expanded "all" permission row
                if (allColumns.getVisibility() == View.VISIBLE) {
                    aNarrow.setBackgroundResource(R.drawable.circle_category_downnarrow);
                    allColumns.setVisibility(View.GONE);
                } else {
                    aNarrow.setBackgroundResource(R.drawable.circle_category_upnarrow);
                    allColumns.setVisibility(View.VISIBLE);
                }
            }
        });
        c0_all = (LinearLayout) allColumns.findViewById(R.id.re1);
        c1_all = (LinearLayout) allColumns.findViewById(R.id.re2);
        c2_all = (LinearLayout) allColumns.findViewById(R.id.re3);
        // Each cell gets an ALL listener bound to column index 0, 1 or 2. These match the indices
        // used by selectImgOfALL, unSelectImgOfALL and the adapter's selectAllH and unSelectAllH.
        c0_all.setOnClickListener(new ALL(0));
        c1_all.setOnClickListener(new ALL(1));
        c2_all.setOnClickListener(new ALL(2));
    }

    /**
     * Click handler for one "all" column. It reads that column's status flag and flips both the
     * header icon and the whole column in the permission adapter. The constructor always
     * overwrites the default of 1 for ct.
     */
    @Instrumented
    private class ALL implements View.OnClickListener {
        private int ct = 1;

        public ALL(int i) {
            ct = i;
        }

        @Override
        public void onClick(View v) {
            CrashTrail.getInstance().onClickEventEnter(v, CECategoryActivity.class);
            switch (ct) {
                case 0:
                    if (c0_all_status) {
                        unSelectImgOfALL(0);
                        CCPA.unSelectAllH(0);
                    } else {
                        selectImgOfALL(0);
                        CCPA.selectAllH(0);
                    }
                    break;
                case 1:
                    if (c1_all_status) {
                        unSelectImgOfALL(1);
                        CCPA.unSelectAllH(1);
                    } else {
                        selectImgOfALL(1);
                        CCPA.selectAllH(1);
                    }
                    break;
                case 2:
                    if (c2_all_status) {
                        unSelectImgOfALL(2);
                        CCPA.unSelectAllH(2);
                    } else {
                        selectImgOfALL(2);
                        CCPA.selectAllH(2);
                    }
                    break;
            }
        }
    }

    /**
     * Marks column ct as fully selected. Selecting column 1 or 2 also marks column 0: for example,
     * ct=2 sets the c0 and c2 flags and icons and leaves c1 untouched. Any other ct changes
     * nothing.
     */
    private void selectImgOfALL(int ct) {
        switch (ct) {
            case 0:
                c0_all_status = true;
                ImageView riv0 = (ImageView) c0_all.findViewById(R.id.reImageView1);
                riv0.setBackgroundResource(R.drawable.bbb);
                break;
            case 1:
                c0_all_status = true;
                ImageView riv00 = (ImageView) c0_all.findViewById(R.id.reImageView1);
                riv00.setBackgroundResource(R.drawable.bbb);
                c1_all_status = true;
                ImageView riv1 = (ImageView) c1_all.findViewById(R.id.reImageView2);
                riv1.setBackgroundResource(R.drawable.bbb);
                break;
            case 2:
                c0_all_status = true;
                ImageView riv000 = (ImageView) c0_all.findViewById(R.id.reImageView1);
                riv000.setBackgroundResource(R.drawable.bbb);
                c2_all_status = true;
                ImageView riv2 = (ImageView) c2_all.findViewById(R.id.reImageView3);
                riv2.setBackgroundResource(R.drawable.bbb);
                break;
        }
    }

    /**
     * Clearing works the other way round: ct=0 resets the flags and icons of all three columns,
     * while ct=1 or 2 resets only that column. Any other ct changes nothing.
     */
    private void unSelectImgOfALL(int ct) {
        switch (ct) {
            case 0:
                c0_all_status = false;
                ImageView riv0 = (ImageView) c0_all.findViewById(R.id.reImageView1);
                riv0.setBackgroundResource(R.drawable.aaa);
                c1_all_status = false;
                ImageView riv1 = (ImageView) c1_all.findViewById(R.id.reImageView2);
                riv1.setBackgroundResource(R.drawable.aaa);
                c2_all_status = false;
                ImageView riv2 = (ImageView) c2_all.findViewById(R.id.reImageView3);
                riv2.setBackgroundResource(R.drawable.aaa);
                break;
            case 1:
                c1_all_status = false;
                ImageView riv11 = (ImageView) c1_all.findViewById(R.id.reImageView2);
                riv11.setBackgroundResource(R.drawable.aaa);
                break;
            case 2:
                c2_all_status = false;
                ImageView riv22 = (ImageView) c2_all.findViewById(R.id.reImageView3);
                riv22.setBackgroundResource(R.drawable.aaa);
                break;
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        if (categoryName == null) {
            isAdd = true;
        }
        categoryNavView.setListener(new NavView.NavListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // Save rules: an empty trimmed name shows a toast. A name equal to the original
                // commits at once. Any other name goes to checkName first, and that includes every
                // name in add mode, where categoryName is null.
                categoryNameValue =  categoryNameET.getText().toString().trim();
                if (TextUtils.isEmpty(categoryNameValue)) {
                    ToastUtil.showToast(CECategoryActivity.this, "请输入主题分类名称！");
                } else {
                    if (!categoryNameValue.equals(categoryName)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("circleId", circleId);
                        map.put("themeName", categoryNameValue);
                        mPresenter.checkName(map);
                    } else {
                        showDialog();
                        commitCategory();
                    }
                }
            }
        });

        getData();
    }

    /**
     * Shows the loader and requests init data for this circle and theme. The presenter answers
     * through onOkGetInitInfo or onNotOkGetInitInfo, and both hide the loader.
     */
    @Override
    public void getData() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("circleId", circleId);
        map.put("themeId", categoryId);
        mPresenter.getInitInfo(map);
    }

    @Override
    public void onOkGetInitInfo(BaseResponse<CECategoryInitBean> response) {
        showCompleted();
        bean = response.getResult();
        // Anything short of two non-empty lists shows the empty state instead of building the
        // screen. For example, a result with styles but no powers builds no tabs, and CCPA stays
        // null.
        if (bean == null
                || bean.getList() == null || bean.getList().isEmpty()
                || bean.getPowers() == null || bean.getPowers().isEmpty()) {
            showNoData("暂无数据");
        } else {
            initData();
        }
    }

    @Override
    public void onNotOkGetInitInfo(String msg) {
        showCompleted();
        ToastUtil.showToast(CECategoryActivity.this, msg);
    }

    /**
     * Posts the category and circle-top-info events for their subscribers, then closes the screen.
     */
    @Override
    public void onOkCommit() {
        dismissDialog();
        EventBus.getDefault().post(new CMCategoryEB());
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        finish();
    }

    @Override
    public void onNotOkCommit(String msg) {
        dismissDialog();
        ToastUtil.showToast(CECategoryActivity.this, msg);
    }

    /**
     * The name passed the uniqueness check, so the commit sends the categoryNameValue captured
     * when save was tapped.
     */
    @Override
    public void onOkCheckName() {
        commitCategory();
    }

    /**
     * Sends the style at currentPosition, the permissions collected by the adapter, the trimmed
     * name, the current user id and categoryId as id. It reads listBeans and CCPA, so it works
     * only after initData has run.
     */
    private void commitCategory() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("circleId", circleId);
        map.put("stylelId", listBeans.get(currentPosition).getId());
        map.put("circleThemeRoleVoList", CCPA.getSelectPermission());
        map.put("themeName", categoryNameValue);
        map.put("uid", UserInfoControl.getUserId());
        map.put("id", categoryId);
        mPresenter.commitCategoryInfo(map);
    }

    /**
     * On a duplicate name nothing is committed and the screen stays open so the name can be
     * changed.
     */
    @Override
    public void onNotOkCheckName() {
        ToastUtil.showToast(CECategoryActivity.this, "主题分类名称已经存在，请更换！");
    }

    /**
     * Registers with EventBus so the subscriber methods below receive events; onDestroy
     * unregisters to match.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. It checks only the fragment at currentPosition and unchecks all the
     * others. The ccfa test skips the loop until initData has built listFragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CECategoryImgEB ceceeb) {
        if (ccfa != null) {
            for (int i = 0; i < listFragments.size(); i++) {
                CECategoryImgFragment cimg = listFragments.get(i);
                CheckBox cox = cimg.getCheckBox();
                if (i == currentPosition) {
                    cox.setChecked(true);
                } else {
                    cox.setChecked(false);
                }
            }
        }
    }

    /**
     * Updates only the "all" header icons and flags for column ct. It does not call back into the
     * adapter, so handling this event posts nothing further.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissSelectEB pmeb) {
        selectImgOfALL(pmeb.getCt());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissUnSelectEB pmeb) {
        unSelectImgOfALL(pmeb.getCt());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_edit_category;
    }

    @Override
    public void onRefreshSuccess(BaseResponse<CECategoryInitBean> datas) {
    }
}
