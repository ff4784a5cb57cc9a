/*
 * Turns each circle into one text tag for a flow layout, labelled with the circle name. It uses
 * the same item layout as the category tags.
 */
package cn.net.vellazo.portal.module.post.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import java.util.List;

public class SelectCircleTagAdapter extends TagAdapter<CircleBean> {
    public SelectCircleTagAdapter(List<CircleBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, CircleBean t) {
        View mView = View.inflate(parent.getContext(), R.layout.post_circle_tag_item, null);

        // The layout's root view is the label, so it is cast directly; the cast needs the root to
        // stay a TextView.
        TextView tv = (TextView) mView;
        tv.setText(t.getCircle_name());
        return tv;
    }
}
