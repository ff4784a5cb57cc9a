/*
 * A dialog fragment with a link URL field and a link description field and no presenter. Its
 * cancel action closes it, and the companion binding class attaches its views and click handlers.
 */
package cn.net.vellazo.portal.module.post.dialog;

import android.widget.EditText;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseDialogFragment;
import cn.net.vellazo.portal.presenter3.BasePresenter;

public class ClipboardDialog extends BaseDialogFragment {

    EditText linkUrlEt;

    EditText linkDescEt;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_post_edit_clipboard;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    void showPop() {
    }

    void cancel() {
        dismiss();
    }

    void sure() {
    }
}
