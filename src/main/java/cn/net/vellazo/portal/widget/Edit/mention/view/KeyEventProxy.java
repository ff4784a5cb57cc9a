/*
 * Hook that takes a key event and the text; true means consumed.
 */
package cn.net.vellazo.portal.widget.Edit.mention.view;

import android.text.Editable;
import android.view.KeyEvent;

public interface KeyEventProxy {
    boolean handleKey(KeyEvent event, Editable editable);
}
