/*
 * Builds the reply comment input: the same emoticon drawer and keyboard coordination as
 * PostEmoticonsKeyBoard, on the keyboard_reply_comment layout. The edit text comes from that
 * layout in initViews rather than from a setter, so openFuncPanel works as soon as that lookup
 * finds the view. Soft keyboard pop and close, the back key and funcLayout's change callback set
 * toggleButton's icon, with img_reply_gif for non -1 keys. The waitingBackPress flag lets a back
 * press already handled by onBackKeyClick be consumed once in dispatchKeyEvent.
 */
package cn.net.vellazo.portal.widget.emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.Edit.mention.view.PostEditText;

import java.util.ArrayList;

import sj.keyboard.data.PageSetEntity;
import sj.keyboard.widget.AutoHeightLayout;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;
import sj.keyboard.widget.FuncLayout;

/**
 * This single instance is registered as listener with funcView, toolBarView and funcLayout in
 * initFuncViews.
 */
public class PostEmoticonsReplyBoard extends AutoHeightLayout implements View.OnClickListener, EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener, FuncLayout.OnFuncChangeListener, EmoticonsEditText.OnBackKeyClickListener {

    ImageView toggleButton;
    FuncLayout funcLayout;
    /**
     * 功能布局抽屉主体部分
     */
    protected EmoticonsFuncView funcView;
    /**
     * 功能布局底部标签
     */
    protected EmoticonsIndicatorView indicatorView;
    /**
     * 功能布局底部按钮
     */
    protected EmoticonsToolBarView toolBarView;

    /**
     * Found in initViews from the inflated layout; this class does not register itself as the edit
     * text's back-key listener.
     */
    private PostEditText editText;

    /**
     * Set in onBackKeyClick and cleared by the next KEYCODE_BACK in dispatchKeyEvent, which is
     * then consumed.
     */
    protected boolean waitingBackPress = false;

    protected LayoutInflater inflater;

