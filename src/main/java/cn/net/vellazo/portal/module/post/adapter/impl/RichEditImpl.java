/*
 * Binds one text paragraph of the post editor into an EditText row of the list adapter. Each bind
 * resets size, bold, gravity and left drawable, reapplies the item's RichFontRange styles, sets
 * the plain text, then swaps saved mention ranges from the item's JSON for MentionSpan text. Enter
 * and Backspace are routed to RichItemCallback so the owner can add, remove or merge rows, and
 * focus changes report the bound position. A SpanFilter kept in the view's tag lets the next bind
 * of a recycled view detach the old watcher before attaching a new one.
 */
package cn.net.vellazo.portal.module.post.adapter.impl;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.RichModel;
import cn.net.vellazo.portal.bean.SpanModel;
import cn.net.vellazo.portal.module.post.rich.RichFontRange;
import cn.net.vellazo.portal.module.post.rich.RichItemCallback;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.Edit.mention.filter.SpanFilter;
import cn.net.vellazo.portal.widget.Edit.mention.spanimpl.MentionSpan;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

public class RichEditImpl extends AbsBaseViewItem<RichVo, BaseViewHolder> {

    /**
     * May be null: every use is guarded, and with no callback Enter is still consumed while
     * Backspace falls through to normal editing.
     */
    private RichItemCallback itemCallback;

    public void setItemCallback(RichItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final RichVo data, final int position) {
        Log.i("wsc", "onBindViewHolder position = " + position);
        final EditText content = holder.getView(R.id.content);
        // Views are recycled, so every other position clears the hint explicitly; otherwise a
        // stale hint from position 1 could reappear.
        if (position == 1) {
            content.setHint("分享给大家你的最新动态吧");
        } else {
            content.setHint("");
        }
        SpanFilter spanFilter = null;
        // addTextChangedListener adds watchers rather than replacing them, unlike the setOn...
        // listeners below, so the previous bind's SpanFilter is fetched from the tag and removed
        // to stop two filters firing on one field.
        if (content.getTag() != null && content.getTag() instanceof SpanFilter) {
            spanFilter = (SpanFilter) content.getTag();
        }
        if (spanFilter != null) {
            content.removeTextChangedListener(spanFilter);
        }
        // Attached only at the end of the bind, after setText and the span replacements, so the
        // text changes made while binding never reach this filter.
        spanFilter = new SpanFilter(new RichModel(), data, content);
        content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (itemCallback != null) {
                    itemCallback.onFocusItem(position, data);
                }
            }
        });
        List<RichFontRange> richFontList = data.getRichFontList();
        if (richFontList == null || richFontList.size() == 0) {
            content.setTextSize(15);
            content.getPaint().setFakeBoldText(false);
            content.setGravity(Gravity.LEFT);
            content.setCompoundDrawables(null, null, null, null);
        } else {
            // Defaults are applied in both branches so a recycled view never keeps another row's
            // style before this item's ranges are layered on.
            content.setTextSize(15);
            content.getPaint().setFakeBoldText(false);
            content.setGravity(Gravity.LEFT);
            content.setCompoundDrawables(null, null, null, null);
            // Ranges apply in list order and later ones win on the same property: H2 then H3
            // leaves size 16, and List then Cite leaves the cite drawable.
            for (RichFontRange richFontVo : richFontList) {
                switch (richFontVo.getRichFontType()) {
                    case H2:
                        content.setTextSize(18);
                        break;
                    case H3:
                        content.setTextSize(16);
                        break;
                    case List:
                        content.setGravity(Gravity.LEFT);
                        Drawable listTypeDrawable = context.getResources().getDrawable(R.drawable.shape_rich_list);
                        // setCompoundDrawables draws nothing for a drawable without bounds, so
                        // they are set first, using the minimum height rather than the intrinsic
                        // one.
                        listTypeDrawable.setBounds(0, 0, listTypeDrawable.getIntrinsicWidth(), listTypeDrawable.getMinimumHeight());
                        content.setCompoundDrawables(listTypeDrawable, null, null, null);
                        break;
                    case Center:
                        content.setGravity(Gravity.CENTER);
                        break;
                    case Cite:
                        content.setGravity(Gravity.LEFT);
                        Drawable citeTypeDrawable = context.getResources().getDrawable(R.drawable.shape_rich_cite);
                        citeTypeDrawable.setBounds(0, 0, citeTypeDrawable.getIntrinsicWidth(), citeTypeDrawable.getMinimumHeight());
                        content.setCompoundDrawables(citeTypeDrawable, null, null, null);
                        break;
                    case Bold:
                        content.getPaint().setFakeBoldText(true);
                        break;
                }
            }
        }
        // Mention offsets below index into this plain text, so it must be set before the spans are
        // applied.
        content.setText(data.getContent());
        RichModel richModel = JsonUtils.fromJson(data.getContentJson(), RichModel.class);
        if (richModel != null && Utils.getListSize(richModel.getSpanList()) > 0) {
            for (SpanModel spanModel : richModel.getSpanList()) {
                int start = spanModel.start;
                // end is treated as inclusive; adding 1 gives the exclusive bound replace()
                // expects, so a span saved as start 3, end 7 replaces chars 3 through 7.
                int end = spanModel.end + 1;
                // keep the range ordered for replace()
                if (end < start) {
                    int swap = end;
                    end = start;
                    start = swap;
                }
                // Length is re-read on each pass because an earlier replace can change it; ranges
                // falling outside are skipped instead of throwing.
                if (start < 0 || end > content.getText().length()) {
                    continue;
                }
                content.getText().replace(start, end, new MentionSpan(spanModel).getSpanableString(context));
            }
        }
        content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("wsc", String.format("onKey %d %d", keyCode, event.getAction()));
                //监测回车键按下
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (itemCallback != null) {
                        // The substring is read before the delete: with "hello world" and the
                        // cursor at 5, " world" goes to the new row and "hello" stays. The event
                        // is consumed, so no newline is inserted.
                        itemCallback.addNewItem(position, content.getText().toString().substring(content.getSelectionStart()));
                        content.getEditableText().delete(content.getSelectionStart(), content.length());
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //监测退格键删除
                    if (content.getText().toString().length() == 0) {
                        // Backspace in an empty row asks the owner to drop it; with no callback
                        // the key falls through.
                        if (itemCallback != null) {
                            itemCallback.removeItem(position, "");
                            return true;
                        }
                    } else if (content.getSelectionStart() == 0) {
                        // Backspace with the cursor at the start of a non-empty row passes the
                        // whole text to mergeImage.
                        if (itemCallback != null) {
                            itemCallback.mergeImage(position, content.getText().toString());
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        content.addTextChangedListener(spanFilter);
        content.setTag(spanFilter);
    }

    @Override
    public int getViewHolderLayoutId() {
        // Same layout as RichEditImpl_read, which hides this EditText and shows a TextView
        // instead.
        return R.layout.item_rich_edit;
    }
}
