package cn.net.vellazo.portal.module.post.rich;

/**
 * 富文本可插入的文件扩展名（小写，不带点）
 */
public class FileExtensions {
    public static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    public static final String[] SUPPORTED_EXTENSIONS = {"txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx",
            "zip", "rar", "7z", "apk", "mp3", "wav", "mp4"};
}
