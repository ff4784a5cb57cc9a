/*
 * Lists saved post drafts, showing each draft's creation time and its title. Drafts without a
 * title get a fixed placeholder instead.
 */
package cn.net.vellazo.portal.module.post.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DraftAdapter extends BaseQuickAdapter<PostEditInfo, BaseViewHolder> {

    public DraftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostEditInfo item) {
        TextView time = helper.getView(R.id.draftTimeTv);
        TextView content = helper.getView(R.id.draftTitleTv);

        // createTime is formatted by the shared date helper with the pattern constant passed here.
        time.setText(DateUtil.getCurrentTime(item.createTime,DateUtil.FORMAT_YEAR_MONTH_DAY_TYPE_NINE));
        // Both a null and an empty title show the placeholder, which reads "untitled".
        if (TextUtils.isEmpty(item.title)) {
            content.setText("无标题");
        }else{
            content.setText(item.title);
        }
    }
}
