/*
 * Base FrameLayout for custom views that have their own presenter. Every constructor chains to the
 * three-argument one, which calls init: it creates the presenter and hands it this view, inflates
 * getLayout into this layout, then calls initView. The presenter is detached in
 * onDetachedFromWindow; the refresh and error callbacks do nothing unless a subclass overrides
 * them.
 */
package cn.net.vellazo.portal.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.presenter3.PageView;

public abstract class BaseFrameLayout<V extends PageView, P extends BasePresenter<V>> extends FrameLayout {

    public Context mContext;
    public P mPresenter;

    public BaseFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // init runs inside the constructor, so subclass overrides of getLayout, initPresenter and
        // initView run before the subclass's own field initialisers.
        init(context, attrs);
    }

    public abstract int getLayout();

    protected abstract P initPresenter();

    public void getData() {
    }

    public void init(Context context, AttributeSet attrs) {
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.setView((V) this);
        }
        // Because attachToRoot is true, the layout's children are added directly under this frame.
        LayoutInflater.from(context).inflate(getLayout(), this, true);
        initView(context, attrs);
    }

    public void onRefreshSuccess(BaseResponse response) {

    }

    public void onRefreshFail(BaseResponse response) {

    }

    public void onError(String msg, boolean tag) {


    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    public abstract void initView(Context context, AttributeSet attrs);
}
