/*
 * Shows a list of posts without images, loaded through the presenter with a fixed query and with
 * load-more turned off. initViews builds the adapter, gives it to the base class through init,
 * sets a vertical layout, requests data and attaches a click listener. Results arrive in
 * onSuccessMyContextFmData, which replaces the rows and closes the refresh state. Each click
 * callback of the adapter only shows the same toast.
 */
package cn.net.vellazo.portal.module.circle.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MyContextFragmentBean;
import cn.net.vellazo.portal.module.circle.adapter.IMyContextActClickListener;
import cn.net.vellazo.portal.module.circle.adapter.OtherPepplePostNotImageAdapter;
import cn.net.vellazo.portal.module.circle.mvp.MyContextFragmentContacts;
import cn.net.vellazo.portal.module.circle.mvp.MyContextPresenter;
import cn.net.vellazo.portal.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherPepplePostNotImgFragment extends BaseRecycleViewFragment<MyContextFragmentContacts.IView, MyContextPresenter, OtherPepplePostNotImageAdapter, MyContextFragmentBean> implements MyContextFragmentContacts.IView {
    private OtherPepplePostNotImageAdapter mAdapter;

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new OtherPepplePostNotImageAdapter(R.layout.circle_style_geneary_noimg);
        mRecyclerView.setAdapter(mAdapter);
        // getData always asks for page 1, so pull-up loading is turned off.
        mRefreshLayout.setEnableLoadMore(false);
        showLoading();
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        getData();
        // All five listener methods show the same toast and take no other action on the post.
        mAdapter.setMyContextActClickListener(new IMyContextActClickListener() {
            @Override
            public void setOnClickListener(View v) {
                ToastUtil.showToast(getContext(), "点击我了");
            }

            @Override

            public void setCheckoutListener() {
                ToastUtil.showToast(getContext(), "点击我了");
            }

            @Override
            public void setCheckoutFalseListener() {
                ToastUtil.showToast(getContext(), "点击我了");
            }

            @Override
            public void setCheckoutFallListener() {
                ToastUtil.showToast(getContext(), "点击我了");
            }

            @Override
            public void setCheckoutFallFalseListener() {
                ToastUtil.showToast(getContext(), "点击我了");
            }
        });
    }

    @Override
    public void getData() {
        super.getData();
        // The query is fixed: circle 1, category 0, order 0, and the first page of 15 rows.
        Map<String, String> map = new HashMap<>();
        map.put("category_id", "0");
        map.put("circle_id", "1");
        map.put("order_by", "0");
        map.put("page_no", "1");
        map.put("page_size", "15");
        mPresenter.getMyContextFmData(map);
    }

    @Override
    protected MyContextPresenter initPresenter() {
        return new MyContextPresenter(getContext());
    }


    @Override
    public void onSuccessMyContextFmData(BaseResponse<List<MyContextFragmentBean>> response) {
        // A null result leaves the current rows in place, while an empty list still replaces them.
        // refreshCompleted runs in both cases.
        List<MyContextFragmentBean> list = response.getResult();
        if (list != null) {
            mAdapter.setNewData(list);
        }
        refreshCompleted();
    }

    @Override
    public void onRefreshSuccess(BaseResponse<MyContextFragmentBean> response) {
        // Only closes the refresh state; the rows are updated by onSuccessMyContextFmData.
        refreshCompleted();
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
    }
}
