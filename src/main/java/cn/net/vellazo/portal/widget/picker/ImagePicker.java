package cn.net.vellazo.portal.widget.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.module.post.rich.UriPathResolver;
import cn.net.vellazo.portal.widget.matisse.MimeType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 图片/视频选择入口：ImagePicker.from(activity).choose(types)...forResult(code)，
 * 在 onActivityResult 里用 obtainPathResult 取选中文件的路径
 */
public final class ImagePicker {
    private final WeakReference<Context> mContext;
    private final WeakReference<Fragment> mFragment;

    private ImagePicker(Context context, Fragment fragment) {
        mContext = new WeakReference<>(context);
        mFragment = new WeakReference<>(fragment);
    }

    public static ImagePicker from(Context context) {
        return new ImagePicker(context, null);
    }

    public static ImagePicker from(Fragment fragment) {
        return new ImagePicker(fragment.getActivity(), fragment);
    }

    public ImagePickerConfig choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    public ImagePickerConfig choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new ImagePickerConfig(this, mimeTypes, mediaTypeExclusive);
    }

    /**
     * 选中文件的本地路径
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        Context context = GfanApplication.getContext();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                String path = UriPathResolver.getPath(clipData.getItemAt(i).getUri(), context);
                if (path != null) {
                    paths.add(path);
                }
            }
        } else if (data.getData() != null) {
            String path = UriPathResolver.getPath(data.getData(), context);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    void start(Intent intent, int requestCode) {
        Fragment fragment = mFragment.get();
        Context context = mContext.get();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }
}
