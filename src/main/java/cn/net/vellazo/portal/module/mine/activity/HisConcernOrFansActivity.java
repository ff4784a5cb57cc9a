/*
 * Shows one user's follow list or fan list in a RecyclerView built from vlayout delegate adapters.
 * Each list has an optional top section, built from the response's alike-follow or mutual-fans
 * list, above a section holding the whole list. initViews injects the route extras, builds only
 * the two adapters of the chosen mode, wires pull-to-refresh and load-more to the presenter, and
 * calls getData. The presenter answers through the HisView callbacks, which rebuild both section
 * models on a first page or append to the bottom model on load more. commonCount, totalCount and
 * the section models are shared with onMessageEvent, which patches follow status in place.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.bean.HisConcernBean;
import cn.net.vellazo.portal.bean.HisConcernBottomBean;
import cn.net.vellazo.portal.bean.HisConcernTopBean;
import cn.net.vellazo.portal.bean.HisFansBean;
import cn.net.vellazo.portal.bean.HisFansBottomBean;
import cn.net.vellazo.portal.bean.HisFansTopBean;
import cn.net.vellazo.portal.eventbus.IsAttentionEventBus;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.userlist.FollowChangeListener;
import cn.net.vellazo.portal.userlist.HisConcernBottomAdapter;
import cn.net.vellazo.portal.userlist.HisConcernTopAdapter;
import cn.net.vellazo.portal.userlist.HisFansBottomAdapter;
import cn.net.vellazo.portal.userlist.HisFansTopAdapter;
import cn.net.vellazo.portal.presenter.mine.HisPresenter;
import cn.net.vellazo.portal.presenter.mine.HisView;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 他的关注(粉丝/关注)列表
 */
@Route(path = "/app/other_people_concern")
public class HisConcernOrFansActivity extends BaseRecycleViewActivity<HisView, HisPresenter, BaseQuickAdapter, HisConcernBean> implements HisView{
    /**
     * Id of the user whose list is shown. It is compared with UserSession.getUserId() to recognise
     * the viewer's own list, and is sent as "uid" in every request.
     */
    @Autowired(name = "otherUserId")
    int otherUserId;
    /**
     * Prefix for the section titles, as in sexString + "的全部关注". initViews replaces it with "我"
     * when otherUserId is the signed-in user.
     */
    @Autowired(name = "sexString")
    String sexString;
    /**
     * Mode selector: 1 shows follows. getData loads fans only for 2, while the adapters and
     * load-more treat any value other than 1 as fans.
     */
    @Autowired(name = "conncernOrFans")
    int concernOrFans;

    /**
     * Both views are assigned by HisConcernOrFansActivity_ViewBinding. The refresh and load-more
     * listeners are set on srlOtherPeopleConcern.
     */
    RecyclerView rvOtherPeopleConcern;
    SmartRefreshLayout srlOtherPeopleConcern;

    /**
     * Created in initViews with a recycle offset of 300, and used by both the RecyclerView and the
     * DelegateAdapter.
     */
    private VirtualLayoutManager layoutManager;

    /**
     * Only the pair for the current mode is created: the concern pair when concernOrFans is 1, the
     * fans pair otherwise. The other two stay null, so code touching them must check the mode
     * first.
     */
    private JacenVLayoutAdapter<HisConcernTopBean> concernTopAdapter;
    private JacenVLayoutAdapter<HisConcernBottomBean> concernBottomAdapter;
    private JacenVLayoutAdapter<HisFansTopBean> fansTopAdapter;
    private JacenVLayoutAdapter<HisFansBottomBean> fansBottomAdapter;

    /**
     * The last response received, replaced even when it is only a load-more page.
     */
    private HisConcernBean concernBean = null;
    private HisFansBean fansBean = null;

    /**
     * Section models handed to the adapters. Later load-more pages are appended to the bottom
     * model's user list, so that model must exist before a load more can add rows.
     */
    private HisConcernTopBean concernTopBean;
    private HisConcernBottomBean concernBottomBean;
    private HisFansTopBean fansTopBean;
    private HisFansBottomBean fansBottomBean;


    /**
     * Counts from the last response, overwritten by load-more pages as well. onMessageEvent uses
     * them to decide which sections to patch.
     */
    private int commonCount;
    private int totalCount;


