package cn.net.vellazo.portal.module.circle.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import java.util.List;

/**
 * 圈子首页的话题标签，文字颜色跟随圈子主题色
 */
public class CircleMainTopicAdapter extends TagAdapter<CircleBaseBean.TopicInfoBean> {
    private int textColor = Color.parseColor("#00B4B4");

    public CircleMainTopicAdapter(List<CircleBaseBean.TopicInfoBean> datas) {
        super(datas);
    }

    public void setTextColor(int color) {
        textColor = color;
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, int position, CircleBaseBean.TopicInfoBean bean) {
        TextView tv = new TextView(parent.getContext());
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, (int) (12 * density), (int) (6 * density));
        tv.setLayoutParams(lp);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(textColor);
        tv.setText("#" + bean.getTopicName() + "#");
        return tv;
    }
}
