/* Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by Maven Central): only what the app calls. */
package sj.keyboard.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

/**
 * Holds the function panels (e.g. the emoticon pages) by key and shows one of them in the place of
 * the soft keyboard, as high as the keyboard was.
 */
public class FuncLayout extends LinearLayout {
    public final int DEF_KEY = Integer.MIN_VALUE;
    private final SparseArray<View> mFuncViewArrayMap = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> mListenerList = new ArrayList<>();
    private OnFuncChangeListener mOnFuncChangeListener;
    private int mCurrentFuncKey = DEF_KEY;
    protected int mHeight;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeight = (int) (260 * context.getResources().getDisplayMetrics().density);
    }

    public void addFuncView(int key, View view) {
        if (mFuncViewArrayMap.get(key) != null) {
            return;
        }
        mFuncViewArrayMap.put(key, view);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(GONE);
    }

    public void hideAllFuncView() {
        for (int i = 0; i < mFuncViewArrayMap.size(); i++) {
            mFuncViewArrayMap.valueAt(i).setVisibility(GONE);
        }
        mCurrentFuncKey = DEF_KEY;
        setVisibility(false);
    }

    /** Tapping the shown panel's key again brings the keyboard back; another key shows that panel. */
    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        if (mCurrentFuncKey == key) {
            if (isSoftKeyboardPop) {
                closeKeyboard(editText);
            } else {
                EmoticonsKeyboardUtils.openSoftKeyboard(editText);
            }
        } else {
            if (isSoftKeyboardPop) {
                closeKeyboard(editText);
            }
            showFuncView(key);
        }
    }

    private void closeKeyboard(EditText editText) {
        if (getContext() instanceof Activity && !EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
        } else {
            EmoticonsKeyboardUtils.closeSoftKeyboard(editText);
        }
    }

    public void showFuncView(int key) {
        if (mFuncViewArrayMap.get(key) == null) {
            return;
        }
        for (int i = 0; i < mFuncViewArrayMap.size(); i++) {
            mFuncViewArrayMap.valueAt(i).setVisibility(mFuncViewArrayMap.keyAt(i) == key ? VISIBLE : GONE);
        }
        mCurrentFuncKey = key;
        setVisibility(true);
        if (mOnFuncChangeListener != null) {
            mOnFuncChangeListener.onFuncChange(key);
        }
    }

    public int getCurrentFuncKey() {
        return mCurrentFuncKey;
    }

    public void updateHeight(int height) {
        mHeight = height;
    }

    public boolean isOnlyShowSoftKeyboard() {
        return mCurrentFuncKey == DEF_KEY;
    }

    /** Shows the panel area at the keyboard's height, or hides it, and tells the listeners. */
    public void setVisibility(boolean b) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (b) {
            setVisibility(VISIBLE);
            if (params != null) {
                params.height = mHeight;
            }
            for (OnFuncKeyBoardListener l : mListenerList) {
                l.OnFuncPop(mHeight);
            }
        } else {
            setVisibility(GONE);
            if (params != null) {
                params.height = 0;
            }
            for (OnFuncKeyBoardListener l : mListenerList) {
                l.OnFuncClose();
            }
        }
        if (params != null) {
            setLayoutParams(params);
        }
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener l) {
        mListenerList.add(l);
    }

    public void setOnFuncChangeListener(OnFuncChangeListener listener) {
        mOnFuncChangeListener = listener;
    }

    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }

    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }
}
