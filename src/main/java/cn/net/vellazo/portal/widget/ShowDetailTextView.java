/*
 * A TextView that shows about three lines of a string and, when the string is longer, cuts it and
 * appends a colored "...详情" marker. The draw and layout overrides only delegate to the superclass.
 */
package cn.net.vellazo.portal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.utils.ScreenTools;

public class ShowDetailTextView extends AppCompatTextView {

    /**
     * Kept for the screen-size and color lookups in setMyText.
     */
    private Context context;

    public ShowDetailTextView(Context context) {
        super(context);
        this.context = context;
    }

    public ShowDetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ShowDetailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Each character is assumed to be as wide as the text size. Example: a 1080px screen where
     * 30dp is 90px leaves 990px. At a 45px text size that is 22 characters a line and 66 for three
     * lines. So 70 characters become the first 61 plus the marker, and 66 characters are shown
     * whole.
     */
    public void setMyText(String content) {
        //计算每行文字的宽度（PPI宽度-30dp）
        int ppiWidth = (ScreenTools.getWidthInPx(context) - ScreenTools.dip2px(context, 30));
        //计算单个字的宽度
        int oneTextWidth = (int) getTextSize();
        //每行显示的文字数量
        int lengthPerLine = ppiWidth / oneTextWidth;
        //3行所占的length
        int length = lengthPerLine * 3;
        //超过三行的样式
        if (content.length() > length) {
            //截取3行的文字
            String s = content.substring(0, (length - 5));
            // The marker is five characters long, matching the five cut from the kept text, so the
            // total stays at the three-line estimate.
            SpannableString spannableString = new SpannableString("...详情");
            spannableString.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.keyDate)), 0, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setText followed by append keeps the color span on the marker only.
            setText(s);
            append(spannableString);
        } else {//其他样式
            setText(content);
        }

    }
}
