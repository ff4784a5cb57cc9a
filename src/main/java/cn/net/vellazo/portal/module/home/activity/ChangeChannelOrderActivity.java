/*
 * Shows the home channels in a four-column grid where the user can pick a channel or drag to
 * reorder them. initViews creates the adapter and asks the presenter for the order.
 * showChannelOrder then fills the adapter and installs drag handling. While dragging, the callback
 * moves entries in the channel list; when the drag ends, it sends the dropped channel's id and its
 * new 1-based position to the presenter and broadcasts the adapter's list as an
 * UpdateChannelEvent. Picking a channel posts its title and id as a GetChannelIdEvent and closes
 * the screen. The first two positions never take part in a drag.
 */
package cn.net.vellazo.portal.module.home.activity;

import android.app.Service;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.HomeChannelBean;
import cn.net.vellazo.portal.bean.UpdateChannelEvent;
import cn.net.vellazo.portal.eventbus.GetChannelIdEvent;
import cn.net.vellazo.portal.home.feed.ChannelPresenter;
import cn.net.vellazo.portal.home.feed.ChannelView;
import cn.net.vellazo.portal.module.home.adapter.HomeChannelAdapter;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/change_channel_order")
public class ChangeChannelOrderActivity extends GfanBaseActivity<ChannelView, ChannelPresenter> implements ChannelView {


    /**
     * Filled from R.id.rv_channel by ChangeChannelOrderActivity_ViewBinding.
     */
    RecyclerView mRecyclerView;

