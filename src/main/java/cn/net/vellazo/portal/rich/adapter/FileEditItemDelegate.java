/*
 * Binds a local file as an editable row in the rich editor: it shows the file's name and size, an
 * icon and a tint chosen by extension, and a zero-width input next to it. The input never holds
 * text. Its key listener and input filter turn Enter, Delete and typed characters into
 * RichEditorCallback calls at this row's position, and a focus change reports the row through
 * onItemUpdated. The adapter therefore drives every content change through the listener set by
 * setListener.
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
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.netease.nim.uikit.common.util.file.FileUtil;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.io.File;

public class FileEditItemDelegate extends AbsBaseViewItem<RichVo, BaseViewHolder> {
    private RichEditorCallback listener;

    public void setListener(RichEditorCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_file;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, final RichVo richVo, final int position) {
        Log.i("wsc", "onBindViewHolder position = " + position);
        final EditText editText = (EditText) helper.getView(R.id.etContent);
        final ImageView imageView = (ImageView) helper.getView(R.id.image);

        // RichVo.getContent() is read here as a local file path. Both the name and the size come
        // from a File on that path, and File.length() gives 0 for a missing file.
        helper.setText(R.id.tvFileName, new File(richVo.getContent()).getName()).setText(R.id.tvFileSize, FileUtil.formatFileSize(new File(richVo.getContent()).length()));

        int resId = R.drawable.icon_rich_file_unknown;
        int colId = R.color.rich_file_item_file_color;

        // The extension is lower-cased, so "Report.PDF" matches "pdf". An extension with no case
        // keeps the unknown icon and the generic file colour set just above.
        switch (FileUtil.getExtensionName(richVo.getContent()).toLowerCase()) {
            case "doc":
            case "docx":
                resId = R.drawable.icon_rich_file_doc;
                colId = R.color.rich_file_item_doc_color;
                break;
            case "xlsx":
            case "xls": {
                resId = R.drawable.icon_rich_file_xls;
                colId = R.color.rich_file_item_xls_color;
            }
            break;
            case "pdf": {
                resId = R.drawable.icon_rich_file_pdf;
                colId = R.color.rich_file_item_pdf_color;
            }
            break;
            case "pptx":
            case "ppt": {
                resId = R.drawable.icon_rich_file_ppt;
                colId = R.color.rich_file_item_ppt_color;
            }
            break;
            case "pof": {
                resId = R.drawable.icon_rich_file_pof;
                colId = R.color.rich_file_item_pof_color;
            }
            break;
            case "pom": {
                resId = R.drawable.icon_rich_file_pom;
                colId = R.color.rich_file_item_pom_color;
            }
            break;
            case "zip":
            case "rar":
            case "tar":
            case "gzip":
            case "jar":
            case "iso":
            case "7z": {
                resId = R.drawable.icon_rich_file_zip;
                colId = R.color.rich_file_item_zip_color;
            }
            break;
            case "txt": {
                resId = R.drawable.icon_rich_file_txt;
                colId = R.color.rich_file_item_txt_color;
            }
            break;
        }

        // The tint is applied to the viewTrans overlay, and the icon is loaded from a drawable
        // resource rather than from the file itself.
        helper.setBackgroundColor(R.id.viewTrans, context.getResources().getColor(colId));
        GlideImageLoader2.loadResourceImageSimple(context, imageView, resId);

        // The cursor sits on the right edge of the input, next to the file card.
        editText.setGravity(Gravity.RIGHT);

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("wsc", String.format("onKey %d %d", keyCode, event.getAction()));
                // Only ACTION_DOWN is handled, so one Enter press gives one callback. Enter asks
                // for a new row after this one with empty text, and it is consumed even when no
                // listener is set.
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
                Log.i("wsc", String.format("source = %s statr = %s end = %s dest = %s dstart = %s dend = %s", source, start, end, dest, dstart, dend));
                // With no listener the typed characters are simply dropped, because "" is still
                // returned.
                if (listener != null)
                    listener.onImageInserted(position, String.valueOf(source));

                return "";
            }
        }});

        // Gaining and losing focus both report the row, so the adapter learns which item the
        // cursor is on.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener != null)
                    listener.onItemUpdated(position, richVo);
            }
        });
    }
}
