/*
 * Binds a file attachment row in the editor. The item's content is a local path, used for the name
 * and size, and its extension picks an icon and a background colour. The row's EditText serves
 * only to catch input: its filter turns every insertion into an addNewItem call and discards it,
 * Enter asks for a new empty row, Backspace on the empty field asks to remove this row, and focus
 * changes report the position.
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
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.netease.nim.uikit.common.util.file.FileUtil;

import java.io.File;

public class RichFileImpl extends AbsBaseViewItem<RichVo, BaseViewHolder> {

    private RichItemCallback itemCallback;

    public void setItemCallback(RichItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final RichVo data, final int position) {
        Log.i("wsc", "onBindViewHolder position = " + position);
        final EditText content = holder.getView(R.id.content);
        final ImageView imageView = holder.getView(R.id.image);

        // File.length() returns 0 for a path that does not exist, so a missing file shows a zero
        // size rather than failing.
        holder
                .setText(R.id.mRichFileNameTV, new File(data.getContent()).getName())
                .setText(R.id.mRichFileLengthTV, FileUtil.formatFileSize(new File(data.getContent()).length()))
        ;
        // Every switch branch, the default included, assigns both ids, so the initial zeros never
        // reach getColor or loadImage.
        int image = 0, color = 0;
        // Lowercasing makes "PDF" and "pdf" match the same case; any extension not listed falls to
        // the generic icon and colour.
        switch (FileUtil.getExtensionName(data.getContent()).toLowerCase()) {
            case "pom":
                image = R.drawable.icon_rich_pom;
                color = R.color.rich_file_item_pom_color;
                break;
            case "pof":
                image = R.drawable.icon_rich_pof;
                color = R.color.rich_file_item_pof_color;
                break;
            case "doc":
            case "docx":
                image = R.drawable.icon_rich_doc;
                color = R.color.rich_file_item_doc_color;
                break;
            case "pptx":
            case "ppt":
                image = R.drawable.icon_rich_pptx;
                color = R.color.rich_file_item_ppt_color;
                break;
            case "xlsx":
            case "xls":
                image = R.drawable.icon_rich_xlxs;
                color = R.color.rich_file_item_xls_color;
                break;
            case "pdf":
                image = R.drawable.icon_rich_pdf;
                color = R.color.rich_file_item_pdf_color;
                break;
            case "txt":
                image = R.drawable.icon_rich_txt;
                color = R.color.rich_file_item_txt_color;
                break;
            case "rar":
            case "tar":
            case "gzip":
            case "jar":
            case "iso":
            case "zip":
            case "7z":
                image = R.drawable.icon_rich_zip;
                color = R.color.rich_file_item_zip_color;
                break;
            default:
                image = R.drawable.icon_rich_unkonw;
                color = R.color.rich_file_item_file_color;
                break;
        }
        // getColor resolves the colour resource id into the ARGB value the background needs.
        holder.setBackgroundColor(R.id.linear, context.getResources().getColor(color));
        GlideUtils.loadImage(context, image, imageView);
        content.setGravity(Gravity.RIGHT);
        content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("wsc", String.format("onKey %d %d", keyCode, event.getAction()));
                //监测回车键按下
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (itemCallback != null) {
                        // Consumed whether or not a callback is set; the new row gets empty text.
                        itemCallback.addNewItem(position, "");
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //监测退格键删除
                    if (content.getText().toString().length() == 0) {
                        // Backspace is handled only when the field is empty; otherwise it falls
                        // through to default processing.
                        if (itemCallback != null) {
                            itemCallback.removeItem(position, "");
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // setFilters replaces earlier filters, so rebinding does not stack them. Typing "a" calls
        // addNewItem with "a" and returns "", so the character goes to a new row and this field
        // stays empty.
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
                // hasFocus is not checked, so both gaining and losing focus report this position.
                if (itemCallback != null) {
                    itemCallback.onFocusItem(position, data);
                }
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_file;
    }
}
