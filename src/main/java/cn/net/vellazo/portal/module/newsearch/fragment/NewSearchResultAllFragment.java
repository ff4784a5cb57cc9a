/*
 * Shows the combined search result page. One request with type "all" returns circle, topic and
 * user sections, and each non-empty section becomes a card in a vlayout list. Arguments supply
 * keyword, source, contentId and the history flag. initViews reads them, builds a DelegateAdapter
 * holding a single card adapter, then calls getData. SearchResultPresenter answers through
 * showSearchResult, which rebuilds the cards and records a search event, or through
 * showSearchResultError.
 */
package cn.net.vellazo.portal.module.newsearch.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.GfanBaseSearchFragment;
import cn.net.vellazo.portal.bean.NewSearchResultBean;
import cn.net.vellazo.portal.home.adapter.search.CircleSectionProvider;
import cn.net.vellazo.portal.home.adapter.search.TopicSectionProvider;
import cn.net.vellazo.portal.home.adapter.search.UserSectionProvider;
import cn.net.vellazo.portal.shopsearch.SearchResultPresenter;
import cn.net.vellazo.portal.shopsearch.SearchResultView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSearchResultAllFragment extends GfanBaseSearchFragment<SearchResultView, SearchResultPresenter> implements SearchResultView {

    RecyclerView mRvSearchResult;
       SmartRefreshLayout mSrlSearchResult;
    private JacenVLayoutAdapter<NewSearchResultBean> cardAdapter;
    private String keyword;

    private DelegateAdapter delegateAdapter;
    private String source;
    private int contentId;
    private boolean isHistory;

    public static NewSearchResultAllFragment newInstance(String keyword, String source, int contentId, boolean isHistory) {

        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("source", source);
        bundle.putInt("contentId", contentId);
        bundle.putBoolean("isHistory", isHistory);
        NewSearchResultAllFragment fragment = new NewSearchResultAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result_base;
    }

    @Override
    protected SearchResultPresenter initPresenter() {
        return new SearchResultPresenter(mContext);
    }




    @Override
    protected void initViews() {
        super.initViews();
        //初始化数据
        Bundle arguments = getArguments();
        // Without arguments, every field keeps its default: null strings, contentId 0 and
        // isHistory false.
        if (arguments != null) {
            keyword = arguments.getString("keyword");
            source = arguments.getString("source");
            contentId = arguments.getInt("contentId");
            isHistory = arguments.getBoolean("isHistory");
        }
        // Refresh and load-more are both disabled and the header has zero height, so this page
        // never pages; new results come only from getData.
        mSrlSearchResult.setEnableLoadMore(false);
        mSrlSearchResult.setEnableRefresh(false);



        mSrlSearchResult.setHeaderHeight(0.0F);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new DelegateAdapter(layoutManager);
        mRvSearchResult.setLayoutManager(layoutManager);
        mRvSearchResult.setAdapter(delegateAdapter);

        // splitIntoCards writes to cardAdapter, so the adapter is created here, before the first
        // request is sent.
        initAdapter();
        //初始数据在这里

        getData();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("type", "all");
        map.put("source", source);
        // contentId 0 counts as absent and is left out of the request. Other values are sent as
        // decimal strings; for example, 42 becomes "42".
        if (contentId != 0) {
            map.put("contentId", String.valueOf(contentId));
        }
        if (mPresenter != null) {
            mPresenter.searchResult(map);
        }
    }

    private void initAdapter() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

        // section types: 0 topic, 1 circle, 2 user
        int [] sectionFlags={0,1,2};
        // splitIntoCards sets each card's type to 0, 1 or 2, matching these flags and the order of
        // the providers passed after them.
        cardAdapter = new JacenVLayoutAdapter<>(mContext, null, layoutHelper, sectionFlags,
                new TopicSectionProvider(),
                new CircleSectionProvider(),
                new UserSectionProvider());
        cardAdapter.setViewTypeOffset(100);
        delegateAdapter.addAdapter(cardAdapter);
    }

    @Override
    public void showSearchResult(NewSearchResultBean data) {
        showCompleted();

        splitIntoCards(data);
        // The search is tracked after each successful response, with the history flag read from
        // the arguments.
        EventTracker.trackSearch(keyword,isHistory,"综合");
    }

    /**
     * Cards come out in the order circle, topic, user, and each appears only when its list is
     * non-null and non-empty. For example, a response with users only yields one card of type 2. A
     * response with no sections still calls updateList with an empty list.
     */
    private void splitIntoCards(NewSearchResultBean data) {
        List<NewSearchResultBean> cards = new ArrayList<>();
        NewSearchResultBean.CircleBean circle = data.getCircle();
        if (circle != null && circle.getCircleList() != null&&circle.getCircleList().size()>0) {

            NewSearchResultBean cardCircleBean = new NewSearchResultBean();
            cardCircleBean.setCircle(circle);
            cardCircleBean.setType(1);
            cards.add(cardCircleBean);
        }

        NewSearchResultBean.TopicBean topic = data.getTopic();

        if (topic != null && topic.getTopicList() != null&&topic.getTopicList().size()>0) {

            NewSearchResultBean cardTopicBean = new NewSearchResultBean();
            cardTopicBean.setTopic(topic);
            cardTopicBean.setType(0);
            cards.add(cardTopicBean);
        }

        NewSearchResultBean.UserBean user = data.getUser();
        if (user != null && user.getUserList() != null&&user.getUserList().size()>0) {

            NewSearchResultBean cardUserBean = new NewSearchResultBean();
            cardUserBean.setUser(user);
            cardUserBean.setType(2);
            cards.add(cardUserBean);
        }

        cardAdapter.updateList(cards);
    }


    @Override
    public void showSearchResultError(String msg) {
        // Any failure switches to the error state; the cards are not touched here.
        showError();
    }

    @Override
    public void changeSearchKeyword(String keyword) {
        // Unchanged text is ignored. Otherwise the new keyword replaces the old one and the whole
        // combined result is requested again.
        if (TextUtils.equals(keyword, this.keyword)) {
            return;
        }
        this.keyword = keyword;
        getData();
    }
}
