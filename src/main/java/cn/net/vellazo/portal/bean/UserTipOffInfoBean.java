package cn.net.vellazo.portal.bean;

public class UserTipOffInfoBean {
    private boolean checked;
    private String content;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getContent() {
        return content;
    }
}
