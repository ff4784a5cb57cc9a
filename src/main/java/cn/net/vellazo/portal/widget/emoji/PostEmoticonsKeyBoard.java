/*
 * Hosts an input bar and an emoticon drawer that share one height with the soft keyboard through
 * the AutoHeightLayout base class. The constructor inflates keyboard_chat, binds its child views,
 * then adds the emoticon page view to funcLayout under key -1 and wires this instance as listener
 * for page scrolls, toolbar taps and drawer changes. Soft keyboard pop and close callbacks, the
 * back key and funcLayout all set the toggle button icon, mostly through onFuncChange(int). The
 * waitingBackPress flag lets a back press already handled by the edit text be swallowed once in
 * dispatchKeyEvent. openFuncPanel does nothing until setEdit has been called.
 */
package cn.net.vellazo.portal.widget.emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;

import java.util.ArrayList;

import sj.keyboard.data.PageSetEntity;
import sj.keyboard.widget.AutoHeightLayout;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;
import sj.keyboard.widget.FuncLayout;

/**
 * Each listener role is served by this one instance: initFuncViews registers it with funcView,
 * toolBarView and funcLayout, and setEdit registers it with the edit text.
 */
public class PostEmoticonsKeyBoard extends AutoHeightLayout implements View.OnClickListener, EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener, FuncLayout.OnFuncChangeListener, EmoticonsEditText.OnBackKeyClickListener {

    ImageView toggleButton;
    /**
     * Holds the function panels keyed by int, where -1 is the emoticon panel added in
     * initFuncViews; it is looked up in initViews, so every method using it needs the constructor
     * to have finished.
     */
    FuncLayout funcLayout;
    ConstraintLayout bottomView;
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

    private PostEditText editText;

    /**
     * Set by onBackKeyClick after the edit text's back handler has already reset the keyboard, so
     * the next KEYCODE_BACK reaching dispatchKeyEvent is consumed instead of acting twice; cleared
     * there.
     */
    protected boolean waitingBackPress = false;

    protected LayoutInflater inflater;

