/*
 * Renders a post's BBCode fragment into a TextView and offers small display helpers for counts,
 * optional text and a leading icon. setHtmlText first resets bold, gravity and side drawables,
 * then strips whole-string wrapper tags and styles the view to match. It converts the rest with
 * BBCodeParse and Html.fromHtml. Images in the markup are never loaded; the image getter returns a
 * local placeholder chosen from the source text.
 */
package cn.net.vellazo.portal.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import com.netease.nim.uikit.gfantext.CustomLinkMovementMethod;
import cn.net.vellazo.portal.module.post.rich.BBCodeParse;

public class TextViewUtils {
    public static void setHtmlText(Context context, TextView textView, String html) {
        setHtmlText(context, textView, html, false);
    }

    /**
     * showSmlieBig only sets 15sp text size; an h2 or h3 wrapper below still overrides it.
     */
    public static void setHtmlText(Context context, TextView textView, String html, boolean showSmlieBig) {
        if (null == context || null == textView) {
            return;
        }
        if (showSmlieBig) {
            textView.setTextSize(15);
        }
        // These three are reset so a view reused for other content does not keep an earlier call's
        // bold, centering or icon.
        textView.getPaint().setFakeBoldText(false);
        textView.setGravity(Gravity.LEFT);
        textView.setCompoundDrawables(null, null, null, null);
        if (TextUtils.isEmpty(html)) {
            textView.setText("");
        } else {
            // Checks run in this fixed order on the string as already stripped, so
            // "[center][h2]T[/h2][/center]" is only centered. The h2 test has already failed
            // before the center tags come off, so "[h2]" goes on to BBCodeParse. replace removes
            // every occurrence of a tag, not just the outer pair.
            if (html.startsWith("[h2]") && html.endsWith("[/h2]")) {
                html = html.replace("[h2]", "").replace("[/h2]", "");
                textView.setTextSize(18);
            }
            if (html.startsWith("[h3]") && html.endsWith("[/h3]")) {
                html = html.replace("[h3]", "").replace("[/h3]", "");
                textView.setTextSize(16);
            }
            if (html.startsWith("[center]") && html.endsWith("[/center]")) {
                html = html.replace("[center]", "").replace("[/center]", "");
                textView.setGravity(Gravity.CENTER);
            }
            if (html.startsWith("[quote]") && html.endsWith("[/quote]")) {
                html = html.replace("[quote]", "").replace("[/quote]", "");
                textView.setGravity(Gravity.LEFT);
                Drawable drawable = context.getResources().getDrawable(R.drawable.left_drawable_quote);
                // setCompoundDrawables needs explicit bounds to draw anything, so the icon is
                // sized to its intrinsic width and minimum height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            if (html.startsWith("[ul][li]") && html.endsWith("[/li][/ul]")) {
                html = html.replace("[ul][li]", "").replace("[/li][/ul]", "");
                textView.setGravity(Gravity.LEFT);
                //设置左侧图标
                Drawable drawable = context.getResources().getDrawable(R.drawable.left_drawable_ul);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            // Link taps in the rendered text are handled by CustomLinkMovementMethod with the
            // application context.
            textView.setMovementMethod(CustomLinkMovementMethod.getInstance(context.getApplicationContext()));
            final String finalHtml = html;
            // The image getter below supplies placeholders. The empty tag handler drops tags Html
            // does not know and keeps their text.
            textView.setText(Html.fromHtml(BBCodeParse.bbcode2Html(finalHtml),
                    source -> {

                        Drawable drawable;
                        // An empty source, or one with neither "thread" nor "related", gets the
                        // generic image. "thread" is tested first, so a source containing both
                        // gets the thread placeholder.
                        if (TextUtils.isEmpty(source))
                            drawable = context.getResources().getDrawable(R.drawable.editor_default_img);
                        else if (source.contains("thread"))
                            drawable = context.getResources().getDrawable(R.drawable.editor_default_thread);
                        else if (source.contains("related"))
                            drawable = context.getResources().getDrawable(R.drawable.editor_default_related);
                        else
                            drawable = context.getResources().getDrawable(R.drawable.editor_default_img);

                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        return drawable;
                    },
                    (opening, tag, output, xmlReader) -> {

                    }));
        }
    }

    public static void setTextCount(TextView tvCommentCount, int commentNum) {
        if (null == tvCommentCount) return;
        // Zero still writes "0" but hides the view with INVISIBLE, which keeps its layout space;
        // any other value, negatives included, is shown.
        if (commentNum == 0) {
            tvCommentCount.setText(String.valueOf(0));
            tvCommentCount.setVisibility(View.INVISIBLE);
        } else {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(String.valueOf(commentNum));
        }
    }

    public static void setTextViewGoneWhenTextEmpty(TextView textView, String text) {
        if (null == textView) return;
        // GONE frees the view's space; the old text is left in place while hidden.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }

    }

    public static void setTextImageLeft(Context context, TextView textView, @DrawableRes int resId, String text) {
        // A null view or context, or a zero resource id, returns early and leaves the current
        // text.
        if (null == textView || context == null || resId == 0) {
            return;
        }
        if (text == null) {
            text = "";
        }
        ImageSpan imgSpan = new ImageSpan(context,
                resId);
        // The image span covers only the "." at index 0, leaving the space as a gap, so "Hot"
        // shows as icon, space, "Hot".
        String str = ". ";
        SpannableString spanString = new SpannableString(str + text);
        spanString.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }
}
