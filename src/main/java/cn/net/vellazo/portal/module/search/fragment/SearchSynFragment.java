/*
 * Shows the combined search tab. One request with type all returns topics, products, circles,
 * users and posts. onSuccessSyn flattens them into a list of rows of several types, with a header
 * row before each non-empty section except topics. Load-more is turned off, so the list is rebuilt
 * only from each full query. The click listener sends header taps to a tab of the host activity
 * and item taps to the screen for that topic, product, circle, user or post. When the response
 * reports a hit, intentCircle may open that circle directly.
 */
package cn.net.vellazo.portal.module.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.bean.SearchResultMultipleItem;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.module.search.adapter.SearchSynAdapter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Note: 综合
 */

public class SearchSynFragment extends SearchBaseFragment<SearchResultBean> {

    /**
     * The same object as mAdapter, kept with its concrete type so setOnclickItemClickListener can
     * be reached.
     */
    private SearchSynAdapter adapter;
    /**
     * Backing list given to the adapter when it is built. onSuccessSyn clears and refills it in
     * place, then passes it back through setNewData.
     */
    List<SearchResultMultipleItem> multipleItems = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchSynAdapter(multipleItems);
        adapter = (SearchSynAdapter) mAdapter;
        // The combined response has no paging, so loading more at the list footer is disabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gfan_color_fff5f5f5));
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        showLoading();
        getData();
        // 11: section header, 12: topics, 13: products, 14: circle, 15: users, 16: post
        adapter.setOnclickItemClickListener(((type, text, data) -> {
            switch (type) {
                case SearchResultMultipleItem.MUL_ITEM_HEADER:
                    // Each header text must equal the literal used for that section's header in
                    // onSuccessSyn, or the tap selects no tab.
                    if ("\u5708\u5b50".equals(text)) {
                        setSelect(2);
                    } else if ("\u4ea7\u54c1".equals(text)) {
                        setSelect(1);
                    } else if ("\u7528\u6237".equals(text)) {
                        setSelect(3);
                    } else if ("\u6587\u7ae0".equals(text)) {
                        setSelect(4);
                    }
                    break;
                case SearchResultMultipleItem.MUL_ITEM_TOPIC:
                    SearchResultBean.TopicListBean topic = (SearchResultBean.TopicListBean) data;
                    RouterUtils.getInstance().gotoTopicMainPage(topic.getTopic_id());
                    break;
                case SearchResultMultipleItem.MUL_ITEM_PRODUCT:
                    SearchResultBean.ProductListBean product = (SearchResultBean.ProductListBean) data;
                    // return leaves the lambda, so nothing opens for a product without a circle.
                    if (product.getCircle_id() <= 0) {
                        ToastUtil.showToast(mContext, R.string.toast_msg_pro_cir_no_exit);
                        return;
                    }
                    RouterUtils.getInstance().gotoProductCircle(product.getProduct_id());
                    break;
                case SearchResultMultipleItem.MUL_ITEM_CIRCLE:
                    SearchResultBean.CircleListBean circle = (SearchResultBean.CircleListBean) data;
                    RouterUtils.getInstance().circleMain(circle.getCircle_id());
                    break;
                case SearchResultMultipleItem.MUL_ITEM_USER:
                    SearchResultBean.UserListBean user = (SearchResultBean.UserListBean) data;
                    // A user row whose id matches the signed-in user opens the user's own page
                    // instead of the other-user page.
                    if (user.getUser_id() == UserInfoControl.getUserId()) {
                        RouterUtils.getInstance().intentSelf(getContext());
                    } else {
                        RouterUtils.getInstance().otherPeople(user.getUser_id());
                    }
                    break;
                case SearchResultMultipleItem.MUL_ITEM_ARTICLE:
                    SearchResultBean.PostListBean post = (SearchResultBean.PostListBean) data;
                    // post_id is a string in the bean and must parse as an int.
                    ThreadDetailUtils.gotoThreadDetail(post.getLink_mode(),
                            Integer.parseInt(post.getPost_id()),true,false);
                    break;
                default:
                    break;
            }
        }));
    }


    @Override
    public void getData() {
        // Unlike the typed tabs, the result arrives in onSuccessSyn and never goes through
        // setData1.
        super.getData();
        Map<String, String> map = getMap();
        map.put("type", "all");
        if (mPresenter != null) {
            mPresenter.getSearchSyn(map);
        }
    }

    @Override
    public void onSuccessSyn(BaseResponse<SearchResultBean> response) {
        super.onSuccessSyn(response);
        SearchResultBean bean = response.getResult();
        if (bean != null) {
            // Checked first, so a hit navigates away before the list is built. The list is still
            // rebuilt behind it.
            intentCircle(bean.getIs_hit(), bean.getHit_url());
            // Cleared each time, so a new keyword does not add to the previous results.
            multipleItems.clear();
            if (Utils.getListSize(bean.getTopic_list()) > 0) {
                // Topics make a single row that holds the whole list, with no header row.
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_TOPIC, bean.getTopic_list()));
            }
            if (Utils.getListSize(bean.getProduct_list()) > 0) {
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "\u4ea7\u54c1"));
                // Products, like users, go into one row carrying the full list, while circles and
                // posts get one row per item. Example: 2 products, 3 circles and 1 post give
                // header, product row, header, 3 circle rows, header, post row, 8 rows in all.
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_PRODUCT, "\u4ea7\u54c1", bean.getProduct_list()));
            }
            if (Utils.getListSize(bean.getCircle_list()) > 0) {
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "\u5708\u5b50"));
                for (SearchResultBean.CircleListBean b : bean.getCircle_list()) {
                    multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_CIRCLE, b));
                }
            }
            if (Utils.getListSize(bean.getUser_list()) > 0) {
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "\u7528\u6237"));
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_USER, bean.getUser_list(), "\u7528\u6237"));
            }
            if (Utils.getListSize(bean.getPost_list()) > 0) {
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "\u6587\u7ae0"));
                for (SearchResultBean.PostListBean item : bean.getPost_list()) {
                    multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_ARTICLE, item));
                }
            }
            // Passes back the same list instance the adapter was built with.
            mAdapter.setNewData(multipleItems);
        } else {
            // A null payload empties the list and shows the server's error message as the no-data
            // text.
            mAdapter.clean();
            showNoDataType(response.getErrorMsg(), 1);
        }
    }
}
