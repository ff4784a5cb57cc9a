/*
 * Holds one recommended user as plain get and set state: id, username, portrait, label, fan count
 * and whether the viewer is concerned with them. Nothing is computed or checked, and each field
 * keeps its Java default (0, false or null) until its setter runs.
 */
package cn.net.vellazo.portal.bean;

public class RecommendUserBean {

    private boolean concerned;
    private int fansCount;
    private int id;
    private String label;
    private String portrait;
    private String username;

    public int getFansCount() {
        return fansCount;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getUsername() {
        return username;
    }

    public boolean isConcerned() {
        return concerned;
    }

    public void setConcerned(boolean concerned) {
        this.concerned = concerned;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setUsername(String username) {
        this.username = username;
    }


}
