/*
 * Shows a list of DialogItem actions in a dialog and reports which one the user tapped. The
 * constructor keeps the items and the caller's listener. initContent reads that list and binds a
 * vertical RecyclerView to a JacenRecyclerViewAdapter whose rows are drawn by ItemImpl. A tap
 * always closes the dialog, then hands the tapped DialogItem to the listener unless the listener
 * is null or JacenUtils.isFastClick rejects the tap.
 */
package cn.net.vellazo.portal.module.playphone.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.mvp.BaseMvp;
import cn.net.vellazo.portal.utils.JacenUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.Arrays;
import java.util.List;

public class BottomDialog extends BaseDialog {

    private OnItemClickListener onItemClickListener;
    private RecyclerView mRecyclerView;
    private List<DialogItem> list;
    private JacenRecyclerViewAdapter<DialogItem> mAdapter;

    public BottomDialog(@NonNull Context context, OnItemClickListener onItemClickListener, DialogItem... dialogItems) {
        super(context);

        this.onItemClickListener = onItemClickListener;
        // Arrays.asList wraps the varargs array as a fixed-size list in the given order; calling
        // with no items gives an empty list and an empty dialog.
        this.list = Arrays.asList(dialogItems);
    }

    @Override
    protected void initContent() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mAdapter = new  JacenRecyclerViewAdapter<>(getContext(), null, new ItemImpl());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.updateList(list);

        mAdapter.setClickListener(new com.iswsc.jacenrecyclerviewadapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dismissing comes first, so the dialog also closes for taps that the check below
                // drops.
                dismiss();

                if (onItemClickListener != null && !JacenUtils.isFastClick()) {
                    onItemClickListener.onItemClick(mAdapter.getData(position));
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(DialogItem dialogItem);
    }

    /**
     * Binds one row: the item's label as its text, and its color resource, resolved through the
     * context, as the text color.
     */
    class ItemImpl extends AbsBaseViewItem<DialogItem, BaseViewHolder> {

        @Override
        public void onBindViewHolder(BaseViewHolder holder, DialogItem mData, int position) {
            holder.setText(R.id.contentTV, mData.getItemName())
                    .setTextColor(R.id.contentTV, context.getResources().getColor(mData.getItemColorId()));
        }

        @Override
        public int getViewHolderLayoutId() {
            return R.layout.dialog_bottom_item;
        }
    }
}
