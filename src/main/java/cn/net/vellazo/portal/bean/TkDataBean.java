/*
 * Plain holder of eight values with getters and setters: six Strings (title, message, btn_title,
 * jump_module, open_url, image_url) and two ints (view_mode, link_mode). It has no Parcel support
 * and no logic, so no check on any of these values is made here.
 */
package cn.net.vellazo.portal.bean;

public class TkDataBean {

    private String title;
    private String message;
    private String btn_title;
    private String jump_module;
    /**
     * view_mode and link_mode are 0 when never set. This class gives no meaning to any particular
     * value, so callers must interpret them.
     */
    private int view_mode;
    private String open_url;
    private String image_url;
    private int link_mode;

    public String getBtn_title() {
        return btn_title;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getJump_module() {
        return jump_module;
    }

    public int getLink_mode() {
        return link_mode;
    }

    public String getMessage() {
        return message;
    }

    public String getOpen_url() {
        return open_url;
    }

    public String getTitle() {
        return title;
    }

    public int getView_mode() {
        return view_mode;
    }

    public void setBtn_title(String btn_title) {
        this.btn_title = btn_title;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setJump_module(String jump_module) {
        this.jump_module = jump_module;
    }

    public void setLink_mode(int link_mode) {
        this.link_mode = link_mode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView_mode(int view_mode) {
        this.view_mode = view_mode;
    }
}
