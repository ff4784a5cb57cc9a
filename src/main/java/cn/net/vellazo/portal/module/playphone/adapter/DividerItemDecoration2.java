/*
 * Paints a solid #f1f1f1 bar after each visible child of a RecyclerView, below it in vertical
 * lists and to its right in horizontal ones. getItemOffsets reserves the same space, so the bar
 * falls into a gap rather than over the next item. The orientation given to the constructor picks
 * both the drawing path and the side the offset goes on.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

	private int mOrientation = LinearLayoutManager.VERTICAL;//方向
	
	private Paint mPaint;
	
	/**
	 * Holds 2 only until the constructor, where it is read as the TypedValue unit COMPLEX_UNIT_SP
	 * and then replaced by the converted thickness; 1 sp at a scaled density of 1.5 gives 1.5,
	 * truncated to 1 px.
	 */
	private int mItemSize = 2;//分隔线尺寸
	
	/**
	 * 构造方法
	 * 
	 * @param context	Context对象
	 * @param orientation	列表方向
	 */
	public DividerItemDecoration2(Context context, int orientation) {
		// Assigned before the check, but an invalid orientation throws, so no decoration with a
		// bad orientation is ever returned.
		this.mOrientation = orientation;
		
		if(orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL){
			throw new IllegalArgumentException("请传入正确的参数");
		}
		
		// mItemSize is passed as the unit and 1 as the value
		mItemSize = (int)TypedValue.applyDimension(mItemSize, 1.0F, context.getResources().getDisplayMetrics());
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(Color.parseColor("#f1f1f1"));
		mPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// onDraw runs before the children are drawn, so the bars sit beneath item content.
		if(mOrientation == LinearLayoutManager.VERTICAL){
			drawVertical(c, parent);
		}else{
			drawHorizontal(c, parent);
		}
	}
	
	/**
	 * The bar spans the parent's width between its paddings and starts at the child's bottom edge
	 * plus its bottom margin: a child ending at 200 with a 10 px margin gets a bar from 210 down
	 * to 210 plus the thickness. The last visible child gets one too.
	 */
	private void drawVertical(Canvas c, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + mItemSize;
            c.drawRect(left, top, right, bottom,mPaint);
		}
	}

	/**
	 * Mirror of drawVertical: the bar fills the parent's height between its paddings and begins at
	 * the child's right edge plus its right margin.
	 */
	private void drawHorizontal(Canvas c, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int left = child.getRight() + params.rightMargin;
			final int right = left + mItemSize;
			c.drawRect(left, top, right, bottom, mPaint);
		}
	}

	/**
	 * Every item, the last one included, is given trailing space equal to the bar thickness.
	 */
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if(mOrientation == LinearLayoutManager.VERTICAL){
			outRect.set(0, 0, 0, mItemSize);
		} else {
			outRect.set(0, 0, mItemSize, 0);
		}
	}
	
}
