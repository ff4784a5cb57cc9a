/*
 * Shows a list of circle entries as rows with a rounded logo and a name, highlights one selected
 * row, and passes taps to a listener. The list given to the constructor is kept by reference and
 * read on every bind, so changes to it show only after the RecyclerView rebinds. The selected
 * index lives in thisPosition. Setting it only stores the number, and rows repaint with the new
 * highlight when they are next bound.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;

import java.util.List;

public class MineIssueAdapter extends RecyclerView.Adapter<MineIssueAdapter.ViewHolder> {


    private IIssueAdapterListener mIIssueAdapterListener;
    private Context mContext;
    private List<CircleOtherPeopleCircleDataBean> mData;
    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first row is
     * highlighted until another value is set.
     */
    private int thisPosition;

    public int getThisPosition(){
        return thisPosition;
    }
    public void setThisPosition(int thisPosition){
        this.thisPosition = thisPosition;
    }

    public MineIssueAdapter(Context context, List<CircleOtherPeopleCircleDataBean> data) {
        mContext = context;
        mData = data;
    }

    public void setmIIssueAdapterListener(IIssueAdapterListener IIssueAdapterListener) {
        mIIssueAdapterListener = IIssueAdapterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mine_issue_adapter_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final CircleOtherPeopleCircleDataBean date = mData.get(position);
        viewHolder.title.setText(date.getCircleName());
        // The logo URL last loaded into this recycled ImageView is stored as a tag keyed by the
        // view's id, so a rebind with the same URL skips a new image request. TextUtils.equals
        // also treats two nulls as equal, so a null logo on a view with no tag loads nothing.
        if (!TextUtils.equals(date.getCircleLogo(), (String) viewHolder.icon.getTag(viewHolder.icon.getId()))) {
            GlideUtils.loadImageRound(mContext, viewHolder.icon, date.getCircleLogo());
            viewHolder.icon.setTag(viewHolder.icon.getId(), date.getCircleLogo());
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, MineIssueAdapter.class);
                final int tid = date.getId();
                // Reports the position captured at bind time together with the circle id. Nothing
                // happens when no listener is set.
                if (mIIssueAdapterListener != null) {
                    mIIssueAdapterListener.onClickListener(view,position, tid);

                }
            }
        });

        // highlight the currently selected item
        if (position == getThisPosition()) {
            viewHolder.mConstraintLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            viewHolder.mConstraintLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView title;
        private final ConstraintLayout mConstraintLayout;

        public ViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.mine_issue_item_iv_icon);
            title = view.findViewById(R.id.mine_issue_item_tv_title);
            mConstraintLayout = view.findViewById(R.id.mine_issue_constraint);

        }
    }
}