    private ItemTouchHelper itemTouchHelper;
    /**
     * Set to true in clearView when the drop position differs from currentPosition.
     */
    private boolean orderChanged;
    /**
     * -1 stands for no position; clearView compares the drop position against this value.
     */
    private int currentPosition = -1;
    /**
     * Adapter position of the most recently dropped item, written by clearView.
     */
    private int newPosition = -1;
    private HomeChannelAdapter channelAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_channel;
    }

    @Override
    protected ChannelPresenter initPresenter() {
        return new ChannelPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        enableSliding = true;

        // The adapter has to exist before getData runs, because showChannelOrder fills it when the
        // response arrives.
        channelAdapter = new HomeChannelAdapter(R.layout.item_home_channel_order);
        getData();

        mRecyclerView.setAdapter(channelAdapter);
        // Four columns make this a GridLayoutManager, which getMovementFlags checks before it
        // allows sideways drags.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.setNestedScrollingEnabled(false);
        channelAdapter.setListener(new HomeChannelAdapter.OnChannelClickListener() {
            @Override
            public void onItemClick(View view, int position, int id, String title) {
                // The id is sent as a string, and the screen closes right after the event is
                // posted.
                EventBus.getDefault().post(new GetChannelIdEvent(title, String.valueOf(id)));
                finish();
            }
        });
    }

    /**
     * Builds an ItemTouchHelper on mRecyclerView whose callback rearranges the given list in place
     * during a drag and saves the result on drop. showChannelOrder calls it each time a non-empty
     * order arrives, and each call attaches a new helper.
     */
    private void setupDragSort(final List<HomeChannelBean> channels) {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                // The first two channels cannot be moved
                int dragFlags, swipeFlags;
                if (position == 0 || position == 1) {
                    return makeMovementFlags(0, 0);
                } else {
                    // A grid allows moves in all four directions, while any other layout allows
                    // only up and down. Swipe flags stay 0 in both cases, so onSwiped is never
                    // given any work.
                    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                        dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                        swipeFlags = 0;
                    } else {
                        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                        swipeFlags = 0;
                    }
                }
                Log.w("ChannelDrag", "{getMovementFlags}dragFlags=" + dragFlags + ";swipeFlags=" + swipeFlags);
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int srcPosition = srcHolder.getAdapterPosition();
                int targetPosition = targetHolder.getAdapterPosition();
                Log.w("ChannelDrag", "{onMove}fromPosition=" + srcPosition + ";toPosition=" + targetPosition);
                // If either end is a pinned slot, the move is accepted but nothing is swapped or
                // notified, so both the list and the display stay as they were.
                if (srcPosition == 0 || srcPosition == 1 || targetPosition == 0 || targetPosition == 1) {
                    return true;
                }
                // Adjacent swaps rotate the range, so the dragged entry lands at the target and
                // the entries in between shift by one. For example, dragging from 2 to 5 swaps
                // (2,3), (3,4) and (4,5): the entries that were at 3, 4 and 5 move to 2, 3 and 4,
                // and the dragged entry ends at 5.
                if (srcPosition < targetPosition) {
                    for (int i = srcPosition; i < targetPosition; i++) {
                        Collections.swap(channels, i, i + 1);
                    }
                } else {
                    for (int i = srcPosition; i > targetPosition; i--) {
                        Collections.swap(channels, i, i - 1);
                    }
                }
                // Animates just this one step; clearView refreshes the whole grid when the drag
                // ends.
                channelAdapter.notifyItemMoved(srcPosition, targetPosition);
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                Log.w("ChannelDrag", "{onSelectedChanged}actionState=" + actionState);
                // At the start of a drag the phone vibrates for 70 ms, the row shows its pressed
                // state and the selected reorder icon appears. clearView resets these visuals.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    Vibrator vw = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                    vw.vibrate(70);
                    viewHolder.itemView.setPressed(true);
                    viewHolder.itemView.findViewById(R.id.iv_reorder).setBackgroundResource(R.drawable.reorder_selected);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                Log.w("ChannelDrag", "{clearView}viewHolder.getAdapterPosition=" + viewHolder.getAdapterPosition());
                viewHolder.itemView.setPressed(false);
                // After the drop, the holder's adapter position is the dragged channel's final
                // index.
                newPosition = viewHolder.getAdapterPosition();
                Log.w("ChannelDrag", "{clearView}currentPagePosition=" + currentPosition);
                Log.w("ChannelDrag", "{clearView}currentPageNewPosition=" + newPosition);
                if (currentPosition != newPosition) {
                    orderChanged = true;
                }
                viewHolder.itemView.setBackgroundResource(R.drawable.item_default_bg);
                viewHolder.itemView.findViewById(R.id.iv_reorder).setBackgroundResource(R.drawable.item_default_bg);
                // Rebinds every row so the grid shows the new order and the reset backgrounds.
                channelAdapter.notifyDataSetChanged();
                //向后台保存新顺序
                Map<String, Object> reorderMap = new HashMap<>();
                // Each drop sends a single entry: the channel now at the drop index, with a
                // 1-based position. A drop at adapter index 3 sends position 4. This save runs
                // after every drag, whether or not orderChanged was set.
                reorderMap.put("tab_id", channelAdapter.getData().get(newPosition).getId());
                reorderMap.put("position", newPosition + 1);
                mPresenter.loadChannels(reorderMap);
                // Other listeners receive the adapter's whole current list, not only the moved
                // entry.
                EventBus.getDefault().post(new UpdateChannelEvent(channelAdapter.getData()));
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        };
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }


    @Override
    public void getData() {
        super.getData();
        // Disposes the presenter's pending requests before it starts a new load.
        mPresenter.disposeAll();
        showLoading();
        mPresenter.refreshChannelOrder();
    }

    @Override
    public void showChannels(List<HomeChannelBean> channels) {
        dismissDialog();
    }

    @Override
    public void showChannelOrder(List<HomeChannelBean> channels) {
        showCompleted();
        // A missing or empty list shows the no-data view, and no drag handling is installed.
        if (Utils.checkListNotNull(channels)) {
            channelAdapter.setNewData(channels);
            setupDragSort(channels);
        } else {
            showNoData(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void showChannelError(String errMsg) {
        dismissDialog();
    }

    @Override
    public void showCachedChannelOrder(List<HomeChannelBean> channels) {
        showCompleted();
    }

    @Override
    public void showChannelOrderError(String errMsg) {
        showCompleted();
    }
}
