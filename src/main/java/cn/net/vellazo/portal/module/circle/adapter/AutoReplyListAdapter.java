/*
 * Binds each AutoReplyBean to a row of item_intelligence_layout. The item's keywords go into a
 * TagFlowLayout through a KeywordsAdapter, its content goes into a text view, and taps on the edit
 * button go to the adapter's child-click listener.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.support.annotation.Nullable;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AutoReplyListAdapter extends BaseQuickAdapter<AutoReplyBean, BaseViewHolder> {
    public AutoReplyListAdapter(@Nullable List<AutoReplyBean> data) {
        super(R.layout.item_intelligence_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoReplyBean item) {
        TagFlowLayout tag = helper.getView(R.id.tagflowlayout111);
        // A new KeywordsAdapter is built on every bind, so a recycled row shows only the current
        // item's keywords.
        KeywordsAdapter kwAdapter = new KeywordsAdapter(item.getKeyword());
        tag.setAdapter(kwAdapter);
        helper.setText(R.id.textView111, item.getContent());
        // Registering the edit button sends its taps to the listener set with
        // setOnItemChildClickListener instead of the row's item click.
        helper.addOnClickListener(R.id.editBtn);
    }
}
