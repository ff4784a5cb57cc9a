/*
 * Binds each auto-reply entry into item_auto_reply, showing its keyword list as tags in a flow
 * layout and its reply content as text.
 */
package cn.net.vellazo.portal.adapter;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AutoReplyAdapter extends BaseQuickAdapter<AutoReplyBean, BaseViewHolder> {
    public AutoReplyAdapter() {
        super(R.layout.item_auto_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoReplyBean item) {
        TagFlowLayout tagFlowLayout = helper.getView(R.id.flowlayout);
        // A fresh FlowTagAdapter is built on every bind, so a recycled row shows this item's
        // keywords rather than those of the item it showed before.
        tagFlowLayout.setAdapter(new FlowTagAdapter(item.getKeyword()));
        helper.setText(R.id.content, item.getContent());
    }
}
