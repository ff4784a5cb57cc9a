/*
 * Lists welfare entries in a pull-to-refresh RecyclerView, with buttons for a rules dialog and for
 * the user's participation record. initViews installs the refresh header and listener and shows
 * the loading state. It then attaches WelfareCenterAdapter over welfareCenterItems and requests
 * the first page. Each result block becomes a typed item according to its numeric view mode: a
 * full load replaces the list, while a load-more response appends to it. The response callbacks
 * end the loading state or the refresh or load-more animation, null-checking mRefreshLayout
 * because unbind clears that field.
 */
package cn.net.vellazo.portal.module.playphone.fragment;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.WelfareDataBean;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.module.playphone.adapter.WelfareCenterAdapter;
import cn.net.vellazo.portal.module.playphone.adapter.WelfareCenterItem;
import cn.net.vellazo.portal.module.playphone.mvp.WelfareContacts;
import cn.net.vellazo.portal.module.playphone.mvp.WelfarePresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.SigleButtonCommomDialog;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelfareFragment extends GfanBaseFragment<WelfareContacts.IView, WelfarePresenter> implements WelfareContacts.IView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.welfare_recycle)
    RecyclerView mRecycleView;
    private WelfareCenterAdapter adapter;
    private List<WelfareCenterItem> welfareCenterItems = new ArrayList<>();
    /**
     * Nothing here ever puts a value in this map, so both the full-load and the load-more requests
     * send it empty.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    protected WelfarePresenter initPresenter() {
        return new WelfarePresenter(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.play_phone_fragment_welfare;
    }

    @OnClick(R.id.welfare_rule)
    void goToRule() {
        // Shows fixed rule text in a single-button dialog; the close listener dismisses the dialog
        // only when canClose is true.
        new SigleButtonCommomDialog(mContext, R.style.dialog,
                "福利规则",
                "1、所有机锋注册用户均可参与；\n" +
                        "2、所有中奖名单为系统随机抽取；\n" +
                        "3、按设置时间自动开奖，现有开奖方式有每月、每周、每日 开奖；\n" +
                        "4、中奖名单会在抽奖页面公布；\n" +
                        "5、中奖名单公布后，五天内未填写相关信息，视为主动放弃奖品；\n" +
                        "6、活动最终解释权归机锋所有。",
                new SigleButtonCommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean canClose) {
                        if (canClose) {
                            dialog.dismiss();
                        }
                    }
                }
        ).show();
    }

    @OnClick(R.id.join_record)
    void goToRecord() {
        // A non-empty user token counts as logged in; without one, the login screen opens instead
        // of the record.
        if (!TextUtils.isEmpty(UserInfoControl.getUserToken())) {
            RouterUtils.getInstance().launchJoinRecord();
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the first-page request through getData.
                getData();
            }
        });
        // The loading state is shown before the first request; the response callbacks end it with
        // showCompleted.
        showLoading();
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WelfareCenterAdapter(welfareCenterItems);
        adapter.openLoadAnimation();
        mRecycleView.setAdapter(adapter);
        getDataList();

    }

    private void getDataList() {
        mPresenter.getDataList(params);
    }

    @Override
    public void getData() {
        super.getData();
        // Sends the same request as getDataList, after the base class's getData has run.
        mPresenter.getDataList(params);
    }

    private void getLoadMore() {
        mPresenter.getMoreDataList(params);
    }

    @Override
    public void onSuccessGetData(BaseResponse<List<WelfareDataBean>> response) {
        showCompleted();

        // The binding's unbind sets mRefreshLayout to null, so without this check a response
        // arriving after unbinding would throw.
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();

        if (Utils.checkListNotNull(response.getResult())) {
            // Clearing before parsing makes a full load replace the list; on an empty result the
            // old items stay and the no-data text is shown.
            welfareCenterItems.clear();
            parseJSONWithJSONObject(response.getResult());
            adapter.setNewData(welfareCenterItems);
        } else {
            showNoData("暂无数据");
        }
    }

    /**
     * Appends to welfareCenterItems. Example: modes 60, 61 and 99 add two items. The first is a
     * RECOMMENDED_ACTIVITY holding the whole bean; the second is a G_GOIN_EXCHANGE holding only
     * that block's content list. 99 matches no case and is ignored.
     */
    private void parseJSONWithJSONObject(List<WelfareDataBean> data) {

        for (int i = 0; i < data.size(); i++) {

            switch (data.get(i).getView_mode()) {
                case 60:
                    welfareCenterItems.add(new WelfareCenterItem(WelfareCenterItem.RECOMMENDED_ACTIVITY, data.get(i)));
                    break;

                case 61:
                    welfareCenterItems.add(new WelfareCenterItem(WelfareCenterItem.G_GOIN_EXCHANGE, data.get(i).getContent_list()));
                    break;
            }
        }

    }

    @Override
    public void onFailGetData(BaseResponse<List<WelfareDataBean>> data) {
        showCompleted();
    }

    @Override
    public void onSuccessGetMoreData(BaseResponse<List<WelfareDataBean>> data) {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore();
        if (Utils.checkListNotNull(data.getResult())) {
            parseJSONWithJSONObject(data.getResult());
            // Items are appended to the same list the adapter already holds, so
            // notifyDataSetChanged is enough; an empty page shows a toast and leaves the list as
            // it was.
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(mContext, "没有数据了~");
        }
    }

    @Override
    public void onFailGetMoreData(BaseResponse<List<WelfareDataBean>> data) {
        // A failed load-more only stops the load-more animation; the list is untouched.
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore();
    }


    @Override
    public void onRefreshSuccess(BaseResponse<List<WelfareDataBean>> data) {
        // Refresh and load callbacks end both the loading state and the refresh animation, whether
        // they succeed or fail.
        showCompleted();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefreshFail(BaseResponse data) {
        showCompleted();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<WelfareDataBean>> data) {
        showCompleted();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadError(String msg) {
        showCompleted();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
    }
}
