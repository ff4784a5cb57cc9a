/*
 * Draws one dot per ViewPager page in a horizontal row and keeps the dot of the current page
 * highlighted. setViewPager reads the page count once, adds one ImageView per page, and registers
 * a page-change listener that repaints every dot whenever a page is selected. The listener relies
 * on the children at indexes 0 to count-1 being those dots, so no other views should be added to
 * this layout.
 */
package cn.net.vellazo.portal.face;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.utils.ScreenTools;

/**
 * ViewPager 的圆点指示器
 */
public class CircleIndicator extends LinearLayout
{

    /**
     * Kept so setViewPager can create the dot views and convert dp to pixels.
     */
    private Context context;

    /**
     * Java code
     *
     * @param context 上下文信息
     */
    public CircleIndicator(Context context)
    {
        this(context, null);
    }

    /**
     * XML code
     *
     * @param context 上下文信息
     * @param attrs   自定义属性信息
     */
    public CircleIndicator(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

    }

    public void setViewPager(ViewPager viewPager)
    {
        int count = viewPager.getAdapter().getCount() ;
        // The count is fixed at this call, so pages added to the adapter later get no dot.
        for (int i = 0; i < count ; i++)
        {
            ImageView view = new ImageView(context) ;//ImageView来控制未选的点的样式

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            params.rightMargin = ScreenTools.dip2px(context,10);

            view.setLayoutParams(params);

            view.setBackgroundResource(i == 0 ? R.drawable.icon_circle_selected : R.drawable.icon_circle_default);

            this.addView(view);
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position)
            {
                // For example, with 3 dots and position 2, dots 0 and 1 get the default image and
                // dot 2 gets the selected one.
                for (int i = 0; i < count; i++)
                {
                    ImageView child = (ImageView) getChildAt(i) ;
                    child.setBackgroundResource(position == i ? R.drawable.icon_circle_selected : R.drawable.icon_circle_default);
                }
            }
        });

    }


}
