package cn.net.vellazo.portal.adapter2;

/**
 * Reports a tag checked or unchecked, with its adapter position and tag id.
 */
public interface ScrollListener {
    void onTagSelected(int adapterPosition, int tagId);

    void onTagDeselected(int adapterPosition, int tagId);
}
