/*
 * Edit text that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when a touch is released over that icon. It listens to its own focus and text
 * changes to show or hide the icon through setClearIconVisible. It also offers a horizontal shake
 * animation.
 */
package cn.net.vellazo.portal.login.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import cn.net.vellazo.portal.R;

public class LoginClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Taken from the right drawable set in XML, or R.drawable.ic_close if none; its bounds are
     * fixed once in init.
     */
    private Drawable clearIcon;// 清除按钮的图标
    /**
     * Holds the last value from onFocusChange, so onTextChanged shows the icon only while focused.
     */
    private boolean hasFocus;

    public LoginClearEditText(Context context) {
        this(context, null);
    }

    public LoginClearEditText(Context context, AttributeSet attrs) {

        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LoginClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //获取EditText的右侧图标
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.ic_close);
        }


        // 设置图标的大小
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变监听事件
        setOnFocusChangeListener(this);
        // 设置输入框内容改变的监听
        addTextChangedListener(this);
    }

    /**
     * 根据输入内容来判断X显示还是隐藏
     */
    private void setClearIconVisible(boolean isVisible) {
        // The other three drawables are read back and passed unchanged, so only the right slot
        // changes.
        Drawable right = isVisible ? clearIcon : null;
        // 参数表示要给EditText的指定位置添加Drawable，
        // 由左至右按照顺序排列，分为是左、上、右、下四个位置。
        // 可以在不需要的地方使用null
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && getText().length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Text changes while unfocused leave the icon as it is.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIcon != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                // The icon is hit when x lies between the start of the right compound area and the
                // inner right padding, and y lies inside the icon's height centred vertically. For
                // example, a view height of 120 and an icon height of 48 give distance 36, so y
                // must be between 37 and 83.
                boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight()))
                        && (x < (getWidth() - getPaddingRight()));

                int height = clearIcon.getBounds().height();
                int y = (int) event.getY();
                int distance = (getHeight() - height) / 2;
                boolean isInnerHeight = (y > distance) && (y < (distance + height));

                if (isInnerWidth && isInnerHeight) {
                    // The event still goes to super below, so normal touch handling also runs.
                    setText("");
                }
            }
        }
        // An IllegalArgumentException from the base touch handling is logged, and the event is
        // reported as unhandled instead of crashing.
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }

    }


    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        // Five cycles within the one-second duration.
        this.startAnimation(createShakeAnimation(5));
    }


    /**
     * 晃动动画
     *
     * @param counts 1秒钟晃动多少下
     */
    public static Animation createShakeAnimation(int counts) {
        // CycleInterpolator turns the 0-to-10 px move into a sine, so the view swings between -10
        // and +10 px counts times in 1000 ms.
        Animation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(counts));
        shake.setDuration(1000);
        return shake;
    }
}
