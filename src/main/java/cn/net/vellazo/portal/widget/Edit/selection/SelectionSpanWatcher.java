/*
 * A SpanWatcher spanning the whole text that reacts only to span changes. When either selection
 * edge moves onto a Mention, it snaps that edge to the mention's nearer boundary. When a span
 * implementing SpanRemovalCheck changes and reports itself stale, it removes that span.
 */
package cn.net.vellazo.portal.widget.Edit.selection;

import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;

import cn.net.vellazo.portal.widget.Edit.span.Mention;
import cn.net.vellazo.portal.widget.Edit.span.SpanRemovalCheck;

/**
 *  Control the catch-all logic of the cursor position
 */
public class SelectionSpanWatcher implements SpanWatcher {


    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {

    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {

    }

    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {

        // The selection end is itself a span, so cursor moves arrive here. The check skips changes
        // where the new position equals the old end.
        if (what == Selection.SELECTION_END && oend != nstart) {
            Mention[] list = text.getSpans(nstart,nend, Mention.class);
            if (list != null && list.length > 0) {
                Mention item = list[0];
                int start = text.getSpanStart(item);
                int end = text.getSpanEnd(item);
                int nos;
                // Example: mention over 3..8 and the cursor moved to 5 gives |5-8|=3 > |5-3|=2, so
                // it snaps to 3. A move to 6 gives 2 > 3 false, so it snaps to 8. Ties go to the
                // end. Only the first mention returned is considered.
                if (Math.abs(nstart - end) > Math.abs(nstart - start)) {
                    nos = start;
                } else {
                    nos = end;
                }
                Selection.setSelection(text, Selection.getSelectionStart(text), nos);
            }

        }

        if (what == Selection.SELECTION_START && oend != nstart) {
            Mention[] list = text.getSpans(nstart,nend, Mention.class);
            if (list != null && list.length > 0) {
                Mention item = list[0];
                int start = text.getSpanStart(item);
                int end = text.getSpanEnd(item);
                int nos;
                if (Math.abs(nstart - end) > Math.abs(nstart - start)) {
                    nos = start;
                } else {
                    nos = end;
                }
                // Moves only the start edge and keeps the current selection end.
                Selection.setSelection(text, nos, Selection.getSelectionEnd(text));
            }

        }

        // Lets a span such as MentionSpan drop itself once the text under it has been edited.
        if (what instanceof SpanRemovalCheck) {
            if (((SpanRemovalCheck) what).shouldRemove(text)) {
                text.removeSpan(what);
            }

        }

    }


}
