/*
 * A mutable record of one ad entry: text fields, numeric id, position, style and type codes, and a
 * list of cover strings. Each setter overwrites its field with no checks, and unset fields keep
 * Java defaults (null for references, 0 for ints).
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class MainAdBean {

    private String desc;
    /**
     * icon and package_name are typed Object, so anything can be stored; callers must check the
     * runtime type and cast before use.
     */
    private Object icon;
    private int id;
    private String name;
    private Object package_name;
    private int position;
    private int style_id;
    private int type;
    private String url;
    /**
     * getCovers returns this same list reference, so edits made through it change the bean's
     * contents.
     */
    private List<String> covers;

    public List<String> getCovers() {
        return covers;
    }

    public void setCovers(List<String> covers) {
        this.covers = covers;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getPackage_name() {
        return package_name;
    }

    public void setPackage_name(Object package_name) {
        this.package_name = package_name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
