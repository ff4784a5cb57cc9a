/* Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by Maven Central): only what the app calls. */
package sj.keyboard.interfaces;

public interface EmoticonClickListener<T> {
    /** actionType 1 inserts the emoticon; isDelBtn is true for the delete key. */
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
