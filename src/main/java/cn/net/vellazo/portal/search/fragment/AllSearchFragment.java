/*
 * Builds the combined tab from one type "all" request by flattening the reply into
 * SearchResultMultipleItem rows. The sections come in a fixed order: topic, product, circle, user,
 * post. Every section but topic is preceded by a header row. Row taps arrive through the
 * SearchResultAdapter listener. A header switches the activity's tab, and any other row routes to
 * the tapped entity's page. Load-more is off, so the whole reply is one page.
 */
package cn.net.vellazo.portal.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.bean.SearchResultMultipleItem;
import cn.net.vellazo.portal.search.adapter.SearchResultAdapter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Overview tab that merges every result kind into one multi-type list. It uses searchCurrentPage
 * with type "all", and results arrive in onSearchPageSuccess.
 */
public class AllSearchFragment extends BaseSearchFragment<SearchResultBean> {

    /**
     * The same list object is given to the adapter at construction and again to setNewData on each
     * reply, so it is cleared and refilled in place.
     */
    List<SearchResultMultipleItem> items = new ArrayList<>();
    /**
     * The same adapter as mAdapter, kept with its concrete type so setListener can be reached.
     */
    private SearchResultAdapter multiAdapter;


    @Override
    public void onSearchPageSuccess(BaseResponse<SearchResultBean> data) {
        // The base call ends the refresh indicator before the rows are rebuilt.
        super.onSearchPageSuccess(data);


        SearchResultBean bean = data.getResult();
        if (bean != null) {
            // handleHit may already have opened a circle page and shown no-data; the rows below
            // are still built.
            handleHit(bean.getIs_hit(), bean.getHit_url());

            // Without this, a new keyword would keep the previous reply's sections.
            items.clear();

            // The topic list, the product list and the user list each go into a single row, while
            // circles and posts get one row per entry. Example: 2 products and 3 circles give
            // header, product row, header and 3 circle rows, 6 rows in all.
            if (Utils.getListSize(bean.getTopic_list()) > 0) { //话题
                items.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_TOPIC, bean.getTopic_list()));
            }

            if (Utils.getListSize(bean.getProduct_list()) > 0) { //产品
                items.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "产品"));
                items.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_PRODUCT, "产品", bean.getProduct_list()));
            }

            if (Utils.getListSize(bean.getCircle_list()) > 0) {//圈子
                items.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "圈子"));
                for (SearchResultBean.CircleListBean circleListBean : bean.getCircle_list()) {
                    items.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_CIRCLE, circleListBean));
                }
            }

            if (Utils.getListSize(bean.getUser_list()) > 0) {//用户
                items.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "用户"));
                items.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_USER, bean.getUser_list(), "用户"));
            }

            if (Utils.getListSize(bean.getPost_list()) > 0) {//文章
                items.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "文章"));
                for (SearchResultBean.PostListBean postListBean : bean.getPost_list()) {
                    items.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_ARTICLE, postListBean));
                }
            }

            // If every list is empty, the adapter gets an empty list here and no no-data view is
            // shown, unlike the null-result branch.
            mAdapter.setNewData(items);

        } else {
            // A null result clears the rows and shows the server's error message as the no-data
            // text.
            mAdapter.clean();
            showNoDataType(data.getErrorMsg(), 1);
        }

    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = buildParams();

        map.put("type", "all");
        if (mPresenter != null) {
            mPresenter.searchCurrentPage(map);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchResultAdapter(items);
        multiAdapter = (SearchResultAdapter) mAdapter;


        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color_eeeeee));
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The first search is sent as soon as the views are built.
        showLoading();
        getData();
        multiAdapter.setListener((type, title, entity) -> {

            switch (type) {
                case SearchResultMultipleItem.MUL_ITEM_HEADER:
                    // Header titles must match the strings used when the headers were added in
                    // onSearchPageSuccess: product opens tab 1, circle 2, user 3 and post 4. Any
                    // other title leaves the tab unchanged.
                    int tab;
                    if ("圈子".equals(title)) tab = 2;
                    else if ("产品".equals(title)) {
                        tab = 1;
                    } else if ("用户".equals(title)) {
                        tab = 3;
                    } else if ("文章".equals(title)) {
                        tab = 4;
                    } else {
                        break;
                    }
                    openTab(tab);
                    break;
                case SearchResultMultipleItem.MUL_ITEM_ARTICLE:
                    SearchResultBean.PostListBean bean = (SearchResultBean.PostListBean) entity;
                    // post_id is a string parsed with Integer.parseInt, so a non-numeric id throws
                    // here.
                    ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(), Integer.parseInt(bean.getPost_id()), true, false);
                    break;
                case SearchResultMultipleItem.MUL_ITEM_USER:
                    SearchResultBean.UserListBean u = (SearchResultBean.UserListBean) entity;
                    long uid = u.getUser_id();
                    // Tapping one's own entry opens one's own page instead of the other-user page.
                    if (uid == UserSession.getUserId()) {
                        RouterUtils.getInstance().intentSelf(getContext());
                    } else {
                        RouterUtils.getInstance().otherPeople(u.getUser_id());
                    }
                    break;
                case SearchResultMultipleItem.MUL_ITEM_CIRCLE:
                    SearchResultBean.CircleListBean circle = (SearchResultBean.CircleListBean) entity;
                    RouterUtils.getInstance().circleMain(circle.getCircle_id());
                    break;
                case SearchResultMultipleItem.MUL_ITEM_PRODUCT:
                    SearchResultBean.ProductListBean product = (SearchResultBean.ProductListBean) entity;
                    // A circle id of 0 or below means there is no product circle, so a toast is
                    // shown instead. Navigation itself uses the product id.
                    if (product.getCircle_id() <= 0) {
                        ToastUtil.showToast(mContext, R.string.none_product_circle);
                    } else {
                        RouterUtils.getInstance().gotoProductCircle(product.getProduct_id());
                    }
                    break;
                case SearchResultMultipleItem.MUL_ITEM_TOPIC:
                    SearchResultBean.TopicListBean listBean = (SearchResultBean.TopicListBean) entity;
                    RouterUtils.getInstance().gotoTopicMainPage(listBean.getTopic_id());
                    break;
            }

        });
    }
}
