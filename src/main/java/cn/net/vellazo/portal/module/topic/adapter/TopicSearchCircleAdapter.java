/*
 * Lists circle search results as label rows showing each circle's name. A tap passes the bound
 * bean to whatever OnCircleClickListener was last given to setOnCircleClickListener.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicSearchCircleBean;

import java.util.List;

public class TopicSearchCircleAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<TopicSearchCircleBean, com.chad.library.adapter.base.BaseViewHolder> {


    public TopicSearchCircleAdapter(@Nullable List<TopicSearchCircleBean> data) {
        super(R.layout.item_text_white_bottom_bg, data);
    }


    public void setOnCircleClickListener(OnCircleClickListener listener){
        this.listener=listener;

    }

    /**
     * Public and possibly null; convert reads it only when a row is tapped.
     */
    public OnCircleClickListener listener;

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, TopicSearchCircleBean item) {
        helper.setText(R.id.tv_label_name,item.getCircleName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after the rows were bound
                // still receives taps. Copying it to a local keeps the null check and the call on
                // the same reference.
                OnCircleClickListener l = listener;
                if (l!=null) {
                    l.onCircleClick(item);
                }
            }
        });
    }

    /**
     * Callback that receives the bean of the tapped circle row.
     */
    public interface OnCircleClickListener{
        void onCircleClick(TopicSearchCircleBean bean);
    }
}
