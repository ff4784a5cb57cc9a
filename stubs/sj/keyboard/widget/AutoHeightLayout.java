/* Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by Maven Central): only what the app calls. */
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Watches the window for the soft keyboard: OnSoftPop(height) when it shows (and
 * onSoftKeyboardHeightChanged when its height is new), OnSoftClose when it goes.
 */
public abstract class AutoHeightLayout extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    protected Context mContext;
    protected int mSoftKeyboardHeight;
    protected boolean mIsSoftKeyboardPop;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);
        int screenHeight = getRootView().getHeight();
        int keyboardHeight = screenHeight - r.bottom;
        if (screenHeight > 0 && keyboardHeight > screenHeight / 4) {
            if (!mIsSoftKeyboardPop || keyboardHeight != mSoftKeyboardHeight) {
                mIsSoftKeyboardPop = true;
                OnSoftPop(keyboardHeight);
            }
        } else if (mIsSoftKeyboardPop) {
            mIsSoftKeyboardPop = false;
            OnSoftClose();
        }
    }

    public boolean isSoftKeyboardPop() {
        return mIsSoftKeyboardPop;
    }

    public void OnSoftPop(int height) {
        if (mSoftKeyboardHeight != height) {
            mSoftKeyboardHeight = height;
            onSoftKeyboardHeightChanged(height);
        }
    }

    public void OnSoftClose() {
    }

    public abstract void onSoftKeyboardHeightChanged(int height);
}
