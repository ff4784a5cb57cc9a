/* Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by Maven Central): only what the app calls. */
package sj.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

import sj.keyboard.interfaces.PageViewInstantiateListener;

/** One page of a page set; its view is made by the instantiate listener and may be kept as root view. */
public class PageEntity<T extends PageEntity> implements PageViewInstantiateListener<T> {
    protected View mRootView;
    protected PageViewInstantiateListener mPageViewInstantiateListener;

    public void setIPageViewInstantiateItem(PageViewInstantiateListener listener) {
        mPageViewInstantiateListener = listener;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View instantiateItem(ViewGroup container, int position, T pageEntity) {
        if (mPageViewInstantiateListener != null) {
            return mPageViewInstantiateListener.instantiateItem(container, position, this);
        }
        return getRootView();
    }
}
