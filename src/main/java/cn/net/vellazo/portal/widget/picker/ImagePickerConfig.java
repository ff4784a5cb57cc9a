package cn.net.vellazo.portal.widget.picker;

import android.content.Intent;

import cn.net.vellazo.portal.widget.matisse.MimeType;
import cn.net.vellazo.portal.widget.matisse.engine.ImageEngine;
import cn.net.vellazo.portal.widget.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * 图片选择的各项设置，forResult 时打开系统的文件选择
 */
public final class ImagePickerConfig {
    private final ImagePicker mPicker;
    private final Set<MimeType> mMimeTypes;
    private final boolean mMediaTypeExclusive;
    private boolean showSingleMediaType;
    private boolean countable;
    private int maxSelectable = 1;
    private boolean capture;
    private boolean originalEnable;
    private boolean enablePreview;
    private boolean isVideo;
    private CaptureStrategy captureStrategy;
    private int gridExpectedSize;
    private int orientation = -1;
    private float thumbnailScale = 0.5f;
    private int themeId;
    private ImageEngine imageEngine;

    ImagePickerConfig(ImagePicker picker, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        mPicker = picker;
        mMimeTypes = mimeTypes;
        mMediaTypeExclusive = mediaTypeExclusive;
    }

    public ImagePickerConfig showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public ImagePickerConfig countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public ImagePickerConfig maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public ImagePickerConfig capture(boolean capture) {
        this.capture = capture;
        return this;
    }

    public ImagePickerConfig originalEnable(boolean originalEnable) {
        this.originalEnable = originalEnable;
        return this;
    }

    public ImagePickerConfig enablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
        return this;
    }

    public ImagePickerConfig isVideo(boolean isVideo) {
        this.isVideo = isVideo;
        return this;
    }

    public ImagePickerConfig captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public ImagePickerConfig gridExpectedSize(int size) {
        this.gridExpectedSize = size;
        return this;
    }

    public ImagePickerConfig restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public ImagePickerConfig thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public ImagePickerConfig theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public ImagePickerConfig imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        boolean hasImage = false, hasVideo = false;
        String[] types = new String[mMimeTypes.size()];
        int i = 0;
        for (MimeType type : mMimeTypes) {
            types[i++] = type.getMimeTypeName();
            if (type.isVideo()) {
                hasVideo = true;
            } else {
                hasImage = true;
            }
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(hasImage && hasVideo ? "*/*" : (hasVideo || isVideo ? "video/*" : "image/*"));
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        mPicker.start(intent, requestCode);
    }
}
