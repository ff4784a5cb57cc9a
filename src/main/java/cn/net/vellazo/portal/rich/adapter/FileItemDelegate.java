/*
 * Shows a file attachment that is already part of a post, read-only. The name and size come from
 * the RichVo's file_name and file_size fields instead of a local path. The input from the shared
 * item_rich_file layout is hidden, and the file's extension picks the icon and the overlay colour.
 * The extension mapping is the same table used by the editable file row.
 */
package cn.net.vellazo.portal.rich.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.netease.nim.uikit.common.util.file.FileUtil;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class FileItemDelegate extends AbsBaseViewItem<RichVo, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_file;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, final RichVo richVo, final int position) {
        final ImageView imageView = (ImageView) helper.getView(R.id.image);
        // The shared layout has an input field; this read-only row hides it so nothing can be
        // typed next to the file.
        helper.setVisibility(R.id.etContent, View.GONE);

        // The size comes from the stored file_size value, so the row renders without the file
        // being present on the device.
        helper.setText(R.id.tvFileName, richVo.getFile_name()).setText(R.id.tvFileSize, FileUtil.formatFileSize(richVo.getFile_size()));

        int resId = R.drawable.icon_rich_file_unknown;
        int colId = R.color.rich_file_item_file_color;

        // Lower-casing makes "DOCX" and "docx" equivalent. Extensions not listed keep the unknown
        // icon and the generic colour.
        switch (FileUtil.getExtensionName(richVo.getFile_name()).toLowerCase()) {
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

        GlideImageLoader2.loadResourceImageSimple(context, imageView, resId);
        helper.setBackgroundColor(R.id.viewTrans, context.getResources().getColor(colId));

    }
}
