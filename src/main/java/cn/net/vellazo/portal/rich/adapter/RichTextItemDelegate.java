/*
 * Binds one editable text paragraph of the rich post editor. Each bind resets the field's style
 * from the RichVo's font ranges, sets its text and rebuilds mention spans from the stored JSON. A
 * fresh RichTextWatcher is attached only after all of that, and the previous bind's watcher is
 * removed first. Enter, Delete and focus changes become RichEditorCallback calls. These let the
 * adapter split the paragraph at the cursor, merge it with the row before, or track the focused
 * row.
 */
package cn.net.vellazo.portal.rich.adapter;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.RichModel;
import cn.net.vellazo.portal.bean.SpanModel;
import cn.net.vellazo.portal.module.post.rich.RichEditorCallback;
import cn.net.vellazo.portal.module.post.rich.RichFontRange;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.Edit.span.MentionSpan;
import cn.net.vellazo.portal.widget.Edit.watcher.RichTextWatcher;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

public class RichTextItemDelegate extends AbsBaseViewItem<RichVo, BaseViewHolder> {
    private RichEditorCallback listener;

    public void setListener(RichEditorCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_edit;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, final RichVo richVo, final int position) {
        Log.i("wsc", "onBindViewHolder position = " + position);
        final EditText editText = (EditText) helper.getView(R.id.etContent);
        // The placeholder hint appears only on the row at adapter position 1 and is cleared on
        // every other row.
        editText.setHint(position == 1 ? "分享给大家你的最新动态吧" : "");

        // The watcher from the previous bind is stored in the view's tag. Removing it before
        // setText keeps the old watcher from reacting to the new row's content.
        RichTextWatcher richTextWatcher = null;
        if (editText.getTag() != null && editText.getTag() instanceof RichTextWatcher) {
            richTextWatcher = (RichTextWatcher) editText.getTag();
        }

        if (richTextWatcher != null) {
            editText.removeTextChangedListener(richTextWatcher);
        }

        // The watcher is built now but attached only at the end of the method, so the setText call
        // and the span replacements below do not reach it.
        RichTextWatcher watcher = new RichTextWatcher(new RichModel(),richVo, editText);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener != null)
                    listener.onItemUpdated(position, richVo);
            }
        });

        final List<RichFontRange> richFontList = richVo.getRichFontList();

        // The style is reset and then each range is applied in list order, so a later range wins
        // on the same property: [H2, H3] ends at 16sp. Bold only turns fake-bold on, and an empty
        // or null list keeps the plain 15sp left-aligned style.
        if (richFontList != null && richFontList.size() != 0) {
            editText.setTextSize(15);
            editText.getPaint().setFakeBoldText(false);
            editText.setGravity(Gravity.LEFT);
            editText.setCompoundDrawables(null, null, null, null);
            for (RichFontRange item : richFontList) {
                switch (item.getRichFontType()) {
                    case Bold:
                        editText.getPaint().setFakeBoldText(true);
                        break;
                    case H2:
                        editText.setTextSize(18);
                        break;
                    case H3:
                        editText.setTextSize(16);
                        break;
                    case Cite:
                        editText.setGravity(Gravity.LEFT);
                        Drawable cite = context.getResources().getDrawable(R.drawable.ic_rich_cite);
                        cite.setBounds(0, 0, cite.getIntrinsicWidth(), cite.getMinimumHeight());
                        editText.setCompoundDrawables(cite, null, null, null);
                        break;
                    case Center:
                        editText.setGravity(Gravity.CENTER);
                        break;
                    case List:
                        editText.setGravity(Gravity.LEFT);
                        Drawable list = context.getResources().getDrawable(R.drawable.ic_rich_list_dot);
                        list.setBounds(0, 0, list.getIntrinsicWidth(), list.getMinimumHeight());
                        editText.setCompoundDrawables(list, null, null, null);
                        break;
                }
            }
        } else {
            editText.setTextSize(15);
            editText.getPaint().setFakeBoldText(false);
            editText.setGravity(Gravity.LEFT);
            editText.setCompoundDrawables(null, null, null, null);
        }

        editText.setText(richVo.getContent());

        RichModel richModel = JsonUtils.fromJson(richVo.getContentJson(), RichModel.class);
        // Utils.getListSize is used for the size check, and together with the null check on
        // richModel this skips the loop when the JSON gives no model or no spans.
        if (richModel != null && Utils.getListSize(richModel.getSpanList()) > 0) {
            for (SpanModel spanModel : richModel.getSpanList()) {
                Editable editable = editText.getText();

                // spanModel.end is inclusive; order the bounds and pull the end back when it runs past the text
                int start = spanModel.start;
                // Example: start 3 and end 5 give the range [3,6). With stored bounds start 7 and
                // end 2, end becomes 3 and the swap gives [3,7). If end + 1 runs past the text, as
                // with end 5 on a 5-character text, it is brought back to 5.
                int end = spanModel.end + 1;

                if (end < start) {
                    int temp = end;
                    end = start;
                    start = temp;
                }

                if (end > editable.length())
                    end -= 1;

                // Each stored range is replaced by the text that MentionSpan builds for that span.
                editable.replace(start, end, new MentionSpan(spanModel).buildSpannable(context));

            }
        }


        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("wsc", String.format("onKey %d %d", keyCode, event.getAction()));
                // Enter cuts the paragraph at the cursor. The text from the cursor to the end is
                // passed to onImageInserted and deleted from this field, and only then does the
                // adapter add the next row with that text. The key is consumed even when no
                // listener is set, and then nothing is split.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (listener != null) {
                        listener.onImageInserted(position, editText.getText().toString().substring(editText.getSelectionStart()));
                        editText.getEditableText().delete(editText.getSelectionStart(), editText.length());
                    }

                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Delete on an empty field asks the listener to drop or merge this row. Delete
                    // with the cursor at 0 on a non-empty field passes the whole text to
                    // onFileInserted, so it can be joined to the row above. Any other Delete falls
                    // through to normal editing.
                    if (editText.getText().toString().length() == 0) {
                        if (listener != null) {
                            listener.onTextInserted(position, "");
                            return true;
                        }
                    } else {
                        if (editText.getSelectionStart() == 0 && listener != null) {
                            listener.onFileInserted(position, editText.getText().toString());
                            return true;
                        }
                    }
                }

                return false;
            }
        });


        // The watcher is attached here and stored in the tag, so the next bind of this view can
        // find and remove it.
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }
}
