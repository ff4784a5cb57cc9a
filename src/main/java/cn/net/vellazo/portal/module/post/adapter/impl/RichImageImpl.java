/*
 * Binds an image row in the editor: the image is loaded from the item's content through
 * GlideUtils, and the row's EditText only catches input, as in the file row. Inserted text goes to
 * addNewItem and is dropped, Enter asks for an empty new row, and Backspace on the empty field
 * asks for removal. On each focus change the field's text size is set from the image height before
 * the position is reported.
 */
package cn.net.vellazo.portal.module.post.adapter.impl;

import android.text.InputFilter;
import android.text.Spanned;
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

public class RichImageImpl extends AbsBaseViewItem<RichVo, BaseViewHolder> {

    private RichItemCallback itemCallback;

    public void setItemCallback(RichItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final RichVo data, final int position) {
        Log.i("wsc", "onBindViewHolder position = " + position);
        final EditText content = holder.getView(R.id.content);
        final ImageView imageView = holder.getView(R.id.image);

        GlideUtils.loadImage(context, data.getContent(), imageView);
        content.setGravity(Gravity.RIGHT);
        content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("wsc", String.format("onKey %d %d", keyCode, event.getAction()));
                //监测回车键按下
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (itemCallback != null) {
                        // Consumed even with no callback, so no newline reaches the field.
                        itemCallback.addNewItem(position, "");
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //监测退格键删除
                    if (content.getText().toString().length() == 0) {
                        if (itemCallback != null) {
                            itemCallback.removeItem(position, "");
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // Returning "" keeps the field empty; each inserted text goes to addNewItem for a new row
        // instead.
        content.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int statr, int end, Spanned dest, int dstart, int dend) {
                Log.i("wsc", String.format("source = %s statr = %s end = %s dest = %s dstart = %s dend = %s", source, statr, end, dest, dstart, dend));
                if (itemCallback != null) {
                    itemCallback.addNewItem(position, String.valueOf(source));
                }
                return "";
            }
        }});
        content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // getHeight() is 0 before layout, which would give a zero text size; the px2dip
                // result is passed to setTextSize(int), so it is applied as sp.
                int sp = ScreenTools.px2dip(context, imageView.getHeight());
                Log.i("wsc", "height = " + imageView.getHeight() + ",sp = " + sp);
                content.setTextSize(sp);
                if (itemCallback != null) {
                    itemCallback.onFocusItem(position, data);
                }
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_image;
    }
}
