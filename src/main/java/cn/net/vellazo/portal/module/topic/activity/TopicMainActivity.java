/*
 * Shows one topic: a header with logo, follow state, counts, description and related topics, a
 * content list, and a bottom area. The bottom area is either a paged post list (with a sort popup
 * and a publish button) or a paged reply thread with an input box, chosen by the topic's
 * content_view_type. getData asks the presenter for topic info, and onSuccessGetTopicInfo passes
 * it to initMainInfo, which stores mTopicBean and requests the first page of the bottom list. Both
 * bottom modes share mPage for paging. EventBus events for upload progress, topic edits and
 * comment counts update the screen between registration in onCreate and unregistration in
 * onDestroy.
 */
package cn.net.vellazo.portal.module.topic.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.bean.TopicBean;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnTopicEditCompleteEvent;
import cn.net.vellazo.portal.eventbus.PostEditUpload;
import cn.net.vellazo.portal.eventbus.PostEditUploadInfo;
import cn.net.vellazo.portal.eventbus.RefreshMyConcernTopicEB;
import cn.net.vellazo.portal.eventbus.TopicSquareEB;
import cn.net.vellazo.portal.manager.DialogManager;
import cn.net.vellazo.portal.adapter.ReplyCircleAdapter;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.module.topic.EditTopicDialog;
import cn.net.vellazo.portal.module.topic.TopicMultiItem;
import cn.net.vellazo.portal.module.topic.adapter.TopicItem;
import cn.net.vellazo.portal.module.topic.adapter.TopicMainAdapter;
import cn.net.vellazo.portal.module.topic.adapter.TopicPostAdapter;
import cn.net.vellazo.portal.module.topic.adapter.TopicTopicAdapter;
import cn.net.vellazo.portal.module.topic.listener.OnTopicEditListener;
import cn.net.vellazo.portal.module.topic.listener.OnVoteListener;
import cn.net.vellazo.portal.module.topic.mvp.TopicMainContacts;
import cn.net.vellazo.portal.module.topic.mvp.TopicMainPresenter;
import cn.net.vellazo.portal.module.topic.view.ShowAllSpan;
import cn.net.vellazo.portal.module.topic.view.ShowAllTextView;
import cn.net.vellazo.portal.share.ShareDialog;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.glide.GlideUtils;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;
import cn.net.vellazo.portal.widget.popup.SortPopupWindow;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/topic_main")
public class TopicMainActivity extends BaseRecycleViewActivity<TopicMainContacts.IView, TopicMainPresenter, BaseMultiItemQuickAdapter, TopicItem> implements TopicMainContacts.IView, OnVoteListener, OnTopicEditListener {
    /**
     * Filled from the Intent extra by the injector in initViews, then replaced by a numeric
     * deep-link "url" parameter when there is one. It keys every request and filters the incoming
     * events.
     */
    @Autowired
    int topic_id;
    /**
     * Page size for both bottom lists. A response with fewer items than this turns load-more off.
     */
    private static final int DEFAULT_SIZE = 15;
    /**
     * Next page to request, shared by the post list and the reply list. A refresh resets it to 1,
     * and each successful page increments it.
     */
    private int mPage = 1;
    /**
     * Flipped locally by followSuccess instead of being read back from the server.
     */
    private int mFollow = 0; //0:未关注   1:已关注
    @BindView(R.id.circle_main_app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_circle_main_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_topic_main_three_point)
    ImageView ivOp;
    @BindView(R.id.tv_topic_main_follow)
    TextView tvFollow;
    @BindView(R.id.topic_tv_category)
    TextView tvCategory;//分类
    @BindView(R.id.topic_tv_view_count)
    TextView tvViewCount;//查看
    @BindView(R.id.topic_tv_message_count)
    TextView tvMessageCount;//消息
    @BindView(R.id.topic_tv_topic_desc)
    ShowAllTextView tvDesc;
    @BindView(R.id.topic_view_1)
    ImageView ivTopBack;
    @BindView(R.id.topic_tv_topic_name)
    TextView tvTitle;
    @BindView(R.id.topic_rv_topic)
    RecyclerView topicRecycler;
    @BindView(R.id.topic_view_2)
    View view2;
    @BindView(R.id.topic_tv_look_ori)
    TextView tvLook;
    @BindView(R.id.rv_topic_post)
    RecyclerView rvPost;
    @BindView(R.id.circle_main_ll_publish_progress)
    LinearLayout llProgress;
    @BindView(R.id.circle_main_progress_tv_title)
    TextView tvProgressTitle;
    @BindView(R.id.circle_main_progress_iv_icon)
    ImageView ivProgressIcon;
    @BindView(R.id.circle_main_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fab_push)
    ImageView ivPush;
    // 推送失败 状态
    @BindView(R.id.circle_main_ll_publish_failure)
    LinearLayout llPushFailure;
    @BindView(R.id.circle_main_push_icon)
    ImageView ivPushFailureIcon;
    @BindView(R.id.circle_main_push_failure_title)
    TextView tvPushFailureTitle;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.editPanelReplyEt)
    EditText editPanelReplyEt;//回帖输入框
    @BindView(R.id.rl_topic_post_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.netload_topic)
    NetLoadView netLoadViewTopic;
    @BindView(R.id.rl_topic_1)
    RelativeLayout rlTopicTop;
    @BindView(R.id.small_input_icon)
    ImageView ivIcon;
    /**
     * Index in this list equals the mSortType value sent as order_by.
     */
    private List<String> mSortTitle;
    private TopicMainAdapter mMainAdapter;
    private TopicPostAdapter mTopicPostAdapter;
    /**
     * Original link of the topic. When it is empty, the "look original" view is hidden and the
     * [更多] span does nothing.
     */
    private String mUrl;
    /**
     * Stays null until the first topic info arrives. Publishing, replying and loading replies all
     * read it.
     */
    private TopicBean mTopicBean;
    @BindView(R.id.my_context_sort)
    TextView mSort;
    private SortPopupWindow<String> mPopWindow;
    /**
     * Starts at 0, so choosing the first entry before any other choice does not reload the list.
     */
    private int mSortType;//排序类型 0最新发帖 1最热内容 2最后回复
    /**
     * content_view_type of the topic. A value of 1 means reply-thread mode, and any other value
     * means post-list mode. getLoadMore picks its request from this field.
     */
    private int mBottomType;
    /**
     * Created by the first onSuccessGetComment and replaced in place after that.
     */
    private ReplyCircleAdapter mReplyAdapter;

    @Override
    protected TopicMainPresenter initPresenter() {
        return new TopicMainPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).keyboardEnable(true).init();
        enableSliding = true;
        // Runs the generated injector, which reads the topic_id extra. It must run before the
        // deep-link override below and before getData.
        ARouter.getInstance().inject(this);
        // Only load-more paging is used. Pull-to-refresh is off and its header is collapsed to
        // zero.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setHeaderHeightPx(0);
        mRecyclerView.setNestedScrollingEnabled(false);
        // For a deep link, the "url" query parameter is taken as the topic id. If it is missing or
        // not a number, Integer.parseInt throws NumberFormatException, and the injected value
        // stays.
        Uri data = getIntent().getData();
        if (null != data) {
            String url = data.getQueryParameter("url");
            try {
                topic_id = Integer.parseInt(url);
            } catch (NumberFormatException ignored) {
            }
        }
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }
        });
        getData();
        tvTopTitle.setAlpha(0);
        // Collapse distance, 114dp in pixels, over which the title fades in and the follow button
        // fades out.
        int height = ScreenTools.dip2px(this, 114);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Percent collapsed, in whole steps because of integer division. For example, with
                // height 342px and offset -171, state is 50, so the title alpha is 0.5 and the
                // follow alpha is 0.5.
                int state = Math.abs(verticalOffset) * 100 / height;
                tvTopTitle.setAlpha(state / 100f);
                tvFollow.setAlpha(1 - (state / 100f));
            }
        });
        rvPost.setNestedScrollingEnabled(false);
        rvPost.setLayoutManager(new LinearLayoutManager(this));
        // The user's portrait from Cfsp is shown beside the reply input.
        String portrait = Cfsp.getInstance().getString("portrait");
        GlideUtils.loadImageCircle(mContext, portrait, ivIcon);
        mSortTitle = new ArrayList<>();
        mSortTitle.add("最新发帖");
        mSortTitle.add("最热内容");
        mSortTitle.add("最后回复");
        // A click on a popup item goes to itemClickListener. Dismissing the popup resets the arrow
        // icon through dismissListener.
        mPopWindow = new SortPopupWindow<>(mContext, mSortTitle, itemClickListener);
        mPopWindow.setOnDismissListener(dismissListener);
        // Duration tracking runs only for a positive topic id.
        Map<String, String> map = new HashMap<>();
        if (topic_id > 0) {
            map.put("topicId", String.valueOf(topic_id));
            setTimeState("duration_topic", map);
        }
    }

    @OnClick(R.id.iv_topic_main_share)
    void clickShare() {
        // Opens the share dialog for this topic. The share callbacks come back through
        // onActivityResult.
        DialogManager.getInstance().createShareDialog(mContext, topic_id, 2).setSharedOperationListener(onSharedOperationListener).showShareDialog();
    }

    @OnClick(R.id.iv_topic_main_three_point)
    void clickEdit() {
        // This activity is passed as the listener, so the dialog's actions arrive in onEdit and
        // onDelete.
        new EditTopicDialog(this, this).show();
    }

    @Override
    public void getData() {
        // page_size 0 asks for topic info only. The bottom list is requested later by
        // initMainInfo. The result arrives in onSuccessGetTopicInfo or onFailureGetTopicInfo. This
        // method also runs again after OnTopicEditCompleteEvent, and that rebuilds the whole page.
        super.getData();
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", topic_id);
        map.put("page_size", 0);
        mPresenter.getTopicInfo(map);
    }


    @Override
    public void getLoadMore() {
        super.getLoadMore();
        // Continues whichever bottom list is active. Reply mode appends through
        // getReplyData(false).
        if (mBottomType == 0)
            getMoreListData(false);
        else
            getReplyData(false);
    }

    /**
     * A refresh resets mPage to 1. onSuccessGetMoreTopicInfo then uses mPage == 1 to decide
     * between replacing and appending.
     */
    private void getMoreListData(boolean isRefresh) {
        netLoadViewTopic.showLoading();
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_size", DEFAULT_SIZE);
        map.put("page_no", mPage);
        map.put("topic_id", topic_id);
        map.put("order_by", mSortType);
        mPresenter.getTopicMoreInfo(map);
    }

    @OnClick(R.id.topic_tv_look_ori)
    void clickUrl() {
        if (!TextUtils.isEmpty(mUrl)) {
            // Opens the original link in the web view, titled "话题详情".
            RouterUtils.getInstance().launchWebView("话题详情", mUrl);
        }
    }

    private void initMainInfo(TopicBean bean) {
        // A null result leaves the page and the previous mTopicBean unchanged.
        if (bean == null) return;
        mTopicBean = bean;
        GlideUtils.loadImageNoPlaceholder(this, bean.getTopic_logo(), ivTopBack);
        // allow_op 1 shows the three-point menu for edit and delete.
        int op = bean.getAllow_op();
        if ( op == 1) {
            ivOp.setVisibility(View.VISIBLE);
        } else {
            ivOp.setVisibility(View.GONE);
        }
        mBottomType = bean.getContent_view_type();
        // Reply mode shows the input row and hides the top bar and the publish button. It sets a
        // 50dp bottom margin on the coordinator so the input row sits below the list.
        if (mBottomType == 1) {
            rlInput.setVisibility(View.VISIBLE);
            rlTopicTop.setVisibility(View.GONE);
            ivPush.setVisibility(View.GONE);
            // mTopicBean is assigned above, and getReplyData reads its tid.
            getReplyData(true);
            int dp = ScreenTools.dip2px(this, 50);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coordinatorLayout.getLayoutParams();
            params.setMargins(0, 0, 0, dp);
            coordinatorLayout.setLayoutParams(params);
        } else {
            rlInput.setVisibility(View.GONE);
            rlTopicTop.setVisibility(View.VISIBLE);
            ivPush.setVisibility(View.VISIBLE);
            getMoreListData(true);
        }

        // The label and background follow the server's followed flag. followSuccess later toggles
        // them.
        mFollow = bean.getFollowed();
        if (mFollow == 0) {
            tvFollow.setText("关注");
            tvFollow.setBackgroundResource(R.drawable.bg_attention_topic_green);
        } else {
            tvFollow.setText("已关注");
            tvFollow.setBackgroundResource(R.drawable.bg_attention_topic_gray);
        }
        String category_name = bean.getCategory_name();
        if (!TextUtils.isEmpty(category_name)) {
            tvCategory.setText(category_name);
        }
        tvViewCount.setText(bean.getViews());
        tvMessageCount.setText(bean.getReplies());
        tvTitle.setText("#" + bean.getTopic_name() + "#");
        tvTopTitle.setText(bean.getTopic_name());
        mUrl = bean.getOriginal_link();
        // Both branches set the description the same way. The only difference is that the "look
        // original" view is hidden when there is no link.
        if (!TextUtils.isEmpty(mUrl)) {
            tvDesc.setMaxShowLines(2);
            tvDesc.setMyText(bean.getDescription(), "[更多]");
        } else {
            tvLook.setVisibility(View.GONE);
            tvDesc.setMaxShowLines(2);
            tvDesc.setMyText(bean.getDescription(), "[更多]");
        }
        // The [更多] span opens the original link only when one exists.
        tvDesc.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(mUrl)) {
                    RouterUtils.getInstance().launchWebView("话题详情", mUrl);
                }
            }
        });
        // Related topics scroll horizontally. With none, the list and the divider view2 are
        // hidden.
        List<TopicBean.TopicListBean> topic_list = bean.getTopic_list();
        if (topic_list != null && topic_list.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            topicRecycler.setLayoutManager(manager);
            topicRecycler.setAdapter(new TopicTopicAdapter(R.layout.item_topic_topic, topic_list));
        } else {
            view2.setVisibility(View.GONE);
            topicRecycler.setVisibility(View.GONE);
        }
        // An empty or null content list leaves the current adapter in place.
        List<TopicBean.ContentListBeanX> list = bean.getContent_list();
        if (list != null && list.size() > 0) {
            List<TopicItem> topicItems = new ArrayList<>();
            for (TopicBean.ContentListBeanX result : list) {
                String view_mode = result.getView_mode();
                int type = getTypeIntByViewMode(view_mode);
                // View modes that getTypeIntByViewMode does not know return -1 and are dropped.
                if (type != -1)
                    topicItems.add(new TopicItem(type, result));
            }
            // The adapter gets the topic name and id. Vote clicks come back to onVote.
            mMainAdapter = new TopicMainAdapter(topicItems, mTopicBean.getTopic_name(), mTopicBean.getTopic_id());
            mMainAdapter.setOnVoteListener(this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(mMainAdapter);
        }
    }

    /**
     * Maps a view mode to an adapter item type: TP01→0, TP02→1, TP06→2, TP05→3, TP03→4. The
     * numbers are not in code order, so "TP06" gives 2. An empty or unknown mode gives -1.
     */
    private int getTypeIntByViewMode(String view_mode) {
        if (!TextUtils.isEmpty(view_mode)) {
            switch (view_mode) {
                case "TP01":
                    return 0;
                case "TP02":
                    return 1;
                case "TP06":
                    return 2;
                case "TP05":
                    return 3;
                case "TP03":
                    return 4;
                default:
                    break;
            }
        }
        return -1;
    }

    @Override
    public void onSuccessGetTopicInfo(BaseResponse<TopicBean> baseResponse) {
        // Clears the loading state and the dialog before building the page from the result.
        showCompleted();
        dismissDialog();
        initMainInfo(baseResponse.getResult());
    }

    @Override
    public void onFailureGetTopicInfo() {
        showError();
    }

    @Override
    public void onSuccessGetMoreTopicInfo(BaseResponse<List<PostBean>> baseResponse) {
        // For example, page 1 returning 15 posts keeps load-more on and sets mPage to 2, and page
        // 2 returning 7 turns load-more off. An empty first page shows "没有数据～" and hides the
        // bottom and top rows.
        loadCompleted();
        netLoadViewTopic.showContent();
        List<PostBean> list = baseResponse.getResult();
        if (list != null) {
            int size = list.size();
            if (size < DEFAULT_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else
                mRefreshLayout.setEnableLoadMore(true);
            if (size == 0 && mPage == 1) {
                netLoadViewTopic.showErrorMessage("没有数据～");
                rlBottom.setVisibility(View.GONE);
                rlTopicTop.setVisibility(View.GONE);
            }
            // Every post shows as a nine-grid row (type 1). The adapter is created once.
            List<TopicMultiItem> items = new ArrayList<>();
            for (PostBean post : list) {
                items.add(new TopicMultiItem(1, post));
            }
            // The first response creates the adapter and fills it, whatever mPage is. Later
            // responses replace the data on page 1 (after a refresh or a sort change) and append
            // on other pages.
            if (mTopicPostAdapter == null) {
                mTopicPostAdapter = new TopicPostAdapter(null);
                rvPost.setAdapter(mTopicPostAdapter);
                mTopicPostAdapter.setNewData(items);
            } else {
                if (mPage == 1)
                    mTopicPostAdapter.setNewData(items);
                else
                    mTopicPostAdapter.addData(items);
            }
        }
        // mPage is incremented even when the result list is null.
        mPage++;
    }

    @Override
    public void onFailureGetMoreTopicInfo() {
        loadCompleted();
        // Shows the load view's error state with no custom message.
        netLoadViewTopic.showErrorMessage(null);
    }

    @Override
    public void onVoteSuccess() {
        // The adapter is told about the result so it can update the vote row.
        ToastUtil.showToast(TopicMainActivity.this, "投票成功");
        if (mMainAdapter != null) {
            mMainAdapter.voteSuccess();
        }
    }

    @Override
    public void onVoteFailure() {
        ToastUtil.showToast(TopicMainActivity.this, "投票失败");
        if (mMainAdapter != null) {
            mMainAdapter.voteFailure();
        }
    }

    @Override
    public void followSuccess(BaseResponse baseResponse) {
        // The direction comes from the previous mFollow, not from the response. The same request
        // is sent for follow and unfollow.
        if (mFollow == 0) {
            tvFollow.setText(getResources().getString(R.string.has_ready_attention));
            tvFollow.setBackgroundResource(R.drawable.bg_attention_topic_gray);
            mFollow = 1;
            mTopicBean.setFollowed(1);
        } else {
            tvFollow.setText(getResources().getString(R.string.circle_detail_attention));
            tvFollow.setBackgroundResource(R.drawable.bg_attention_topic_green);
            mFollow = 0;
            mTopicBean.setFollowed(0);
        }
        // Posts the new followed state for this topic and asks the followed-topics list to
        // refresh, so other screens stay in step.
        EventBus.getDefault().post(new TopicSquareEB(topic_id, mTopicBean.getFollowed()));
        EventBus.getDefault().post(new RefreshMyConcernTopicEB());
        dismissDialog();
    }

    @Override
    public void followFailure(BaseResponse mResponse) {
        dismissDialog();
        // Shows the server's status reason.
        ToastUtil.showToast(this, mResponse.getStatus().getStatusReason());
    }

    @OnClick(R.id.tv_topic_main_follow)
    void clickFollow() {
        // A non-empty user token counts as logged in. Otherwise the user gets a toast and the
        // login screen opens.
        if (!TextUtils.isEmpty(UserInfoControl.getUserToken())) {
            follow();
        } else {
            ToastUtil.showToast(mContext, "请先登录～");
            RouterUtils.getInstance().launchLogin();
        }
    }

    // 关注话题
    private void follow() {
        // The request carries only topic_id. Its result goes to followSuccess or followFailure,
        // and the dialog shown below is dismissed in both.
        Map<String, Object> params = new HashMap<>();
        params.put("topic_id", topic_id);
        mPresenter.follow(params);
        showDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic;
    }


    @OnClick(R.id.iv_topic_main_back)
    void clickBack() {
        finish();
    }

    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadError(String message) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }


    @Override
    public void onVote(int voteId, int itemId) {
        // Passes the vote to the presenter. The result comes back in onVoteSuccess or
        // onVoteFailure.
        Map<String, Object> map = new HashMap<>();
        map.put("item_id", voteId);
        map.put("vote_id", itemId);
        mPresenter.vote(map);
    }

    @Override
    public void onNotVote(int voteId, int itemId) {

    }

    @OnClick(R.id.fab_push)
    void clickPublish() {
        // Users who are not logged in are sent to the login screen and do not reach the editor.
        if (!Util.isUserLogin()) {
            ToastUtil.showToast(mContext, R.string.toast_circle_login);
            RouterUtils.getInstance().launchLogin();
            return;
        }
        // Prefills the post editor with this topic. Only non-empty fields of mTopicBean are
        // copied, so topic info must have arrived.
        TopicTagBean topicTagBean = new TopicTagBean();
        topicTagBean.setTopic_id(topic_id);
        if (!TextUtils.isEmpty(mTopicBean.getDescription())) {
            topicTagBean.setTopic_desc(mTopicBean.getDescription());
        }
        if (!TextUtils.isEmpty(mTopicBean.getTopic_name())) {
            topicTagBean.setTopic_name(mTopicBean.getTopic_name());
        }
        if (!TextUtils.isEmpty(mTopicBean.getCategory_name())) {
            topicTagBean.setTopic_tag(mTopicBean.getCategory_name());
        }
        RouterUtils.getInstance().launchPost(TopicMainActivity.this, null, null, topicTagBean);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate is wrapped in start and end trace calls keyed by the class name.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events reach the
        // activity only while it is alive.
        EventBus.getDefault().register(this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUpload message) {
        // The first event for this topic (status carries the topic id) only shows the progress row
        // with the user's portrait. While the row is visible, later events update the title and
        // percent. For example, 512 of 2048 bytes gives 25.
        if (llProgress.getVisibility() == View.GONE) {
            if (message.postEditInfo.status == topic_id) {
                llProgress.setVisibility(View.VISIBLE);
                String portrait = Cfsp.getInstance().getString("portrait");
                GlideUtils.loadImageCircle(this, portrait, ivProgressIcon);
            }
        } else {
            tvProgressTitle.setText(message.postEditInfo.title);
            int progress = (int) (message.bytesWritten * 100 / message.contentLength);
            progressBar.setProgress(progress);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo message) {
        // Status "0" hides both rows, shows a toast and reloads the post list from page 1. Status
        // "5" is ignored. Any other status shows the failure row with the post title and hides the
        // progress row.
        if (message.postEditInfo.status == topic_id) {
            String statusCode = message.statusCode;
            if (TextUtils.equals("0", statusCode)) {
                // 上传贴子成功
                ToastUtil.showToast(this, R.string.toast_upload_success);
                llProgress.setVisibility(View.GONE);
                llPushFailure.setVisibility(View.GONE);
                getMoreListData(true);
                showDialog();
            } else if (!TextUtils.equals("5", statusCode)) {
                // 上传贴子失败
                ToastUtil.showToast(mContext, message.errorMsg);
                llPushFailure.setVisibility(View.VISIBLE);
                String portrait = Cfsp.getInstance().getString("portrait");
                GlideUtils.loadImageCircle(this, portrait, ivPushFailureIcon);
                llProgress.setVisibility(View.GONE);
                if (message.postEditInfo != null) {
                    tvPushFailureTitle.setText(message.postEditInfo.title);
                    tvProgressTitle.setText(message.postEditInfo.title);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnTopicEditCompleteEvent event) {
        // Reloads the whole page only when the edited topic is this one.
        if (event.topicId == topic_id) {
            getData();
        }
    }

    /**
     * Puts the drop-down arrow back when the sort popup closes. getShowPopwindow sets the pull-up
     * arrow.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> setTextImage(R.drawable.msg_drop_down);

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CrashTrail.getInstance().onItemClickEnter(view, position, TopicMainActivity.class);
            // Dismisses the popup, marks the chosen row, updates the label, then applies the new
            // sort.
            mPopWindow.dismiss();
            mPopWindow.setSelection(position);
            mSort.setText(mSortTitle.get(position));
            changeSortType(position);
        }
    };

    private void setTextImage(int drawable) {
        // Bounds are set here because setCompoundDrawables draws only with the bounds the drawable
        // already has.
        Drawable nav_up = getResources().getDrawable(drawable);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        mSort.setCompoundDrawables(null, null, nav_up, null);
    }

    @OnClick(R.id.my_context_sort)
    void getShowPopwindow() {
        mPopWindow.showAsDropDown(mSort);
        setTextImage(R.drawable.msg_pull_up);
    }

    /**
     * Picking the current sort does nothing. Otherwise the post list reloads from page 1 with the
     * new order_by. For example, "最热内容" at position 1 sends 1.
     */
    public void changeSortType(int type) {
        if (mSortType == type) {
            return;
        }
        mSortType = type;
        getMoreListData(true);
        showDialog();
    }

    @Override
    public void onDelete() {
        // The result arrives in onDeleteSuccess, which closes the screen, or onDeleteFailure,
        // which shows the message.
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", topic_id);
        mPresenter.deleteTopic(map);
    }

    @Override
    public void onEdit() {
        // Opens the create-topic screen with the loaded topic. OnTopicEditCompleteEvent then
        // reloads this page.
        if (mTopicBean != null) {
            RouterUtils.getInstance().launchCreateTopic(mTopicBean);
        }
    }

    @Override
    public void onDeleteSuccess() {
        finish();
    }

    @Override
    public void onDeleteFailure(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * 底部回复数据
     */
    private ReplyCircleDetailBean mReplyBean = new ReplyCircleDetailBean();

    /**
     * Always asks for DEFAULT_SIZE replies, in order 0. A refresh goes through
     * getComment, which replaces the list; otherwise getMoreComment appends.
     */
    private void getReplyData(boolean isRefresh) {
        // Resets the mPage that the post list also uses. This does no harm because only one bottom
        // mode is active.
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, String> map = new HashMap<>();
        // tid comes from mTopicBean, so topic info must have arrived first.
        map.put("tid", String.valueOf(mTopicBean.getTid()));
        map.put("page_no", String.valueOf(mPage));
        map.put("page_size", String.valueOf(DEFAULT_SIZE));
        map.put("order_by", "0");
        if (isRefresh) {
            mPresenter.getComment(map);
        } else {
            mPresenter.getMoreComment(map);
        }
    }

    @Override
    public void onSuccessGetComment(BaseResponse<List<ReplyCircleDetailBean>> baseResponse) {
        // An empty list shows "没有数据～" and hides the bottom and top rows. The first response
        // creates the adapter, and later ones replace its data. mPage advances only when the list
        // is not null.
        loadCompleted();
        netLoadViewTopic.showContent();
        List<ReplyCircleDetailBean> list = baseResponse.getResult();
        if (list != null) {
            int size = list.size();
            if (size == 0) {
                netLoadViewTopic.showErrorMessage("没有数据～");
                rlBottom.setVisibility(View.GONE);
                rlTopicTop.setVisibility(View.GONE);
            }
            if (size < DEFAULT_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else
                mRefreshLayout.setEnableLoadMore(true);
            if (mReplyAdapter == null) {
                // The thread tid is passed to the adapter as an int, through String.valueOf and
                // Integer.parseInt.
                mReplyAdapter = new ReplyCircleAdapter(R.layout.circle_detail_reply_item, list, Integer.parseInt(String.valueOf(mTopicBean.getTid())));
                rvPost.setAdapter(mReplyAdapter);
            } else {
                mReplyAdapter.setNewData(list);
            }
            mPage++;
        }
    }

    @Override
    public void onFailureGetComment(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onSuccessGetMoreComment(BaseResponse<List<ReplyCircleDetailBean>> baseResponse) {
        loadCompleted();
        netLoadViewTopic.showContent();
        List<ReplyCircleDetailBean> list = baseResponse.getResult();
        if (list != null) {
            int size = list.size();
            if (size < DEFAULT_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else
                mRefreshLayout.setEnableLoadMore(true);
            // Appends to the adapter that onSuccessGetComment created, so a first reply page must
            // have loaded.
            mReplyAdapter.addData(list);
            mPage++;
        }
    }

    @Override
    public void onFailureGetMoreComment(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onSuccessComment(ReplyCircleDetailBean bean) {
        // Uses the server's reply when one comes back. Otherwise it builds a local one from the
        // input text.
        dismissDialog();
        if (bean != null) {
            mReplyBean = bean;
        } else {
            // Reads the input before it is cleared below.
            String input_text = editPanelReplyEt.getText().toString();
            createReplyBean(input_text);
        }
        editPanelReplyEt.setText(null);
        ToastUtil.showToast(this, "评论成功");
        // Reloads the thread from page 1 and also puts mReplyBean at the top of the current list.
        getReplyData(true);
        showCompleted();
        mReplyAdapter.addData(0, mReplyBean);
    }

    /**
     * Changes the shared mReplyBean in place. It shows the reply as posted "刚刚" with zero likes
     * and replies, the user's name (null without user info) and the stored portrait.
     */
    private void createReplyBean(String comment) {
        mReplyBean.setContent(comment);
        mReplyBean.setPub_time("刚刚");
        mReplyBean.setAdmire_count(0);
        mReplyBean.setAdmired(0);
        String name = null;
        if (null != UserInfoControl.getUserInfo()) {
            name = UserInfoControl.getUserInfo().getName();
        }
        String portrait = Cfsp.getInstance().getString("portrait");
        mReplyBean.setNickname(name);
        mReplyBean.setAvatar(portrait);
        mReplyBean.setReply_count(0);
    }

    @Override
    public void onFailureComment(String message) {
        ToastUtil.showToast(this, message);
    }

    @OnClick(R.id.tv_my_context_send)
    void clickSend() {
        // Users who are not logged in are sent to the login screen.
        if (!Util.isUserLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        String input = editPanelReplyEt.getText().toString();
        if (!TextUtils.isEmpty(input)) {
            // The input needs at least three characters, both as typed and after trimming. For
            // example, " ab " passes the first check with length 4, but trims to "ab" with length
            // 2 and is rejected. The untrimmed text is what gets sent.
            if (input.length() <= 2) {
                ToastUtil.showToast(this, "最少输入三个字~");
                return;
            }
            if (input.trim().length() <= 2) {
                ToastUtil.showToast(this, "最少输入三个字~");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("tid", String.valueOf(mTopicBean.getTid()));
            map.put("content", editPanelReplyEt.getText().toString());
            mPresenter.replyThread(map);
            showDialog();
        } else {
            ToastUtil.showToast(this, "请输入评论内容~");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent event) {
        // Finds the first post in the list with the event's tid. Type 1 adds one to its reply
        // count, and any other type subtracts one. Only that row is redrawn, and the search stops
        // there.
        int tid = event.tid;
        if (mTopicPostAdapter != null) {
            List<TopicMultiItem> data = mTopicPostAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                PostBean bean = data.get(i).getPost();
                if (bean.getTid() == tid) {
                    int reply_count = bean.getReply_count();
                    if (event.type == 1)
                        bean.setReply_count(reply_count + 1);
                    else
                        bean.setReply_count(reply_count - 1);
                    mTopicPostAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While the share dialog is showing, the result is passed to the Tencent SDK or to the
        // Weibo handler, chosen by the dialog's share type.
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * QQ 微博分享回调
         */
        ShareDialog shareDialog = DialogManager.getInstance().getShareDialog();
        if (shareDialog != null && shareDialog.isShowing()) {
            if (shareDialog.getShareType() == Contacts.SHARE_TO_TENCENT) {
                Tencent.onActivityResultData(requestCode, resultCode, data, this);
            } else if (shareDialog.getShareType() == Contacts.SHARE_TO_WEIBO) {
                shareDialog.getWbShareHandler().doResultIntent(data, shareDialog);
            }
        }
    }
}
