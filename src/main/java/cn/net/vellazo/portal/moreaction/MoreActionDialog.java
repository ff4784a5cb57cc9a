/*
 * Shows a list dialog of ActionItem entries and reports the tapped one to an OnActionListener. The
 * constructors only store the listener, the items and an optional title. initContent builds the
 * list and its click handling, and ActionAdapter renders each row from the item's label, color and
 * icon.
 */
package cn.net.vellazo.portal.moreaction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.JacenUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.OnItemClickListener;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.Arrays;
import java.util.List;

public class MoreActionDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private JacenRecyclerViewAdapter<ActionItem> adapter;
    private OnActionListener listener;
    private List<ActionItem> items;
    private String title;

    public MoreActionDialog(@NonNull Context context, OnActionListener listener, ActionItem... items) {
        super(context);
        this.listener = listener;
        // Arrays.asList wraps the varargs array in a fixed-size list, so the dialog shows the
        // items in the order they were passed.
        this.items = Arrays.asList(items);
    }

    public MoreActionDialog(@NonNull Context context, String title, OnActionListener listener, ActionItem... items) {
        super(context);
        this.listener = listener;
        this.items = Arrays.asList(items);
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_dialog_more_action_list;
    }

    @Override
    protected void initContent() {
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        TextView titleTV = (TextView) findViewById(R.id.title);
        // The title text and its divider line are made visible only for a non-empty title;
        // otherwise the layout's default visibility stays.
        if (!TextUtils.isEmpty(title)) {
            titleTV.setText(title);
            titleTV.setVisibility(View.VISIBLE);
            findViewById(com.netease.nim.uikit.R.id.line).setVisibility(View.VISIBLE);
        }
        // Items are supplied afterwards through updateList, so the adapter starts with null data.
        adapter = new JacenRecyclerViewAdapter<>(getContext(), null, new ActionAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.updateList(items);
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The dialog is dismissed before the fast-click check, so a tap that is filtered
                // out still closes it without notifying the listener.
                dismiss();
                if (null != listener && !JacenUtils.isFastClick()) {
                    MoreActionDialog.this.listener.onActionSelected(adapter.getData(position));
                }
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        // This dialog works without a presenter.
        return null;
    }

    /**
     * Receives the ActionItem at the tapped position.
     */
    public interface OnActionListener {
        void onActionSelected(ActionItem actionItem);
    }

    class ActionAdapter extends AbsBaseViewItem<ActionItem, BaseViewHolder> {

        @Override
        public void onBindViewHolder(final BaseViewHolder holder, ActionItem model, int position) {

            // Item color ids are resources, so they are resolved to actual colors here.
            holder.setText(R.id.action, model.getItemName()).setTextColor(R.id.action, context.getResources().getColor(model.getItemColorId()));
            if (model.getIconId() != 0) {
                TextView textView = (TextView) holder.getView(R.id.action);
                Drawable drawable = context.getResources().getDrawable(model.getIconId());
                // setCompoundDrawables draws with the drawable's bounds, so the bounds are first
                // set to its minimum size. The icon sits to the left of the label, and an icon id
                // of 0 leaves the row without one.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setGravity(Gravity.CENTER_VERTICAL);
            }
        }

        @Override
        public int getViewHolderLayoutId() {
            return R.layout.rv_item_dialog_more_action;
        }
    }
}
