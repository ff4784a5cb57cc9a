/*
 * Callbacks for task lists, diamond data, jewel ranking and sign-in state; BaseTaskPresenter uses
 * this interface as its view type.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.JewelRankingBean;
import cn.net.vellazo.portal.bean.LookSignInBean;
import cn.net.vellazo.portal.bean.TaskListBean;
import cn.net.vellazo.portal.bean.TaskSignInBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface TaskView extends PageView, DataCallback {
    void showMessage(String msg);

    void showTasks(List<TaskListBean> taskList);

    void showDiamonds(DiamondsDataBean taskList);

    void showJewelRanking(List<JewelRankingBean> taskList);

    void showSignInTasks(List<TaskSignInBean> taskList);

    void showLookSignIn(LookSignInBean taskList);

    /**
     * Takes a count plus any number of extra int values, including none.
     */
    void showSignInDays(int count, int... params);
}
