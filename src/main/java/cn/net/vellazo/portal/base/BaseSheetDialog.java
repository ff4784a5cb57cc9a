/*
 * A base bottom-sheet dialog that inflates a layout supplied by a subclass, binds its views with
 * ButterKnife and attaches a presenter to itself as that presenter's view. onCreate does the first
 * setup. dismiss unbinds, clears the binder and detaches the presenter, so onStart can see the
 * cleared binder and rebuild both when the dialog is shown again. The unchecked cast to V means a
 * subclass must itself implement the PageView type it declares.
 */
package cn.net.vellazo.portal.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.presenter3.PageView;

/**
 * 全局sheetDialog
 */

public abstract class BaseSheetDialog<V extends PageView, P extends BasePresenter> extends BottomSheetDialog {
    protected Context mContext;
    protected P mPresenter;
    private Unbinder mBind;

    public BaseSheetDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public void initContent(){

    }

    /**
     * 初始化Presenter
     */
    protected abstract P initPresenter();

    protected abstract int getLayoutId();


    @Override
    public void dismiss() {
        super.dismiss();
        // Setting the binder back to null is the signal onStart checks before it rebinds views and
        // creates a fresh presenter on the next show.
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show onCreate has already bound the views, so this branch runs only after a
        // dismiss.
        if (mBind == null) {
            mBind = ButterKnife.bind(this);
            mPresenter = initPresenter();
            if (mPresenter != null) {
                mPresenter.setView((V) this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mBind = ButterKnife.bind(this);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.setView((V) this);
        }
        Window window=getWindow();
        // Makes the library's sheet container transparent, so the dialog's own layout supplies the
        // visible background.
        window.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        initContent();
    }
}
