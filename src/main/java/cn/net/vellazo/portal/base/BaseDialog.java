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

import cn.net.vellazo.portal.presenter3.BasePresenter;

/**
 * 从底部弹出的对话框基类：布局、ButterKnife 绑定与可选的 presenter
 */
public abstract class BaseDialog<V, P> extends Dialog {
    protected P mPresenter;
    protected Context mContext;
    private Unbinder mBind;

    public BaseDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void dismiss() {
        try {
            if (mBind != null) {
                mBind.unbind();
                mBind = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).detach();
        }
        super.dismiss();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(getLayoutId());
        mBind = ButterKnife.bind(this);
        mPresenter = initPresenter();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).setView((cn.net.vellazo.portal.presenter3.PageView) this);
        }
        initContent();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onStart() {
        super.onStart();
        if (mBind == null) {
            mBind = ButterKnife.bind(this);
            mPresenter = initPresenter();
            if (mPresenter instanceof BasePresenter) {
                ((BasePresenter) mPresenter).setView((cn.net.vellazo.portal.presenter3.PageView) this);
            }
        }
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void initContent();
}
