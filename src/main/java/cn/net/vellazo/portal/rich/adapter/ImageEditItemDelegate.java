/*
 * Binds an image as an editable row in the rich editor. The image is loaded from the path or URL
 * in RichVo.getContent(), and next to it sits an input that never keeps text. Enter, Delete on an
 * empty field and typed characters become RichEditorCallback calls at this row's position. On
 * focus change the input's text size is matched to the image height, and the row is reported
 * through onItemUpdated.
 */
package cn.net.vellazo.portal.rich.adapter;

import android.text.InputFilter;
import android.text.Spanned;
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

public class ImageEditItemDelegate extends AbsBaseViewItem<RichVo, BaseViewHolder> {
    private RichEditorCallback listener;

    public void setListener(RichEditorCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_image;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, final RichVo richVo, final int position) {
        Log.i("wsc", "onBindViewHolder position = " + position);
        final EditText editText = (EditText) helper.getView(R.id.etContent);
        final ImageView imageView = (ImageView) helper.getView(R.id.image);


        // getContent() is passed straight to the loader as the image location.
        GlideImageLoader2.loadRoundedImageDefault(context, imageView, richVo.getContent(), 3);

        editText.setGravity(Gravity.RIGHT);

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("wsc", String.format("onKey %d %d", keyCode, event.getAction()));
                // Enter on key-down asks for a new empty row after this image. It is consumed
                // whether or not a listener is set.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (listener != null) {
                        listener.onImageInserted(position, "");
                    }

                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && editText.getText().toString().length() == 0) {
                    if (listener != null) {
                        listener.onTextInserted(position, "");
                        return true;
                    }
                }

                return false;
            }
        });


        // Typed text is handed to the listener and never kept in this field
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Log.i("wsc", String.format("source = %s statr = %s end = %s dest = %s dstart = %s dend = %s", source, start,
                        end, dest, dstart, dend));
                if (listener != null)
                    listener.onImageInserted(position, String.valueOf(source));

                return "";
            }
        }});


        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The image height in pixels is converted with px2dip and used as the text size,
                // so the caret grows with the image. Before layout getHeight() is 0, which gives a
                // size of 0.
                int sp = ScreenTools.px2dip(context, imageView.getHeight());
                Log.i("wsc", "height = " + imageView.getHeight() + ",sp = " + sp);
                editText.setTextSize(sp);
                if (listener != null)
                    listener.onItemUpdated(position, richVo);
            }
        });
    }
}
