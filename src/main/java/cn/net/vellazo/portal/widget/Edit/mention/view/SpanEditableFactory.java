package cn.net.vellazo.portal.widget.Edit.mention.view;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.NoCopySpan;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.List;

/**
 * Creates the Editable for a text view and spans each supplied NoCopySpan over the whole text.
 * When the hidden DynamicLayout$ChangeWatcher class loads, it builds a
 * WatcherSpannableStringBuilder around that class; otherwise it builds a plain
 * SpannableStringBuilder.
 */
public class SpanEditableFactory extends Editable.Factory {
    private List<NoCopySpan> noCopySpans;

    @Nullable
    private static Class<?> spanClass;


    @SuppressLint("PrivateApi")
    public SpanEditableFactory(List<NoCopySpan> noCopySpans) {
        this.noCopySpans = noCopySpans;
        try {
            // hidden class, looked up by name; stays null when unavailable
            spanClass = this.getClass()
                    .getClassLoader()
                    .loadClass("android.text.DynamicLayout$ChangeWatcher");
        } catch (Throwable e) {

        }
    }


    @Override
    public Editable newEditable(@NonNull CharSequence source) {


        Editable editable;

        if (spanClass != null) {
            editable = WatcherSpannableStringBuilder.create(spanClass, source);
        } else {
            editable = SpannableStringBuilder.valueOf(source);
        }
        // INCLUSIVE_INCLUSIVE lets each watcher span grow with text typed at either end, so it
        // keeps covering the whole text. SPAN_PRIORITY orders it ahead of spans without that flag.
        for (NoCopySpan noCopySpan : noCopySpans)
            editable.setSpan(noCopySpan, 0, source.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE | Spanned.SPAN_PRIORITY);

        return editable;
    }


}
