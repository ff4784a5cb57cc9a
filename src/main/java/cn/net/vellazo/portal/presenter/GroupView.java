/*
 * Page view with a success hook and an error hook for each kind of result: league info, group id,
 * cover list and upload. It also has a separate hook for the empty case.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.bean.GroupCoverBean;
import cn.net.vellazo.portal.bean.GroupIdBean;
import cn.net.vellazo.portal.bean.LeagureBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface GroupView extends PageView {

    void showGroupEmpty();

    void showGroupError(String msg);

    void showGroupIdError(String msg);

    void showGroupCoverError(String msg);

    void showGroupUploadError(String msg);

    void showLeagueInfo(LeagureBean data);

    void showGroupId(GroupIdBean data);

    void showGroupCovers(List<GroupCoverBean> data);

    void showGroupUpload(UploadBean data);
}
