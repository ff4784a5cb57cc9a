/* Stand-in for IndexBar (mcxtzhang, com.mcxtzhang.indexlib; not served by Maven Central): only what the app calls. */
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Draws a title bar with the section tag above the first item of each section, and keeps the
 * current section's title pinned at the top of the list.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private List<? extends ISuspensionInterface> mDatas;
    private int mHeaderViewCount;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        mTitleHeight = (int) (30 * context.getResources().getDisplayMetrics().density);
        mPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    private ISuspensionInterface item(int adapterPosition) {
        int position = adapterPosition - mHeaderViewCount;
        return mDatas == null || position < 0 || position >= mDatas.size() ? null : mDatas.get(position);
    }

    private boolean startsSection(int adapterPosition) {
        ISuspensionInterface item = item(adapterPosition);
        if (item == null || !item.isShowSuspension() || item.getSuspensionTag() == null) {
            return false;
        }
        ISuspensionInterface previous = item(adapterPosition - 1);
        return previous == null || !item.getSuspensionTag().equals(previous.getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (startsSection(parent.getChildAdapterPosition(view))) {
            outRect.set(0, mTitleHeight, 0, 0);
        }
    }

    private void drawTitle(Canvas c, int left, int right, int bottom, String tag) {
        mPaint.setColor(0xFFEEEEEE);
        c.drawRect(left, bottom - mTitleHeight, right, bottom, mPaint);
        mPaint.setColor(Color.DKGRAY);
        c.drawText(tag, left + mTitleHeight / 2f, bottom - (mTitleHeight - mPaint.getTextSize()) / 2f, mPaint);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), child.getTop(), item(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        ISuspensionInterface first = item(parent.getChildAdapterPosition(parent.getChildAt(0)));
        if (first != null && first.isShowSuspension() && first.getSuspensionTag() != null) {
            drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, first.getSuspensionTag());
        }
    }
}
