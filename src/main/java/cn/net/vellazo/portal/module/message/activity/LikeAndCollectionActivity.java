/*
 * Shows the list of like and collection messages, which LikeCollectionPresenter fills through
 * loadFirstPage and loadNextPage with mainType "1". It also lets the user reply to an entry from
 * an inline input with an emoticon board. The adapter's onItemMoved callback stores the thread and
 * post ids and reveals the input. clickSend then posts those ids with the typed text through
 * submitReply and shows a dialog, which onReplySuccess or onReplyError dismisses. The input is
 * hidden again after a send, on a LikeAndCollectDialogDismissEvent from EventBus, or on a key
 * press while it is showing.
 */
package cn.net.vellazo.portal.module.message.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.bean.RichModel;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.eventbus.LikeAndCollectDialogDismissEvent;
import cn.net.vellazo.portal.message.adapter.LikeCollectionAdapter;
import cn.net.vellazo.portal.user.listener.OnItemMovedListener;
import cn.net.vellazo.portal.user.presenter.LikeCollectionPresenter;
import cn.net.vellazo.portal.user.presenter.LikeCollectionView;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.portal.widget.Edit.watcher.RichTextWatcher;
import cn.net.vellazo.portal.widget.emoji.EmojiDataSource;
import cn.net.vellazo.portal.widget.emoji.PostEmoticonsReplyBoard;
import cn.net.vellazo.portal.widget.emoji.adapter.EmoticonGridAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.widget.EmoticonPageView;
import sj.keyboard.widget.FuncLayout;

/**
 * @Description : 点赞和收藏
 */
