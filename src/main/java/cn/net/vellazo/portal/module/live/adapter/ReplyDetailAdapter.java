/*
 * Renders one reply row into the tv_reply TextView, choosing the styling by whether the reply's
 * uid equals the logged-in user's id. The user's own replies are plain text in one color. Other
 * replies are built as escaped HTML, so the nickname takes the view's base color and the content a
 * fixed dark gray.
 */
package cn.net.vellazo.portal.module.live.adapter;

import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReplyDetailAdapter extends BaseQuickAdapter<ReplyCircleDetailBean, BaseViewHolder> {
    public ReplyDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyCircleDetailBean item) {
        TextView tvReply = helper.getView(R.id.tv_reply);
        Resources resources = mContext.getResources();
        // The current user's own replies are shown as plain text in a single color
        if (UserSession.getUserId() == item.getUid()) {
            int colorBlue = resources.getColor(R.color.colorPrimary);
            // Nickname and content are joined with a colon and no space, and the text is set as is
            // with no markup.
            tvReply.setText(item.getNickname() + ":" + item.getContent());
            tvReply.setTextColor(colorBlue);
        } else {
            // This color shows only on the nickname part, because the content part is wrapped in
            // its own font tag.
            tvReply.setTextColor(resources.getColor(R.color.blogColor));
            // Both values are passed through htmlEncode before going into the markup, so
            // characters such as < or & in user text appear literally instead of being read as
            // tags; String.valueOf turns a null value into the text "null".
            String content = String.format("%s: <font color=\"#333333\">%s",
                    TextUtils.htmlEncode(String.valueOf(item.getNickname())),
                    TextUtils.htmlEncode(String.valueOf(item.getContent())));
            tvReply.setText(Html.fromHtml(content));
        }
    }
}
