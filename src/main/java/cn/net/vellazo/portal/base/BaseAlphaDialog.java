/*
 * Base for centred full-width dialogs with a transparent window and the alpha animation. onCreate
 * sets the window up, inflates getLayoutId, binds the fields with ButterKnife and attaches an
 * optional presenter, then calls initContent last. dismiss undoes the binding and detaches the
 * presenter before closing, so bound fields are null once the dialog is gone.
 */
package cn.net.vellazo.portal.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.presenter3.PageView;

/**
 * A subclass that returns a presenter must also implement PageView, because onCreate casts this to
 * PageView before calling setView.
 */
public abstract class BaseAlphaDialog<V extends PageView, P extends BasePresenter> extends Dialog {
    private Unbinder mBind;

    protected Context mContext;
    protected P mPresenter;



    public BaseAlphaDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The title feature has to be requested before setContentView below, or the window rejects
        // the request.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        //去掉Dialog的内边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full screen width and content height. Together with the removed decor padding and the
        // CENTER gravity, the layout alone sets the dialog's size.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.windowAnimations = R.style.AlphaAnimStyle;
        attributes.gravity = Gravity.CENTER;

        window.setAttributes(attributes);
        // A transparent window background makes the layout's own shape and corners the visible
        // edge.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(getLayoutId());
        //Dialog原生没有绑定ButterKnife，这里自己调用绑定
        mBind = ButterKnife.bind(this);
        // A null presenter is allowed. In that case neither setView nor, later, detach is called.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.setView((PageView) this);
        }
        // Runs after binding and presenter setup, so subclasses can use their bound views and
        // mPresenter here.
        initContent();
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void initContent();

    @Override
    public void dismiss() {
        // Unbinding a second time throws in the binding class. Catching it here lets dismiss be
        // called more than once.
        try {
            if (null != mBind) {
                mBind.unbind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The presenter is detached before the window closes, so it stops updating this dialog.
        if (mPresenter != null) {
            mPresenter.detach();//View销毁时解绑
        }
        super.dismiss();
    }
}
