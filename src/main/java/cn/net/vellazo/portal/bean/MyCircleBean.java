/*
 * One circle shown as an IViewItem: logo, numeric id, member total, name, abstract and a status
 * string. The fields are plain storage, and the view type is fixed at 0.
 */
package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

public class MyCircleBean implements IViewItem{

    private String circleLogo;
    private int id;
    /**
     * An int with default 0; nothing ties it to any list of members.
     */
    private int leaguerSum;
    private String circleName;
    private String circleAbstract;

    /**
     * Kept as a free-form string; nothing here limits which values it may hold.
     */
    private String circleStatus;

    public String getCircleAbstract() {
        return circleAbstract;
    }

    public String getCircleLogo() {
        return circleLogo;
    }

    public String getCircleName() {
        return circleName;
    }
    public String getCircleStatus() {
        return circleStatus;
    }

    public int getId() {
        return id;
    }

    public int getLeaguerSum() {
        return leaguerSum;
    }

    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public void setCircleLogo(String circleLogo) {
        this.circleLogo = circleLogo;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCircleStatus(String circleStatus) {
        this.circleStatus = circleStatus;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setLeaguerSum(int leaguerSum) {
        this.leaguerSum = leaguerSum;
    }

    /**
     * Returns the constant 0, like every other IViewItem bean here.
     */
    @Override
    public int getIViewItemType() {
        return 0;
    }
}
