/*
 * Shows the recent searches for a single circle and starts a circle search from the soft keyboard
 * or from a history chip. Typed terms are saved as JSON in Cfsp under SEARCH_KEYWORDS_CIRCLE plus
 * the circle id, then the result page opens with the term and circle id. onResume reads that key
 * back and rebuilds the shared items list, a header row plus one row that holds the whole history
 * list. The adapter shows that list directly. circleId must be injected in initViews before
 * onResume builds the key.
 */
package cn.net.vellazo.portal.module.circle.search;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchBean;
import cn.net.vellazo.portal.bean.SearchMultipleItem;
import cn.net.vellazo.portal.search.adapter.SearchMultipleAdapter;
import cn.net.vellazo.portal.search.mvp.SearchPresenter;
import cn.net.vellazo.portal.search.mvp.SearchView;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/circle_search")
public class CircleSearchActivity extends BaseRecycleViewActivity<SearchView
        , SearchPresenter, SearchMultipleAdapter, SearchBean> implements SearchView {

    @Autowired
    int circleId;

    /**
     * Backing list handed to SearchMultipleAdapter in initViews. Changes reach the screen only
     * after notifyDataSetChanged or setNewData.
     */
    List<SearchMultipleItem> items = new ArrayList<>();

    /**
     * Holds one circle's history, newest first. It stays null until onResume finds stored JSON or
     * a first search creates it.
     */
    List<String> searchHistory;

    /**
     * Whatever the constructor puts in items is discarded, because onResume clears and rebuilds
     * items from stored history.
     */
    public CircleSearchActivity() {

        items.clear();

        if (Utils.getListSize(searchHistory) > 0) {
            if (Utils.getListSize(items) > 0) {
                items.set(0, new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "最近使用"));
                items.set(1, new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_RECENTER, searchHistory));
            } else {
                items.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "最近使用"));
                items.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_RECENTER, searchHistory));
            }
        } else {
            showNoData(null);
        }
    }

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();

        enableSliding = true;
        // Fills circleId from the intent. It must run before onResume reads the history key and
        // before any search passes circleId on.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true);
        fullScreen();
        mNavView.setVisibility(View.VISIBLE);
        mNavView.showSearchWithCancel(mContext);


        EditText searchEditText = mNavView.getSearchEt();
        // Focus is requested after one second instead of at once.
        searchEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchEditText.setFocusable(true);
                searchEditText.setFocusableInTouchMode(true);
                searchEditText.requestFocus();
            }
        }, 1000);

        /*
         * 软键盘搜索
         * */
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled. Any other action falls through to
            // return false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String value = v.getText().toString();
                //若输入框没有数据则获取hint值
                if (TextUtils.isEmpty(value) && !TextUtils.isEmpty(searchEditText.getHint())
                        && !"搜索".equals(searchEditText.getHint().toString())) {
                    value = searchEditText.getHint().toString();
                }
                if (!TextUtils.isEmpty(value)) {
                    if (searchHistory == null) {
                        searchHistory = new ArrayList<>();
                        // The list was just created and is empty, so this check always passes and
                        // the term becomes the first entry.
                        if (!searchHistory.contains(value)) {
                            searchHistory.add(0, value);
                        }
                    } else {
                        // The list is trimmed before the insert, so it can reach 21 entries. For
                        // example, 25 stored terms are cut to 20, and a new term makes 21.
                        if (searchHistory.size() > 20) {
                            searchHistory = searchHistory.subList(0, 20);
                        }

                        // A repeated term is neither added nor moved to the front.
                        if (!TextUtils.isEmpty(value) && !searchHistory.contains(value)) {
                            searchHistory.add(0, value);
                        }
                    }
                    // The key carries the circle id, so each circle keeps its own history. For
                    // example, circleId 7 stores under SEARCH_KEYWORDS_CIRCLE followed by "7".
                    Cfsp.getInstance().putString(SpKeys.SEARCH_KEYWORDS_CIRCLE + circleId, JsonUtils.toJson(searchHistory));
                    RouterUtils.getInstance().gotoCircleSearchResultPage(value, circleId);
                    Utils.hideKeyBoard(mParents);
                }
            }
            // Returning false leaves the editor action unconsumed.
            return false;
        });


        // The adapter is built over the same items list that onResume later rebuilds.
        mAdapter = new SearchMultipleAdapter(items);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setListener((type, text, item) -> {
            switch (type) {
                // Tapping a history entry searches that text in this circle without adding it to
                // history again.
                case SearchMultipleItem.MUL_ITEM_RECENTER:
                    RouterUtils.getInstance().gotoCircleSearchResultPage(text, circleId);
                    break;
                case SearchMultipleItem.MUL_ITEM_HEADER:
                    // Only the "最近使用" header clears history. That header is added only when
                    // searchHistory has entries, so the list is not null here.
                    if ("最近使用".equals(text)) {
                        searchHistory.clear();
                        // The now-empty list is saved so the cleared state survives the next
                        // onResume.
                        Cfsp.getInstance().putString(SpKeys.SEARCH_KEYWORDS_CIRCLE+ circleId, JsonUtils.toJson(searchHistory));
                        items.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        });


    }

    /**
     * This screen loads no page data, so the refresh callback does nothing.
     */
    @Override
    public void onRefreshSuccess(BaseResponse<SearchBean> response) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any loading or empty state left by the constructor's showNoData call.
        showCompleted();
        String key = Cfsp.getInstance().getString(SpKeys.SEARCH_KEYWORDS_CIRCLE + circleId);
        // When nothing is stored, searchHistory keeps its in-memory value, which may be null.
        if (!TextUtils.isEmpty(key)) {
            searchHistory = JsonUtils.fromJsonList(key, String.class);
        }

        items.clear();
        // The adapter is notified right after the clear and before rows are re-added.
        mAdapter.notifyDataSetChanged();
        // The header and history rows appear only for a non-empty history. Otherwise the list
        // stays empty.
        if (Utils.getListSize(searchHistory) > 0) {
            items.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "最近使用"));
            items.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_RECENTER, searchHistory));
        }
        mAdapter.setNewData(items);

    }

}
