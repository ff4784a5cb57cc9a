package cn.net.vellazo.portal.adapter;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

public class AutoReplyAdapter extends b_2<AutoReplyBean, c_2> {
    public AutoReplyAdapter() {
        super(R.layout.item_auto_reply);
    }

    @Override
    protected void a(c_2 helper, AutoReplyBean item) {
        TagFlowLayout tagFlowLayout = helper.getView(R.id.flowlayout);
        // A new FlowTagAdapter is built on every bind, so the keyword tags always match the bound
        // item.
        tagFlowLayout.setAdapter(new FlowTagAdapter(item.getKeyword()));
        helper.setText(R.id.content, item.getContent());
    }
}
