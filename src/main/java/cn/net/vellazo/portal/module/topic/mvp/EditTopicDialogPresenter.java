/*
 * Concrete presenter for the edit-topic dialog contract, built from a Context.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import java.util.Map;

public class EditTopicDialogPresenter extends EditTopicDialogContacts.AbPresenter {


    public EditTopicDialogPresenter(Context context) {
        super(context);
    }

    @Override
    public void deleteTopic(Map<String, Object> params) {
    }
}
