/*
 * Adds no members, making ObjectBasePresenter instantiable with only a Context.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

public class SimpleObjectPresenter extends ObjectBasePresenter {

    public SimpleObjectPresenter(Context context) {
        super(context);
    }


}
