package cn.net.vellazo.portal.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 下拉刷新头
 */
public class GfanRefreshHeader extends ClassicsHeader {

    public GfanRefreshHeader(Context context) {
        super(context);
    }

    public GfanRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
