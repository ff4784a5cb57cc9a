package cn.net.vellazo.portal.module.circle.dialog.model;

public class CategoryBean2 {
    private int id;
    private String name;
    private int permission;
    private int selected;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPermission() {
        return permission;
    }

    public int getSelected() {
        return selected;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