    /**
     * Any follow change inside a row reloads the whole list through getData rather than editing
     * rows locally.
     */
    private void addBottomAdapter(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        if (concernOrFans == 1){
            concernBottomAdapter = new JacenVLayoutAdapter<>(this, null, linearLayoutHelper, new HisConcernBottomAdapter(new FollowChangeListener() {
                @Override
                public void onFollowChanged() {
                    getData();
                }
            }));
            // The offset keeps this adapter's view types apart from the top adapters' (300 or 400)
            // inside the shared DelegateAdapter.
            concernBottomAdapter.setViewTypeOffset(500);
            adapters.add(concernBottomAdapter);
        }else {
            fansBottomAdapter = new JacenVLayoutAdapter<>(this, null, linearLayoutHelper, new HisFansBottomAdapter(new FollowChangeListener() {
                @Override
                public void onFollowChanged() {
                    getData();
                }
            }));
            fansBottomAdapter.setViewTypeOffset(600);
            adapters.add(fansBottomAdapter);
        }

    }

    /**
     * Must run before addBottomAdapter so the top section comes first on screen. It branches on
     * concernOrFans, so ARouter injection has to have happened already.
     */
    private void addTopAdapter(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        if (concernOrFans == 1) {
            concernTopAdapter = new JacenVLayoutAdapter<>(this, null, linearLayoutHelper, new HisConcernTopAdapter(new FollowChangeListener() {
                @Override
                public void onFollowChanged() {
                    getData();
                }
            }));
            concernTopAdapter.setViewTypeOffset(300);
            adapters.add(concernTopAdapter);
        } else {
            fansTopAdapter = new JacenVLayoutAdapter<>(this, null, linearLayoutHelper, new HisFansTopAdapter(new FollowChangeListener() {
                @Override
                public void onFollowChanged() {
                    getData();
                }
            }));
            fansTopAdapter.setViewTypeOffset(400);
            adapters.add(fansTopAdapter);
        }

    }

    /**
     * First-page entry for follows; it delegates to showConcernsPage with isLoadmore false.
     */
    @Override
    public void showConcerns(HisConcernBean getBean) {
        showCompleted();
        showConcernsPage(getBean, false);
    }

