/*
 * Holds a position, a label and a count for one entry, with plain getters and setters and no
 * checks. The fields stay 0, null and 0 until set.
 */
package cn.net.vellazo.portal.module.circle.dialog.model;

public class CircleDialogItem {
    private int position;
    private String label;
    private int count;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }
}
