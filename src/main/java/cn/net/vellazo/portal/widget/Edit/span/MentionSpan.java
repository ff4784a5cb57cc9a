/*
 * Holds a mention's name, url and type copied from a SpanModel, and builds the styled text
 * inserted into the editor. The display text gets a colour span and this object as a span,
 * followed by a plain space that no span covers. For the product, TZ and link types, a
 * DrawableSpan icon is laid over the type prefix. As a SpanRemovalCheck, it reports itself
 * removable once the text under it no longer equals the display text, and it also drops its colour
 * span at that point.
 */
package cn.net.vellazo.portal.widget.Edit.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SpanModel;
import cn.net.vellazo.portal.common.Contacts;

/**
 *  Rich text element entity class
 */
public class MentionSpan implements Mention, SpanRemovalCheck {


    public String name;
    public String url;
    public int type;
    /**
     * Set at construction time and shown as id in toString.
     */
    public long timestamp;
    private Drawable drawable;
    private Object styleSpan;


    public MentionSpan(SpanModel model) {
        super();
        this.name = model.text;
        this.url = model.url;
        this.type = model.type;
        this.timestamp = System.currentTimeMillis();
    }


    private CharSequence buildDisplayText() {


        // A user type gives "@" plus the name. Any other type gives the type number, a space, then
        // the name.
        return   type==Contacts.MEATION_USER?("@"+name):(buildTypePrefix() + name);
    }

    private CharSequence buildTypePrefix() {

        return type+" ";

    }


    public Spannable buildSpannable(Context context) {


        // Kept in a field so shouldRemove can remove the same colour span later; each call
        // replaces it.
        styleSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.mention_blue));
        SpannableString str = new SpannableString(buildDisplayText());

        switch (type) {
            case Contacts.MEATION_USER:
                break;
            case Contacts.MEATION_PRODUCT:
                drawable = context.getResources().getDrawable(R.drawable.ic_mention_shop);
                break;
            case Contacts.MEATION_TZ:
                drawable = context.getResources().getDrawable(R.drawable.ic_mention_video);
                break;
            case Contacts.MEATION_LINK:
                drawable = context.getResources().getDrawable(R.drawable.ic_mention_link);
                break;

            default:
                break;
        }

        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The prefix length minus 1 is the length of the type digits, so the icon covers the
            // digits and not the space. For prefix "3 ", that is range 0..1.
            str.setSpan( new DrawableSpan(drawable), 0, buildTypePrefix().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            str.setSpan(this, buildTypePrefix().length() - 1, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        str.setSpan(styleSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Setting an object that is already attached moves it, so this call decides the mention's
        // final range: the whole display text.
        str.setSpan(this, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The trailing space lies outside every span, so text typed after it is not part of the
        // mention.
        return new SpannableStringBuilder().append(str).append(" ");
    }


    @Override
    public boolean shouldRemove(Spannable text) {
        int start = text.getSpanStart(this);
        int end = text.getSpanEnd(this);
        boolean shouldRemove = false;
        // getSpanStart returns -1 when the span is not attached, so a detached span reports false.
        if (start >= 0 && end >= 0) {
            CharSequence seq = text.subSequence(start, end);

            // Example: "@bob" edited to "@bo" no longer matches, so the method returns true.
            shouldRemove = !seq.toString().equals(buildDisplayText());
        }
        if (shouldRemove) {

            if (styleSpan != null) {
                text.removeSpan(styleSpan);
                // Cleared so that later calls do not try to remove the colour span again.
                styleSpan = null;
            }
        }
        return shouldRemove;
    }

    @Override
    public String toString() {
        return "MentionSpan{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", type=" + type +
                ", id=" + timestamp +
                ", styleSpan=" + styleSpan +
                '}';
    }
}
