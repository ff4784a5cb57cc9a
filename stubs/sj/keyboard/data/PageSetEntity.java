/* Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by Maven Central): only what the app calls. */
package sj.keyboard.data;

import java.util.LinkedList;
import java.util.UUID;

/** A set of pages shown behind one tool-bar button. */
public class PageSetEntity<T extends PageEntity> {
    protected final String uuid = UUID.randomUUID().toString();
    protected String mIconUri;
    protected LinkedList<T> mPageEntityList = new LinkedList<>();

    public String getUuid() {
        return uuid;
    }

    public int getPageCount() {
        return mPageEntityList.size();
    }

    public String getIconUri() {
        return mIconUri;
    }

    public LinkedList<T> getPageEntityList() {
        return mPageEntityList;
    }
}
