/*
 * Shows tag names as a list of check boxes, tracks which tags are checked by tag id, and reports
 * each check or uncheck to an IPhoneTypeEditListener. Checked state lives in mCheckedTagIds rather
 * than in the views, so it survives row recycling. Each bind restores the box from the set, and
 * each user toggle updates the set before the listener is told.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MyPhoneEditInitBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhoneTypeEditPushLishAdapter extends RecyclerView.Adapter<PhoneTypeEditPushLishAdapter.ViewHolder> {

    private List<MyPhoneEditInitBean.TagListBean> mData;
    private Context mContext;
    private IPhoneTypeEditListener mIPhoneTypeEditListener;
    /**
     * Tag ids that are currently checked. As a set, adding an id twice keeps one entry, and
     * removing an absent id does nothing.
     */
    private final Set<Integer> mCheckedTagIds = new HashSet<>();

    public PhoneTypeEditPushLishAdapter(Context context, List<MyPhoneEditInitBean.TagListBean> data) {
        mContext = context;
        mData = data;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.phone_type_edit_pushlish_adapter_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setmIPhoneTypeEditListener(IPhoneTypeEditListener editListener) {
        this.mIPhoneTypeEditListener = editListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final int position = viewHolder.getAdapterPosition();
        final MyPhoneEditInitBean.TagListBean tagListBean = mData.get(position);
        viewHolder.phoneText.setText(tagListBean.getTag_name());
        // The old listener is removed before setChecked so that restoring a recycled box's state
        // does not report a change for the previous row's tag.
        viewHolder.phoneText.setOnCheckedChangeListener(null);
        viewHolder.phoneText.setChecked(mCheckedTagIds.contains(tagListBean.getTag_id()));

        viewHolder.phoneText.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state supplied by CompoundButton.
                if (b) {
                    viewHolder.phoneText.setChecked(true);
                    mCheckedTagIds.add(tagListBean.getTag_id());
                    if (mIPhoneTypeEditListener != null) {
                        int tagId = tagListBean.getTag_id();
                        // Passes the holder's adapter position as read at the moment of the
                        // change, together with the tag id.
                        mIPhoneTypeEditListener.getCheckedTagListener(viewHolder.getAdapterPosition(),tagId);
                    }
                } else {

                    viewHolder.phoneText.setChecked(false);
                    // Unchecking removes the id and reports it through the separate
                    // getCheckedFalseTagListener callback.
                    mCheckedTagIds.remove(tagListBean.getTag_id());
                    if (mIPhoneTypeEditListener != null) {
                        int tagId = tagListBean.getTag_id();
                        mIPhoneTypeEditListener.getCheckedFalseTagListener(viewHolder.getAdapterPosition(),tagId);
                    }


                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data is treated as an empty list.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox phoneText;

        public ViewHolder(View view) {
            super(view);

            phoneText = (CheckBox) view.findViewById(R.id.phone_type_text);
        }
    }
}
