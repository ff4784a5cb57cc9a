/*
 * Dialog that lets the user report a piece of content. initContent asks the presenter for the
 * report types of the content type, onReportTypesLoaded lists them, and tapping a row submits that
 * type. Results come back through the ReportView callbacks. These toast, and they dismiss the
 * dialog after a submit succeeds or fails. contentType and contentId are fixed at construction and
 * used by both requests.
 */
package cn.net.vellazo.portal.share;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.share.adapter.ReportTypeAdapter;
import cn.net.vellazo.portal.share.bean.ReportTypeBean;
import cn.net.vellazo.portal.share.presenter.ReportPresenter;
import cn.net.vellazo.portal.share.presenter.ReportView;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 举报弹框
 */
public class ReportDialog extends BaseDialog<ReportView, ReportPresenter> implements ReportView {

    /**
     * Package-visible rather than private so ReportDialog_ViewBinding can assign it; it stays null
     * until that binding runs.
     */
    RecyclerView mReportRecycler;

    private List<ReportTypeBean> reportTypes;
    private int contentType;
    private int contentId;


    public ReportDialog(Context context, int contentType, int contentId) {
        super(context);
        this.contentType = contentType;
        this.contentId = contentId;
    }
    /**
     * Reports the post the message is about: content type 1, as ShareDialog passes for a post,
     * with the message's tid.
     */
    public ReportDialog(Context context, LikeAndCollectionBean shareBean) {
        super(context);
        this.contentType = 1;
        this.contentId = shareBean.getTId();
    }

    /**
     * Every submission carries the constructor's content_type and content_id; only the chosen type
     * varies, with its name sent as the reason text.
     */
    private void submitReport(ReportTypeBean reportTypeBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("content_type", contentType);
        map.put("content_id", contentId);
        map.put("report_type_id", reportTypeBean.getType_id());
        map.put("reason", reportTypeBean.getType_name());
        mPresenter.submitReport(map);
    }

    @Override
    public void onReportFailed(String msg) {
        ToastUtil.showToast(mContext, msg);
        dismiss();
    }

    void dismissDialog() {
        dismiss();
    }

    @Override
    public void onReportTypesFailed(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onReportSuccess(BaseResponse response) {
        ToastUtil.showToast(mContext, R.string.report_success);
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_report_common;
    }

    @Override
    public void initContent() {
        // Only content_type is sent, so the offered types depend on the kind of content, not on
        // the particular item.
        Map<String, Object> map = new HashMap<>();
        map.put("content_type", contentType);
        mPresenter.requestReportTypes(map);
    }


    @Override
    protected ReportPresenter initPresenter() {
        return new ReportPresenter(mContext);
    }

    @Override
    public void onReportTypesLoaded(BaseResponse<List<ReportTypeBean>> response) {
        reportTypes = response.getResult();
        // A null result gets a retry toast and leaves the list without an adapter; an empty list
        // still installs an adapter, just with no rows.
        if (reportTypes != null) {
            mReportRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            ReportTypeAdapter adapter = new ReportTypeAdapter(R.layout.item_report_dialog, reportTypes);
            mReportRecycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The position indexes the same list given to the adapter, so row i maps to
                    // reportTypes entry i.
                    ReportTypeBean reportTypeBean = reportTypes.get(i);
                    submitReport(reportTypeBean);
                }
            });
        } else {
            ToastUtil.showToast(mContext, "出错了，重试一下");
        }


    }

    @Override
    public void onError(String msg, boolean isNetError) {
        // The message and the network flag are ignored; every error shows the same network_error
        // text.
        ToastUtil.showToast(mContext, R.string.network_error);
    }
}
