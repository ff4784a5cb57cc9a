/*
 * Item view for a rich-text editor list built on AbsBaseViewItem. Each item shows an image loaded
 * from the item's content and an edit field whose typed characters are never inserted. Keys and
 * input are forwarded to the RichEditorCallback with the item's index. Enter goes to
 * onImageInserted with an empty string, and Delete on an empty field goes to onTextInserted. Any
 * other edit goes to onImageInserted with its source text, and focus changes resize the text and
 * report onItemUpdated. With no listener set, the typed characters are still dropped.
 */
package cn.net.vellazo.portal.rich.adapter;

import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.post.rich.RichEditorCallback;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * @des RichEditAdapter
 */


public class RichEditAdapter extends AbsBaseViewItem<RichVo, BaseViewHolder> {

    /**
     * Optional and set through setListener; every handler checks it for null before use.
     */
    private RichEditorCallback listener;

    public void setListener(RichEditorCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return cn.net.vellazo.portal.R.layout.post_rich_edit_list_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, RichVo item, int index) {
        Log.i("wsc", "onBindViewHolder position = " + index);
        EditText editText = (EditText) holder.getView(cn.net.vellazo.portal.R.id.et_text);
        ImageView imageView = (ImageView) holder.getView(R.id.image);

        GlideImageLoader2.loadRoundedImageDefault(context, imageView, item.getContent(), 3);
        //默认右对齐
        editText.setGravity(Gravity.RIGHT);
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                Log.i("wsc", String.format("onKey %d %d", i, keyEvent.getAction()));
                // Only ACTION_DOWN is handled, so each press fires once rather than again on
                // release. Returning true stops the field from handling Enter itself.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (listener != null) {
                        listener.onImageInserted(index, "");
                    }
                    return true;
                }
                if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Delete is consumed only when the field is empty; otherwise false lets the
                    // field handle the key normally.
                    if (editText.getText().toString().length() == 0 && listener != null) {
                        listener.onTextInserted(index, "");
                        return true;
                    }
                }
                return false;
            }
        });
        // Returning an empty replacement drops inserted characters, so typing never adds text. The
        // attempted source text, which is empty for a deletion, is forwarded to onImageInserted
        // instead.
        editText.setFilters(new InputFilter[]{(source, statr, end, dest, dstart, dend) -> {
            Log.i("wsc", String.format("source = %s statr = %s end = %s dest = %s dstart = %s dend = %s", source, statr, end, dest, dstart, dend));
            if (listener != null) {
                listener.onImageInserted(index, String.valueOf(source));
            }
            return "";
        }});
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The value ScreenTools.px2dip returns for the image's current pixel height
                // becomes the text size. setTextSize(float) reads it as sp. This runs on both
                // gaining and losing focus, since the focus flag is not checked.
                int sp = ScreenTools.px2dip(context, imageView.getHeight());
                Log.i("wsc", "height = " + imageView.getHeight() + ",sp = " + sp);
                editText.setTextSize(sp);
                if (listener != null) {
                    listener.onItemUpdated(index, item);
                }
            }
        });
    }

}
