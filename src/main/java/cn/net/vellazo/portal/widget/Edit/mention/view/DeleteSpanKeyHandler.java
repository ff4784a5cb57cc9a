/*
 * Handles key presses for text that holds Mention spans, so that a mention acts as a single unit.
 * A delete press with no range selected, just after a mention, removes the whole mention. Left and
 * right presses move the selection end across a mention next to it. Only ACTION_DOWN events are
 * acted on. The method returns true when it handled the key, and false otherwise so that the
 * caller falls back to normal key handling.
 */
package cn.net.vellazo.portal.widget.Edit.mention.view;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

import cn.net.vellazo.portal.widget.Edit.span.Mention;

/**
 *  DEL BUTTON DELETES THE WHOLE SPAN
 *  LEFT / RIGHT BUTTON JUMP OVER IT
 */
public class DeleteSpanKeyHandler implements KeyEventProxy {


    @Override
    public boolean handleKey(KeyEvent event, Editable editable) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);

            // With a range selected, the method returns false, so the normal delete removes the
            // selection and no mention logic runs.
            if (end != start) {
                return false;
            }

            // With equal bounds, getSpans also returns spans that merely touch the cursor. Only a
            // mention ending exactly at the cursor is deleted. Example: in "hi @bob" with the
            // mention over 3..7 and the cursor at 7, delete(3,7) leaves "hi ".
            Mention[] list = editable.getSpans(start, end, Mention.class);
            if (list != null && list.length > 0) {
                for (Mention item : list) {
                    int s = editable.getSpanStart(item);
                    int e = editable.getSpanEnd(item);
                    if (e == start) {
                        editable.delete(s, e);
                        return true;
                    }
                }
            }
        }

        // When you press the left button, the entity character of @ is skipped as a character
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            // Only the selection end moves, to the mention's start, and the selection start stays
            // anchored. With a collapsed cursor at 7 next to a mention over 3..7, the cursor lands
            // on 3.
            Mention[] list = editable.getSpans(end, end, Mention.class);
            if (list != null && list.length > 0) {
                for (Mention item : list) {
                    int s = editable.getSpanStart(item);
                    int e = editable.getSpanEnd(item);
                    if (e == end) {
                        Selection.setSelection(editable, start, s);
                        return true;
                    }

                }
            }
        }
        // When you press the right button, the entity character of @ is skipped as a character
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            Mention[] list = editable.getSpans(end, end, Mention.class);
            if (list != null && list.length > 0) {
                for (Mention item : list) {
                    int s = editable.getSpanStart(item);
                    int e = editable.getSpanEnd(item);
                    // Matches a mention that starts at the cursor and moves the selection end to
                    // that mention's end.
                    if (s == end) {
                        Selection.setSelection(editable, start, e);
                        return true;
                    }

                }
            }
        }
        // Reached for other keys, for key-up events, and when no mention borders the cursor.
        return false;
    }


}
