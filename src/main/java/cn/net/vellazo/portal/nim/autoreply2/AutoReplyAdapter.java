/*
 * Binds each auto-reply bean to one row of the item_rv_auto_reply layout, showing a keyword in the
 * tv_keyword text view.
 */
package cn.net.vellazo.portal.nim.autoreply2;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AutoReplyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AutoReplyAdapter extends BaseQuickAdapter<AutoReplyBean, BaseViewHolder> {

    public AutoReplyAdapter() {
        super(R.layout.item_rv_auto_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoReplyBean item) {
        // Only the first keyword is shown, so each bean needs a keyword list with at least one
        // entry.
        helper.setText(R.id.tv_keyword,item.getKeyword().get(0));
    }
}
