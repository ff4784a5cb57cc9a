/*
 * Receives the loaded sign-in list, or an error message when loading fails.
 */
package cn.net.vellazo.portal.task.callback;

import cn.net.vellazo.portal.bean.TaskSignInBean;

import java.util.List;

/**
 * 签到列表
 */
public interface TaskSignInCallback
{
    void onSignInList(List<TaskSignInBean> t);

    void onSignInFailure(String errorMsg);
}
