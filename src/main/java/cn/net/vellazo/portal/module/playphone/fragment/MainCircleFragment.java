/*
 * Shows the user's circle list under one header item and keeps it in step with a
 * MainCirclePresenter and with EventBus events. refreshData asks the presenter for the header's
 * records, the first page of circles and the header's icons. The answers come back through
 * showRecords, showCircles, showRedIcons, onLoadSuccess and onLoadError. Index 0 holds the header
 * bean made in initViews: showCircles re-inserts it on reload, and clicks and long presses skip
 * position 0. A scroll listener fetches further pages, gated by the loading flag, and long presses
 * open an action dialog whose results come back through onTopSucceeded, onOperationSucceeded and
 * onAttentionChanged.
 */
package cn.net.vellazo.portal.module.playphone.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.JoinRecordBean;
import cn.net.vellazo.portal.bean.MainCircleBean;
import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.common.ARouterConstants;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.eventbus.DeleteCircleEB;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.MainCircleRecordEB;
import cn.net.vellazo.portal.eventbus.OnAddCircleSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.circle.adapter.CircleListAdapter;
import cn.net.vellazo.portal.circle.adapter.CircleRecordGroupAdapter;
import cn.net.vellazo.portal.maincircle.MainCirclePresenter;
import cn.net.vellazo.portal.maincircle.MainCircleView;
import cn.net.vellazo.portal.moreaction.ActionItem;
import cn.net.vellazo.portal.moreaction.MoreActionDialog;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.statistics.StatsReporter;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.iswsc.jacenrecyclerviewadapter.OnItemClickListener;
import com.iswsc.jacenrecyclerviewadapter.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/gfan_main_circle")
public class MainCircleFragment extends GfanBaseFragment<MainCircleView, MainCirclePresenter> implements MainCircleView {

    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mAttentionCircleRecyclerView;
    /**
     * Pages are 1-based. Every reload sets page back to 1, and only onLoadSuccess increments it.
     */
    int page = 1;
    int pageSize = 10;
    JacenRecyclerViewAdapter<MainCircleBean.CircleBean> circleAdapter;
    /**
     * Only totalItemCount and lastVisiblePosition feed the load-more test; all three values are
     * refreshed on every scroll callback.
     */
    int firstVisiblePosition, totalItemCount, lastVisiblePosition;
    /**
     * True means another page may be requested. The scroll listener sets it false when a request
     * starts, and onLoadSuccess or onLoadError sets it back to true.
     */
    private boolean loading = true;
    /**
     * Kept as a field so its more-click listener can be set before it is handed to the adapter.
     */
    CircleRecordGroupAdapter headerProvider;

