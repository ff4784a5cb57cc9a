/*
 * Shows the mixed result of a search inside one circle, users and posts together, as a single page
 * with load-more turned off. initViews wires SearchSynAdapter to the shared multipleItems list and
 * fires one request with type "all" and circleId. onSuccessSyn rebuilds that list from the user
 * and post lists in the response. Clicks route by item type: a section header switches the search
 * tab, the user row opens a profile, and a post opens its thread.
 */
package cn.net.vellazo.portal.module.circle.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.bean.SearchResultMultipleItem;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.module.search.adapter.SearchSynAdapter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索圈子综合
 */
public class SearchCircleSynFragment extends SearchCircleBaseFragment<SearchResultBean> {
    /**
     * Read from the arguments in setArguments, and stays 0 when none are given.
     */
    private int circleId;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            circleId = args.getInt("circleId", 0);
        }
    }

    /**
     * The adapter is built on this list and later gets it back through setNewData; onSuccessSyn
     * clears and refills it in place.
     */
    List<SearchResultMultipleItem> multipleItems = new ArrayList<>();
    private SearchSynAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchSynAdapter(multipleItems);
        adapter = (SearchSynAdapter) mAdapter;
        // This tab fetches a single page, so load-more is switched off.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gfan_color_fff5f5f5));
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        showLoading();
        getData();
        // item types: 11 = title, 15 = user list, 16 = post
        adapter.setOnclickItemClickListener((i, s, o) -> {
            switch (i) {
                case SearchResultMultipleItem.MUL_ITEM_HEADER:
                    // Headers built in onSuccessSyn carry only 用户 or 文章, so from this fragment
                    // they lead to setSelect(3) or setSelect(4). The other labels map 圈子 to 2 and
                    // 产品 to 1.
                    if (("圈子").equals(s)) {
                        setSelect(2);
                    } else if (("产品").equals(s)) {
                        setSelect(1);
                    } else if (("用户").equals(s)) {
                        setSelect(3);
                    } else if (("文章").equals(s)) {
                        setSelect(4);
                    }
                    break;
                case SearchResultMultipleItem.MUL_ITEM_USER:
                    SearchResultBean.UserListBean clickUserListBean = (SearchResultBean.UserListBean) o;
                    // A tap on the signed-in user's own entry opens their own page instead of the
                    // other-user page.
                    if (clickUserListBean.getUser_id() == UserInfoControl.getUserId()) {
                        RouterUtils.getInstance().intentSelf(getContext());
                    } else {
                        RouterUtils.getInstance().otherPeople(clickUserListBean.getUser_id());
                    }
                    break;
                case SearchResultMultipleItem.MUL_ITEM_ARTICLE:
                    SearchResultBean.PostListBean postListBean = (SearchResultBean.PostListBean) o;
                    // post_id is read as text and parsed to an int for the thread route.
                    ThreadDetailUtils.gotoThreadDetail(postListBean.getLink_mode(), Integer.parseInt(Utils.getText(postListBean.getPost_id())), true, false);
                    break;
                default:
                    break;
            }

        });
    }


    public void getData() {
        super.getData();
        Map<String, Object> map = getMap();
        map.put("type", "all");
        map.put("circleId", circleId);
        if (mPresenter != null)
            mPresenter.getSearchSynInCircle(map);
    }


    /**
     * 圈子综合搜索
     */
    @Override
    public void onSuccessSyn(BaseResponse<SearchResultBean> response) {
        super.onSuccessSyn(response);
        SearchResultBean result = response.getResult();
        // && binds tighter than ||, so the list is built when at least one of the user and post
        // lists is non-null and non-empty.
        if (result != null && (result.getUser_list() != null
                && !result.getUser_list().isEmpty()
                || result.getPost_list() != null
                && !result.getPost_list().isEmpty())) {
            intentCircle(result.getIs_hit(), result.getHit_url());
            multipleItems.clear();
            // Users take two rows: a 用户 header and one item holding the whole user list. Posts
            // take a 文章 header plus one item each. For 3 users and 2 posts this gives 1 + 1 + 1 +
            // 2 = 5 items.
            if (Utils.getListSize(result.getUser_list()) > 0) {
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "用户"));
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_USER, result.getUser_list(), "用户"));
            }

            if (Utils.getListSize(result.getPost_list()) > 0) {
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "文章"));
                for (SearchResultBean.PostListBean postListBean : result.getPost_list()) {
                    multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_ARTICLE, postListBean));
                }
            }
            mAdapter.setNewData(multipleItems);
        } else {
            // Reached when there is no result or both lists are empty or missing: the old items
            // are dropped, and the no-data view shows the response's error message.
            mAdapter.clean();
            showNoDataType(response.getErrorMsg(), 1);
        }
    }


}
