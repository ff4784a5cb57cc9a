package cn.net.vellazo.portal.module.circle.dialog.bean;

public class EditSortBean {
    private String category_name;
    private int optional;
    private int selected;

    public String getCategory_name() {
        return category_name;
    }

    public int getOptional() {
        return optional;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
