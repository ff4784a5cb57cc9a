package cn.net.vellazo.portal.module.start;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.FirstFrameBean;
import cn.net.vellazo.portal.bean.HomeRaffleBean;
import cn.net.vellazo.portal.bean.RedPointMsgBean;
import cn.net.vellazo.portal.bean.SplashAdBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.eventbus.AutoRefreshEB;
import cn.net.vellazo.portal.eventbus.MainRefreshEB;
import cn.net.vellazo.portal.eventbus.MineTabRedPointEB;
import cn.net.vellazo.portal.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.portal.eventbus.SelectHomeRecommentEB;
import cn.net.vellazo.portal.eventbus.UserRedMarkEvent;
import cn.net.vellazo.portal.module.home.fragment.NewHomeFragment;
import cn.net.vellazo.portal.module.main.circle.MainCircleNewFragment;
import cn.net.vellazo.portal.module.mine.dialog.RafflePopWindow;
import cn.net.vellazo.portal.module.mine.dialog.UpgradeDialog;
import cn.net.vellazo.portal.module.mine.fragment.MineFragment;
import cn.net.vellazo.portal.module.playphone.fragment.PlayPhoneFragment;
import cn.net.vellazo.portal.module.post.pop.FirstFramePopWindow;
import cn.net.vellazo.portal.module.shop.activity.TaobaoJumpUtils;
import cn.net.vellazo.portal.module.start.tab.StartPagerAdapter;
import cn.net.vellazo.portal.module.welfare.fragment.WelfareNewFragment;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.splash.SplashPresenter;
import cn.net.vellazo.portal.splash.SplashView;
import cn.net.vellazo.portal.utils.ApplicationUtil;
import cn.net.vellazo.portal.utils.FileUtils;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.update.packManager.PackManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: 底部 tab (首页 / 圈子 / 玩机 / 福利 / 我的, 下标见 RouterUtils.MAIN_TAB_*), 启动时的开屏广告缓存、
 * 版本更新、红点、抽奖与首帧弹窗、剪贴板淘口令 (SplashPresenter)。
 */
public class MainActivity extends GfanBaseActivity<SplashView, SplashPresenter> implements SplashView {

    private static final List<String> TITLES = Arrays.asList("首页", "圈子", "玩机", "福利", "我的");

