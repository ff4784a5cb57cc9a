/*
 * Base class for centred dialogs that own a presenter. onCreate styles the window as untitled,
 * unpadded, full width, content height, centred, transparent and animated. It then inflates the
 * subclass layout, binds views with ButterKnife, creates the presenter, hands it this dialog as
 * its view and calls initContent last. dismiss clears the bindings and detaches the presenter
 * before closing, so both live only between onCreate and dismiss.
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
 * 功能描述:居中弹框
 */

public abstract class BaseCenterDialog<V extends PageView, P extends BasePresenter> extends Dialog {
    protected P mPresenter;
    protected Context mContext;
    private Unbinder mBind;


    public BaseCenterDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void dismiss() {
        // A second dismiss makes unbind throw because the bindings are already cleared; catching
        // it here still lets the presenter detach and the dialog close.
        try {
            if (mBind != null) {
                mBind.unbind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // requestFeature must come before setContentView at the end of onCreate, because the
        // platform rejects feature requests once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, and height wrapping the content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.CenterDialogAnim;
        lp.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(lp);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(getLayoutId());
        mBind = ButterKnife.bind(this);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            // The cast is unchecked, so a subclass must also implement V; a mismatch only surfaces
            // when the presenter calls a view method.
            mPresenter.setView((V) this);
        }
        initContent();
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void initContent();

}
