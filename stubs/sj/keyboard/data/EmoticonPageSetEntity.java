/* Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by Maven Central): only what the app calls. */
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.PageViewInstantiateListener;

/** Page set of emoticons, cut into pages of line x row entries by its builder. */
public class EmoticonPageSetEntity<T> extends PageSetEntity<EmoticonPageEntity> {

    public static class Builder<T> {
        protected int mLine;
        protected int mRow;
        protected EmoticonPageEntity.DelBtnStatus mDelBtnStatus = EmoticonPageEntity.DelBtnStatus.GONE;
        protected List<T> mEmoticonList = new ArrayList<>();
        protected PageViewInstantiateListener mPageViewInstantiateListener;
        protected String mIconUri;

        public Builder setLine(int line) {
            mLine = line;
            return this;
        }

        public Builder setRow(int row) {
            mRow = row;
            return this;
        }

        public Builder setShowDelBtn(EmoticonPageEntity.DelBtnStatus delBtnStatus) {
            mDelBtnStatus = delBtnStatus;
            return this;
        }

        public Builder setEmoticonList(List<T> emoticonList) {
            mEmoticonList = emoticonList;
            return this;
        }

        public Builder setIPageViewInstantiateItem(PageViewInstantiateListener listener) {
            mPageViewInstantiateListener = listener;
            return this;
        }

        public Builder setIconUri(String iconUri) {
            mIconUri = iconUri;
            return this;
        }

        public EmoticonPageSetEntity<T> build() {
            EmoticonPageSetEntity<T> set = new EmoticonPageSetEntity<>();
            set.mIconUri = mIconUri;
            int perPage = Math.max(1, mLine * mRow - (mDelBtnStatus.isShow() ? 1 : 0));
            for (int start = 0; start < mEmoticonList.size(); start += perPage) {
                EmoticonPageEntity<T> page = new EmoticonPageEntity<>();
                page.setLine(mLine);
                page.setRow(mRow);
                page.setDelBtnStatus(mDelBtnStatus);
                page.setEmoticonList(mEmoticonList.subList(start, Math.min(start + perPage, mEmoticonList.size())));
                page.setIPageViewInstantiateItem(mPageViewInstantiateListener);
                set.mPageEntityList.add(page);
            }
            return set;
        }
    }
}
