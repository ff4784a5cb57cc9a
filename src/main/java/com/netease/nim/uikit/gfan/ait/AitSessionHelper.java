package com.netease.nim.uikit.gfan.ait;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * @人消息的显示类：只显示文字，借用转发消息的布局
 */
public class AitSessionHelper extends MsgViewHolderBase {
    private TextView tvContent;

    public AitSessionHelper(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_share_layout;
    }

    @Override
    protected void inflateContentView() {
        findViewById(R.id.image).setVisibility(View.GONE);
        findViewById(R.id.tv_title).setVisibility(View.GONE);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void bindContentView() {
        tvContent.setText(((AitAttachment) message.getAttachment()).getContent());
    }
}
