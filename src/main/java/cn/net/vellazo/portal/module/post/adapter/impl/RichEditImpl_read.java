/*
 * Renders a text paragraph read-only: the editable field is hidden, a TextView is shown, and the
 * item's content is treated as BBCode. setContent resets styles, strips known whole-paragraph
 * wrappers and maps them to size, gravity or a left drawable, then turns the rest into HTML with
 * BBCodeParse and into styled text with Html.fromHtml. Embedded images become fixed icons chosen
 * by their source string.
 */
package cn.net.vellazo.portal.module.post.adapter.impl;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.post.rich.BBCodeParse;
import com.netease.nim.uikit.gfantext.CustomLinkMovementMethod;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.utils.LogUtil;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import org.xml.sax.XMLReader;

public class RichEditImpl_read extends AbsBaseViewItem<RichVo, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final RichVo data, final int position) {
        // Shares the editor's layout, so the EditText is hidden and the TextView shown instead.
        holder
                .setVisibility(R.id.content, View.GONE)
                .setVisibility(R.id.contentTV, View.VISIBLE)
        ;
        setContent(holder.getView(R.id.contentTV), data.getContent());
    }

    /**
     * 设置富文本内容
     *
     * @param textView
     * @param content
     */
    private void setContent(final TextView textView, String content) {
        // Reset first so a recycled TextView drops the previous row's heading size, centring or
        // drawable.
        textView.setTextSize(15);
        textView.getPaint().setFakeBoldText(false);
        textView.setGravity(Gravity.LEFT);
        textView.setCompoundDrawables(null, null, null, null);
        // Null or empty content clears the text and leaves the default styles.
        if (TextUtils.isEmpty(content)) {
            textView.setText("");
            return;
        } else {
            // Each check needs the remaining text to both start and end with its pair, and the
            // order is fixed: "[center][h2]Hi[/h2][/center]" fails the h2 test, then loses its
            // center tags, leaving "[h2]Hi[/h2]" for BBCodeParse. replace() strips every
            // occurrence of a tag, not only the outer ones.
            if (content.startsWith("[h2]") && content.endsWith("[/h2]")) {
                content = content.replace("[h2]", "").replace("[/h2]", "");
                textView.setTextSize(18);
            }
            if (content.startsWith("[h3]") && content.endsWith("[/h3]")) {
                content = content.replace("[h3]", "").replace("[/h3]", "");
                textView.setTextSize(16);
            }
            if (content.startsWith("[center]") && content.endsWith("[/center]")) {
                content = content.replace("[center]", "").replace("[/center]", "");
                textView.setGravity(Gravity.CENTER);
            }
            if (content.startsWith("[quote]") && content.endsWith("[/quote]")) {
                content = content.replace("[quote]", "").replace("[/quote]", "");
                textView.setGravity(Gravity.LEFT);
                // Bounds are required before setCompoundDrawables will draw the drawable.
                Drawable citeTypeDrawable = context.getResources().getDrawable(R.drawable.shape_rich_cite);
                citeTypeDrawable.setBounds(0, 0, citeTypeDrawable.getIntrinsicWidth(), citeTypeDrawable.getMinimumHeight());
                textView.setCompoundDrawables(citeTypeDrawable, null, null, null);
            }
            if (content.startsWith("[ul][li]") && content.endsWith("[/li][/ul]")) {
                content = content.replace("[ul][li]", "").replace("[/li][/ul]", "");
                textView.setGravity(Gravity.LEFT);
                Drawable listTypeDrawable = context.getResources().getDrawable(R.drawable.shape_rich_list);
                listTypeDrawable.setBounds(0, 0, listTypeDrawable.getIntrinsicWidth(), listTypeDrawable.getMinimumHeight());
                textView.setCompoundDrawables(listTypeDrawable, null, null, null);
            }
            textView.setMovementMethod(CustomLinkMovementMethod.getInstance(context.getApplicationContext()));

            textView.setText(Html.fromHtml(BBCodeParse.bbcode2Html(content), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable = null;
                    if (!TextUtils.isEmpty(source) && source.contains("thread")) {
                        // "thread" is tested before "related", so a source containing both gets
                        // the first icon; any other source, including an empty one, gets the link
                        // icon.
                        drawable = context.getResources().getDrawable(R.drawable.icon_edit_prodect);
                    } else if (!TextUtils.isEmpty(source) && source.contains("related")) {
                        drawable = context.getResources().getDrawable(R.drawable.icon_edit_tiezi);
                    } else {
                        drawable = context.getResources().getDrawable(R.drawable.icon_edit_link);
                    }
                    // Html.fromHtml sizes the image span from these bounds.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    return drawable;
                }
            }, new Html.TagHandler() {
                @Override
                public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                    // Html calls this for tags it cannot interpret itself; here they are only
                    // logged and add nothing to the output.
                    LogUtil.i("wsc", String.format("opening = %s , tag = %s ,output = %s xmlReader = %s", opening, tag, output.toString(), xmlReader));
                }
            }));
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_edit;
    }
}
