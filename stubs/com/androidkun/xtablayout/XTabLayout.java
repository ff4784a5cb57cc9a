/* Stand-in for XTabLayout (androidkun, com.androidkun.xtablayout; not served by Maven Central): only what the app calls. */
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A row of tabs made from a ViewPager's page titles; tapping a tab or paging selects it. */
public class XTabLayout extends HorizontalScrollView {
    private final LinearLayout mStrip;
    private final Paint mIndicatorPaint = new Paint();
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private OnTabSelectedListener mSelectedListener;
    private Tab mSelectedTab;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private int mNormalColor = Color.GRAY;
    private int mSelectedColor = Color.BLACK;
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mIndicatorPaint.setColor(mSelectedColor);
        mStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (mSelectedTab != null) {
                    View v = mSelectedTab.mView;
                    int h = (int) (2 * getResources().getDisplayMetrics().density);
                    canvas.drawRect(v.getLeft(), getHeight() - h, v.getRight(), getHeight(), mIndicatorPaint);
                }
            }
        };
        mStrip.setWillNotDraw(false);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mViewPager = viewPager;
        mPagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.registerDataSetObserver(mAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        mTabs.clear();
        mStrip.removeAllViews();
        mSelectedTab = null;
        if (mPagerAdapter == null) {
            return;
        }
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            Tab tab = new Tab(this, i, mPagerAdapter.getPageTitle(i));
            mTabs.add(tab);
            // each tab as wide as its title, the room left shared out; past the width the strip scrolls
            mStrip.addView(tab.mView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        if (!mTabs.isEmpty()) {
            int current = mViewPager == null ? 0 : Math.min(mViewPager.getCurrentItem(), mTabs.size() - 1);
            selectTab(mTabs.get(current));
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public int getSelectedTabPosition() {
        return mSelectedTab == null ? -1 : mSelectedTab.mPosition;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mSelectedListener = listener;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    public void setSelectedTabIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        mStrip.invalidate();
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        mNormalColor = normalColor;
        mSelectedColor = selectedColor;
        for (Tab tab : mTabs) {
            tab.updateView();
        }
    }

    private List<OnTabSelectedListener> listeners() {
        List<OnTabSelectedListener> all = new ArrayList<>(mListeners);
        if (mSelectedListener != null) {
            all.add(mSelectedListener);
        }
        return all;
    }

    void selectTab(Tab tab) {
        Tab old = mSelectedTab;
        if (old == tab) {
            for (OnTabSelectedListener l : listeners()) {
                l.onTabReselected(tab);
            }
            return;
        }
        mSelectedTab = tab;
        if (old != null) {
            old.updateView();
            for (OnTabSelectedListener l : listeners()) {
                l.onTabUnselected(old);
            }
        }
        tab.updateView();
        mStrip.invalidate();
        smoothScrollTo(Math.max(0, tab.mView.getLeft() - (getWidth() - tab.mView.getWidth()) / 2), 0);
        if (mViewPager != null && mViewPager.getCurrentItem() != tab.mPosition) {
            mViewPager.setCurrentItem(tab.mPosition);
        }
        for (OnTabSelectedListener l : listeners()) {
            l.onTabSelected(tab);
        }
    }

    public static class Tab {
        private final XTabLayout mParent;
        private final TextView mView;
        private final int mPosition;
        private final CharSequence mText;

        Tab(XTabLayout parent, int position, CharSequence text) {
            mParent = parent;
            mPosition = position;
            mText = text;
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setSingleLine();
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            mView.setPadding(pad, 0, pad, 0);
            mView.setText(text);
            mView.setOnClickListener(v -> select());
            updateView();
        }

        void updateView() {
            mView.setTextColor(mParent.mSelectedTab == this ? mParent.mSelectedColor : mParent.mNormalColor);
        }

        public void select() {
            mParent.selectTab(this);
        }

        public int getPosition() {
            return mPosition;
        }

        public void setVisible(int visibility) {
            mView.setVisibility(visibility);
        }

        public CharSequence getText() {
            return mText;
        }

        /** The view that shows this tab in the strip. */
        public View getTabView() {
            return mView;
        }

        /** No caller sets a custom view on these tabs, so there is none. */
        public View getCustomView() {
            return null;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** Selects the tab of the page the pager moved to. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final XTabLayout mTabLayout;

        public TabLayoutOnPageChangeListener(XTabLayout tabLayout) {
            mTabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = mTabLayout.getTabAt(position);
            if (tab != null && mTabLayout.mSelectedTab != tab) {
                tab.select();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
