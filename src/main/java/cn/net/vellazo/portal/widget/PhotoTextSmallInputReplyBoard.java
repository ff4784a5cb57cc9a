/*
 * A bottom reply bar that reacts to the soft keyboard. It inflates layout_small_input_reply_board,
 * binds the face button and FuncLayout, then registers an emoticon panel in FuncLayout under key
 * -1. Keyboard callbacks from AutoHeightLayout keep FuncLayout visible and the face button's icon
 * in step. The emoticon pager, indicator and toolbar are tied together through the listener
 * methods. A back press is handled once through the handleBackKey flag shared by onBackKeyClick
 * and dispatchKeyEvent. The constructor must run inflateLayout, bindViews and initViews in that
 * order, since each uses views found by the one before.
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

public class PhotoTextSmallInputReplyBoard extends AutoHeightLayout implements View.OnClickListener,
        EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener, FuncLayout.OnFuncChangeListener, EmoticonsEditText.OnBackKeyClickListener {

    /**
     * Set when onBackKeyClick has already hidden the board. The next BACK event in
     * dispatchKeyEvent clears it and is swallowed, so the same press is not acted on twice.
     */
    protected boolean handleBackKey = false;
    protected LayoutInflater inflater;

    protected EmoticonsFuncView emoticonsFuncView;
    protected EmoticonsIndicatorView emoticonsIndicatorView;
    protected EmoticonsToolBarView emoticonsToolBarView;
    /**
     * Holds the func views; key -1 is the emoticon panel added in initViews.
     */
    FuncLayout funcLayout;

    /**
     * Its icon is function_sel_more only while key -1 is the current func key, and function_more
     * otherwise.
     */
    ImageView emoticonButton;


    public PhotoTextSmallInputReplyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflateLayout();
        bindViews();
        initViews();
    }


    /**
     * Integer.MIN_VALUE never equals -1, so onFuncChange(int) here always shows the plain function_more icon.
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
        // Forwards the value to FuncLayout.updateHeight unchanged.
        funcLayout.updateHeight(type);
    }

    /**
     * If funcLayout.isOnlyShowSoftKeyboard() returns true the whole board is hidden. Otherwise the icon follows the
     * current func key.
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
        // Only -1, the emoticon panel key from initViews, selects the highlighted icon. Every
        // other key, including Integer.MIN_VALUE from OnSoftPop, gives the plain one.
        if (-1 == key) {
            emoticonButton.setImageResource(R.drawable.function_sel_more);
        } else {
            emoticonButton.setImageResource(R.drawable.function_more);
        }
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        // Pager position changes are passed on to the indicator.
        emoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int position, int pagerCount, PageSetEntity pageSetEntity) {
        emoticonsIndicatorView.playBy(position, pagerCount, pageSetEntity);
    }

    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        // The toolbar button whose uuid matches the page set now shown is marked selected.
        // onToolBarItemClick works in the reverse direction, so the pager and the toolbar follow
        // each other.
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
        // Inflated with a null root, so the XML root's layout parameters are not applied; the
        // unattached view is handed to funcLayout in initViews.
        return inflater.inflate(R.layout.layout_keyboard, null);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Keys other than BACK are never intercepted.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK)
            return super.dispatchKeyEvent(event);

        // The flag is checked first, so a press already handled in onBackKeyClick is consumed
        // without hiding anything again.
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
        inflater.inflate(R.layout.layout_small_input_reply_board, this);
    }

    protected void initViews() {
        View echo = createFuncView();
        // The emoticon views are looked up only after this call, which hands the inflated keyboard
        // layout to funcLayout.
        funcLayout.addFuncView(-1, echo);
        emoticonsFuncView = (EmoticonsFuncView) findViewById(R.id.view_func_emoticon);
        emoticonsIndicatorView = (EmoticonsIndicatorView) findViewById(R.id.view_func_emoticon_indicator);
        emoticonsToolBarView = (EmoticonsToolBarView) findViewById(R.id.view_func_emoticon_toolbar);

        emoticonsFuncView.setOnIndicatorListener(this);
        emoticonsToolBarView.setOnToolBarItemClickListener(this);
        // Registers this board for FuncLayout's func-change callbacks, which land in onFuncChange.
        funcLayout.setOnFuncChangeListener(this);
    }

    protected void bindViews() {
        PostEditText popupEditText = (PostEditText) findViewById(R.id.bar_edittext);
        emoticonButton = (ImageView) findViewById(R.id.bar_btn_face);
        // funcLayout and emoticonButton must be set here before initViews and the keyboard
        // callbacks use them.
        funcLayout = (FuncLayout) findViewById(R.id.ly_kvml);
        emoticonButton.setOnClickListener(this);

    }

    public void hideInputBoard() {
        // Closes the keyboard, hides every func view and resets the icon to the unselected one,
        // the same icon onFuncChange picks for any key but -1.
        sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        funcLayout.hideAllFuncView();
        emoticonButton.setImageResource(R.drawable.function_more);
    }

    public void setAdapter(sj.keyboard.adpater.PageSetAdapter adapter) {
        // A null adapter adds no toolbar items but is still passed to emoticonsFuncView. Each page
        // set in the list gets one toolbar item, in list order.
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
        // The cast requires funcLayout's parent in the inflated layout to be a LinearLayout.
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
        // The cast requires the board to be created with an Activity as its context.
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
