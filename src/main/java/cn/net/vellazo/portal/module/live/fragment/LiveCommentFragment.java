/*
 * Shows a live comment list for one thread and lets the user post to it. initViews reads the
 * thread id, attaches a ReplyDetailAdapter and starts a one-second interval that asks the
 * presenter for replies whenever no list request is outstanding. The presenter answers through
 * showReplyList or showListError, which clear that flag. The pid of the last reply received is
 * sent as start_pid on the next poll. Posting sets a sending flag that showReplyDetail or
 * showDetailError clears, and onDestroy disposes the interval.
 */
package cn.net.vellazo.portal.module.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.module.live.adapter.ReplyDetailAdapter;
import cn.net.vellazo.portal.module.live.presenter.ReplyCircleView;
import cn.net.vellazo.portal.module.live.presenter.ReplyCirclePresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.SoftKeyBoardListener;
import cn.net.vellazo.portal.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LiveCommentFragment extends GfanBaseFragment<ReplyCircleView, ReplyCirclePresenter> implements ReplyCircleView {

    /**
     * These four views are assigned by LiveCommentFragment_ViewBinding and set back to null by its
     * unbind.
     */
    RecyclerView mRvComment;
    EditText mEtLive;
    TextView mTvSend;
    View mViewInput;
    private ReplyDetailAdapter commentAdapter;
    private Disposable disposable;
    private int threadId;
    /**
     * True from submitting a comment until the presenter reports success or error; while it is
     * true, sendComment ignores further taps.
     */
    private boolean sending;
    /**
     * pid of the last reply received, sent as start_pid on every poll; it stays 0 until the first
     * non-empty batch arrives.
     */
    private volatile int startPid;
    /**
     * Set just before each list request and cleared by showReplyList or showListError; while it is
     * true, interval ticks skip polling.
     */
    private volatile boolean requesting;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_comment;
    }

    /**
     * The thread id is stored under "tid" and read back in initViews; without arguments threadId
     * stays 0.
     */
    public static LiveCommentFragment newInstance(int tid) {
        LiveCommentFragment fragment = new LiveCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ReplyCirclePresenter initPresenter() {
        return new ReplyCirclePresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        commentAdapter = new ReplyDetailAdapter(R.layout.item_reply_detail);
        mRvComment.setLayoutManager(new LinearLayoutManager(mContext));
        mRvComment.setAdapter(commentAdapter);
        Bundle arguments = getArguments();
        if (arguments != null) {
            threadId = arguments.getInt("tid");
        }
        // The first tick comes one second after this call, so the list starts empty.
        startPolling();
        initKeyboardListener();
        // Tapping the input overlay closes the soft keyboard and hides the overlay.
        mViewInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard((Context) mContext);
                mViewInput.setVisibility(View.GONE);
            }
        });
        // The overlay starts hidden; the keyboard listener shows it when the keyboard opens and
        // hides it when the keyboard closes.
        mViewInput.setVisibility(View.GONE);
    }

    private void initKeyboardListener() {
        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardHide(int height) {
                mViewInput.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardShow(int height) {
                mViewInput.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Always asks for page 1 with 10 items; newer batches are reached by moving start_pid forward,
     * not by paging.
     */
    private void loadComments() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_by", 0);
        map.put("page_no", 1);
        map.put("page_size", 10);
        map.put("start_pid", startPid);
        map.put("tid", threadId);
        requesting = true;
        mPresenter.loadReplyList(map);
    }

    private void scrollToBottom() {
        // Scrolls only when there are at least two items, so a list holding one reply is never
        // scrolled.
        if (commentAdapter != null && commentAdapter.getItemCount() > 1) {
            mRvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
        }
    }

    /**
     * Bound to the send button. A logged-out user gets a toast and the login screen, and empty
     * text gets a toast. Otherwise the keyboard is closed and tid plus content go to
     * loadReplyDetail. showReplyDetail does not add the reply to the list; the list grows only
     * through showReplyList.
     */
    void sendComment() {
        if (!UserSession.isLogin()) {
            ToastUtil.showToast(mContext, "请先登录");
            RouterUtils.getInstance().launchLogin();
        } else if (!sending) {
            String content = mEtLive.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(mContext, "请输入要评论的内容");
            } else {
                sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard((Context) mContext);
                Map<String, Object> map = new HashMap<>();
                map.put("tid", threadId);
                map.put("content", content);
                mPresenter.loadReplyDetail(map);
                sending = true;
            }
        }
    }

    // Polls for new comments once per second
    private void startPolling() {
        // Observable.interval emits on RxJava's computation scheduler by default, so onNext and
        // loadComments run off the main thread; the flags they read are volatile.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Skipping busy ticks keeps polling from stacking requests when a reply
                        // takes longer than one second.
                        if (!requesting) {
                            loadComments();
                        }
                    }

                    // Errors are ignored; an error would end the stream, and polling would not
                    // restart.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void showReplyList(List<ReplyCircleDetailBean> data) {
        // Cleared before anything else so that the next tick can poll even when the adapter is
        // null.
        requesting = false;
        if (commentAdapter != null) {
            int size = data.size();
            if (size > 0) {
                // Example: a batch with pids 101, 102 and 103 sets startPid to 103, and the next
                // poll sends start_pid 103. An empty batch leaves startPid unchanged.
                startPid = data.get(size - 1).getPid();
            }
            // New replies go to the end of the list, and the view then follows them down.
            commentAdapter.addData(data);
            if (data.size() > 0) {
                scrollToBottom();
            }
        }
    }

    @Override
    public void showDetailError(String message) {
        // Clearing the flag lets the user send again after a failure; the typed text is kept.
        sending = false;
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void showReplyDetail(ReplyCircleDetailBean data) {
        // The input is emptied only on success, so failed text stays for a retry.
        mEtLive.setText(null);
        sending = false;
        sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard((Context) mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the ticks; otherwise the interval would keep calling the presenter after
        // the fragment is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void showListError() {
        // Only the flag is cleared, so the next tick retries with the same startPid.
        requesting = false;
    }
}
