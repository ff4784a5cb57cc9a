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

/**
 * Editable row for a file attached from a local path. The EditText never holds text and only
 * catches keys and focus for this row.
 */
public class FileEditItemDelegate extends AbsBaseViewItem<RichVo, BaseViewHolder> {
    private RichEditorCallback listener;

    public void setListener(RichEditorCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return 2131427722;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, final RichVo richVo, final int position) {
        Log.i("wsc", "onBindViewHolder position = " + position);
        final EditText editText = (EditText) helper.getView(R.id.etContent);
        final ImageView imageView = (ImageView) helper.getView(R.id.image);

        // Name and size are read from the local path in content. File.length() is 0 when the file
        // doesn't exist.
        helper.setText(R.id.tvFileName, new File(richVo.getContent()).getName()).setText(R.id.tvFileSize, FileUtil.formatFileSize(new File(richVo.getContent()).length()));

        // These defaults apply to any extension not listed below. Matching ignores case, so
        // "a.PDF" matches "pdf".
        int resId = 2131231582;
        int colId = 2131099920;

        switch (FileUtil.getExtensionName(richVo.getContent()).toLowerCase()) {
            case "doc":
            case "docx":
                resId = 2131231565;
                colId = 2131099919;
                break;
            case "xlsx":
            case "xls": {
                resId = 2131231584;
                colId = 2131099926;
            }
            break;
            case "pdf": {
                resId = 2131231570;
                colId = 2131099921;
            }
            break;
            case "pptx":
            case "ppt": {
                resId = 2131231573;
                colId = 2131099924;
            }
            break;
            case "pof": {
                resId = 2131231571;
                colId = 2131099922;
            }
            break;
            case "pom": {
                resId = 2131231572;
                colId = 2131099923;
            }
            break;
            case "zip":
            case "rar":
            case "tar":
            case "gzip":
            case "jar":
            case "iso":
            case "7z": {
                resId = 2131231585;
                colId = 2131099927;
            }
            break;
            case "txt": {
                resId = 2131231581;
                colId = 2131099925;
            }
            break;
        }

        helper.setBackgroundColor(R.id.viewTrans, context.getResources().getColor(colId));
        GlideImageLoader2.loadResourceImageSimple(context, imageView, resId);

        editText.setGravity(Gravity.RIGHT);

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("wsc", String.format("onKey %d %d", keyCode, event.getAction()));
                // Enter asks the listener for a new block after this row. The key is consumed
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
                Log.i("wsc", String.format("source = %s statr = %s end = %s dest = %s dstart = %s dend = %s", source, start, end, dest, dstart, dend));
                if (listener != null)
                    listener.onImageInserted(position, String.valueOf(source));

                // Returning "" discards every insertion. Typing "x" sends "x" to the listener and
                // leaves the field empty.
                return "";
            }
        }});

        // Focus changes in either direction report this row with the position captured at bind
        // time.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener != null)
                    listener.onItemUpdated(position, richVo);
            }
        });
    }
}
