/*
 * A dialog built on BaseDialog that also acts as its own TopicBaseView. Its three package-private
 * click handlers are reached from the edit, delete and cancel buttons that
 * EditTopicDialog_ViewBinding wires up.
 */
package cn.net.vellazo.portal.module.topic;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.module.topic.listener.OnTopicEditListener;
import cn.net.vellazo.portal.module.topic.mvp.TopicBaseView;

public class EditTopicDialog extends BaseDialog<TopicBaseView, Object> implements TopicBaseView {
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    protected void initContent() {
        throw new AbstractMethodError();
    }

    protected BasePresenter initPresenter() {
        throw new AbstractMethodError();
    }

    /**
     * Package-private so the binding class in the same package can call it from its debounced
     * listener.
     */
    void clickEditTopic() {
        throw null;
    }

    void clickDeleteTopic() {
        throw null;
    }

    void clickCancel() {
        throw null;
    }

    public EditTopicDialog(Context context, OnTopicEditListener listener) {
        super(context);
    }
}
