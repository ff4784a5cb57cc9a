/*
 * Lets a span judge from the current text whether it should be removed.
 */
package cn.net.vellazo.portal.widget.Edit.span;

import android.text.Spannable;

public interface SpanRemovalCheck {
    boolean shouldRemove(Spannable text);
}
