/*
 * Lists the chat groups of one circle and lets the user open a group, or create one, on the group
 * edit page. initViews injects circleId from the intent and attaches an adapter that starts with
 * no data. Each onResume asks GroupRoomPresenter for the circle's groups. showGroupRooms stores
 * the latest list in groups and rebinds the row clicks to it, and showGroupRoomsError shows the
 * message as a toast.
 */
package cn.net.vellazo.portal.module.newcircle.manager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.GroupRoonBean;
import cn.net.vellazo.portal.module.newcircle.adapter.GroupRoomAdapter;
import cn.net.vellazo.portal.module.newcircle.presenter.GroupRoomPresenter;
import cn.net.vellazo.portal.module.newcircle.presenter.GroupRoomView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.CommonListItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/group_list")
public class GroupListActivity extends GfanBaseActivity<GroupRoomView, GroupRoomPresenter> implements GroupRoomView {

    /**
     * Filled from the "circleId" intent extra by ARouter injection in initViews; it goes out as
     * the "id" request parameter and into every edit-page call.
     */
    @Autowired
    int circleId;

    List<GroupRoonBean> groups;
    private GroupRoomAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cli_create_group)
    CommonListItem cliCreateGroup;

    @OnClick(R.id.cli_create_group)
    public void createGroup() {
        // Opens the edit page with only circleId set and null or zero for every group value.
        RouterUtils.getInstance().gotoEditGroup(circleId,null,0,null,0L,0,false);
    }
    @Override
    public void showGroupRooms(List<GroupRoonBean> mData) {
        showCompleted();
        groups = mData;
        adapter.setNewData(groups);
        // When this check fails, the adapter shows no rows and no click listener is set.
        if (Utils.checkListNotNull(groups)) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the groups field at click time, so the position indexes into the list
                    // from the latest response.
                    GroupRoonBean group = groups.get(position);
                    RouterUtils.getInstance().gotoEditGroup(circleId, group.getGroupName(), group.getGroupMax(), group.getGroupUrl(),
                            Long.valueOf(group.getGroupId()), group.getUserNumber(), false);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_group_list;
    }

    @Override
    protected GroupRoomPresenter initPresenter() {
        return new GroupRoomPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Fills circleId from the intent; onResume reads it for each request.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // groups has not been assigned yet, so the list starts empty until the first response
        // arrives.
        adapter = new GroupRoomAdapter(groups);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Map<String, Object> params = new HashMap<>();
        params.put("id", circleId);
        // Fetching here rather than once in initViews reloads the list each time the screen
        // returns to the foreground, such as after leaving the edit page.
        mPresenter.fetchGroupRooms(params);
    }

    @Override
    public void showGroupRoomsError(String mError) {
        showCompleted();
        ToastUtil.showToast(this, mError);
    }
}
