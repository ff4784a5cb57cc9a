/* Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by Maven Central): only what the app calls. */
package sj.keyboard.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;

/** Pager over the pages of all emoticon sets; tells its listener which set and page is shown. */
public class EmoticonsFuncView extends ViewPager {
    protected int mCurrentPagePosition = -1;
    protected PageSetEntity mCurrentPageSet;
    private PageSetAdapter mPageSetAdapter;
    private OnEmoticonsPageViewListener mOnEmoticonsPageViewListener;

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkPageChange(position);
            }
        });
    }

    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
        mPageSetAdapter = adapter;
        mCurrentPageSet = null;
        if (adapter != null && adapter.getCount() > 0) {
            checkPageChange(getCurrentItem());
        }
    }

    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        if (mPageSetAdapter == null || mPageSetAdapter.getCount() <= 0) {
            return;
        }
        setCurrentItem(mPageSetAdapter.getPageSetStartPosition(pageSetEntity));
    }

    public void checkPageChange(int position) {
        if (mPageSetAdapter == null) {
            return;
        }
        int start = 0;
        for (PageSetEntity set : mPageSetAdapter.getPageSetEntityList()) {
            int size = set.getPageCount();
            if (position < start + size) {
                if (mOnEmoticonsPageViewListener != null) {
                    if (mCurrentPageSet != set) {
                        mOnEmoticonsPageViewListener.playTo(position - start, set);
                        mOnEmoticonsPageViewListener.emoticonSetChanged(set);
                    } else {
                        mOnEmoticonsPageViewListener.playBy(mCurrentPagePosition - start, position - start, set);
                    }
                }
                mCurrentPageSet = set;
                mCurrentPagePosition = position;
                return;
            }
            start += size;
        }
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        mOnEmoticonsPageViewListener = listener;
    }

    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity pageSetEntity);

        /** The set's page position is shown, coming from another set. */
        void playTo(int position, PageSetEntity pageSetEntity);

        /** Paged within the same set from oldPosition to newPosition. */
        void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity);
    }
}
