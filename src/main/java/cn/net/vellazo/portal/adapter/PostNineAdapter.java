package cn.net.vellazo.portal.adapter;

import android.annotation.SuppressLint;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.widget.post.PostNineWidget;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

public class PostNineAdapter extends b_2<PostBean, c_2> {
    public PostNineAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * All rendering goes to the PostNineWidget in the row, which must have the id post.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void a(c_2 helper, PostBean item) {
        ((PostNineWidget) helper.getView(R.id.post)).setNetworkContent(item, 1, false, false);
    }
}
