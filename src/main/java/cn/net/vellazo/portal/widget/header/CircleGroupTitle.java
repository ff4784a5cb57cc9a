/*
 * Shows a group heading: the constructor inflates the title layout into this RelativeLayout, reads
 * the title from the CircleGroupTitle styleable attributes into the inner TextView, and setTitle
 * replaces that text later.
 */
package cn.net.vellazo.portal.widget.header;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

/**
 * 类：CircleGroupTitle
 * 功能：圈子分组抬头部件
 */
public class CircleGroupTitle extends RelativeLayout {

    // 抬头文字
    private String title;

    private TextView titleView;

    public CircleGroupTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.widget_circle_group_title, this);

        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.CircleGroupTitle, 0, 0);
        // 抬头文字属性
        title = attributes.getString(0);
        attributes.recycle();

        titleView = findViewById(R.id.circle_group_title_content);
        // Only non-empty text is applied, so with no attribute the text from the inflated layout
        // stays.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }


    /**
     * 设置圈子分组名称
     *
     * @param name 圈子分组名称
     */
    public void setTitle(String name) {
        // titleView is set during construction, so this check only matters if the layout lacks the
        // id.
        if (titleView != null) {
            titleView.setText(name);
        }
    }

}
