/*
 * Enables long-press drag reordering, up and down only, of a RecyclerView whose rows mirror the
 * given list. Each move swaps the two elements in that list and tells the adapter. The listener
 * hears when a drag starts and, with the final position, when it ends. The owner constructs it and
 * calls bindSort once data is present. It calls updateList whenever the adapter's data list is
 * replaced, so swaps keep hitting the list the adapter shows.
 */
package cn.net.vellazo.portal.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class SortItemUtil {

    /**
     * onMove swaps elements here by adapter position, so its indices must line up with the
     * adapter's rows.
     */
    private List list;
    private final Listener listener;
    private final RecyclerView recyclerView;
    private final Context context;

    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

        // Both are set when a drag begins and endPosition again on each move. If a drag ends
        // with no move, endPosition equals startPosition.
        int startPosition;
        int endPosition;

        public boolean isLongPressDragEnabled() {
            return true;
        }


        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // After a drag from 2 to 5, rows 2 through 5 are rebound: the start is min(2,5)=2 and
            // the count is |2-5|+1=4.
            if (adapter != null)
                adapter.notifyItemRangeChanged(Math.min(startPosition, endPosition), Math.abs(startPosition - endPosition) + 1);
            listener.onTouchUp(viewHolder.itemView, endPosition);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Swipe flags are 0, so rows can only be dragged, never swiped away, which is why
            // onSwiped does nothing.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }


        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            if (recyclerView == null) {
                return false;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) {
                return false;
            }
            // A drag across several rows arrives as a chain of these calls, each swapping the
            // dragged item with the row it passes, so together they shift it to its target.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            endPosition = toPosition;
            Collections.swap(list, fromPosition, toPosition);
            //刷新位置交换
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
            super.onSelectedChanged(viewHolder, i);
            if (viewHolder != null) {
                // Only a non-idle state records the start; when the drag ends the helper passes a
                // null holder, which the check above skips, and clearView reports the end.
                if (i != ItemTouchHelper.ACTION_STATE_IDLE) {
                    startPosition = viewHolder.getAdapterPosition();
                    endPosition = startPosition;
                    listener.onTouchDown(viewHolder.itemView);
                }
            }
        }
    };

    public SortItemUtil(Context context, RecyclerView recyclerView, List list, Listener listener) {
        this.list = list;
        this.recyclerView = recyclerView;
        this.context = context;
        this.listener = listener;
    }

    public void bindSort() {
        // With a null or empty list nothing is attached, so a list filled later needs another
        // bindSort call.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        //实例化ItemTouchHelper对象，对Callback进行绑定
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        //添加到recyclerView中
        mItemTouchHelper.attachToRecyclerView(recyclerView);

    }

    public interface Listener {
        void onTouchUp(View view, int position);

        void onTouchDown(View view);
    }

    public void updateList(List data) {
        this.list = data;
    }
}
