package cn.net.vellazo.portal.module.post.rich;

/**
 * 富文本编辑列表各项的回调
 */
public interface RichEditorCallback {
    void onClear();

    void onItemUpdated(int position, RichVo vo);

    void onTextInserted(int position, String text);

    void onImageInserted(int position, String path);

    void onFileInserted(int position, String path);
}
