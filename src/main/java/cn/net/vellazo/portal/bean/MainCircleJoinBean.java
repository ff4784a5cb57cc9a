/*
 * Bundles a circle count, a list of MyCircleBean circles and a list of PostBean threads into one
 * IViewItem row. The three fields are set independently and returned as stored.
 */
package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class MainCircleJoinBean implements IViewItem{

    /**
     * Stored on its own, so nothing keeps it equal to socialCirclesDtos.size().
     */
    private int circleNumber;
    private List<MyCircleBean> socialCirclesDtos;
    private List<PostBean> threadDetailDtos;


    public int getCircleNumber() {
        return circleNumber;
    }

    public List<MyCircleBean> getSocialCirclesDtos() {
        return socialCirclesDtos;
    }

    public List<PostBean> getThreadDetailDtos() {
        return threadDetailDtos;
    }

    public void setCircleNumber(int circleNumber) {
        this.circleNumber = circleNumber;
    }

    public void setSocialCirclesDtos(List<MyCircleBean> socialCirclesDtos) {
        this.socialCirclesDtos = socialCirclesDtos;
    }

    public void setThreadDetailDtos(List<PostBean> threadDetailDtos) {
        this.threadDetailDtos = threadDetailDtos;
    }

    /**
     * Returns the constant 0, the same view type returned by every other IViewItem in these beans.
     */
    @Override
    public int getIViewItemType() {
        return 0;
    }
}
