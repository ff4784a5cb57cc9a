/*
 * Shows only thread search results for the keyword, fetched through loadThreads, as one list
 * without load-more. Tapping a thread passes action code 3, its related link and its title to
 * setResultAndFinish.
 */
package cn.net.vellazo.portal.module.post.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.module.post.adapter.AboutTzAdapter;
import cn.net.vellazo.portal.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutTzFragment extends AboutBaseFragment {

    @Override public void initViews() {
        super.initViews();

        mAdapter = new AboutTzAdapter(R.layout.post_about_tiezi_item);
        mRefreshLayout.setEnableLoadMore(false);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        showLoading();
        getData();

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast holds because, in this class, the adapter's data comes only from the thread
            // list set in onThreadListSuccess.
            AboutBean.ThreadListBean threadListBean = (AboutBean.ThreadListBean) mAdapter.getData().get(position);
            setResultAndFinish(3, threadListBean.getRelated_link(), threadListBean.getTitle());
        });
    }

    @Override public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        map.put("keyword", String.valueOf(keyword));
        mPresenter.loadThreads(map);
    }

    @Override public void onThreadListSuccess(BaseResponse<List<AboutBean.ThreadListBean>> response) {
        super.onThreadListSuccess(response);
        // A result that getListSize counts as zero is shown as a no-data error, and the adapter
        // keeps whatever rows it already had.
        if (Utils.getListSize(response.getResult()) <= 0) {
            onLoadError(mContext.getString(R.string.empty_no_data));
        } else {
            mAdapter.setNewData(response.getResult());
        }
    }
}
