/*
 * Turns each circle category into one text tag for a flow layout. The inflated layout's root view
 * is itself the TextView, so the view is cast and returned as it is.
 */
package cn.net.vellazo.portal.module.post.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import java.util.List;

public class SelectCircleClassifyTagAdapter extends TagAdapter<CircleBean.CategoryListBean> {

    public SelectCircleClassifyTagAdapter(List<CircleBean.CategoryListBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, CircleBean.CategoryListBean t) {
        View mView = View.inflate(parent.getContext(), R.layout.post_circle_tag_item, null);

        // The cast holds only while the item layout's root stays a TextView.
        TextView tv = (TextView) mView;
        tv.setText(t.getCategory_name());
        return tv;
    }

}