    public void onViewClicked(View view) {
        // Ignores a click that comes too soon after the last one, as judged by isFastClick.
        if (JacenUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sensitive_words:
                // Creating a circle needs a login, so logged-out users are sent to login instead.
                // The quick-post view always goes to login.
                if (UserSession.isLogin()) {
                    RouterUtils.getInstance().circleCreate();
                } else {
                    RouterUtils.getInstance().launchLogin();
                }
                break;
            case R.id.tv_recommend_circle:
                RouterUtils.getInstance().intentPage(ARouterConstants.GFAN_CIRCLE_HOT_RECOMMEND);
                break;
            case R.id.tv_quick_post:
                RouterUtils.getInstance().launchLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void showCircles(List<MainCircleBean.CircleBean> circles, boolean loadMore) {
        // A reload (loadMore false) that has data replaces the list with the header followed by
        // the new circles. A load-more that has data appends after the last item. A null or empty
        // result, in either mode, leaves the list unchanged and marks the footer as having no more
        // data.
        if (!loadMore) {
            if (circles != null && !circles.isEmpty()) {
                mSmartRefreshLayout.setNoMoreData(false);
                // Keep the header item at position 0
                circleAdapter.getData(0).setCircleCountTips(circles.get(0).getName());
                circles.add(0, circleAdapter.getData(0));
                circleAdapter.updateList(circles);
                return;
            }
        } else {
            if (circles != null&&!circles.isEmpty()) {
                mSmartRefreshLayout.setNoMoreData(false);
                // Inserting at getItemCount() appends: with 11 items, the new page starts at index
                // 11.
                circleAdapter.addList(circles, circleAdapter.getItemCount());
                return;
            }
        }
        mSmartRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void showRecords(List<MainCircleRecordBean> beans) {
        // Both header updates change the bean at index 0 in place, then call updateData on
        // position 0 so only the header row is redrawn.
        circleAdapter.getData(0).setMainCircleRecordBeanList(beans);
        circleAdapter.updateData(circleAdapter.getData(0), 0);
    }

    @Override
    public void showRedIcons(List<MainCircleBean.ImgListBean.IconsBean> beans, String image) {
        circleAdapter.getData(0).setMainRecommendBeanList(beans);
        circleAdapter.getData(0).setImage(image);
        circleAdapter.updateData(circleAdapter.getData(0), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_circle;
    }

    @Override
    protected MainCirclePresenter initPresenter() {
        return new MainCirclePresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The layout is shared with the circle tab, whose views this page doesn't bind.
        parentView.findViewById(R.id.ll_circle_tab).setVisibility(View.GONE);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists. Every subscriber uses circleAdapter, which is created a few lines below.
        EventBus.getDefault().register(this);
        MainCircleBean.CircleBean recordBean = new MainCircleBean.CircleBean();
        // Item type 1 marks this bean as the header. It starts as the adapter's only item and
        // carries the current login state for the header row.
        recordBean.setItemType(1);
        recordBean.setLogin(UserSession.isLogin());
        List<MainCircleBean.CircleBean> recordBeans = new ArrayList<>();
        recordBeans.add(recordBean);
        headerProvider = new CircleRecordGroupAdapter();
        headerProvider.setMoreListener(new CircleRecordGroupAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick() {
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                } else {
                    RouterUtils.getInstance().circleCreate();
                }
            }
        });
        // The adapter starts with just the header bean, so circle rows appear only after
        // showCircles.
        circleAdapter = new JacenRecyclerViewAdapter<>(getActivity(), recordBeans, new int[]{0, 1}, new CircleListAdapter(), headerProvider);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mAttentionCircleRecyclerView.setLayoutManager(layoutManager);
        mAttentionCircleRecyclerView.setAdapter(circleAdapter);
        mAttentionCircleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = recyclerView.getAdapter().getItemCount();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Load the next page when close to the end of the list
                if (totalItemCount - lastVisiblePosition <= 5 && loading) {
                    loading = false;
                    mPresenter.loadMainCircles(page, pageSize);
                }
            }
        });
        circleAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the header, so it never opens a circle, and a fast repeat tap is
                // ignored. The statistics map is sent only when a bean exists at that position.
                if (!JacenUtils.isFastClick() && position != 0) {
                    RouterUtils.getInstance().circleMain(circleAdapter.getData(position).getId());
                    Map<String, String> map = new HashMap<>();
                    MainCircleBean.CircleBean bean = circleAdapter.getData(position);
                    if (bean != null) {
                        map.put("circleId", String.valueOf(bean.getId()));
                        map.put("circleName", bean.getCircleName());
                        map.put("clickSource","进圈模块圈子点击");
                        StatsReporter.reportClick(mContext, "chick_circle_detail", map);
                    }
                }
            }
        });

        circleAdapter.setLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // The header and logged-out users get no menu.
                if (position == 0) {
                    return;
                }
                if (!UserSession.isLogin()) {
                    return;
                }
                int id = circleAdapter.getData(position).getId();
                ActionItem[] actionItems;
                // A leaguerTop of "0" offers TOP_CANCEL, anything else offers TOP; onTopSucceeded
                // writes "0", so that value marks a pinned circle. When the first role's name
                // equals the literal checked here, only the pin option and CANCEL are offered.
                // Otherwise ATTENTION_CANCEL and DELETE are offered as well.
                if ("0".equals(circleAdapter.getData(position).getLeaguerTop())) {
                    if (circleAdapter.getData(position).getRoles() != null && !circleAdapter.getData(position).getRoles().isEmpty() && "圈主".equals(circleAdapter.getData(position).getRoles().get(0).getRoleName())) {
                        actionItems = new ActionItem[]{ActionItem.TOP_CANCEL, ActionItem.CANCEL};
                    } else {
                        actionItems = new ActionItem[]{ActionItem.TOP_CANCEL, ActionItem.ATTENTION_CANCEL, ActionItem.DELETE, ActionItem.CANCEL};
                    }
                } else {
                    if (circleAdapter.getData(position).getRoles() != null && !circleAdapter.getData(position).getRoles().isEmpty() && "圈主".equals(circleAdapter.getData(position).getRoles().get(0).getRoleName())) {
                        actionItems = new ActionItem[]{ActionItem.TOP, ActionItem.CANCEL};
                    } else {
                        actionItems = new ActionItem[]{ActionItem.TOP, ActionItem.ATTENTION_CANCEL, ActionItem.DELETE, ActionItem.CANCEL};
                    }
                }
                // id is captured when the press happens, so the dialog acts on that circle even if
                // the list changes before a choice is made. Each choice maps to one presenter
                // call: TOP_CANCEL goes to toggleAttention, and CANCEL does nothing.
                new MoreActionDialog(getActivity(), new MoreActionDialog.OnActionListener() {
                    @Override
                    public void onActionSelected(ActionItem item) {
                        switch (item) {
                            case TOP:
                                mPresenter.toggleTop(id);
                                break;
                            case DELETE:
                                mPresenter.deleteItem(id);
                                break;
                            case TOP_CANCEL:
                                mPresenter.toggleAttention(id);
                                break;
                            case ATTENTION_CANCEL:
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", id);
                                mPresenter.cancelAttention(map, id);
                                break;
                            default:
                                break;
                        }
                    }
                }, actionItems).show();
            }
        });
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh runs the same full reload as the first load. finishRefresh in
        // onLoadSuccess or onLoadError stops the header animation.
        mSmartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> refreshData());
        // disposeAll is called on the presenter before this view's first refreshData.
        mPresenter.disposeAll();
        refreshData();
    }

    private void refreshData() {
        mPresenter.loadRecords();
        // page is reset before the circle request, so the reload fetches page 1, and onLoadSuccess
        // then moves page to 2 for the next scroll load. The three requests are sent one after
        // another, and nothing here orders their answers.
        page = 1;
        mPresenter.loadMainCircles(page, pageSize);
        mPresenter.loadRedIcons();
    }

    @Override
    public void onTopFailed(int id) {
        ToastUtil.showToast(getActivity(), "置顶失败");
    }

    @Override
    public void onOperationSucceeded(int id, String msg) {
        // Removes the first item whose id matches, then shows the message. If no item matches,
        // nothing is removed and no toast appears. The scan starts at 0, so the header's id is
        // compared too.
        for (int i = 0; i < circleAdapter.getItemCount(); i++) {
            if (circleAdapter.getData(i).getId() == id) {
                circleAdapter.removeData(i);
                ToastUtil.showToast(getActivity(), msg);
                break;
            }
        }
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<JoinRecordBean>> baseResponse) {
        // page advances only after a success, so an error leaves it unchanged and the next scroll
        // load asks for the same page again.
        page++;
        mSmartRefreshLayout.finishRefresh();
        loading = true;
    }

    @Override
    public void onTopSucceeded(int id) {
        // The matched circle is marked pinned and moved to index 1, just below the header. For
        // example, a circle at index 7 ends up at 1, and the items that were at 1 to 6 each shift
        // down by one.
        for (int i = 0; i < circleAdapter.getItemCount(); i++) {
            if (circleAdapter.getData(i).getId() == id) {
                MainCircleBean.CircleBean bean = circleAdapter.getData(i);
                bean.setLeaguerTop("0");
                circleAdapter.removeData(i);
                circleAdapter.addData(bean, 1);
                break;
            }
        }
    }

    @Override
    public void onOperationFailed(int id, String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    @Override
    public void onAttentionFailed(int id) {
        ToastUtil.showToast(getActivity(), "取消置顶失败");
    }

    @Override
    public void onAttentionChanged(int id) {
        // Any attention change triggers a full reload rather than a local edit.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadError(String message) {
        mSmartRefreshLayout.finishRefresh();
        // Re-arming loading lets the scroll listener request again, with page unchanged.
        loading = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnChangeCircleTopInfoEvent event) {
        // Both of these events restart paging at page 1 without reloading the header's records or
        // icons.
        page = 1;
        mPresenter.loadMainCircles(page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnAddCircleSuccessEvent event) {
        page = 1;
        mPresenter.loadMainCircles(page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainCircleRecordEB event) {
        mPresenter.loadRecords();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // Updates the header's login flag and redraws every row before reloading, so the header
        // shows the new state at once.
        circleAdapter.getData(0).setLogin(UserSession.isLogin());
        circleAdapter.notifyDataSetChanged();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteCircleEB event) {
        try {
            // Removes the first list item with the deleted circle's id. It then removes the first
            // matching record from both the DAO and the header's record list and redraws. Any
            // exception thrown inside is only printed.
            for (int i = 0; i < circleAdapter.getItemCount(); i++) {
                if (circleAdapter.getData(i).getId() == event.getCircleId()) {
                    circleAdapter.removeData(i);
                    break;
                }
            }
            if (circleAdapter.getData(0).getMainCircleRecordBeanList() != null) {
                for (int i = 0; i < circleAdapter.getData(0).getMainCircleRecordBeanList().size(); i++) {
                    if (circleAdapter.getData(0).getMainCircleRecordBeanList().get(i).getCircleId() == event.getCircleId()) {
                        DaoProvider.getInstance().getMainCircleRecordDao().remove(circleAdapter.getData(0).getMainCircleRecordBeanList().get(i));
                        circleAdapter.getData(0).getMainCircleRecordBeanList().remove(i);
                        circleAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
