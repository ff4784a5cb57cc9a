/*
 * Contract for comment management: the view learns whether reporting or deleting succeeded, with a
 * message on failure, and the abstract presenter takes object-valued parameter maps for those two
 * actions.
 */
package cn.net.vellazo.portal.module.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface CommentManagerContacts {
    interface IView extends BaseMvp.BaseView {
        void onReportCommentSuccess();

        void onReportCommentFailure(String msg);

        void onDeleteCommentSuccess();

        void onDeleteCommentFailure(String msg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void reportComment(Map<String, Object> params);

        public abstract void deleteComment(Map<String, Object> params);
    }
}
