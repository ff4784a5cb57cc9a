/*
 * Shows one read-only text block of a post. Outer BBCode-style wrapper tags are turned into view
 * styling: heading size, centring, a quote marker or a list dot. The rest is converted to HTML
 * through BBCodeParse and rendered with Html.fromHtml. Inline images in that HTML are swapped for
 * fixed mention icons, and link taps go through LinkClickMovement.
 */
package cn.net.vellazo.portal.rich.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.post.rich.LinkClickMovement;
import cn.net.vellazo.portal.module.post.rich.BBCodeParse;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.utils.LogUtil;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class HtmlTextItemDelegate extends AbsBaseViewItem<RichVo, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_edit;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, final RichVo richVo, final int position) {
        // The layout is shared with the editable text row, so the EditText is hidden and the
        // TextView shown instead.
        helper.setVisibility(R.id.etContent, View.GONE)
                .setVisibility(R.id.tvContent, View.VISIBLE);
        TextView tv = (TextView) helper.getView(R.id.tvContent);
        renderStyledText(tv, richVo.getContent());
    }

    private void renderStyledText(final TextView tv, String content) {
        // Every style is reset first because recycled views keep the size, bold, gravity and
        // drawable from the row they showed before.
        tv.setTextSize(15);
        tv.getPaint().setFakeBoldText(false);
        tv.setGravity(Gravity.LEFT);
        tv.setCompoundDrawables(null, null, null, null);

        if (TextUtils.isEmpty(content)) {
            tv.setText("");
            return;
        }

        // The wrappers are checked in a fixed order, and each check sees the string left by the
        // ones before it. "[h2][center]x[/center][/h2]" becomes "[center]x[/center]" at 18sp and
        // is then centred. "[center][h2]x[/h2][/center]" only gets centred, because the h2 check
        // ran while the text still started with "[center]".
        if (content.startsWith("[h2]") && content.endsWith("[/h2]")) {
            // replace removes every occurrence, not just the outer pair, so the same tags inside
            // the text are dropped too.
            content = content.replace("[h2]", "").replace("[/h2]", "");
            tv.setTextSize(18);
        }

        if (content.startsWith("[h3]") && content.endsWith("[/h3]")) {
            content = content.replace("[h3]", "").replace("[/h3]", "");
            tv.setTextSize(16);
        }

        if (content.startsWith("[center]") && content.endsWith("[/center]")) {
            content = content.replace("[center]", "").replace("[/center]", "");
            tv.setGravity(Gravity.CENTER);
        }

        if (content.startsWith("[quote]") && content.endsWith("[/quote]")) {
            content = content.replace("[quote]", "").replace("[/quote]", "");
            tv.setGravity(Gravity.LEFT);
            // The drawable is sized by its intrinsic width and minimum height because
            // setCompoundDrawables draws nothing without bounds.
            Drawable cite = context.getResources().getDrawable(R.drawable.ic_rich_cite);
            cite.setBounds(0, 0, cite.getIntrinsicWidth(), cite.getMinimumHeight());
            tv.setCompoundDrawables(cite, null, null, null);
        }

        if (content.startsWith("[ul][li]") && content.endsWith("[/li][/ul]")) {
            content = content.replace("[ul][li]", "").replace("[/li][/ul]", "");

            tv.setGravity(Gravity.LEFT);
            Drawable list = context.getResources().getDrawable(R.drawable.ic_rich_list_dot);
            list.setBounds(0, 0, list.getIntrinsicWidth(), list.getMinimumHeight());
            tv.setCompoundDrawables(list, null, null, null);
        }

        tv.setMovementMethod(LinkClickMovement.getInstance(context.getApplicationContext()));

        tv.setText(Html.fromHtml(BBCodeParse.bbcode2Html(content), source -> {
            Drawable drawable = null;
            // An image source containing "thread" gets the shop icon and one containing "related"
            // gets the video icon. Anything else, including an empty or null source, gets the link
            // icon.
            if (!TextUtils.isEmpty(source) && source.contains("thread")) {
                drawable = context.getResources().getDrawable(R.drawable.ic_mention_shop);
            } else
                if (!TextUtils.isEmpty(source) && source.contains("related")) {
                drawable = context.getResources().getDrawable(R.drawable.ic_mention_video);
            } else {
                drawable = context.getResources().getDrawable(R.drawable.ic_mention_link);
            }

            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            return drawable;
        }, (opening, tag, output, xmlReader) -> LogUtil.i("wsc", String.format("opening = %s , tag = %s ,output = %s xmlReader = %s", opening, tag, output.toString(), String.valueOf(xmlReader)))));
    }
}
