/*
 * Base PopupWindow with an optional presenter and a sure/cancel listener. The constructor inflates
 * getLayoutId as the content and attaches the presenter if initPresenter returns one. It sizes the
 * window from getViewWidth and getViewHeight, which default to full width and wrapped height, sets
 * a getBgColor background and passes the content view to the subclass's initView. dismiss closes
 * the window first and then detaches the presenter.
 */
package cn.net.vellazo.portal.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.presenter3.PageView;

public abstract class BasePopWindow<V extends PageView, P extends BasePresenter> extends PopupWindow {
    public Context mContext;
    protected P mPresenter;
    protected ClickListener mClickListener;

    public BasePopWindow(Context context) {
        super();
        mContext = context;
        // This runs from the constructor, so subclass overrides execute before the subclass's own
        // fields are initialised.
        initView(context);
    }

    private void initView(Context context) {
        setContentView(LayoutInflater.from(context).inflate(getLayoutId(), null, false));
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.setView((V) this);
        }
        View view = getContentView();
        setWidth(getViewWidth());
        setHeight(getViewHeight());
        // The default colour 0 is fully transparent ARGB.
        setBackgroundDrawable(new ColorDrawable(getBgColor()));
        initView(view);
    }

    protected int getBgColor() {
        return 0;
    }

    protected abstract int getLayoutId();

    protected int getViewWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getViewHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected P initPresenter() {
        return null;
    }

    protected abstract void initView(View view);

    public void setClickListener(ClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    protected void setOutSideDiss() {
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_OUTSIDE arrives because outside touches are enabled above; returning
                // false leaves normal touch handling in place.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Stored through setClickListener; subclasses call sure or cancle on it from their own
     * buttons.
     */
    public interface ClickListener {
        void sure();

        void cancle();
    }
}
