/*
 * Shows one topic: it loads the topic by id, fills a header, a list of top items and a row of
 * tabbed fragments, and handles follow, share and selection submits. initViews takes the id from
 * the "topic_id" extra and then from a numeric "url" query parameter, and only then calls getData,
 * which asks the presenter for the topic. showNewTopic hands the result to renderTopic, which
 * stores it in topicBean for the share actions. Follow and selection requests go through the
 * presenter, and their success callbacks use the state kept here (followState, batchVote,
 * selectedItemIds). EventBus registration in initViews is paired with unregistration in onDestroy,
 * and TopicShareEB events are only received between the two.
 */
package cn.net.vellazo.portal.module.topic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.NewTopicBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.TopicShareEB;
import cn.net.vellazo.portal.eventbus.RefreshMyConcernTopicEB;
import cn.net.vellazo.portal.eventbus.TopicSquareEB;
import cn.net.vellazo.portal.module.topic.adapter.TopicAdapter;
import cn.net.vellazo.portal.module.topic.adapter.TopicItem;
import cn.net.vellazo.portal.module.topic.callback.OnSelectionChangedListener;
import cn.net.vellazo.portal.module.topic.mvp.NewTopicPresenter;
import cn.net.vellazo.portal.module.topic.mvp.NewTopicView;
import cn.net.vellazo.portal.module.topic.fragment.DynamicFragment;
import cn.net.vellazo.portal.module.topic.fragment.MediaTrackingFragment;
import cn.net.vellazo.portal.module.topic.fragment.PictureTextDetailFragment;
import cn.net.vellazo.portal.module.topic.fragment.TopicCommentFragment;
import cn.net.vellazo.portal.module.topic.view.ShowAllTextView;
import cn.net.vellazo.portal.module.topic.view.ShowAllSpan;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.ChannelPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/topic_main")
public class NewTopicActivity extends GfanBaseActivity<NewTopicView, NewTopicPresenter> implements NewTopicView, OnSelectionChangedListener {

    /**
     * Stays 0 when neither the extra nor the uri supplies an id. It is sent as "topic_id" by
     * getData and clickAttention and is passed to the tab fragments.
     */
    @Autowired
    int topicId;