    /**
     * Both the refresh and the load-more indicators are ended before anything else, so a null
     * response still stops the spinners and leaves the current rows as they are.
     */
    @Override
    public void showConcernsPage(HisConcernBean getBean, boolean isLoadmore) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        concernBean = getBean;
        if (concernBean == null) {
            return;
        }
        concernBean = getBean;
        commonCount = concernBean.getAlikeFollowCount();
        totalCount = concernBean.getUserFollowCount();
        // Load more appends this page's follow list to the bottom model already shown. If no first
        // page built that model, the load-more footer is set to "no more data" instead.
        if (isLoadmore) {
            if (concernBottomBean == null || concernBottomBean.getUserList() == null) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();

            } else {
                concernBottomBean.getUserList().addAll(concernBean.getUserFollowList());
                concernBottomAdapter.notifyDataSetChanged();
            }
        } else {

            // The top section appears only when there are shared follows and the list is not the
            // viewer's own. For example, commonCount 3 with otherUserId 7 and a viewer id of 5
            // gives a top section whose count is 3.
            if (commonCount > 0 && otherUserId != UserSession.getUserId()) {
                concernTopBean = new HisConcernTopBean();
                concernTopBean.setTitle("我们的共同关注");
                concernTopBean.setUserId(otherUserId);
                concernTopBean.setConcernNum(commonCount);
                concernTopBean.setUserList(concernBean.getAlikeFollowList());
                concernTopAdapter.updateData(concernTopBean, 0);
            } else {
                concernTopAdapter.updateList(null);
            }

            // A totalCount of 0 clears the bottom section with updateList(null), so stale rows
            // from an earlier load do not remain.
            if (totalCount > 0) {
                concernBottomBean = new HisConcernBottomBean();
                concernBottomBean.setTitle(sexString + "的全部关注");
                concernBottomBean.setConcernNum(totalCount);
                concernBottomBean.setUserList(concernBean.getUserFollowList());
                concernBottomAdapter.updateData(concernBottomBean, 0);
            } else {
                concernBottomAdapter.updateList(null);
            }

            // Uses the same tests as the two branches above, so the empty message shows only when
            // neither section was filled. For example, the viewer's own list with totalCount 0
            // shows it even when commonCount is 5.
            if ((commonCount <= 0 || otherUserId == UserSession.getUserId()) && totalCount <= 0) {
                showNoData("暂无数据");
            }
        }
    }

    /**
     * First-page entry for fans, mirroring showConcerns.
     */
    @Override
    public void showFans(HisFansBean getBean) {
        showCompleted();
        showFansPage(getBean, false);
    }

    /**
     * Same flow as showConcernsPage, except that the mutual section is shown whenever commonCount
     * is positive, including on the viewer's own list.
     */
    @Override
    public void showFansPage(HisFansBean getBean, boolean isLoadmore) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        fansBean = getBean;
        if (fansBean == null) {
            return;
        }
        commonCount = fansBean.getMutualFansCount();
        totalCount = fansBean.getUserFansCount();
        // Appends to fansBottomBean's list. Without a first page that set that model, the footer
        // switches to "no more data".
        if (isLoadmore) {
            if (fansBottomBean == null || fansBottomBean.getUserList() == null) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                fansBottomBean.getUserList().addAll(fansBean.getFansList());
                fansBottomAdapter.notifyDataSetChanged();
            }
        } else {
            if (commonCount > 0) {
                fansTopBean = new HisFansTopBean();
                fansTopBean.setTitle(sexString + "的互相关注");
                fansTopBean.setUserId(otherUserId);
                fansTopBean.setConcernNum(commonCount);
                fansTopBean.setUserList(fansBean.getMutualFansList());

                fansTopAdapter.updateData(fansTopBean, 0);
            } else {
                fansTopAdapter.updateList(null);
            }

            if (totalCount > 0) {
                fansBottomBean = new HisFansBottomBean();
                fansBottomBean.setTitle(sexString + "的全部粉丝");
                fansBottomBean.setConcernNum(totalCount);
                fansBottomBean.setUserList(fansBean.getFansList());
                fansBottomAdapter.updateData(fansBottomBean, 0);
            } else {
                fansBottomAdapter.updateList(null);
            }


            // The empty message shows only when both counts are zero or below.
            if (commonCount <= 0 && totalCount <= 0) {
                showNoData("暂无数据");
            }
        }
    }

    /**
     * Stops both indicators and shows the error as a toast whether or not the failed request was a
     * load more. The rows already shown are kept.
     */
    @Override
    public void showFansError(String error, boolean isLoadMore) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.showToast(this, error);
    }

    /**
     * Same handling as showFansError, for the follows request.
     */
    @Override
    public void showConcernError(String error, boolean isLoadMore) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.showToast(this, error);

    }


    /**
     * Each call requests the first page with a fresh map holding only "uid". concernOrFans values
     * other than 1 and 2 send no request. This is also the reload used by refresh, follow changes
     * and attention events.
     */
    @Override
    public void getData() {
        super.getData();
        LogUtil.i("MZWMZW-----",otherUserId + "");
        if(concernOrFans == 1){
            Map<String, Object> map = new HashMap<>();
            map.put("uid", otherUserId);
            mPresenter.loadConcerns(map, false);
        }else if(concernOrFans == 2){
            Map<String, Object> map = new HashMap<>();
            map.put("uid", otherUserId);
            mPresenter.loadFans(map, false);
        }
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_other_people_concern;
    }

    @Override
    protected HisPresenter initPresenter() {
        return new HisPresenter(this);
    }

    /**
     * Order matters here. inject fills otherUserId, sexString and concernOrFans, and the adapter
     * setup, the cached-load branch and the title prefix all read them before getData sends the
     * first request.
     */
    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);

        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        // Pull-to-refresh reloads the first page. Load-more passes true, so the presenter's answer
        // reaches the append branch of showConcernsPage or showFansPage.
        srlOtherPeopleConcern.setRefreshHeader(new GfanRefreshHeader(mContext));
        srlOtherPeopleConcern.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        srlOtherPeopleConcern.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (concernOrFans == 1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", otherUserId);
                    mPresenter.loadConcerns(map, true);
                }else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", otherUserId);
                    mPresenter.loadFans(map, true);
                }
            }
        });
        layoutManager = new VirtualLayoutManager(this);
        layoutManager.setRecycleOffset(300);
        rvOtherPeopleConcern.setLayoutManager(layoutManager);
        // The delegate adapters are added top first, then bottom, which sets their order on
        // screen.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        LinkedList<DelegateAdapter.Adapter> arrayList = new LinkedList<>();
        addTopAdapter(arrayList);
        addBottomAdapter(arrayList);
        delegateAdapter.addAdapters(arrayList);
        rvOtherPeopleConcern.setAdapter(delegateAdapter);
        // In fans mode the title is set and the presenter's cached fans are loaded before the
        // network request below. Follows mode calls the presenter's disposeAll instead.
        if (concernOrFans == 2){
            setTitle("粉丝");
            mPresenter.loadCachedFans();
        }else {
            mPresenter.disposeAll();
        }
        // Done before getData so the section titles read "我" for the viewer's own list.
        if (otherUserId == UserSession.getUserId()) {

            sexString = "我";
        }
        getData();
    }

    /**
     * Registered here and unregistered in onDestroy, so attention events reach onMessageEvent only
     * between the two.
     */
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


    /**
     * Generic load failure, handled the same way as the two mode-specific error callbacks.
     */
    @Override
    public void onLoadError(String error) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.showToast(this, error);
    }



    /**
     * Delivered on the main thread, where adapter changes must happen. In each visible section, a
     * true flag sets the matching user's status to 0 and triggers a full reload through getData,
     * and a false flag sets it to 2. Only the first match per section is changed, then that
     * section's adapter is notified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IsAttentionEventBus isAttentionEventBus) {
        if(concernOrFans == 1){
            // The top section is not built for the user's own list
            if(commonCount > 0 && concernTopBean != null){
                List<HisConcernBean.AlikeFollowListBean> alikeFollowListBeans = concernTopBean.getUserList();
                if(Utils.checkListNotNull(alikeFollowListBeans)){
                    for(HisConcernBean.AlikeFollowListBean alikeFollowListBean : alikeFollowListBeans){
                        if (alikeFollowListBean.getUserId() == isAttentionEventBus.getUserId()) {
                            if (isAttentionEventBus.isFlag()) {
                                getData();
                                alikeFollowListBean.setStatus(0);
                            } else {

                                alikeFollowListBean.setStatus(2);
                            }
                            break;
                        }
                    }
                    concernTopAdapter.notifyDataSetChanged();
                }
            }
            // The bottom section is patched whenever the last response had follows, reading
            // concernBottomBean set by the first page.
            if(totalCount > 0){
                List<HisConcernBean.UserFollowListBean> userFollowListBeans = concernBottomBean.getUserList();
                if(Utils.checkListNotNull(userFollowListBeans)){
                    for(HisConcernBean.UserFollowListBean userFollowListBean :userFollowListBeans){
                        if (userFollowListBean.getUserId() == isAttentionEventBus.getUserId()) {
                            if (isAttentionEventBus.isFlag()) {
                                getData();
                                userFollowListBean.setStatus(0);
                            } else {
                                userFollowListBean.setStatus(2);
                            }
                            break;
                        }
                    }
                    concernBottomAdapter.notifyDataSetChanged();
                }
            }

        }else {
            // Fans mode follows the same pattern for its two sections, guarded by the counts
            // alone.
            if(commonCount > 0){
                List<HisFansBean.MutualFansListBean> mutualFansListBeans = fansTopBean.getUserList();
                if(Utils.checkListNotNull(mutualFansListBeans)){
                    for(HisFansBean.MutualFansListBean mutualFansListBean : mutualFansListBeans){
                        if (mutualFansListBean.getUserId() == isAttentionEventBus.getUserId()) {
                            if (isAttentionEventBus.isFlag()) {
                                getData();
                                mutualFansListBean.setStatus(0);
                            } else {

                                mutualFansListBean.setStatus(2);
                            }
                            break;
                        }
                    }
                    fansTopAdapter.notifyDataSetChanged();
                }
            }
            if(totalCount > 0){
                List<HisFansBean.FansListBean> fansListBeans = fansBottomBean.getUserList();
                if(Utils.checkListNotNull(fansListBeans)){
                    for(HisFansBean.FansListBean fansListBean : fansListBeans){
                        if (fansListBean.getUserId() == isAttentionEventBus.getUserId()) {
                            if (isAttentionEventBus.isFlag()) {
                                getData();
                                fansListBean.setStatus(0);
                            } else {
                                fansListBean.setStatus(2);
                            }
                            break;
                        }
                    }
                    fansBottomAdapter.notifyDataSetChanged();
                }
            }
        }



    }
}
