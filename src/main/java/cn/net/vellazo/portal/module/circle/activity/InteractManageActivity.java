/*
 * Shows two list items for one circle, a topic item and a group chat item, each with a summary
 * line. Every onResume shows a loading state and asks GroupRoomPresenter for two things: the
 * circle's group rooms, keyed by circleId, and the topic module's items, keyed by topicModuleId.
 * showGroupRooms and showModules then write the presenter's formatted names into the matching
 * item, or a fallback text when the list is null or empty. Clicks bound in the view binding route
 * to the topic list or group chat list via RouterUtils.
 */
package cn.net.vellazo.portal.module.circle.activity;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.bean.GroupRoonBean;
import cn.net.vellazo.portal.presenter.GroupRoomPresenter;
import cn.net.vellazo.portal.presenter.GroupRoomView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.CommonListItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/interact_manage")
public class InteractManageActivity extends GfanBaseActivity<GroupRoomView, GroupRoomPresenter> implements GroupRoomView {

    /**
     * Sent as the room query's "id" and passed to both navigation calls. topicModuleId is used
     * only for the module query and the topic list route.
     */
    @Autowired
    int circleId;
    @Autowired
    int topicModuleId;

    CommonListItem topicCLI;

    CommonListItem groupCLI;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_manage;
    }

    @Override
    protected GroupRoomPresenter initPresenter() {
        return new GroupRoomPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Both ids are read here. The loads in onResume and the two navigation methods use
        // whatever values they hold at that time.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBarConfigurator = ImmersionBar.with(mContext);
        statusBarConfigurator.statusBarDarkFont(true);
        statusBarConfigurator.init();
    }

    public void toTopicList() {
        RouterUtils.getInstance().gotoCircleTopicList(circleId, topicModuleId);
    }

    public void toGroupList() {
        RouterUtils.getInstance().gotoGroupChatListPage(circleId);
    }

    @Override
    public void showGroupRooms(List<GroupRoonBean> rooms) {
        showCompleted();
        if (Utils.checkListNotNull(rooms)) {
            groupCLI.setLeftBottomText(mPresenter.formatGroupNames(rooms));
        } else {
            groupCLI.setLeftBottomText("暂无创建群聊");
        }
    }

    @Override
    public void showGroupRoomsError(String err) {
        showCompleted();
        ToastUtil.showToast(this, err);
    }

    @Override
    public void onResume() {
        super.onResume();
        // One showLoading is followed by two requests, and both success and error callbacks call
        // showCompleted. The first response to arrive therefore ends the loading state.
        showLoading();
        // Reload the circle's group chats and its linked topics
        HashMap<String, Object> roomParams = new HashMap<>();
        roomParams.put("id", circleId);
        mPresenter.loadGroupRooms(roomParams);

        Map<String, Object> moduleParam = new HashMap<>();
        moduleParam.put("moduleId", topicModuleId);
        moduleParam.put("moduleType", 1);
        // Page 1 with a page size of 10000 fetches up to 10000 items in a single request, so the
        // summary covers them all without paging.
        moduleParam.put("page", 1);
        moduleParam.put("pagesize", 10000);
        mPresenter.loadModules(moduleParam);
    }

    @Override
    public void showModules(List<CircleModuleitemBen> modules) {
        showCompleted();
        if (Utils.checkListNotNull(modules)) {
            topicCLI.setLeftBottomText(mPresenter.formatModuleNames(modules));
        } else {
            // With a null or empty list, the summary reads that no topics are linked yet.
            topicCLI.setLeftBottomText("暂无关联话题");
        }
    }

    @Override
    public void showModulesError(String err) {
        showCompleted();
        ToastUtil.showToast(this, err);
    }
}
