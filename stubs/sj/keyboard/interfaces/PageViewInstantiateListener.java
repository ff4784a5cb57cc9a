/* Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by Maven Central): only what the app calls. */
package sj.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

import sj.keyboard.data.PageEntity;

public interface PageViewInstantiateListener<T extends PageEntity> {
    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
