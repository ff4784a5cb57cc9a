/*
 * Lists saved post drafts, showing each one's creation time formatted by DateUtil and its title.
 */
package cn.net.vellazo.portal.about.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PostAdapter extends BaseQuickAdapter<PostEditInfo, BaseViewHolder> {

    public PostAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostEditInfo item) {
        TextView category_edit_tv = helper.getView(R.id.category_edit_tv);
        TextView title_edit_tv = helper.getView(R.id.title_edit_tv);
        category_edit_tv.setText(DateUtil.getCurrentTime(item.createTime, DateUtil.FORMAT_YEAR_MONTH_DAY_TYPE_NINE));
        // TextUtils.isEmpty covers both null and empty titles, which show a fixed placeholder
        // label instead of a blank row.
        title_edit_tv.setText(TextUtils.isEmpty(item.title) ? "无标题" : item.title);

    }
}
