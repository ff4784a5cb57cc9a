/*
 * Shows an action sheet for one comment, offering reply, copy, report and delete. The comment
 * comes from either constructor: a ReplyCircleDetailBean with a list position, or a
 * CommentReplyBean. initContent copies the comment's id, nickname, content and op into fields and
 * uses op to toggle the buttons. Report and delete send requests through ReportPresenter and show
 * loading on the DialogView listener. The ReportView callbacks then hide loading and either toast
 * and dismiss on success, or toast the error and keep the dialog open on failure. The tv and mView
 * fields must be bound by CommentManagerDialog_ViewBinding before initContent runs.
 */
package cn.net.vellazo.portal.module.dialog;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.bean.CommentReplyBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.eventbus.OnCommentDeleteSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.portal.face.SmileyManager;
import cn.net.vellazo.portal.module.dialog.report.ReportPresenter;
import cn.net.vellazo.portal.module.dialog.report.ReportView;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentManagerDialog extends BaseDialog<ReportView, ReportPresenter> implements ReportView {
    private DialogView listener;
    private ReplyCircleDetailBean replyDetail;
    private String nickname;
    private String content;
    /**
     * Taken from the bean's pid. It is used as the report content_id, the delete pid and in the
     * success events.
     */
    private int commentId;
    private CommentReplyBean replyBean;
    /**
     * Set only by the ReplyCircleDetailBean constructor; it stays 0 for a CommentReplyBean.
     */
    private int position;

    TextView tvReport;
    TextView tvDelete;
    TextView tvTitle;
    TextView tvCopy;
    TextView tvReply;
    /**
     * mViewCopu, mViewReport and mViewDelete are toggled together with their action text.
     * mViewReply and tvReply are never changed here.
     */
    View mViewReply;
    View mViewCopu;
    View mViewReport;
    View mViewDelete;

    public CommentManagerDialog(Context context, DialogView listener, CommentReplyBean replyBean) {
        super(context);
        this.listener = listener;
        this.replyBean = replyBean;
    }

    public CommentManagerDialog(Context context, DialogView listener, ReplyCircleDetailBean bean, int position) {
        super(context);
        this.listener = listener;
        this.replyDetail = bean;
        this.position = position;
    }

    @Override
    protected ReportPresenter initPresenter() {
        return new ReportPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_manager_comment;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initContent() {
        String op = null;
        // Each constructor sets only one bean, so at most one branch runs. With neither bean, the
        // fields keep their defaults and op stays null.
        if (replyDetail != null) {
            TextViewUtils.setHtmlText(mContext, tvTitle, replyDetail.getNickname() + ":" + replyDetail.getContent());
            // setHtmlText renders the markup first. The resulting text then goes through smiley
            // replacement and is set again.
            tvTitle.setText(SmileyManager.getInstance().replaceSmileys(tvTitle.getText()));
            tvTitle.setGravity(Gravity.CENTER_VERTICAL);
            commentId = replyDetail.getPid();
            nickname = replyDetail.getNickname();
            content = replyDetail.getContent();
            op = replyDetail.getOp();
        } else if (replyBean != null) {
            TextViewUtils.setHtmlText(mContext, tvTitle, replyBean.getNickname() + ":" + replyBean.getContent());
            tvTitle.setText(SmileyManager.getInstance().replaceSmileys(tvTitle.getText()));
            tvTitle.setGravity(Gravity.CENTER_VERTICAL);
            commentId = replyBean.getPid();
            nickname = replyBean.getNickname();
            content = replyBean.getContent();
            op = replyBean.getOp();
        }

        // op lists the allowed actions: "2" copy, "3" report, "4" delete
        if (!TextUtils.isEmpty(op)) {
            if (op.contains("2")) {
                tvCopy.setVisibility(View.VISIBLE);
                mViewCopu.setVisibility(View.VISIBLE);
            } else {
                tvCopy.setVisibility(View.GONE);
                mViewCopu.setVisibility(View.GONE);
            }
            if (op.contains("3")) {
                tvReport.setVisibility(View.VISIBLE);
                mViewReport.setVisibility(View.VISIBLE);
            } else {
                tvReport.setVisibility(View.GONE);
                mViewReport.setVisibility(View.GONE);
            }

            if (op.contains("4")) {
                tvDelete.setVisibility(View.VISIBLE);
                mViewDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
                mViewDelete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends content_id with content_type 2 through revokeReport, then shows loading on the
     * listener; the result callbacks hide it again.
     */
    void clickReport() {
        Map<String, Object> params = new HashMap<>();
        params.put("content_id", commentId);
        params.put("content_type", 2);
        mPresenter.revokeReport(params);
        if (listener != null) {
            listener.showLoading2();
        }
    }

    /**
     * Sends only the pid through submitReport, then shows loading on the listener.
     */
    void clickDelete() {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", commentId);
        mPresenter.submitReport(params);
        if (listener != null) {
            listener.showLoading2();
        }
    }

    /**
     * Hands the nickname, content and id to the listener. Without a listener the dialog stays
     * open.
     */
    void clickReply() {
        if (listener != null) {
            listener.showDialog2(nickname, content, commentId);
            dismiss();
        }
    }

    /**
     * The clip label is fixed. If no clipboard service is returned, nothing is copied, no toast
     * appears and the dialog stays open.
     */
    void clickCopy() {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            ToastUtil.showToast(mContext, "复制成功");
            dismiss();
        }
    }

    void clickCancel() {
        dismiss();
    }

    @Override
    public void onSubmitSucceeded() {
        // The listener calls, the tracking call and both EventBus posts happen only when there is
        // a listener, but the dialog is dismissed either way. The delete event carries commentId,
        // and the success event carries position with type 2.
        if (listener != null) {
            listener.hideLoading();
            listener.showToast(commentId);
            EventTracker.commentAdd(null, null, null, null, null, false, "评论", String.valueOf(commentId), false);
            EventBus.getDefault().post(new OnCommentDeleteSuccessEvent(commentId));
            EventBus.getDefault().post(new OnCommentSuccessEvent(position, 2));
        }
        dismiss();
    }

    @Override
    public void onSubmitFailed(String msg) {
        if (listener != null) {
            listener.hideLoading();
        }
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onRevokeSucceeded() {
        if (listener != null) {
            ToastUtil.showToast(mContext, "举报成功");
            listener.hideLoading();
        }
        dismiss();
    }

    @Override
    public void onRevokeFailed(String msg) {
        if (listener != null) {
            listener.hideLoading();
        }
        ToastUtil.showToast(mContext, msg);
    }
}
