/*
 * Group management screen: shows the group's members in a four-column avatar grid and shows the
 * ban-send item only to the circle owner. initViews reads groupId and isCircleOwner from the
 * deep-link URI's query and sets up the grid. onResume calls getData, which asks the presenter for
 * the group's data; showGroupManage then fills the adapter and sends taps on an avatar to that
 * user's profile.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.GroupManageBean;
import cn.net.vellazo.portal.adapter.LeaguerAvatarAdapter;
import cn.net.vellazo.portal.presenter.GroupManagePresenter;
import cn.net.vellazo.portal.presenter.GroupManageView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.CommonListItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群管理页面
 */
@Route(path = "/app/group_manage")
public class GroupManageActivity extends GfanBaseActivity<GroupManageView, GroupManagePresenter> implements GroupManageView {
    RecyclerView rvGroupUser;
    CommonListItem cliGroupBanSend;
    TextView tvExitGroup;
    private LeaguerAvatarAdapter userAdapter;
    /**
     * Parsed from the URI in initViews; when the parameter is absent it stays false, which hides
     * the ban-send item.
     */
    private boolean isCircleOwner;
    /**
     * Stays 0 when the URI has no numeric groupId, and 0 is then the value sent in the request.
     */
    private long groupId;
    private GroupManageBean groupManageBean;
    private List<GroupManageBean.CircleLeaguerListBean> groupUsers;

    @Override
    public void showGroupManage(GroupManageBean data) {
        showCompleted();
        groupManageBean = data;
        // When the data is non-null but the member list fails the check, the grid keeps its
        // previous contents.
        if (groupManageBean != null) {
            groupUsers = groupManageBean.getCircleLeaguerList();
            if (Utils.checkListNotNull(groupUsers)) {
                userAdapter.setNewData(groupUsers);
                // The listener reads groupUsers when tapped, so it follows the latest list loaded.
                userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        RouterUtils.getInstance().gotoUserCenter(GroupManageActivity.this, groupUsers.get(position).getUid());
                    }
                });
            }
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        mPresenter.fetchGroupManage(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manage;
    }

    @Override
    protected GroupManagePresenter initPresenter() {
        return new GroupManagePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        //设置是否有侧滑退出
        enableSliding = true;
        //解析路由参数
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        Uri data = getIntent().getData();
        String dataString = getIntent().getDataString();
        if (data != null && !TextUtils.isEmpty(dataString)) {
            //数字型id
            if (dataString.contains("groupId")) {
                String groupId = data.getQueryParameter("groupId");
                if (Utils.isNumber(groupId)) {
                    this.groupId = Long.valueOf(groupId);
                }
            }
            if (dataString.contains("circleId")) {
                String circleId = data.getQueryParameter("circleId");
                if (Utils.isNumber(circleId)) {
                    int circleType = Integer.valueOf(circleId);
                }
            }
            if (dataString.contains("isCircleOwner")) {
                //是否是圈主
                isCircleOwner = Boolean.valueOf(data.getQueryParameter("isCircleOwner"));
            }
        }
        userAdapter = new LeaguerAvatarAdapter();
        rvGroupUser.setLayoutManager(new GridLayoutManager(this, 4));
        rvGroupUser.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //每行第一个条目的位置
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                // Positions 0, 4, 8 and so on start a row in the four-column grid, so only those
                // items get a 35-pixel left inset.
                if (childLayoutPosition % 4 == 0) {
                    //设置左边距
                    outRect.left = 35;
                }
            }
        });
        rvGroupUser.setAdapter(userAdapter);
        // Only the circle owner sees the ban-send item.
        if (isCircleOwner) {
            cliGroupBanSend.setVisibility(View.VISIBLE);
        } else {
            cliGroupBanSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, so the member list is fresh after returning from
        // another screen.
        getData();
    }

    @Override
    public void showGroupManageError(String message) {
        showCompleted();
        ToastUtil.showToast(this, message);
    }
}
