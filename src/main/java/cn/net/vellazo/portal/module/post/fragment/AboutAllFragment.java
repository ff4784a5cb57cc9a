/*
 * Shows one combined search result list with optional sections for recent items, products, users
 * and articles. Each section that has entries gets a header row, one row per entry (a single row
 * holds all recent items), and, except for the recent section, a "find more" row. Tapping a "find
 * more" row switches the host to another tab; tapping any other row returns that row's type, link
 * and title to the caller and closes the screen.
 */
package cn.net.vellazo.portal.module.post.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.about.adapter.MultipleItemAdapter;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.bean.AboutMultipleItem;
import cn.net.vellazo.portal.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：综合话题
 */
public class AboutAllFragment extends AboutBaseFragment {

    /**
     * mAdapter typed as MultipleItemAdapter, needed to reach setItemClickListener.
     */
    MultipleItemAdapter multipleAdapter;

    /**
     * A single list that the adapter receives both at construction and on every successful load,
     * so it is rebuilt in place.
     */
    List<AboutMultipleItem> items = new ArrayList<>();

    @Override
    public void onAboutSuccess(BaseResponse<AboutBean> baseResponse) {
        super.onAboutSuccess(baseResponse);
        AboutBean aboutBean = baseResponse.getResult();
        if (aboutBean != null) {
            // Cleared first so that a reload or a new keyword replaces the rows rather than
            // appending duplicate sections.
            items.clear();
            // A section is added only when its list has entries. For example, 0 recent, 2
            // products, 0 users and 1 article give header, product, product, more, header,
            // article, more: 7 rows.
            if (Utils.getListSize(aboutBean.getRecent_use_list()) > 0) {
                items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_HEADER, "最近使用"));
                items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_RECENTER, aboutBean.getRecent_use_list()));
            }
            if (Utils.getListSize(aboutBean.getProduct_list()) > 0) {
                items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_HEADER, "产品"));
                for (AboutBean.ProductListBean prodcutBean : aboutBean.getProduct_list()) {
                    items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_PRODUCT, prodcutBean));
                }
                items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_FIND_MORE, "查找更多产品"));
            }
            if (Utils.getListSize(aboutBean.getUser_list()) > 0) {
                items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_HEADER, "用户"));
                for (AboutBean.UserListBean userBean : aboutBean.getUser_list()) {
                    items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_USER, userBean));
                }
                items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_FIND_MORE, "查找更多用户"));

            }
            if (Utils.getListSize(aboutBean.getThread_list()) > 0) {
                items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_HEADER, "文章"));
                for (AboutBean.ThreadListBean threadBean : aboutBean.getThread_list()) {
                    items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_TIEZI, threadBean));
                }
                items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_FIND_MORE, "查找更多文章"));
            }
            mAdapter.setNewData(items);
        } else {
            // A null result is treated as no data.
            onLoadError(mContext.getString(R.string.no_data));
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The adapter is created over items before any data arrives, and setNewData later
        // refreshes it.
        mAdapter = new MultipleItemAdapter(items);
        multipleAdapter = (MultipleItemAdapter) mAdapter;
        // Load-more is turned off because one response carries every section.
        mRefreshLayout.setEnableLoadMore(false);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The loading state is shown first, then the fetch starts, and its result arrives in
        // onAboutSuccess.
        showLoading();
        getData();
        // the "more" rows (type 16) switch to the tab given in param1
        multipleAdapter.setItemClickListener((type, param1, param2, data) -> {
            // param1 must be a numeric string here; Integer.valueOf throws NumberFormatException
            // otherwise.
            if (type == AboutMultipleItem.MUL_ITEM_FIND_MORE) {
                selectTab(Integer.valueOf(param1));
            } else {
                setResultAndFinish(type, param1, param2);
            }
        });
    }

    @Override
    public void getData() {
        super.getData();
        HashMap<String, String> map = new HashMap<>();
        // A null keyword is sent as an empty string, so the request always has a keyword entry.
        map.put("keyword", keyword == null ? "" : keyword);
        mPresenter.loadAbout(map);
    }
}
