package cn.net.vellazo.portal.rich.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.netease.nim.uikit.common.util.file.FileUtil;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * Read-only file row. Name and size come from the record's fields, not the local file system, and
 * the EditText is hidden.
 */
public class FileItemDelegate extends AbsBaseViewItem<RichVo, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return 2131427722;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, final RichVo richVo, final int position) {
        final ImageView imageView = (ImageView) helper.getView(R.id.image);
        helper.setVisibility(R.id.etContent, View.GONE);

        helper.setText(R.id.tvFileName, richVo.getFile_name()).setText(R.id.tvFileSize, FileUtil.formatFileSize(richVo.getFile_size()));

        // This extension table matches the one in the editable file row; change both together.
        // Unlisted extensions keep these defaults.
        int resId = 2131231582;
        int colId = 2131099920;

        switch (FileUtil.getExtensionName(richVo.getFile_name()).toLowerCase()) {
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

        GlideImageLoader2.loadResourceImageSimple(context, imageView, resId);
        helper.setBackgroundColor(R.id.viewTrans, context.getResources().getColor(colId));

    }
}
