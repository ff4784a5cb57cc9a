/*
 * View that receives only the raffle pop-up bean, already unwrapped from its response.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.bean.RafflePopWindowPresenterBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

public interface RafflePopView extends PageView, DataCallback {
    void showRafflePopWindow(RafflePopWindowPresenterBean data);
}
