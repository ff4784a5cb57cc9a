/*
 * Plain holder for two int counts, collected and comments, both zero until set; it is not
 * Parcelable.
 */
package cn.net.vellazo.portal.bean;

public class ArticleReadBean {

    private int collected;
    private int comments;

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }
}
