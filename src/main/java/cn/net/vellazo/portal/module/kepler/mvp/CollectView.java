/*
 * View contract for the collect screen, adding nothing beyond PageView.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import cn.net.vellazo.portal.presenter3.PageView;

public interface CollectView extends PageView {

}