    /**
     * initViews depends on inflateLayout, and initFuncViews needs the funcLayout found in
     * initViews, so this order must hold.
     */
    public PostEmoticonsReplyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflateLayout();
        initViews();
        initFuncViews();
    }

    @Override
    public void onBackKeyClick() {
        if (funcLayout.isShown()) {
            waitingBackPress = true;
            resetKeyboard();
        }
    }

    @Override
    public void OnSoftPop(int keyboardHeight) {
        super.OnSoftPop(keyboardHeight);
        funcLayout.setVisibility(true);
        // Any key other than -1 gives img_reply_gif in onFuncChange; MIN_VALUE is used only
        // because it can never be -1.
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void playBy(int position, int nums, PageSetEntity model) {
        indicatorView.playBy(position, nums, model);
    }

    @Override
    public void playTo(int selected, PageSetEntity emoticonPageSetEntity) {
        indicatorView.playTo(selected, emoticonPageSetEntity);
    }

    @Override
    public void emoticonSetChanged(PageSetEntity setModel) {
        toolBarView.setToolBtnSelect(setModel.getUuid());
    }

    public void setFuncStateListener(FuncLayout.OnFuncKeyBoardListener listener) {
        funcLayout.addOnKeyBoardListener(listener);
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // Only the soft keyboard was showing: reset everything. Otherwise the icon follows
        // funcLayout's current panel key.
        if (funcLayout.isOnlyShowSoftKeyboard()) {
            resetKeyboard();
        } else {
            onFuncChange(funcLayout.getCurrentFuncKey());
        }
    }

    /**
     * 设置切换按钮icon
     */
    @Override
    public void onFuncChange(int key) {
        // Key -1 is the emoticon panel added in initFuncViews.
        if (key == -1) {
            toggleButton.setImageResource(R.drawable.chat_input_panel_u);
        } else {
            toggleButton.setImageResource(R.drawable.img_reply_gif);
        }
    }

    @Override
    public void onToolBarItemClick(PageSetEntity setModel) {
        funcView.setCurrentPageSet(setModel);
    }

    @Override
    public void onSoftKeyboardHeightChanged(int jumpToKey) {
        // Forwards the base class's height-change value to funcLayout.updateHeight unchanged.
        funcLayout.updateHeight(jumpToKey);
    }

    protected View createFuncView() {
        // A null parent means the XML root's layout_ attributes are ignored until funcLayout adds
        // the view.
        return inflater.inflate(R.layout.view_func_emoticon, null);
    }

    public void openFuncPanel(int key) {
        // Skipped when the layout has no view with that edit text id; otherwise toggles panel key,
        // passing whether the soft keyboard is up.
        if (null != editText)
            funcLayout.toggleFuncView(key, isSoftKeyboardPop(), editText);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        switch (ev.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                //监控返回键
                if (waitingBackPress) {
                    // Swallows the back press that onBackKeyClick already acted on.
                    waitingBackPress = false;
                    return true;
                }
                // A showing drawer is closed and the event consumed; otherwise super handles it.
                if (funcLayout.isShown()) {
                    resetKeyboard();
                    return true;
                }
                break;
        }
        return super.dispatchKeyEvent(ev);
    }

    protected void inflateLayout() {
        // Children are attached to this view, so findViewById in initViews resolves against this
        // layout.
        inflater.inflate(R.layout.keyboard_reply_comment, this);
    }

    protected void initFuncViews() {
        // The inflated view has no parent until funcLayout.addFuncView(-1, view) adds it, so the three
        // lookups must stay after that call.
        View view = createFuncView();
        funcLayout.addFuncView(-1, view);
        funcView = findViewById(R.id.view_epv);
        indicatorView = findViewById(R.id.view_eiv);
        toolBarView = findViewById(R.id.view_etv);

        // 设置
        funcView.setOnIndicatorListener(this);
        toolBarView.setOnToolBarItemClickListener(this);

        // Makes funcLayout's panel changes reach onFuncChange.
        funcLayout.setOnFuncChangeListener(this);
    }

    protected void initViews() {
        editText = findViewById(R.id.et_reply_contentAddImage);
        toggleButton = findViewById(R.id.btn_gift);
        ImageView btnPhoto = findViewById(R.id.btn_video);
        ImageView btnAt = findViewById(R.id.btn_gif);
        // Must be set here before initFuncViews uses it to add the emoticon panel.
        funcLayout = findViewById(R.id.view_kvml);
        toggleButton.setOnClickListener(this);
    }

    /**
     * 获取表情面板主体布局
     */
    public EmoticonsFuncView getEmoticonsFuncView() {
        return funcView;
    }

    public EmoticonsIndicatorView getEmoticonsIndicatorView() {
        return indicatorView;
    }

    public EmoticonsToolBarView getEmoticonsToolBarView() {
        return toolBarView;
    }

    /**
     * 重制键盘
     */
    public void resetKeyboard() {
        sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        funcLayout.hideAllFuncView();
        // Unlike onFuncChange, which shows img_reply_gif for keys other than -1, a reset leaves
        // chat_input_normal on toggleButton.
        toggleButton.setImageResource(R.drawable.chat_input_normal);
    }


    /**
     * 事件监听
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Child focus requests are dropped in full screen mode; getContext() must be an Activity
        // for the cast.
        if (sj.keyboard.utils.EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) return;
        super.requestChildFocus(child, focused);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Returns false to refuse focus while the host is full screen.
        if (sj.keyboard.utils.EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            return false;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    public void setAdapter(sj.keyboard.adpater.PageSetAdapter adapter) {
        // With a null adapter or list no toolbar items are added, yet funcView.setAdapter still
        // gets the adapter, even null.
        if (adapter != null) {
            ArrayList<PageSetEntity> setList = adapter.getPageSetEntityList();
            if (setList != null) {
                for (PageSetEntity setModel : setList) {
                    toolBarView.addToolItemView(setModel);
                }
            }
        }
        funcView.setAdapter(adapter);
    }

    protected void setFuncViewHeight(int height) {
        // Requires a LinearLayout parent for funcLayout; another parent type makes the cast throw.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) funcLayout.getLayoutParams();
        params.height = height;
        funcLayout.setLayoutParams(params);
    }
}
