/*
 * Shows the user's orders as swipeable tabs, with one order-list fragment per tab, each obtained
 * through ARouter with a "status" int. initViews injects the intent extras first. It then builds
 * parallel title and fragment lists, either from the passed functions list or from five fixed
 * tabs. Both lists go to a pager adapter tied to the tab layout, and the tab at index is selected
 * after a short delay. The two click handlers open web pages through RouterUtils.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.MineBottomBean;
import cn.net.vellazo.portal.about.adapter.MainPagerAdapter;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.floatview.MyButton;
import com.androidkun.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(
        path = "/app/my_order"
)
public class MyOrderActivity extends GfanBaseActivity {

    @BindView(R.id.tab_my_order)
    XTabLayout tabMyOrder;
    @BindView(R.id.btn_customerService)
    MyButton btnCustomerService;
    @BindView(R.id.vp_my_order)
    ViewPager vpMyOrder;

    @Autowired(name = "currentPosition")
    int currentPosition;
    @Autowired(name = "index")
    int index;
    /**
     * When non-null, each entry supplies one tab's title and the status handed to that tab's
     * fragment.
     */
    @Autowired(name = "list")
    ArrayList<MineBottomBean.FunctionsBean> functions;

    private MainPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private List<String> titles;
    @BindView(R.id.order_query_tv)
    TextView mOrderQueryTv;

    @Override
    protected int getLayoutId() {
        return R.layout.xactivity_my_order;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();

        enableSliding = true;

        // Must run before the functions check below, because it fills functions and index from the
        // intent; without it the fixed tabs are built and index stays 0.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        mNavView.setBackgroundResource(R.drawable.shape_bg_transparent_gradient);

        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // Titles and fragments are appended in step, so position i in both lists belongs to the
        // same tab; an empty functions list produces no tabs at all.
        if(functions != null) {
            for(int i = 0; i < functions.size(); i++) {
                titles.add(functions.get(i).getName());
                fragments.add((Fragment) ARouter.getInstance().build("/app/fragment_order_group_list").withInt("status", functions.get(i).getStatus()).navigation());
            }
        }else {
            titles.add("全部订单");
            titles.add("自购订单");
            titles.add("分享单");
            titles.add("团队订单");
            titles.add("待领金钻");

            // The first title pairs with status 0, the second with 6, the third with 3, the fourth
            // with 5 and the fifth with 4.
            fragments.add((Fragment) ARouter.getInstance().build("/app/fragment_order_group_list").withInt("status", 0).navigation());
            fragments.add((Fragment) ARouter.getInstance().build("/app/fragment_order_group_list").withInt("status", 6).navigation());
            fragments.add((Fragment) ARouter.getInstance().build("/app/fragment_order_group_list").withInt("status", 3).navigation());
            fragments.add((Fragment) ARouter.getInstance().build("/app/fragment_order_group_list").withInt("status", 5).navigation());
            fragments.add((Fragment) ARouter.getInstance().build("/app/fragment_order_group_list").withInt("status", 4).navigation());
        }

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpMyOrder.setAdapter(pagerAdapter);
        tabMyOrder.setupWithViewPager(vpMyOrder);
        // The limit equals the tab count, for example 5 with the fixed tabs, so every order list
        // stays alive while the user switches tabs.
        vpMyOrder.setOffscreenPageLimit(pagerAdapter.getCount());

        // select the requested tab once the tabs have been set up
        new Handler().postDelayed(() -> {
            // If index names no tab the call fails, and the catch only prints the stack trace,
            // leaving the pager on its current page.
            try {
                tabMyOrder.getTabAt(index).select();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 60);
    }

    @OnClick({R.id.order_query_tv})
    void qrderQuery() {
        // Bound to the order-query text view; it opens a fixed web page through RouterUtils.
        RouterUtils.getInstance().intentPage("https://shop.example/JF_activity/jf_web_2019/shop_order_application.html");
    }

    @OnClick({R.id.common_ques_index})
    void toCommonQues() {
        RouterUtils.getInstance().intentPage("http://shop.example/JF_activity/jf_active_2019/commonProblem.html");
    }
}
