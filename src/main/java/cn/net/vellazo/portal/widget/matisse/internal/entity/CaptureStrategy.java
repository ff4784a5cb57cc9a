package cn.net.vellazo.portal.widget.matisse.internal.entity;

/**
 * 拍照保存位置：是否存公共目录，以及 FileProvider 的 authority
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
