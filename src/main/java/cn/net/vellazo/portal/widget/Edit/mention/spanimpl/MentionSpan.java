/*
 * Builds a coloured mention span for an EditText and reports when its text has been edited inside.
 * getSpanableString renders the text as "@name" for users and as the type number, a space and the
 * name for other types. It attaches an icon over the type prefix, a colour span and this object
 * itself, then appends a trailing space outside the spans. isBreak later compares the text under
 * this span with that display text, and if they differ it drops the colour.
 */
package cn.net.vellazo.portal.widget.Edit.mention.spanimpl;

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
 * <p>MentionSpan</p>
 * <p>@ 结构体</p>
 */

public class MentionSpan implements IntegratedSpan , BreakableSpan {

    public String name;
    public String url;
    public int    type;
    public long   id;  //以创建时间作为标识
    private Drawable drawable;
    private Object styleSpan;

    /**
     * Only text, url and type are copied from the model; id comes from the clock, so two spans
     * created in the same millisecond share an id.
     */
    public MentionSpan(SpanModel model){
        this.name = model.text;
        this.url = model.url;
        this.type = model.type;
        this.id = System.currentTimeMillis();
    }

    public Spannable getSpanableString(Context context) {
        // The colour span is kept in a field so that isBreak can remove exactly this span later.
        styleSpan = new ForegroundColorSpan((context.getResources().getColor(R.color.color_00B4B4)));    //设置颜色
        SpannableString spannableString = new SpannableString(getDisplayText());
        //设置前缀的图标
        if (type == Contacts.MEATION_USER) {

        }else if(type == Contacts.MEATION_PRODUCT ){
            drawable = context.getResources().getDrawable(R.drawable.icon_edit_prodect);
        }else if(type == Contacts.MEATION_TZ ){
            drawable = context.getResources().getDrawable(R.drawable.icon_edit_tiezi);
        }else if(type == Contacts.MEATION_LINK ){
            drawable = context.getResources().getDrawable(R.drawable.icon_edit_link);
        }
        // Mention types other than user, product, post and link get no icon. For a two-digit type
        // the prefix is "12 " with length 3, so the icon covers offsets 0–2, which is the digits
        // without the space.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            IsoheightImageSpan span = new IsoheightImageSpan(drawable);
            spannableString.setSpan(span, 0, getType().length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);// 前缀用图标替代
            spannableString.setSpan(this, getType().length() - 1, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        spannableString.setSpan(styleSpan, 0, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span, and the space
        // appended below also stays outside, so it does not count toward isBreak.
        spannableString.setSpan(this, 0, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置后面一个空格
        return new SpannableStringBuilder().append(spannableString).append(" ");

    }

    private CharSequence getDisplayText() {
        if (type == Contacts.MEATION_USER) {
            return "@" + name;
        }

        return getType() + name;
    }

    private CharSequence getType() {
        return new StringBuilder().append(type).append(" ");
    }

    @Override
    public String toString() {
        return "MentionSpan{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", type=" + type +
                ", id=" + id +
                ", styleSpan=" + styleSpan +
                '}';
    }


    /**
     * 判断当前Span的字符串是否被修改
     *
     * @param spannable
     * @return
     */
    @Override
    public boolean isBreak(Spannable spannable) {
        // If the span is not attached, start and end are -1 and the result is false.
        int start = spannable.getSpanStart(this);
        int end = spannable.getSpanEnd(this);
        boolean flag = false;
        if (start >= 0 && end >= 0) {
            flag = !spannable.subSequence(start, end).toString().equals(getDisplayText());
        }

        // styleSpan is still null when getSpanableString has not run, and after a first break, so
        // the colour is removed only once.
        if (flag && styleSpan != null) {
            //删除style
            spannable.removeSpan(styleSpan);
            styleSpan = null;
        }

        return flag;
    }

}
