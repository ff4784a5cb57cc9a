/*
 * Shows a single unpaged search result made of mixed rows for one circle. initViews builds a
 * SearchResultAdapter over the items list, turns off load-more and starts the first request at
 * once. getData asks the presenter for type "all", and onAllSuccess flattens the reply into
 * header, user and article rows. Tapping a header switches to the tab named by its title. A user
 * row opens the user's own profile or another profile, and an article row opens the thread detail.
 */
package cn.net.vellazo.portal.module.circle.search.result;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.bean.SearchResultMultipleItem;
import cn.net.vellazo.portal.search.adapter.SearchResultAdapter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// All search 不分页
public class AllSearchFragment extends SearchResultFragment<SearchResultBean> {
    /**
     * Read from the "circleId" argument; it is 0 when the key is missing or no arguments were set,
     * and is sent with every request.
     */
    private int circleId;
    /**
     * The same list object is given to the adapter's constructor and to setNewData, and it is
     * cleared and refilled on each successful reply.
     */
    List<SearchResultMultipleItem> items;
    private SearchResultAdapter searchAdapter;

    public AllSearchFragment() {
        items = new ArrayList<>();
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            circleId = args.getInt("circleId", 0);
        }
    }

    @Override
    public void onAllSuccess(BaseResponse<SearchResultBean> response) {
        super.onAllSuccess(response);
        SearchResultBean result = response.getResult();
        // && binds tighter than ||, so the empty state is shown when result is null or when both
        // the user and the post list are null or empty; one non-empty list is enough to build
        // rows.
        if (result == null
                || (result.getUser_list() == null || result.getUser_list().isEmpty())
                && (result.getPost_list() == null || result.getPost_list().isEmpty())) {
            mAdapter.clean();
            showNoDataType(response.getErrorMsg(), 1);
        } else {
            // Only called when there is something to show; the empty branch never reaches it.
            onCircleRedirect(result.getIs_hit(), result.getHit_url());
            items.clear();
            if (Utils.getListSize(result.getUser_list()) > 0) {
                items.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "用户"));
                // All users share one row item that holds the whole user list, while each post
                // gets its own row. For example, 5 users and 3 posts give 1 header, 1 user row, 1
                // header and 3 article rows, which is 6 items.
                items.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_USER, result.getUser_list(), "用户"));
            }
            if (Utils.getListSize(result.getPost_list()) > 0) {
                items.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "文章"));
                for (SearchResultBean.PostListBean bean : result.getPost_list()) {
                    items.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_ARTICLE, bean));
                }
            }
            mAdapter.setNewData(items);
        }
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> params = buildParams();
        params.put("type", "all");
        params.put("circleId", circleId);
        if (mPresenter != null) {
            mPresenter.searchAll(params);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchResultAdapter(items);
        searchAdapter = (SearchResultAdapter) mAdapter;
        // Load-more stays off because searchAll never advances the page counter.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg_gray_F1F2F3));
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The first request is sent straight from initViews, after the adapter and layout manager
        // are set, so the reply has an adapter to fill.
        showLoading();
        getData();
        searchAdapter.setListener((itemType, title, item) -> {
            switch (itemType) {
                case SearchResultMultipleItem.MUL_ITEM_HEADER: // section title: jump to the matching tab
                    // Titles map to tab indexes: 圈子 to 2, 产品 to 1, 用户 to 3 and 文章 to 4. Any other
                    // title leaves -1 and returns without switching; this fragment only produces
                    // the 用户 and 文章 headers.
                    int index = -1;
                    if ("圈子".equals(title)) {
                        index = 2;
                    } else if ("产品".equals(title)) {
                        index = 1;
                    } else if ("用户".equals(title)) {
                        index = 3;
                    } else if ("文章".equals(title)) {
                        index = 4;
                    }
                    if (index == -1) {
                        return;
                    }
                    selectTab(index);
                    break;
                case SearchResultMultipleItem.MUL_ITEM_USER: // user
                    SearchResultBean.UserListBean userListBean = (SearchResultBean.UserListBean) item;
                    long userId = userListBean.getUser_id();
                    // A tap on the logged-in user's own entry opens the own profile instead of the
                    // other-person page.
                    if (userId == UserSession.getUserId()) {
                        RouterUtils.getInstance().intentSelf(getContext());
                    } else {
                        RouterUtils.getInstance().otherPeople(userListBean.getUser_id());
                    }
                    break;
                case SearchResultMultipleItem.MUL_ITEM_ARTICLE: // post
                    SearchResultBean.PostListBean postListBean = (SearchResultBean.PostListBean) item;
                    // The post id goes through Utils.getText and then Integer.parseInt, which
                    // throws NumberFormatException if that text is not an integer.
                    ThreadDetailUtils.gotoThreadDetail(postListBean.getLink_mode(),
                            Integer.parseInt(Utils.getText(postListBean.getPost_id())),true, false);
                    break;
            }
        });
    }
}
