package cn.net.vellazo.portal.widget.Edit.mention.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 文字的 ChangeWatcher（布局刷新）不带优先级加入，使带 SPAN_PRIORITY 的 SpanWatcher 总先收到变化
 */
public class WatcherSpannableStringBuilder extends SpannableStringBuilder {
    private final Class<?> watcherClass;

    private WatcherSpannableStringBuilder(Class<?> watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }

    public static WatcherSpannableStringBuilder create(Class<?> watcherClass, CharSequence text) {
        return new WatcherSpannableStringBuilder(watcherClass, text);
    }

    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        if (watcherClass != null && watcherClass.isInstance(what)) {
            flags &= ~Spanned.SPAN_PRIORITY;
        }
        super.setSpan(what, start, end, flags);
    }
}
