/*
 * Shows one topic's posts in a paged list with a header for choosing the sort order, and lets the
 * user start a new post under that topic. newInstance packs the topic id, name, description and
 * item view type into the arguments, and onAttach reads them back into fields. initViews then
 * builds the list and issues the first full load. loadPosts builds each page request for the
 * presenter, which answers through the TopicPostView callbacks: showMorePosts replaces the list,
 * showPosts appends to it, and both can advance pageNo. Delete and edit events arrive over
 * EventBus between onCreate and onDestroy and remove one item or reload the list.
 */
package cn.net.vellazo.portal.module.topic.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.eventbus.OnDeleteThreadEvent;
import cn.net.vellazo.portal.eventbus.PostEditUploadInfo;
import cn.net.vellazo.portal.module.publish.PublishTab;
import cn.net.vellazo.portal.module.topic.TopicMultiItem;
import cn.net.vellazo.portal.module.topic.adapter.TopicPostAdapter;
import cn.net.vellazo.portal.module.topic.mvp.TopicPostPresenter;
import cn.net.vellazo.portal.module.topic.mvp.TopicPostView;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends GfanBaseFragment<TopicPostView, TopicPostPresenter> implements TopicPostView {

    /**
     * Assigned from R.id.rv_post by DynamicFragment_ViewBinding and set back to null by its
     * unbind.
     */
    RecyclerView rvPost;

    /**
     * Assigned from R.id.refreshLayout by the view binding; null after unbind, which is why
     * loadCompleted and refreshCompleted check it.
     */
    SmartRefreshLayout mRefreshLayout;

    /**
     * Next page number to request. A full load resets it to 1, and a received page moves it on:
     * after the first full load returns posts it is 2, so the next load-more asks for page_no 2.
     */
    private int pageNo = 1;
    private int orderBy = 0; //-排序 0--时间，1--热度

    /**
     * The keys written here must match those read in onAttach; note that the id uses "topic_id"
     * while the others use camel case.
     */
    public static DynamicFragment newInstance(int topicId,
                                              String topicName,
                                              String topicDesc,
                                              int threadViewType) {
        DynamicFragment dynamicFragment = new DynamicFragment();
        Bundle args = new Bundle();
        args.putInt("topic_id", topicId);
        args.putString("topicName", topicName);
        args.putString("topicDesc", topicDesc);
        args.putInt("threadViewType", threadViewType);
        dynamicFragment.setArguments(args);
        return dynamicFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post;
    }

    @Override
    protected TopicPostPresenter initPresenter() {
        return new TopicPostPresenter(mContext);
    }

    /**
     * Filled in onAttach from the arguments; topicId stays 0 and the strings stay null when there
     * are no arguments.
     */
    int topicId;

    String topicName;

    String topicDesc;

    @Override
    protected void initViews() {
        super.initViews();
        initView();
        // The first load is a full load in the default order, orderBy 0.
        loadPosts(true, orderBy);
    }

    /**
     * With loadAll true the request restarts at page 1 and shows the loading state; with false it
     * asks for the page pageNo currently holds. The page size is always 15.
     */
    private void loadPosts(boolean loadAll, int orderBy) {
        if (loadAll) {
            pageNo = 1;
            showLoading();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_size", 15);
        map.put("page_no", pageNo);
        map.put("topic_id", topicId);
        map.put("order_by", orderBy);//-排序 0--时间，1--热度
        // With no presenter nothing is sent, although a full load has already reset pageNo and
        // shown the loading state.
        if (mPresenter == null) return;
        // A full load goes to the presenter's loadMorePosts and a next-page load goes to its
        // loadPosts.
        if (loadAll)
            mPresenter.loadMorePosts(map);
        else mPresenter.loadPosts(map);
    }

    /**
     * Created in initView, so it is null until initViews has run; the delete-event handler checks
     * for this.
     */
    TopicPostAdapter adapter;

    /**
     * Appends one page: each post is wrapped in a TopicMultiItem with the threadViewType from the
     * arguments. pageNo is incremented even when the page is empty, so after an empty page 3 the
     * toast shows and the next load-more asks for page 4.
     */
    @Override
    public void showPosts(BaseResponse<List<PostBean>> response) {
        loadCompleted();
        dismissDialog();
        if (Utils.checkListNotNull(response.getResult())) {
            List<TopicMultiItem> items = new ArrayList<>();
            for (PostBean dataBean : response.getResult()) {
                items.add(new TopicMultiItem(threadViewType, dataBean));
            }
            adapter.addData(items);
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了～");
        }
        pageNo++;
    }

    /**
     * Stops both the refresh and load-more indicators before showing the error state.
     */
    @Override
    public void onMorePostsFailed() {
        showCompleted();
        refreshCompleted();
        showError();
    }

    /**
     * Only stops the load-more indicator; pageNo is unchanged, so the next load-more asks for the
     * same page again.
     */
    @Override
    public void onPostsFailed() {
        loadCompleted();
    }

    /**
     * Uses rvPost and mRefreshLayout, so it must run after the view binding has assigned them.
     */
    private void initView() {
        // 初始化下拉刷新
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新不做处理
            }

            // Pulling up loads the next page in the order currently selected.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadPosts(false, orderBy);
            }
        });
        // Pull-to-refresh is turned off and the header is given zero height, so only load-more
        // gestures reach the listener.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setHeaderHeight(0.0F);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvPost.setLayoutManager(linearLayoutManager);

        // Turning off change animations makes changed items rebind in place instead of
        // cross-fading.
        RecyclerView.ItemAnimator itemAnimator = rvPost.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // The adapter starts with no data; showMorePosts and showPosts fill it.
        adapter = new TopicPostAdapter(null);
        rvPost.setAdapter(adapter);
        // The header holds the "new" and "hot" sort tabs and is inflated without a parent.
        View headerView = View.inflate(mContext, R.layout.head_rv_topic, null);
        TextView tvNew = headerView.findViewById(R.id.tv_new);
        TextView tvHot = headerView.findViewById(R.id.tv_hot);
        // Highlights the new tab and dims the hot tab, then sets orderBy to 0 and does a full
        // reload from page 1. loadPosts receives the updated orderBy as its argument.
        tvNew.setOnClickListener(view -> {
            tvNew.setBackgroundResource(R.drawable.bule_border);
            tvHot.setBackground(null);
            tvHot.setTextColor(mContext.getResources().getColor(R.color.tv_color_mid));
            tvNew.setTextColor(mContext.getResources().getColor(R.color.black));
            orderBy = 0;
            loadPosts(true, orderBy);
            showDialog();
        });

        // Mirror of the new tab: highlights hot, sets orderBy to 1 and reloads from page 1.
        tvHot.setOnClickListener(view -> {
            tvHot.setBackgroundResource(R.drawable.bule_border);
            tvNew.setBackground(null);
            tvHot.setTextColor(mContext.getResources().getColor(R.color.black));
            tvNew.setTextColor(mContext.getResources().getColor(R.color.tv_color_mid));
            orderBy = 1;
            loadPosts(true, orderBy);
            showDialog();
        });
        adapter.addHeaderView(headerView);
    }

    /**
     * The null check covers callbacks that arrive after unbind has cleared mRefreshLayout.
     */
    public void loadCompleted() {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore();

    }

    public void refreshCompleted() {
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
    }

    //发布帖子
    void clickPost() {
        // Runs on clicks of the create-post button and again from onActionSuccess after the phone
        // has been saved. A user who is not logged in gets a toast and the login screen, and
        // nothing else happens.
        if (!UserSession.isLogin()) {
            ToastUtil.showToast(mContext, R.string.login_first);
            RouterUtils.getInstance().launchLogin();
            return;
        }
        // The tag always carries the topic id; the name and description are set only when they are
        // non-empty.
        TopicTagBean mTopicTagBean = new TopicTagBean();
        mTopicTagBean.setTopic_id(topicId);
        if (!TextUtils.isEmpty(topicDesc))
            mTopicTagBean.setTopic_desc(topicDesc);
        if (!TextUtils.isEmpty(topicName)) {
            mTopicTagBean.setTopic_name(topicName);
        }
        // With a stored phone, the publish screen opens on the topic tab with this tag. Otherwise
        // the server is asked for the phone by user id, and the progress dialog shown here is
        // dismissed in onActionSuccess or onActionFailed.
        if (!TextUtils.isEmpty(UserSession.getUserPhone())) {
            RouterUtils.getInstance().launchPublishUI(null,
                    null, null,
                    null, null, null,
                    mTopicTagBean, PublishTab.topic);
        } else {//检查手机是否已经绑定
            showDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("uid", UserSession.getUserId());
            mPresenter.submitAction(map);
        }
    }

    /**
     * An empty phone opens a confirm dialog, and confirming opens the bind-phone screen; either
     * answer closes the dialog. A non-empty phone is saved and clickPost runs again, and that
     * second pass takes the publish branch once UserSession.getUserPhone returns the saved value.
     */
    @Override
    public void onActionSuccess(BaseResponse response) {
        dismissDialog();
        // The result is cast to String, so a result of any other type throws ClassCastException
        // here.
        String phone = (String) response.getResult();
        if (TextUtils.isEmpty(phone)) {
            new PositiveNegativeDialog(mContext, R.style.dialog, "发帖必须绑定手机号,确定继续吗?\n", (dialog, confirm) -> {
                if (confirm) {
                    RouterUtils.getInstance().launchBindPhone();
                }
                dialog.dismiss();
            }).setTitle("发帖").show();
        } else {
            //保存到本地
            Log.i("lscxd", "phone===" + phone);
            UserSession.saveUserPhone(phone);
            clickPost();
        }
    }

    @Override
    public void onActionFailed(BaseResponse response) {
        dismissDialog();
        // Shows the server's status reason as a toast.
        ToastUtil.showToast(mContext, response.getStatus().getStatusReason());
    }

    /**
     * Replaces the whole list with setNewData, as a full load needs. pageNo advances only when
     * posts arrived (1 becomes 2). An empty result shows the no-data state and leaves pageNo at 1.
     */
    @Override
    public void showMorePosts(BaseResponse<List<PostBean>> response) {
        refreshCompleted();
        showCompleted();
        dismissDialog();
        if (Utils.checkListNotNull(response.getResult())) {
            List<TopicMultiItem> items = new ArrayList<>();
            for (PostBean dataBean : response.getResult()) {
                items.add(new TopicMultiItem(threadViewType, dataBean));//类型
            }
            adapter.setNewData(items);
            pageNo++;
        } else {
            showNoData("暂无数据");
        }
    }

    /**
     * Item view type given to every TopicMultiItem; read from the arguments in onAttach.
     */
    private int threadViewType;

    /**
     * In the fragment lifecycle onAttach runs before the views are created, so these fields are
     * set before initViews issues its first load.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            topicId = bundle.getInt("topic_id");
            topicName = bundle.getString("topicName");
            topicDesc = bundle.getString("topicDesc");
            threadViewType = bundle.getInt("threadViewType");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy; the subscriber methods below
        // receive events only between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Scans the adapter data for the first post whose tid equals the event's tid, removes it at
     * that data index and stops. Any later duplicates stay, and when nothing matches nothing
     * changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnDeleteThreadEvent event) {
        if (adapter != null) {
            List<TopicMultiItem> list = adapter.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                TopicMultiItem item = list.get(i);
                if (item.getPost().getTid() == event.tid) {
                    adapter.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Only a status code of "0" whose postEditInfo.status equals this topicId triggers a reload:
     * the list scrolls to the top and a full load runs in the current order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo event) {
        if (TextUtils.equals(event.statusCode, "0")) {
            if (event.postEditInfo.status == topicId) {
                rvPost.scrollToPosition(0);
                loadPosts(true, orderBy);
            }
        }
    }
}
