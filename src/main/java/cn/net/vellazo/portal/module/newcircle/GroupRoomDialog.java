/*
 * Shows a dialog that lists rooms in a two-column staggered grid through a GroupJoinAdapter,
 * passing the adapter the room callback, a type value and a selectable flag. The adapter only
 * exists after initContent runs. Before that, setRooms only stores the list for initContent to
 * use; afterwards it pushes new data. showRooms skips that null check, so it may only be called
 * once initContent has created the adapter. When showRooms receives a list that
 * Utils.checkListNotNull rejects, the dialog closes itself and hides a layout supplied by the
 * caller.
 */
package cn.net.vellazo.portal.module.newcircle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.bean.GroupRoonBean;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.module.newcircle.adapter.GroupJoinAdapter;
import cn.net.vellazo.portal.module.newcircle.listener.NoticeCallback;
import cn.net.vellazo.portal.utils.Utils;

import java.util.List;

public class GroupRoomDialog extends BaseDialog {

    RecyclerView rvGroupRoom;

    private List<GroupRoonBean> rooms;
    private GroupJoinAdapter adapter;
    private NoticeCallback roomCallback;
    private int type;
    private boolean selectable;

    public GroupRoomDialog(@NonNull Context context, List<GroupRoonBean> rooms, NoticeCallback callback, int type,boolean selectable) {
        super(context);
        this.rooms = rooms;
        this.roomCallback = callback;
        this.type = type;
        this.selectable = selectable;
    }

    /**
     * Safe before initContent: the stored list becomes the adapter's initial data once the adapter
     * is created.
     */
    public void setRooms(List<GroupRoonBean> rooms) {
        this.rooms = rooms;
        if (adapter != null) {
            adapter.setNewData(rooms);
        }
    }

    /**
     * If the check fails and relativeLayout is null, nothing is dismissed or refreshed. The rooms
     * field still holds the rejected list, while the adapter keeps showing the old one.
     */
    public void showRooms(List<GroupRoonBean> list, RelativeLayout relativeLayout) {
        this.rooms = list;
        if (Utils.checkListNotNull(rooms)) {
            adapter.setNewData(rooms);
        } else {
            if (null != relativeLayout) {
                this.dismiss();
                // Hides the caller's entry point, so the dialog cannot be reopened from it while
                // there are no rooms.
                relativeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Package-private so the binding class can call it when the finish view is tapped.
     */
    void clickFinish() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_group_join;
    }

    @Override
    protected void initContent() {
        // Two columns, items flowing top to bottom; the staggered layout lets items of different
        // heights pack without row gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvGroupRoom.setLayoutManager(staggeredGridLayoutManager);
        // The adapter takes whatever rooms holds at this moment, from the constructor or an
        // earlier setRooms.
        adapter = new GroupJoinAdapter(R.layout.item_dialog_group_join, rooms, roomCallback, type,selectable);
        rvGroupRoom.setAdapter(adapter);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