    @BindView(R.id.tabs)
    XTabLayout xTabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_topic_time)
    TextView tvTopicTime;

    @BindView(R.id.tv_topic_look_number)
    TextView tvTopicLookNumber;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_content)
    ShowAllTextView tvContent;

    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_tag)
    TextView tvTag;

    @BindView(R.id.nsv)
    NestedScrollView nestedScrollView;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.tv_attention)
    TextView tvAttention;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.root_view)
    RelativeLayout rootView;

    private ChannelPagerAdapter pagerAdapter;

    /**
     * Kept index-aligned with tabTitles: renderTopic adds one title right after each fragment, and
     * each skipped entry adds neither.
     */
    private List<GfanBaseFragment> tabFragments = new ArrayList<>();

    private List<String> tabTitles = new ArrayList<>();

    private TopicAdapter topListAdapter;

    /**
     * The value 1 means followed. Any other value is shown and toggled as not followed.
     */
    private int followState;

    /**
     * Null until the first successful render, and that null is what clickShare and onMessageEvent
     * pass on before then.
     */
    private NewTopicBean topicBean;

    /**
     * batchVote and selectedItemIds keep only the latest selection. A second selection made before
     * the first reply arrives overwrites both fields.
     */
    private boolean batchVote;

    private List<Integer> selectedItemIds;

    /**
     * 全角スペースと全角記号を半角に変換
     */
    private static String toHalfWidth(String text) {
        //全角スペースの移行
        char[] c = text.toCharArray();
        // This works on a char array copy, so the caller's string is left as it was. For example,
        // U+FF21 (65313) minus 65248 gives 65, which is 'A', and U+FF01 gives 33, which is '!'.
        // Characters outside both cases pass through unchanged.
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                //「\u3000」は全角スペースです
                c[i] = ' ';// 半角スペースの移行
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                //「U+FF01」～「U+FF5E」は全角の英数字・記号です
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_topic;
    }

    @Override
    protected NewTopicPresenter initPresenter() {
        return new NewTopicPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // statusBarDarkFont and fitsSystemWindows only record settings, and init() then applies
        // them, so init must come last.
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.fitsSystemWindows(true);
        statusBar.init();
        // This must run before any TopicShareEB is posted, or onMessageEvent is never called. It
        // is undone in onDestroy.
        EventBus.getDefault().register(this);
        enableSliding = true;
        initShareResult();

        // Injection runs before the uri check so that a numeric uri id overrides the extra. It
        // also runs before getData, so the request carries the final id.
        ARouter.getInstance().inject(this);

        // Nested scrolling is turned off so the list moves with the outer scroll container instead
        // of scrolling on its own.
        rvTopic.setNestedScrollingEnabled(false);

        Uri uri = getIntent().getData();
        if (uri != null) {
            // The "url" query parameter holds the numeric topic id here and, when present and
            // numeric, replaces any id from the extra.
            try {
                // "?url=42" sets the id to 42. A missing parameter makes parseInt(null) throw
                // NumberFormatException, as does a value like "abc", so the extra's id stays.
                topicId = Integer.parseInt(uri.getQueryParameter("url"));
            } catch (NumberFormatException e) {
                // Keep the id from the extra.
            }
        }

        getData();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The binding's unbind sets tvTopTitle to null, and the listener can still fire
                // after that.
                if (tvTopTitle == null) {
                    return;
                }
                // An offset of -150 gives 150, which is over 100, so the compact title shows. An
                // offset of -100 hides it again.
                if (Math.abs(verticalOffset) > 100) {
                    tvTopTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTopTitle.setVisibility(View.GONE);
                }
            }
        });

        setTimeState("duration_topic", new HashMap<>());
    }

    @Override
    public void getData() {
        super.getData();

        // Only two keys are sent, and page_size is fixed at 1.
        Map<String, Object> maps = new HashMap<>();
        maps.put("page_size", 1);
        maps.put("topic_id", topicId);

        mPresenter.createTopic(maps);
    }

    @Override
    public void showNewTopic(NewTopicBean result) {
        // A null result is ignored here, so the screen stays as it was.
        if (result != null) {
            renderTopic(result);
        }
    }

    // 表示モードをリストのアイテム種別に変換する
    private int viewModeToIndex(String viewMode) {
        // Each of the seven codes accepted by renderTopic's filter maps to its own item type from
        // 0 to 6, for example TP08 gives 5 and TP02 gives 6. Since the filter rejects null and
        // unknown codes first, the switch never sees null and the -1 fallback does not reach
        // TopicItem.
        switch (viewMode) {
            case "TP13":
                return 0;
            case "TP08":
                return 5;
            case "TP11":
                return 4;
            case "TP12":
                return 1;
            case "TP06":
                return 3;
            case "TP07":
                return 2;
            case "TP02":
                return 6;
        }
        return -1;
    }

    private void renderTopic(NewTopicBean result) {
        if (result == null) {
            showError();
            return;
        }

        // The topic is stored before any view work, because the tab fragments built below read its
        // name, description and tid.
        topicBean = result;

        showCompleted();

        if (!TextUtils.isEmpty(result.getBg_color())) {
            // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot parse.
            rootView.setBackgroundColor(Color.parseColor(result.getBg_color()));
        }

        followState = result.getFollowed();
        if (followState == 1) {
            tvAttention.setText(getResources().getString(R.string.has_ready_attention));
        } else {
            tvAttention.setText(getResources().getString(R.string.circle_detail_attention));
        }

        // A name of "abc" shows as "#abc#", and the toolbar title that appears on scroll uses the
        // same text.
        tvTitle.setText("#" + result.getTopic_name() + "#");
        tvTopTitle.setText("#" + result.getTopic_name() + "#");

        tvTopicLookNumber.setText(String.format(getResources().getString(R.string.look_persom_number), String.valueOf(result.getViews())));

        if (TextUtils.isEmpty(result.getCategory_name())) {
            tvTag.setVisibility(View.GONE);

        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(result.getCategory_name());
        }

        tvTopicTime.setText(result.getPub_time());

        // The untouched description is captured here, so tapping the expand span replaces the
        // trimmed, half-width preview with the raw full text.
        final String description = result.getDescription();
        tvContent.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View widget) {
                tvContent.setText(description);
            }
        });

        // An empty description leaves tvContent with whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(description)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setMaxShowLines(3);
            tvContent.setMyText(toHalfWidth(description).trim(), "查看全文");
        }

        List<NewTopicBean.TopListBean> topList = result.getTop_list();
        List<TopicItem> list = new ArrayList<>();
        // A null or empty list leaves the adapter, and whatever it already shows, unchanged.
        if (topList != null && topList.size() > 0) {
            for (NewTopicBean.TopListBean topListBean : topList) {
                String viewMode = topListBean.getView_mode();
                if (TextUtils.equals("TP06", viewMode)
                        || TextUtils.equals("TP07", viewMode)
                        || TextUtils.equals("TP08", viewMode)
                        || TextUtils.equals("TP11", viewMode)
                        || TextUtils.equals("TP12", viewMode)
                        || TextUtils.equals("TP13", viewMode)
                        || TextUtils.equals("TP02", viewMode)) {
                    int viewModeIndex = viewModeToIndex(topListBean.getView_mode());
                    list.add(new TopicItem(viewModeIndex, topListBean));
                }
            }

            // The first render creates the adapter and layout manager. Later renders only swap in
            // the new list.
            if (topListAdapter == null) {
                topListAdapter = new TopicAdapter(list, this);
                rvTopic.setLayoutManager(new LinearLayoutManager(this));
                rvTopic.setAdapter(topListAdapter);
            } else {
                topListAdapter.setNewData(list);
            }
        }

        List<NewTopicBean.ContentListBeanX> contentList = result.getContent_list();
        // TP04, TP10, TP03 and a TP15 entry that has a thread each add one fragment and one title.
        // Any other code, or a TP15 entry without a thread, hits continue and adds neither. A null
        // or empty list hides the bottom bar instead.
        if (contentList != null && contentList.size() > 0) {
            for (NewTopicBean.ContentListBeanX data : contentList) {
                String viewMode = data.getView_mode();

                if (TextUtils.equals("TP04", viewMode)) {
                    String thView_mode = data.getThread_view_mode();
                    // The thread mode TC10 selects the fragment's mode 2. Any other thread mode,
                    // including null, selects mode 1.
                    if (TextUtils.equals(thView_mode, "TC10")) {
                        tabFragments.add(DynamicFragment.newInstance(topicId, topicBean.getTopic_name(),
                                topicBean.getDescription(), 2));
                    } else {
                        tabFragments.add(DynamicFragment.newInstance(topicId, topicBean.getTopic_name(),
                                topicBean.getDescription(), 1));
                    }

                } else if (TextUtils.equals("TP10", viewMode)) {
                    // This tab is keyed by the topic's tid rather than by topicId.
                    tabFragments.add(TopicCommentFragment.newInstance(topicBean.getTid()));

                } else if (TextUtils.equals("TP03", viewMode)) {
                    tabFragments.add(MediaTrackingFragment.newInstance(topicId));
                } else if (TextUtils.equals("TP15", viewMode)) {
                    PostBean postBean = data.getThread();
                    if (postBean == null) {
                        continue;
                    }
                    tabFragments.add(PictureTextDetailFragment.newInstance(postBean));
                } else {
                    continue;
                }

                tabTitles.add(data.getTitle());
            }
        } else {
            llBottom.setVisibility(View.GONE);
        }

        // The pager adapter is rebuilt from the two shared lists on every render, and the tab
        // layout is then tied to the pager.
        pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);

        xTabLayout.setupWithViewPager(viewPager);
        xTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same index, which relies on tabs and
                // pages sharing their order.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.tv_attention)
    void clickAttention() {
        // The same request is sent whether the topic is currently followed or not. The dialog
        // stays up until onFollowSuccess or followFailure dismisses it.
        Map<String, Object> maps = new HashMap<>();
        maps.put("topic_id", topicId);

        mPresenter.followTopic(maps);
        showDialog();
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.iv_share)
    void clickShare() {
        ShareDispatcher.shareTopic(topicBean);
    }

    @Override
    public void onFollowSuccess() {
        dismissDialog();

        // The state flips locally instead of being read back from the server. For example, 0
        // becomes 1 and posts TopicSquareEB(topicId, 1), while 1 becomes 0 and posts a 0.
        // RefreshMyConcernTopicEB is posted in both cases.
        if (followState != 1) {
            followState = 1;
            EventBus.getDefault().post(new TopicSquareEB(topicId, 1));
            tvAttention.setText(getResources().getString(R.string.has_ready_attention));
        } else {
            followState = 0;
            EventBus.getDefault().post(new TopicSquareEB(topicId, 0));
            tvAttention.setText(getResources().getString(R.string.circle_detail_attention));
        }
        EventBus.getDefault().post(new RefreshMyConcernTopicEB());
    }

    @Override
    public void followFailure(String error) {
        dismissDialog();
        // followState and the button text are left unchanged on failure.
        ToastUtil.showToast(this, error);
    }

    @Override
    public void onNewTopicFailed(String error) {
        showError();
    }

    @Override
    public void onSelectionChanged(List<Integer> itemIds, int voteId, boolean batchVote) {
        showDialog();

        // Both values are saved before the request, because onDeleteSuccess reads them to decide
        // how to update the list.
        this.batchVote = batchVote;
        this.selectedItemIds = itemIds;

        Map<String, Object> maps = new HashMap<>();
        // The map holds the whole id list under "item_ids", together with the vote id.
        maps.put("item_ids", itemIds);
        maps.put("vote_id", voteId);
        mPresenter.deleteTopic(maps);
    }

    @Override
    public void onDeleteSuccess() {
        dismissDialog();
        if (topListAdapter != null) {
            // In the batch case the adapter gets every selected id. Otherwise it gets only the
            // first id, and an empty list updates nothing.
            if (batchVote) {
                topListAdapter.onVoteSubmitted(selectedItemIds);
            } else {
                if (selectedItemIds.size() > 0) {
                    topListAdapter.onVoteSuccess(selectedItemIds.get(0));
                }
            }
        }
    }

    @Override
    public void onDeleteFailed(String error) {
        dismissDialog();
        ToastUtil.showToast(this, error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded, and every tab fragment receives each one in list
        // order.
        if (resultCode == RESULT_OK) {
            for (int i = 0; i < tabFragments.size(); i++) {
                tabFragments.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initViews, so the event subscription does not
        // outlive the screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The handler runs on the main thread and shares whatever topicBean currently holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopicShareEB event) {
        ShareDispatcher.shareTopic(topicBean);
    }
}
