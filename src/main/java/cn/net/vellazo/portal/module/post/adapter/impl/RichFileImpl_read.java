/*
 * Shows a file row read-only: the EditText is hidden, the name and size come from the item's
 * stored file_name and file_size rather than a local path, and the icon and background colour are
 * picked with the same extension table as RichFileImpl.
 */
package cn.net.vellazo.portal.module.post.adapter.impl;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.netease.nim.uikit.common.util.file.FileUtil;

public class RichFileImpl_read extends AbsBaseViewItem<RichVo, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final RichVo data, final int position) {
        final ImageView imageView = holder.getView(R.id.image);
        holder
                .setVisibility(R.id.content, View.GONE)
                .setText(R.id.mRichFileNameTV, data.getFile_name())
                .setText(R.id.mRichFileLengthTV, FileUtil.formatFileSize(data.getFile_size()))
        ;
        int image = 0, color = 0;
        // Mirrors the table in RichFileImpl; a change to one does not carry over to the other.
        // Matching is case-insensitive, and unknown extensions use the generic icon.
        switch (FileUtil.getExtensionName(data.getFile_name()).toLowerCase()) {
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
        GlideUtils.loadImage(context, image, imageView);
        // getColor turns the resource id chosen above into the ARGB background.
        holder.setBackgroundColor(R.id.linear, context.getResources().getColor(color));
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_file;
    }
}