    ViewPager mViewPager;
    TabLayout mTabLayout;
    View mMineRedPoint;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Per tab, whether its list is scrolled far enough that tapping the tab again refreshes it
     * (MainRefreshEB); the tab then reads "刷新".
     */
    private boolean[] refreshVisible = new boolean[TITLES.size()];
    private String lastClipText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected SplashPresenter initPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected String getCloseWarning() {
        return "再按一次退出程序";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        handleIntent(getIntent());
        mPresenter.loadSplashAd();
        mPresenter.loadVersionUpdate();
        mPresenter.loadRedPoint();
        mPresenter.loadHomeRaffle();
        mPresenter.disposeAll();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mViewPager = findViewById(R.id.main_view_pager);
        mTabLayout = findViewById(R.id.main_tab_layout);
        mMineRedPoint = findViewById(R.id.main_mine_red_point);

        fragments.add(new NewHomeFragment());
        fragments.add(new MainCircleNewFragment());
        fragments.add(new PlayPhoneFragment());
        fragments.add(new WelfareNewFragment());
        fragments.add(new MineFragment());
        List<Integer> icons = Arrays.asList(R.drawable.ic_home_recom_recom, R.drawable.icon_circle_selected,
                R.drawable.ic_home_recom_hot, R.drawable.icon_task_new, R.drawable.user_header_default_big);

        StartPagerAdapter adapter = new StartPagerAdapter(this, getSupportFragmentManager(), fragments, TITLES, icons);
        mViewPager.setAdapter(adapter);
        // Every tab stays alive, so StartPagerAdapter.destroyItem never hides one.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < fragments.size(); i++) {
            mTabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == RouterUtils.MAIN_TAB_MINE) {
                    mMineRedPoint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (refreshVisible[tab.getPosition()]) {
                    EventBus.getDefault().post(new AutoRefreshEB());
                }
            }
        });
    }

    /**
     * A Taobao password (or a JD link) copied outside the app is looked up once per distinct text.
     */
    @Override
    public void onResume() {
        super.onResume();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        if (text == null || text.toString().equals(lastClipText)) {
            return;
        }
        lastClipText = text.toString();
        if (TaobaoJumpUtils.hasCouponCode(lastClipText)) {
            mPresenter.queryShopAndOpen(lastClipText, false);
        } else if (lastClipText.contains("jd.com")) {
            mPresenter.queryShopAndOpen(lastClipText, true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * INTENT_DATA_POSITION (RouterUtils.intentMainPage) or INTENT_DATA_TWO (after publishing:
     * INTENT_DATA "home", INTENT_DATA_TWO "0", INTENT_DATA_THREE "unRefresh", i.e. back to the home
     * tab without refreshing it) pick the tab; "url" (push click) is opened through the URL router.
     */
    private void handleIntent(Intent intent) {
        if (intent.hasExtra(Contacts.INTENT_DATA_POSITION)) {
            selectTab(intent.getIntExtra(Contacts.INTENT_DATA_POSITION, RouterUtils.MAIN_TAB_HOME));
        } else if ("home".equals(intent.getStringExtra(Contacts.INTENT_DATA))) {
            selectTab(Utils.strParseInt(intent.getStringExtra(Contacts.INTENT_DATA_TWO)));
        }
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            RouterUtils.getInstance().intentPage(url);
        }
    }

    private void selectTab(int position) {
        if (position >= 0 && position < fragments.size()) {
            mViewPager.setCurrentItem(position, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainRefreshEB event) {
        if (event.tabIndex < 0 || event.tabIndex >= refreshVisible.length || refreshVisible[event.tabIndex] == event.isRefreshVisible) {
            return;
        }
        refreshVisible[event.tabIndex] = event.isRefreshVisible;
        View tabView = mTabLayout.getTabAt(event.tabIndex).getCustomView();
        ((TextView) tabView.findViewById(R.id.tv_tab_title)).setText(event.isRefreshVisible ? "刷新" : TITLES.get(event.tabIndex));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineTabRedPointEB event) {
        boolean show = event.isShow() && mViewPager.getCurrentItem() != RouterUtils.MAIN_TAB_MINE;
        mMineRedPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectHomeRecommentEB event) {
        selectTab(RouterUtils.MAIN_TAB_HOME);
    }

    /**
     * The circle fragments pick their own sub tab from the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnHomeChangeToCircleTabEvent event) {
        selectTab(RouterUtils.MAIN_TAB_CIRCLE);
    }

    /**
     * ad/home_cover: cached for the next launch's SplashActivity (SP_SPLASH_AD plus the image in
     * cacheDir/Ad, a GIF also as 1.gif in the disk cache dir).
     */
    @Override
    public void showSplashAd(SplashAdBean result) {
        if (result == null || TextUtils.isEmpty(result.getImage_url())) {
            DaoProvider.getInstance().getCacheDao().put(SpKeys.SPLASH_AD, "");
            return;
        }
        DaoProvider.getInstance().getCacheDao().put(SpKeys.SPLASH_AD, JsonUtils.toJson(result));
        File adFile = new File(getCacheDir(), "/Ad/" + Util.getImgName(result.getImage_url()));
        File gifFile = result.getType() == 1 ? new File(FileUtils.getDiskCacheDir(this), "1.gif") : null;
        if (!adFile.exists()) {
            new Thread(() -> {
                save(result.getImage_url(), adFile);
                if (gifFile != null) {
                    save(result.getImage_url(), gifFile);
                }
            }).start();
        }
    }

    private static void save(String url, File file) {
        file.getParentFile().mkdirs();
        File part = new File(file.getPath() + ".part");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            part.delete();
            return;
        }
        part.renameTo(file);
    }

    @Override
    public void showSplashAdError(String errorMsg) {
    }

    @Override
    public void showVersionUpdate(BaseResponse<VerUpdateBean> result) {
        VerUpdateBean bean = result.getResult();
        if (bean == null || bean.getUpdate_flag() == 0 || isFinishing()) {
            return;
        }
        UpgradeDialog dialog = new UpgradeDialog(this, bean.getIs_coerce() != 1);
        dialog.setTitle("V  " + bean.getVersion_name() + "\r\n\r\n").setMessage(bean.getUpdate_desc()).setPositiveText("立即更新")
                .setNegativeText(bean.getIs_coerce() == 1 ? "退出" : "稍后再说").setOnClickListener(new UpgradeDialog.CustomClickListener() {
            @Override
            public void positiveClick() {
                PackManager.getInstance().getPackInfo(getPackageName()).startDown(MainActivity.this, ApplicationUtil.getName(MainActivity.this), "",
                        "", bean.getDownload_url(), null);
                dialog.getDialog().dismiss();
            }

            @Override
            public void negativeClick() {
                dialog.getDialog().dismiss();
                if (bean.getIs_coerce() == 1) {
                    finish();
                }
            }

            @Override
            public void cancelClick() {
            }
        });
    }

    @Override
    public void showRedPoint(RedPointMsgBean result) {
        if (result != null) {
            EventBus.getDefault().post(new UserRedMarkEvent(result.getJewelMark()));
        }
    }

    @Override
    public void showFirstFrame(FirstFrameBean result) {
        FirstFramePopWindow popWindow = new FirstFramePopWindow(this);
        popWindow.setFrameBean(result);
        showPop(popWindow);
    }

    @Override
    public void showHomeRaffle(BaseResponse<HomeRaffleBean> result) {
        showPop(new RafflePopWindow(this, result.getResult()));
    }

    private void showPop(PopupWindow popWindow) {
        View decor = getWindow().getDecorView();
        decor.post(() -> {
            if (!isFinishing()) {
                popWindow.showAtLocation(decor, Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
