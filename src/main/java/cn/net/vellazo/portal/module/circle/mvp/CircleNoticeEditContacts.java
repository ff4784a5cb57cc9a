/*
 * Contract for submitting an edited notice: the presenter sends the edit, and the view hears
 * onOkCommitNotice or onNotOkCommitNotice with the server's error text, depending on the reply's
 * success flag.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface CircleNoticeEditContacts {
    interface IView extends BaseMvp.BaseView {
        void onOkCommitNotice();
        void onNotOkCommitNotice(String eResult);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<CircleNoticeEditContacts.IView> {

        public AbPresenter(Context context) {
            super(context);
        }

        public abstract void onNoticeEditIssue(Map<String, String> map);
    }
}
