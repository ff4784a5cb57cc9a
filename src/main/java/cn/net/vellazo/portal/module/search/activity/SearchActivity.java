/*
 * Search landing page that lists the user's recent searches, hot topics and hot circles, and
 * starts a search from its search box. Recent searches are stored as a JSON string list under
 * SpKeys.SEARCH_KEYWORDS. onResume reloads that list and calls getData. getData asks the presenter
 * for the page data, and the presenter's reply arrives in onRefreshSuccess, which rebuilds the
 * shared items list in display order. Submitting from the keyboard adds the term to the history,
 * saves it and opens the result page on tab 0. Clicking a row opens a result, topic or circle
 * page, or clears the history.
 */
package cn.net.vellazo.portal.module.search.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchBean;
import cn.net.vellazo.portal.bean.SearchMultipleItem;
import cn.net.vellazo.portal.search.adapter.SearchMultipleAdapter;
import cn.net.vellazo.portal.search.mvp.SearchView;
import cn.net.vellazo.portal.search.mvp.SearchPresenter;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.EditTextUtils;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索页面
 */
@Route(path = "/app/search_page")
public class SearchActivity extends BaseRecycleViewActivity<SearchView, SearchPresenter, SearchMultipleAdapter, SearchBean>
        implements SearchView {
    /**
     * Filled from the "keyWord" extra by the ARouter inject call in initViews, and shown as the
     * search box's starting text.
     */
    @Autowired
    String keyWord;
    /**
     * Replaces the box's hint only when non-empty; a search submitted with an empty box then uses
     * this hint as its term.
     */
    @Autowired
    String hintKey;

    /**
     * Newest first; stays null until onResume reads a non-empty stored value or the first search
     * is submitted. The same list object is wrapped by the recent-searches row, so clearing it
     * also empties that row's data.
     */
    List<String> searchHistory;

    /**
     * Set from each non-null response; clicking the "热门话题" header opens the circle with this id.
     */
    private int circleId;

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void getData() {
        super.getData();
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("source", "app");
        map.put("type", "all");
        mPresenter.loadSearchBeanPage(map);
    }

    /**
     * Backing list for the adapter, passed to its constructor and again to setNewData; it is
     * cleared and refilled in place rather than replaced.
     */
    List<SearchMultipleItem> items = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        // Must run before hintKey and keyWord are read below, or both are still null.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true);
        fullScreen();
        mNavView.setVisibility(View.VISIBLE);
        mNavView.showSearchWithCancel(mContext);
        EditText searchEt = mNavView.getSearchEt();
        if (!TextUtils.isEmpty(hintKey)) {
            searchEt.setHint(hintKey);
        }
        searchEt.setText(keyWord);
        EditTextUtils.setEditTextInhibitInputSpace(searchEt);
        // Focus is requested one second after setup, not immediately.
        searchEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchEt.setFocusable(true);
                searchEt.setFocusableInTouchMode(true);
                searchEt.requestFocus();
            }
        }, 1000);
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String hint = v.getText().toString();
                if (TextUtils.isEmpty(hint)) {
                    // With an empty box the hint becomes the term unless the hint is the literal
                    // placeholder "搜索". Example: hintKey "phone" and an empty box give the search
                    // term "phone".
                    if (!TextUtils.isEmpty(searchEt.getHint()) && !"搜索".equals(searchEt.getHint().toString())) {
                        hint = searchEt.getHint().toString();
                    }
                }
                String finalHint = hint;
                if (!TextUtils.isEmpty(finalHint)) {
                    if (searchHistory == null) {
                        searchHistory = new ArrayList<>();
                        if (!searchHistory.contains(finalHint)) {
                            searchHistory.add(0, finalHint);
                        }
                    } else {
                        // The trim happens before the add, so the list can end at 21 entries.
                        // Example: 21 stored entries are cut to 20, then a new term makes 21. A
                        // term already present is not moved to the front.
                        if (searchHistory.size() > 20) {
                            searchHistory = searchHistory.subList(0, 20);
                        }
                        if (!TextUtils.isEmpty(finalHint)
                                && !searchHistory.contains(finalHint)) {
                            searchHistory.add(0, finalHint);
                        }
                    }
                    // The whole list is saved on every submit, then the result page opens on its
                    // first tab.
                    Cfsp.getInstance().putString(SpKeys.SEARCH_KEYWORDS, JsonUtils.toJson(searchHistory));
                    RouterUtils.getInstance().launchSearchResult(mContext, finalHint, 0);
                }
            }
            // Returning false leaves the editor action unconsumed.
            return false;
        });
        mAdapter = new SearchMultipleAdapter(items);
        mRefreshLayout.setEnableLoadMore(false);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setListener((type, header, bean) -> {
            switch (type) {
                case SearchMultipleItem.MUL_ITEM_HEADER:
                    //标题点击事件
                    if ("热门话题".equals(header)) {
                        RouterUtils.getInstance().circleMain(circleId);
                    } else if ("最近使用".equals(header)) {
                        //清空数据
                        searchHistory.clear();
                        Cfsp.getInstance().putString(SpKeys.SEARCH_KEYWORDS, JsonUtils.toJson(searchHistory));
                    }
                    break;
                case SearchMultipleItem.MUL_ITEM_RECENTER:
                    // For a recent-search row the header argument carries the keyword itself.
                    RouterUtils.getInstance().launchSearchResult(mContext, header, 0);
                    break;
                case SearchMultipleItem.MUL_ITEM_HOT_TOPIC:
                    SearchBean.HostTopicsBean searchBean = (SearchBean.HostTopicsBean) bean;
                    RouterUtils.getInstance().gotoTopicMainPage(searchBean.getTopic_id());
                    break;
                case SearchMultipleItem.MUL_ITEM_HOT_CIRCLE:
                    // 热门圈子点击事件
                    SearchBean.HostCirclesBean circlesBean = (SearchBean.HostCirclesBean) bean;
                    RouterUtils.getInstance().circleMain(circlesBean.getCircleId());

                    Map<String, String> map = new HashMap<>();
                    map.put("circleId", String.valueOf(circlesBean.getCircleId()));
                    map.put("circleName", circlesBean.getCircleName());
                    map.put("clickSource", "搜索");
                    // Records a click event with the circle's id and name, and "搜索" as the source.
                    setOnClickState("chick_circle_detail", map);
                    break;
            }
        });
    }

    @Override
    public void onRefreshSuccess(BaseResponse<SearchBean> data) {

        dismissDialog();
        showCompleted();
        refreshCompleted();
        SearchBean bean = data.getResult();
        if (bean != null) {
            circleId = bean.getCicleId();
            items.clear();
            mAdapter.notifyDataSetChanged();
            if (Utils.getListSize(searchHistory) > 0) {
                items.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "最近使用"));
                items.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_RECENTER, searchHistory));
            }
            if (Utils.getListSize(bean.getHostTopics()) > 0) {
                items.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "热门话题"));
                //话题
                for (int i = 0; i < bean.getHostTopics().size(); i++) {
                    if (i == 0) {
                        // Each topic row gets a position flag: 1 for the first, 2 for the last and
                        // 0 between them. Example: three topics give 1, 0, 2. A single topic gets
                        // 1 because the first check wins.
                        items.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HOT_TOPIC, bean.getHostTopics().get(i), 1));
                    } else if (i == bean.getHostTopics().size() - 1) {
                        items.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HOT_TOPIC, bean.getHostTopics().get(i), 2));
                    } else {
                        items.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HOT_TOPIC, bean.getHostTopics().get(i),0));
                    }
                }
            }
            if (Utils.getListSize(bean.getHostCircles()) > 0) {
                items.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "热门圈子"));
                //圈子
                for (SearchBean.HostCirclesBean circleItem :
                        bean.getHostCircles()) {
                    items.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HOT_CIRCLE, circleItem));
                }
            }
        } else {
            items.clear();
            mAdapter.notifyDataSetChanged();
            if (Utils.getListSize(searchHistory) > 0) {
                if (Utils.getListSize(items) > 0) {
                    items.set(0, new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "最近使用"));
                    items.set(1, new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_RECENTER, searchHistory));
                } else {
                    items.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "最近使用"));
                    items.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_RECENTER, searchHistory));
                }
            } else {
                // Reached only when the response has no result and there is no history.
                showNoData(null);
            }
        }
        // Hands the adapter the same list it already holds, after all rows are added.
        mAdapter.setNewData(items);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The history is re-read on every resume, so terms saved on the result page show up here.
        // An empty stored value keeps the list already in memory.
        if (!TextUtils.isEmpty(Cfsp.getInstance().getString(SpKeys.SEARCH_KEYWORDS))) {
            searchHistory = JsonUtils.fromJsonList(Cfsp.getInstance().getString(SpKeys.SEARCH_KEYWORDS), String.class);
        }
        // Reloads the page data each time the screen resumes.
        getData();
    }
}
