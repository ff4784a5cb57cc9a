/*
 * Binds a mixed list of topic rows from TopicMultiItem entries. Type 1 rows use item_topic_type
 * and show the item's text; type 2 rows use item_topic_tag and show the tag bean's name,
 * description and tag. A tap on a tag row hands its bean to the OnTagSelectedListener given at
 * construction. Rows of any other type get no binding in convert.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.module.topic.callback.OnTagSelectedListener;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class TopicMultiTagAdapter extends BaseMultiItemQuickAdapter<TopicMultiItem, com.chad.library.adapter.base.BaseViewHolder> {

    private OnTagSelectedListener listener;

    public TopicMultiTagAdapter(List<TopicMultiItem> data, OnTagSelectedListener listener) {
        super(data);
        // These type numbers must match the itemType values passed to TopicMultiItem, since the
        // base adapter picks the layout by that value.
        addItemType(1, R.layout.item_topic_type);
        addItemType(2, R.layout.item_topic_tag);
        this.listener=listener;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, TopicMultiItem item) {

        switch (item.getItemType()) {
            case 1:
                bindTextItem(helper, item);
                break;
            case 2:
                bindTagItem(helper, item);
                break;
        }
    }

    private void bindTagItem(com.chad.library.adapter.base.BaseViewHolder helper, TopicMultiItem item) {
        TopicTagBean tagBean=item.getTagBean();
        // An item built with the text constructor has a null bean, so this check skips binding
        // rather than failing on it.
        if (tagBean!=null) {

            TextView title = helper.getView(R.id.title);
            TextView content = helper.getView(R.id.content);
            TextView tag = helper.getView(R.id.tv_topic_tag);


            title.setText(tagBean.getTopic_name());
            content.setText(tagBean.getTopic_desc());
            tag.setText(tagBean.getTopic_tag());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener comes straight from the constructor and may be null, in which
                    // case taps do nothing.
                    if (listener!=null) {
                        listener.onTagSelected(tagBean);
                    }
                }
            });
        }
    }

    private void bindTextItem(com.chad.library.adapter.base.BaseViewHolder helper, TopicMultiItem item) {
        if (item!=null) {
            TextView subTitle = helper.getView(R.id.tv_sub_title);
            subTitle.setText(item.getText());
        }

    }
}
