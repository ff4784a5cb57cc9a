package cn.net.vellazo.portal.module.post.rich;

/**
 * 富文本编辑项的增删、合并与焦点回调
 */
public interface RichItemCallback {
    void addNewItem(int position, String content);

    void removeItem(int position, String content);

    void addCoverImage();

    void onFocusItem(int position, RichVo vo);

    void mergeImage(int position, String content);
}