    /**
     * Order matters: initViews finds views that inflateLayout creates, and initFuncViews needs the
     * funcLayout that initViews stores.
     */
    public PostEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflateLayout();
        initViews();
        initFuncViews();
    }

    @Override
    public void onBackKeyClick() {
        // Acts only while the drawer is showing; otherwise the back key is left to normal
        // handling.
        if (funcLayout.isShown()) {
            waitingBackPress = true;
            resetKeyboard();
        }
    }

    @Override
    public void OnSoftPop(int keyboardHeight) {
        super.OnSoftPop(keyboardHeight);
        funcLayout.setVisibility(true);
        // Any key other than -1 selects the GIF icon in onFuncChange(int). MIN_VALUE is used only because it
        // can never be -1.
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void playBy(int position, int nums, PageSetEntity model) {
        // Called by funcView as its indicator listener; page position changes are passed straight
        // to the indicator dots.
        indicatorView.playBy(position, nums, model);
    }

    @Override
    public void playTo(int selected, PageSetEntity emoticonPageSetEntity) {
        indicatorView.playTo(selected, emoticonPageSetEntity);
    }

    @Override
    public void emoticonSetChanged(PageSetEntity setModel) {
        // Highlights the toolbar button whose uuid matches the page set funcView has moved to,
        // keeping the toolbar in step with swipes.
        toolBarView.setToolBtnSelect(setModel.getUuid());
    }

    public void setFuncStateListener(FuncLayout.OnFuncKeyBoardListener listener) {
        // Adds a listener rather than replacing one, so several can be registered.
        funcLayout.addOnKeyBoardListener(listener);
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // If funcLayout.isOnlyShowSoftKeyboard() is true the whole keyboard is reset. Otherwise the icon is brought in
        // line with the panel that is currently selected.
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
        if (key == -1) {
            toggleButton.setImageResource(R.drawable.chat_input_panel_u);
        } else {
            toggleButton.setImageResource(R.drawable.img_gif);
        }
    }

    @Override
    public void onToolBarItemClick(PageSetEntity setModel) {
        // Opposite direction to emoticonSetChanged: a toolbar tap moves funcView to that set.
        funcView.setCurrentPageSet(setModel);
    }

    @Override
    public void onSoftKeyboardHeightChanged(int jumpToKey) {
        // Passes the value the base class reports on a keyboard height change straight to
        // funcLayout.updateHeight.
        funcLayout.updateHeight(jumpToKey);
    }

    protected View createFuncView() {
        // Inflated with a null parent, so the XML root's layout_ attributes are not applied;
        // subclasses may override this to supply another panel.
        return inflater.inflate(R.layout.view_func_emoticon, null);
    }

    public void openFuncPanel(int key) {
        // Toggles the panel for key, telling funcLayout whether the soft keyboard is currently up.
        if (null != editText)
            funcLayout.toggleFuncView(key, isSoftKeyboardPop(), editText);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        switch (ev.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                //监控返回键
                if (waitingBackPress) {
                    // Consumes a back press that onBackKeyClick already handled, so it does not
                    // also reach the activity.
                    waitingBackPress = false;
                    return true;
                }
                // Otherwise an open drawer is closed and the event consumed; with the drawer
                // hidden the event falls through to super.
                if (funcLayout.isShown()) {
                    resetKeyboard();
                    return true;
                }
                break;
        }
        return super.dispatchKeyEvent(ev);
    }

    protected void inflateLayout() {
        // Attaches the layout's views as children of this view, which is what lets the later
        // findViewById calls resolve.
        inflater.inflate(R.layout.keyboard_chat, this); // keyboard_chat
    }

    protected void initFuncViews() {
        // The view is inflated with no parent, so its ids become findable from this layout only
        // after funcLayout.addFuncView(-1, view). Keep the lookups after that call.
        View view = createFuncView();
        funcLayout.addFuncView(-1, view);
        funcView = findViewById(R.id.view_epv);
        indicatorView = findViewById(R.id.view_eiv);
        toolBarView = findViewById(R.id.view_etv);

        // 设置
        funcView.setOnIndicatorListener(this);
        toolBarView.setOnToolBarItemClickListener(this);

        // From here on, funcLayout reports panel changes to onFuncChange, which updates
        // toggleButton.
        funcLayout.setOnFuncChangeListener(this);
    }

    protected void initViews() {
        bottomView = findViewById(R.id.view_chat_kvBottom);
        ImageView btnMore = findViewById(R.id.btn_more);
        ImageView btnPhoto = findViewById(R.id.btn_photo);
        toggleButton = findViewById(R.id.btn_gift);
        ImageView btnVideo = findViewById(R.id.btn_video);
        ImageView btnGif = findViewById(R.id.btn_gif);
        TextView btnSend = findViewById(R.id.txt_send);
        TextView txtCounter = findViewById(R.id.txt_count);
        FlowLayout llImageContainer = findViewById(R.id.ll_image_container);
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
        // Closes the soft keyboard and then hides every panel in funcLayout, so neither is left
        // open.
        sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        funcLayout.hideAllFuncView();
        // Leaves the same icon that onFuncChange(int) shows for any key other than -1.
        toggleButton.setImageResource(R.drawable.img_gif);
    }


    /**
     * 事件监听
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // In full screen mode, as EmoticonsKeyboardUtils detects for the host, child focus
        // requests are dropped; getContext() must be an Activity or the cast throws.
        if (sj.keyboard.utils.EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) return;
        super.requestChildFocus(child, focused);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Same full screen check; returning false refuses focus for this view.
        if (sj.keyboard.utils.EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            return false;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    public void setAdapter(sj.keyboard.adpater.PageSetAdapter adapter) {
        // A null adapter or null list adds no toolbar items, but funcView.setAdapter still
        // receives the adapter, null included.
        if (adapter != null) {
            ArrayList<PageSetEntity> setList = adapter.getPageSetEntityList();
            if (setList != null) {
                // One toolbar item per page set, in list order.
                for (PageSetEntity setModel : setList) {
                    toolBarView.addToolItemView(setModel);
                }
            }
        }
        funcView.setAdapter(adapter);
    }

    public void setBottomViewVisibility(int visibility) {
        // visibility takes View.VISIBLE, INVISIBLE or GONE.
        bottomView.setVisibility(visibility);
    }

    public void setEdit(PostEditText edit) {
        // edit must not be null. This registers onBackKeyClick() as its back-key handler.
        this.editText = edit;
        this.editText.setOnBackKeyClickListener(this);
    }

    protected void setFuncViewHeight(int height) {
        // The cast requires funcLayout's parent to be a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) funcLayout.getLayoutParams();
        params.height = height;
        funcLayout.setLayoutParams(params);
    }
}
