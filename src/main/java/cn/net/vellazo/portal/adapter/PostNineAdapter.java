/*
 * Renders each post through a PostNineWidget, which does all the layout work.
 */
package cn.net.vellazo.portal.adapter;

import android.annotation.SuppressLint;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.widget.post.PostNineWidget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PostNineAdapter extends BaseQuickAdapter<PostBean, BaseViewHolder> {
    public PostNineAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, PostBean item) {
        ((PostNineWidget) helper.getView(R.id.post)).setNetworkContent(item, 1, false, false);
    }
}
