/*
 * Concrete presenter that adds nothing beyond passing its context up to the base presenter.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

public class ImageAndSavePresenter extends IImageAndSave.AbPresenter {
    public ImageAndSavePresenter(Context context) {
        super(context);
    }
}
