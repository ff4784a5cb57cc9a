/*
 * Binds one image block of the rich editor. The image is loaded from the item's content, and the
 * EditText beside it acts only as a key catcher that turns typing, Enter and Delete into
 * RichItemCallback calls carrying the position captured at bind time. Focus changes also resize
 * the field's text and report the focused item.
 */
package cn.net.vellazo.portal.module.post.adapter.impl;

import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.post.rich.RichItemCallback;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class RichVideoImpl extends AbsBaseViewItem<RichVo, BaseViewHolder> {
    private RichItemCallback itemCallback;

    public void setItemCallback(RichItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @Override public void onBindViewHolder(BaseViewHolder helper, RichVo item, int position) {
        Log.i("wsc", "onBindViewHolder position = " + position);

        EditText content = (EditText) helper.getView(R.id.content);
        ImageView imageView = (ImageView) helper.getView(R.id.image);
        GlideUtils.loadImage(context, item.getContent(), imageView);
        content.setGravity(Gravity.RIGHT);

        content.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("wsc", String.format("onKey %d %d", keyCode, event.getAction()));
                // Enter on key-down asks for a new empty item at this position and is consumed
                // even when no callback is set.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (itemCallback != null) {
                        itemCallback.addNewItem(position, "");
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && content.getText().toString().length() == 0) {
                    if (itemCallback != null) {
                        itemCallback.removeItem(position, "");
                        return true;
                    }
                }
                return false;
            }
        });

        // Each insertion the filter sees is handed to addNewItem with its text, and returning an
        // empty string drops it. Edits made after this is set therefore never stay in the field,
        // which is why the Delete branch finds it empty.
        content.setFilters(new InputFilter[]{(sourceText, start, end, dest, dstart, dend) -> {
            Log.i("wsc", String.format("source = %s statr = %s end = %s dest = %s dstart = %s dend = %s", sourceText, start, end, dest, dstart, dend));
            if (itemCallback != null) {
                itemCallback.addNewItem(position, String.valueOf(sourceText));
            }
            return "";
        }});

        content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus. The image height in pixels goes through
                // ScreenTools.px2dip, and the result becomes the text size, which setTextSize
                // reads as sp, so the field's line height follows the image height.
                int sp = ScreenTools.px2dip(context, imageView.getHeight()) ;
                Log.i("wsc", "height = " + imageView.getHeight() + ",sp = " + sp);
                content.setTextSize(sp);

                if (itemCallback != null) {
                    itemCallback.onFocusItem(position, item);
                }
            }
        });
    }

    @Override public int getViewHolderLayoutId() {
        return R.layout.item_rich_video;
    }
}
