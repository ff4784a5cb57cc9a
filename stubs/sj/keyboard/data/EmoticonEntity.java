/* Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by Maven Central): only what the app calls. */
package sj.keyboard.data;

/** One emoticon: its icon uri and the text it inserts. */
public class EmoticonEntity {
    private String mIconUri;
    private String mContent;

    public EmoticonEntity(String iconUri, String content) {
        mIconUri = iconUri;
        mContent = content;
    }

    public String getIconUri() {
        return mIconUri;
    }

    public String getContent() {
        return mContent;
    }
}
