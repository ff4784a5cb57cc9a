/*
 * A keyboard-aware bottom reply bar built on AutoHeightLayout and inflated from
 * layout_small_input_reply. The constructor inflates the layout, binds the face button and
 * FuncLayout, then registers an emoticon panel under func key -1. The constructor's calls must
 * keep that order, because each step uses views the previous one found. Keyboard pop, close and
 * height callbacks keep FuncLayout and the button icon consistent. The emoticon pager, indicator
 * and toolbar stay in sync through the listener methods. handleBackKey links onBackKeyClick and
 * dispatchKeyEvent so one back press is acted on only once.
 */
package cn.net.vellazo.portal.widget;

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
 * [底部输入框盒子,包含编辑框、表情按钮]
 */

public class SmallInputReplyBoard extends AutoHeightLayout implements View.OnClickListener,
        EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener, FuncLayout.OnFuncChangeListener, EmoticonsEditText.OnBackKeyClickListener {

    /**
     * Raised by onBackKeyClick after it hides the board. dispatchKeyEvent clears it on the next
     * BACK event and consumes that event.
     */
    protected boolean handleBackKey = false;
    protected LayoutInflater inflater;

    protected EmoticonsFuncView emoticonsFuncView;
    protected EmoticonsIndicatorView emoticonsIndicatorView;
    protected EmoticonsToolBarView emoticonsToolBarView;
    /**
     * Container of the func views; the emoticon panel lives under key -1.
     */
    FuncLayout funcLayout;

    /**
     * Shows function_sel_more while the emoticon panel (key -1) is current, and function_more in
     * every other state.
     */
    ImageView emoticonButton;


    public SmallInputReplyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflateLayout();
        bindViews();
        initViews();
    }


    /**
     * Integer.MIN_VALUE is never -1, so onFuncChange(int) here always picks the function_more icon.
     */
    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        funcLayout.setVisibility(true);
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void onBackKeyClick() {
        if (funcLayout.isShown()) {
            //由于实现的打开一个FuncLayout时会主动弹出键盘, 这里需要这只标志位
            handleBackKey = true;
            hideInputBoard();
        }
    }

    @Override
    public void onSoftKeyboardHeightChanged(int type) {
        // The value goes to FuncLayout.updateHeight as is.
        funcLayout.updateHeight(type);
    }

    /**
     * When funcLayout.isOnlyShowSoftKeyboard() is true the board is hidden; otherwise the icon tracks the current func
     * key.
     */
    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        if (funcLayout.isOnlyShowSoftKeyboard()) {
            hideInputBoard();
        } else {
            onFuncChange(funcLayout.getCurrentFuncKey());
        }
    }

    @Override
    public void onFuncChange(int key) {
        // -1 is the key used for the emoticon panel in initViews. Any other value, such as the
        // Integer.MIN_VALUE sent by OnSoftPop, yields the plain icon.
        if (-1 == key) {
            emoticonButton.setImageResource(R.drawable.function_sel_more);
        } else {
            emoticonButton.setImageResource(R.drawable.function_more);
        }
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        // Keeps the indicator in step with the pager position.
        emoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int position, int pagerCount, PageSetEntity pageSetEntity) {
        emoticonsIndicatorView.playBy(position, pagerCount, pageSetEntity);
    }

    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        // Selects the toolbar button with the shown page set's uuid. Together with
        // onToolBarItemClick, this lets the toolbar and the pager drive each other.
        emoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        emoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    @Override
    public void onClick(View v) {
    }

    protected View createFuncView() {
        // A null root means the XML root's layout parameters are dropped; the detached view is
        // given to funcLayout by initViews.
        return inflater.inflate(R.layout.layout_keyboard, null);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any key but BACK goes to the default dispatch.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK)
            return super.dispatchKeyEvent(event);

        // Checked before funcLayout so that a press onBackKeyClick already handled is swallowed
        // instead of hiding the board twice.
        if (handleBackKey) {
            handleBackKey = false;
            return true;
        } else if (funcLayout.isShown()) {
            hideInputBoard();
            return true;
        } else
            return super.dispatchKeyEvent(event);
    }

    protected void inflateLayout() {
        inflater.inflate(R.layout.layout_small_input_reply, this);
    }

    protected void initViews() {
        View echo = createFuncView();
        // The emoticon views are found only after the keyboard layout has been handed to
        // funcLayout here.
        funcLayout.addFuncView(-1, echo);
        emoticonsFuncView = (EmoticonsFuncView) findViewById(R.id.view_func_emoticon);
        emoticonsIndicatorView = (EmoticonsIndicatorView) findViewById(R.id.view_func_emoticon_indicator);
        emoticonsToolBarView = (EmoticonsToolBarView) findViewById(R.id.view_func_emoticon_toolbar);

        emoticonsFuncView.setOnIndicatorListener(this);
        emoticonsToolBarView.setOnToolBarItemClickListener(this);
        // FuncLayout's func-change callbacks are routed to onFuncChange from here on.
        funcLayout.setOnFuncChangeListener(this);
    }

    protected void bindViews() {
        PostEditText popupEditText = (PostEditText) findViewById(R.id.bar_edittext);
        emoticonButton = (ImageView) findViewById(R.id.bar_btn_face);
        // These two fields are used by initViews and by every keyboard callback, so they must be
        // bound first.
        funcLayout = (FuncLayout) findViewById(R.id.ly_kvml);
        emoticonButton.setOnClickListener(this);

    }

    public void hideInputBoard() {
        // Closes the keyboard, hides every func view and sets the unselected icon, matching what
        // onFuncChange shows for any key other than -1.
        sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        funcLayout.hideAllFuncView();
        emoticonButton.setImageResource(R.drawable.function_more);
    }

    public void setAdapter(sj.keyboard.adpater.PageSetAdapter adapter) {
        // With a null adapter no toolbar items are added, yet null is still set on
        // emoticonsFuncView. Otherwise one toolbar item is added per page set, in list order.
        if (adapter != null) {
            ArrayList<PageSetEntity> entityList = adapter.getPageSetEntityList();
            if (entityList != null) {
                for (PageSetEntity entity : entityList) {
                    emoticonsToolBarView.addToolItemView(entity);
                }
            }
        }
        emoticonsFuncView.setAdapter(adapter);
    }

    protected void setFuncViewHeight(int height) {
        // Works only if funcLayout's parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) funcLayout.getLayoutParams();
        params.height = height;
        funcLayout.setLayoutParams(params);
    }

    public EmoticonsFuncView getEmoticonsFuncView() {
        return emoticonsFuncView;
    }

    public EmoticonsIndicatorView getEmoticonsIndicatorView() {
        return emoticonsIndicatorView;
    }

    public EmoticonsToolBarView getEmoticonsToolBarView() {
        return emoticonsToolBarView;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // The board's context must be an Activity for this cast to succeed.
        Activity activity = (Activity) getContext();
        if (sj.keyboard.utils.EmoticonsKeyboardUtils.isFullScreen(activity)) {
            //软键盘弹出，直接返回，不向下传递，避免控件抢占焦点
            return;
        }
        super.requestChildFocus(child, focused);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        Activity activity = (Activity) getContext();
        if (sj.keyboard.utils.EmoticonsKeyboardUtils.isFullScreen(activity)) {
            //软键盘弹出，不请求焦点，直接返回false，不向下传递，避免控件抢占焦点
            return false;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }
}
