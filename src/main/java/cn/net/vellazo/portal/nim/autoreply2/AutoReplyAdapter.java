package cn.net.vellazo.portal.nim.autoreply2;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AutoReplyBean;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

public class AutoReplyAdapter extends b_2<AutoReplyBean, c_2> {

    public AutoReplyAdapter() {
        super(R.layout.item_rv_auto_reply);
    }

    @Override
    protected void a(c_2 helper, AutoReplyBean item) {
        // Each item needs at least one keyword; only the first is shown.
        helper.setText(R.id.tv_keyword,item.getKeyword().get(0));
    }
}
