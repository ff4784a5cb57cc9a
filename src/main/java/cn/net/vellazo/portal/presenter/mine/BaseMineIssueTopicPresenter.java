/*
 * Abstract list presenter bound to MineIssueTopicView; it only forwards the context to
 * ListPresenter.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class BaseMineIssueTopicPresenter extends ListPresenter<MineIssueTopicView> {

    public BaseMineIssueTopicPresenter(Context context) {
        super(context);
    }
}