@Route(path = "/app/msg_like_collection")
public class LikeAndCollectionActivity extends BaseRecycleViewActivity<LikeCollectionView, LikeCollectionPresenter, LikeCollectionAdapter, LikeAndCollectionBean>
        implements LikeCollectionView, OnItemMovedListener {

    /**
     * 面板
     */
    PostEmoticonsReplyBoard postEmoticonsReplyBoard;
    /**
     * 输入框
     */
    PostEditText editPanelReplyEt;

    /**
     * Container of the reply input. onItemMoved shows it, and it is hidden after a send, on the
     * dismiss event and on a key press.
     */
    RelativeLayout rlInput;

    ImageView editLinkIv;
    ImageView editAboutIv;

    SmartRefreshLayout refreshLayout;

    /**
     * Watches edits to the reply field with a fresh RichModel; it is created in initEmoticons.
     */
    private RichTextWatcher mentionWatcher;
    /**
     * Target of the next reply. onItemMoved sets it and clickSend reads it; both ids stay 0 until
     * an item has been picked.
     */
    private int threadId;
    private int postId;

    /**
     * 获取回复框
     */

    private EditText getReplyEditText() {
        return editPanelReplyEt;
    }

    /**
     * Sends a key-down with Android's KEYCODE_DEL value (67) to the field, so the field deletes
     * text exactly as the keyboard's delete key would.
     */
    public static void sendDeleteKey(EditText editText) {
        KeyEvent event = new KeyEvent(0, 67);
        editText.onKeyDown(67, event);
    }

    /**
     * Wires the emoticon board to the reply field. It attaches the mention watcher, builds one
     * page set from EmojiDataSource and installs it as the board's adapter. The click listener
     * below is shared by every grid page the set creates.
     */
    private void initEmoticons() {
        mentionWatcher = new RichTextWatcher(new RichModel(), editPanelReplyEt);
        editPanelReplyEt.addTextChangedListener(mentionWatcher);
        sj.keyboard.adpater.PageSetAdapter adapter = new sj.keyboard.adpater.PageSetAdapter();
        sj.keyboard.interfaces.EmoticonClickListener emoticonClickListener = (o, actionType, isDelBtn) -> {
            // The board's delete button behaves like the keyboard's delete key on the reply field.
            if (isDelBtn) {
                sendDeleteKey(getReplyEditText());
            } else {
                if (o == null) {
                    return;
                }
                // Only text emoticons are inserted; other action types are ignored. A click object
                // of another type, or an entity without content, leaves content empty and returns.
                if (actionType == Contacts.EMOTICON_CLICK_TEXT) {
                    String content = null;
                    if (o instanceof sj.keyboard.data.EmoticonEntity) {
                        content = ((sj.keyboard.data.EmoticonEntity) o).getContent();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserts at the start of the current selection, so selected text is kept and
                    // the emoticon goes in front of it.
                    int index = getReplyEditText().getSelectionStart();
                    Editable editable = getReplyEditText().getText();
                    editable.insert(index, content);
                }
            }
        };
        // Open and close callbacks of the function panel do nothing here.
        postEmoticonsReplyBoard.setFuncStateListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncClose() {

            }

            @Override
            public void OnFuncPop(int i) {

            }
        });
        sj.keyboard.data.EmoticonPageSetEntity.Builder pageSetBuilder = new sj.keyboard.data.EmoticonPageSetEntity.Builder<>();
        pageSetBuilder.setLine(4);
        pageSetBuilder.setRow(7);
        pageSetBuilder.setEmoticonList(EmojiDataSource.getEmoticons());
        // 设置表情界面填充方法
        pageSetBuilder.setIPageViewInstantiateItem((sj.keyboard.interfaces.PageViewInstantiateListener<sj.keyboard.data.EmoticonPageEntity>) (parent, pos, bean) -> {
            // Each page entity builds its view only once and keeps it as its root view. Later
            // calls for the same page return that view instead of building a new grid.
            if (bean.getRootView() == null) {
                EmoticonPageView pageView = new EmoticonPageView(parent.getContext());
                // The page's row value becomes the grid's column count.
                pageView.setNumColumns(bean.getRow());
                bean.setRootView(pageView);
                // If the grid adapter cannot be built, the error is printed and the page view is
                // still returned, just without an adapter.
                try {
                    EmoticonGridAdapter pageViewAdapter = new EmoticonGridAdapter(mContext, bean, emoticonClickListener);
                    pageView.getEmoticonsGridView()
                            .setAdapter(pageViewAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return bean.getRootView();
        });
        // Places the delete button at the LAST position of each page.
        pageSetBuilder.setShowDelBtn(sj.keyboard.data.EmoticonPageEntity.DelBtnStatus.LAST);
        pageSetBuilder.setIconUri(sj.keyboard.utils.imageloader.ImageBase.Scheme.DRAWABLE.toUri("icon_emoji"));
        adapter.add(pageSetBuilder.build());
        postEmoticonsReplyBoard.setAdapter(adapter);
    }

    /**
     * Sends a reply to the item chosen through onItemMoved. Logged-out users are sent to login and
     * nothing is posted. The text must be longer than two characters: "ab" (length 2) only shows
     * the toast, while "abc" (length 3) passes.
     */
    void clickSend() {
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        Editable editable = editPanelReplyEt.getText();
        if (TextUtils.isEmpty(editable) || editable.length() <= 2) {
            ToastUtil.showToast(this, "最少输入三个字~");
            return;
        }
        rlInput.setVisibility(View.GONE);
        Map<String, Object> body = new HashMap<>();
        body.put("pid", String.valueOf(postId));
        body.put("tid", String.valueOf(threadId));
        body.put("content", editPanelReplyEt.getText().toString());
        mPresenter.submitReply(body);
        // The field is cleared only after its text has been copied into the body. The progress
        // dialog stays up until onReplySuccess or onReplyError dismisses it.
        editPanelReplyEt.setText(null);
        showDialog();

    }


    /**
     * Opens the emoticon function panel with argument -1, then focuses the reply field so inserted
     * emoticons land there.
     */
    void seitchFace() {
        EditText editText = getReplyEditText();
        postEmoticonsReplyBoard.openFuncPanel(-1);
        editText.requestFocus();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_like_and_collection;
    }

    @Override
    public void getData() {
        // Reloads the first page whenever the base class asks for data, with the same body
        // initViews sends.
        super.getData();
        loadLikeCollection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so the bus holds this
        // activity only while it lives and can deliver onMessageEvent on the main thread in
        // between.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeAndCollectDialogDismissEvent event) {
        // The null check covers an event that arrives after the binding has cleared the field.
        if (rlInput != null) {
            rlInput.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        // Prepares the screen, then starts loading. The steps are: dark status bar text, sliding
        // enabled, the emoticon board, a collection status request, hidden link and about icons,
        // and a vertical list. The list's adapter reports item picks back to this activity. The
        // presenter's disposeAll and the first-page request run last, after the adapter exists.
        super.initViews();
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        enableSliding = true;
        initEmoticons();
        Map<String, Object> body = new HashMap<>();
        // The status body holds the Integer 1, while the list bodies use the String "1".
        body.put("mainType", 1);
        mPresenter.loadCollectionStatus(body);
        editLinkIv.setVisibility(View.GONE);
        editAboutIv.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new LikeCollectionAdapter(null, this);
        init(mAdapter);
        mPresenter.disposeAll();
        loadLikeCollection();
    }

    @Override
    public void showCachedLikes(List<LikeAndCollectionBean> result) {
        // Cached entries go through the same path as a freshly loaded first page.
        onRefreshSuccess3(result);
    }

    public void loadLikeCollection() {
        Map<String, String> body = new HashMap<>();
        body.put("mainType", "1");
        mPresenter.loadFirstPage(body);
    }

    @Override
    public void onRefreshSuccess3(List<LikeAndCollectionBean> result) {
        // Ends the loading state and the pull-to-refresh first. A list rejected by
        // Utils.checkListNotNull shows the empty view, whose touch listener returns true and so
        // consumes every touch on it. Otherwise the adapter's data is replaced.
        showCompleted();
        refreshLayout.finishRefresh();
        if (!Utils.checkListNotNull(result)) {
            showNoData(getString(R.string.load_no_data));
            mLoadViewNl.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            mAdapter.setNewData(result);
        }
    }

    @Override
    public void onStatusError(BaseResponse<List<LikeAndCollectionBean>> response) {

    }

    @Override
    public void onStatusSuccess(BaseResponse<List<LikeAndCollectionBean>> response) {

    }

    @Override
    public void onRefreshError3(String msg) {
        // Clears the loading and refresh states before showing the error view with the message.
        showCompleted();
        refreshCompleted();
        showError(msg);
    }

    @Override
    public void onLoadMoreSuccess(List<LikeAndCollectionBean> result) {
        // Appends the next page. A list rejected by Utils.checkListNotNull leaves the list
        // unchanged and only shows a toast that no more data exists.
        mRefreshLayout.finishLoadMore();
        if (Utils.checkListNotNull(result)) {
            mAdapter.addData(result);
        } else {
            ToastUtil.showToast(mContext, "没有更多的数据了~");
        }
    }

    @Override
    public void onLoadMoreError(String msg) {
        loadMoreError();
    }

    @Override
    public void getLoadMore() {
        // The body carries only mainType; this method sets no page number.
        super.getLoadMore();
        Map<String, String> body = new HashMap<>();
        body.put("mainType", "1");
        mPresenter.loadNextPage(body);
    }

    @Override
    protected LikeCollectionPresenter initPresenter() {
        return new LikeCollectionPresenter(this);
    }

    @Override
    public void onReplySuccess() {
        dismissDialog();
        ToastUtil.showToast(this, "回复成功");
    }

    @Override
    public void onReplyError(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onItemMoved(int threadId, int postId) {
        // Remembers which thread and post the next reply targets and shows the input. A later pick
        // overwrites both ids.
        this.threadId = threadId;
        this.postId = postId;
        rlInput.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the input is showing, any key press only hides it and returns false without
        // calling super. Back therefore closes the input instead of reaching the activity's
        // default handling.
        if (rlInput.getVisibility() == View.VISIBLE) {
            rlInput.setVisibility(View.GONE);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
