/*
 * A LinearLayout whose only added behavior is logging each window visibility change at info level
 * under the tag "wsc". The one- and two-argument constructors chain to the three-argument one with
 * null attributes and default style 0.
 */
package cn.net.vellazo.portal.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

public class NestedLinearLayout extends LinearLayout {


    public NestedLinearLayout(Context context) {
        this(context, null);
    }

    public NestedLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        Log.i("wsc","onWindowVisibilityChanged = " + visibility);
    }
}
