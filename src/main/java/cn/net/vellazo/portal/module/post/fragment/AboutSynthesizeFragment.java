/*
 * Shows the combined search results for a keyword as one vertical list built from a single
 * loadAbout response. Each success clears the shared multipleItems list, rebuilds it as sections
 * for recent items, products, users and threads, and hands it to the adapter. A row click either
 * switches tabs through a find-more row or goes to setResultAndFinish.
 */
package cn.net.vellazo.portal.module.post.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.bean.AboutMultipleItem;
import cn.net.vellazo.portal.module.post.adapter.AboutSynAdapter;
import cn.net.vellazo.portal.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutSynthesizeFragment extends AboutBaseFragment {
    /**
     * The same object as mAdapter, kept with its concrete type so the click listener setter can be
     * reached.
     */
    AboutSynAdapter adapter;
    /**
     * Reused across loads and passed to the adapter; it is cleared at the start of each successful
     * response.
     */
    List<AboutMultipleItem> multipleItems = new ArrayList<>();

    @Override public void initViews() {
        super.initViews();
        // mAdapter is assigned before init receives it and before getData starts loading, so the
        // response has an adapter to fill.
        mAdapter = new AboutSynAdapter(multipleItems);
        adapter = (AboutSynAdapter) mAdapter;
        mRefreshLayout.setEnableLoadMore(false);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        showLoading();
        getData();

        adapter.setOnclickItemClickListener(new AboutSynAdapter.OnclickItemClickListener() {
            @Override
            public void onItemClick(int action, String first, String second, Object multipleItem) {
                // Action 16 comes from a "find more" row; first is parsed as an int and passed to
                // selectTab. Any other action is a pick returned to the caller.
                if (action == AboutMultipleItem.MUL_ITEM_FIND_MORE) {
                    selectTab(Utils.strParseInt(first));
                } else {
                    setResultAndFinish(action, first, second);
                }
            }
        });
    }

    public static AboutSynthesizeFragment newInstance(String key) {
        AboutSynthesizeFragment fragment = new AboutSynthesizeFragment();

        Bundle bundle = new Bundle();
        // The search key goes into the arguments bundle under INTENT_DATA_ONE.
        bundle.putString("INTENT_DATA_ONE", key);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        // The keyword is the only request parameter.
        map.put("keyword", String.valueOf(keyword));
        mPresenter.loadAbout(map);
    }

    @Override public void onAboutSuccess(BaseResponse<AboutBean> response) {
        super.onAboutSuccess(response);

        AboutBean bean = response.getResult();
        if (bean != null) {
            multipleItems.clear();

            // Recent use becomes one row holding the whole list. The other sections get one row
            // per entry plus a closing find-more row. For example, two products, no users and one
            // thread give header, two products, find-more, header, thread, find-more: seven rows.
            if (Utils.getListSize(bean.getRecent_use_list()) > 0) {
                multipleItems.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_HEADER, "最近使用"));
                multipleItems.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_RECENTER, bean.getRecent_use_list()));
            }
            if (Utils.getListSize(bean.getProduct_list()) > 0) {
                multipleItems.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_HEADER, "产品"));
                for (AboutBean.ProductListBean productListBean : bean.getProduct_list()) {
                    multipleItems.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_PRODUCT, productListBean));
                }
                multipleItems.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_FIND_MORE, "查找更多产品"));
            }
            if (Utils.getListSize(bean.getUser_list()) > 0) {
                multipleItems.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_HEADER, "用户"));
                for (AboutBean.UserListBean userListBean : bean.getUser_list()) {
                    multipleItems.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_USER, userListBean));
                }
                multipleItems.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_FIND_MORE, "查找更多用户"));
            }
            if (Utils.getListSize(bean.getThread_list()) > 0) {
                multipleItems.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_HEADER, "文章"));
                for (AboutBean.ThreadListBean threadListBean : bean.getThread_list()) {
                    multipleItems.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_TIEZI, threadListBean));
                }
                multipleItems.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_FIND_MORE, "查找更多文章"));
            }
            mAdapter.setNewData(multipleItems);
        } else {
            // A null result is shown as a no-data error, but a result whose lists are all empty
            // just leaves the list empty.
            onLoadError(mContext.getString(R.string.empty_no_data));
        }
    }
}
