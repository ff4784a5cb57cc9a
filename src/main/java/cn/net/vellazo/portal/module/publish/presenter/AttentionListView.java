/*
 * View contract for the followed-user list: one page of users, the total count and the caller's
 * refresh flag.
 */
package cn.net.vellazo.portal.module.publish.presenter;

import cn.net.vellazo.portal.bean.AttentionBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface AttentionListView extends PageView {

    void showAttentionList(List<AttentionBean> datas,int total, boolean refresh);
}
