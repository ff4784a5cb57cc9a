package cn.net.vellazo.portal.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 可设置滚动监听的 NestedScrollView
 */
public class ListenerNestScrollView extends NestedScrollView {

    public ListenerNestScrollView(Context context) {
        super(context);
    }

    public ListenerNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
