/*
 * An AppCompatEditText whose Editable is built by SpanEditableFactory with a SelectionSpanWatcher
 * attached, so the cursor snaps around mentions. Its key events go to a replaceable KeyEventProxy,
 * which is DeleteSpanKeyHandler by default. Events reach the proxy by two paths: the OnKeyListener
 * for hardware keys, and a wrapped InputConnection for soft keyboards. The wrapper also turns a
 * one-character delete into DEL key events, so the proxy can remove whole mentions. A back key
 * press is reported to an optional listener before the IME handles it.
 */
package cn.net.vellazo.portal.widget.Edit.mention.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.NoCopySpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import java.util.ArrayList;
import java.util.List;

import cn.net.vellazo.portal.widget.Edit.selection.SelectionSpanWatcher;
import sj.keyboard.widget.EmoticonsEditText;

public class PostEditText extends AppCompatEditText {
    EmoticonsEditText.OnBackKeyClickListener backKeyListener;
    /**
     * Replaceable through setKeyEventProxy; setting it to null turns off all interception, because
     * dispatchKeyToProxy then returns false.
     */
    private KeyEventProxy keyEventProxy = new DeleteSpanKeyHandler();

    public PostEditText(Context context) {
        super(context);
        // A fresh list and watcher are created per view, so no two fields share a
        // SelectionSpanWatcher.
        List<NoCopySpan> list = new ArrayList<>();
        list.add(new SelectionSpanWatcher());
        this.setEditableFactory(new SpanEditableFactory(list));

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return dispatchKeyToProxy(event);
            }
        });
    }



    /**
     * Same setup as the one-argument constructor; this form is the one layout inflation calls.
     */
    public PostEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<NoCopySpan> list = new ArrayList<>();
        list.add(new SelectionSpanWatcher());
        this.setEditableFactory(new SpanEditableFactory(list));

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return dispatchKeyToProxy(event);
            }
        });
    }

    /**
     * Same setup again, for inflation with a default style attribute.
     */
    public PostEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        List<NoCopySpan> list = new ArrayList<>();
        list.add(new SelectionSpanWatcher());
        this.setEditableFactory(new SpanEditableFactory(list));

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return dispatchKeyToProxy(event);
            }
        });

    }




    // Need to intercept keystrokes to do the deletion of mention
    private boolean dispatchKeyToProxy(KeyEvent event) {
        // Passes the live Editable, so the proxy edits the text and the selection directly.
        return keyEventProxy != null && keyEventProxy.handleKey(event, getText());
    }


    /**
     * Wraps the IME's connection so that soft-keyboard input reaches the key proxy too.
     */
    private class ProxyInputConnection extends InputConnectionWrapper {

        public ProxyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }


        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Soft keyboards may send backspace as deleteSurroundingText(1,0). Turning it into a
            // DEL down/up pair sends it through sendKeyEvent and so through the proxy. Because of
            // &&, the up event is sent only if the down event returned true.
            if ((beforeLength == 1) && (afterLength == 0)) {
                return (sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // If the proxy consumes the event, the wrapped connection never sees it. Key-up events
            // are not handled by the proxy, so they pass through.
            return dispatchKeyToProxy(event) || super.sendKeyEvent(event);
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Called for every key event that reaches here; the listener only hears a back key press.
        if (backKeyListener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            backKeyListener.onBackKeyClick();
        }
        // The back key is still passed on, so the listener only observes it and does not consume
        // it.
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every connection the IME gets is wrapped, so both its delete requests and its key events
        // are intercepted.
        return new PostEditText.ProxyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public void setKeyEventProxy(KeyEventProxy keyEventProxy) {
        this.keyEventProxy = keyEventProxy;
    }


    public void setOnBackKeyClickListener(EmoticonsEditText.OnBackKeyClickListener backKeyListener) {
        this.backKeyListener = backKeyListener;
    }




}
