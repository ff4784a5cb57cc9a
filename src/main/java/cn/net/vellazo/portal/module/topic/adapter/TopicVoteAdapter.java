/*
 * Renders the options of one vote. In edit mode, turned on by setConfig or setCheckedIds, rows are
 * disabled and show a percentage bar and a vote count, with options highlighted when the server
 * marks them checked or when their id is in checkedIds. Otherwise rows can be picked. In click
 * mode 1, a tap reports that single id to the listener at once. In any other mode, a tap toggles
 * the id in selectedIds, which callers read through getSelectedIds. setConfig should run before
 * rows are bound because convert reads its fields.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewTopicBean;
import cn.net.vellazo.portal.module.topic.callback.OnSelectionChangedListener;
import cn.net.vellazo.portal.widget.VotePercentView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TopicVoteAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<NewTopicBean.TopListBean.ItemListBean, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Ids picked in toggle mode; they outlive rebinding, so convert can restore each row's pick
     * state.
     */
    private Set<Integer> selectedIds = new HashSet<>();
    private OnSelectionChangedListener listener;
    private int topicId;
    private boolean editMode;
    /**
     * Ids shown as checked in edit mode, added to the server's own checked flag; setCheckedIds
     * replaces the list as a whole.
     */
    private List<Integer> checkedIds = new ArrayList<>();
    private int clickMode;

    public TopicVoteAdapter(int layout, @Nullable List<NewTopicBean.TopListBean.ItemListBean> datas) {
        super(layout, datas);
    }

    public void setConfig(OnSelectionChangedListener listener, int topicId, int clickMode, boolean editMode) {
        this.listener = listener;
        this.topicId = topicId;
        this.editMode = editMode;
        this.clickMode = clickMode;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, NewTopicBean.TopListBean.ItemListBean item) {
        VotePercentView vpv = helper.getView(R.id.vpv);
        TextView titleTxt = helper.getView(R.id.vote_title_txt);
        ImageView possessImg = helper.getView(R.id.iv_possess);
        TextView presentNum = helper.getView(R.id.tv_num);

        titleTxt.setText(item.getTitle());

        // Edit mode takes priority over clickMode; no pick listeners are set in this branch.
        if (editMode) {
            possessImg.setVisibility(View.GONE);

            // A disabled view does not turn taps into clicks, so a listener left from an earlier
            // bind does not fire.
            helper.itemView.setEnabled(false);

            // An option is highlighted if either the server flag is 1 or its id is in checkedIds.
            if (item.getChecked()==1||checkedIds.contains(item.getItem_id())) {
                // The percent arrives as a string and is parsed here; for example, "35" fills the
                // bar to 35. A null or non-numeric value throws NumberFormatException during
                // binding.
                vpv.setPercent(Integer.parseInt(item.getPercent()), 1000L, 500, R.color.color_vote_checked);
                presentNum.setText(item.getVotes()+"人");
                titleTxt.setTextColor(Color.WHITE);
                presentNum.setVisibility(View.VISIBLE);

            } else {
                presentNum.setText(item.getVotes()+"人");
                presentNum.setVisibility(View.VISIBLE);

                vpv.setPercent(Integer.parseInt(item.getPercent()), 1000L, 500, R.color.color_light);
                titleTxt.setTextColor(mContext.getResources().getColor(R.color.color_font_grey));
            }

        } else {
            if (clickMode==1) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Integer> list = new ArrayList<>();
                        list.add(item.getItem_id());
                        // The list always holds exactly the tapped id. The listener is not
                        // null-checked, so setConfig must have supplied one before a tap.
                        listener.onSelectionChanged(list,topicId,true);
                    }
                });
            } else {
                // Recycled views may carry another option's state, so the mark and text color are
                // set from selectedIds on every bind.
                boolean picked = selectedIds.contains(item.getItem_id());
                possessImg.setVisibility(picked ? View.VISIBLE : View.GONE);
                titleTxt.setTextColor(mContext.getResources().getColor(picked ? R.color.white : R.color.color_light));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // In other click modes a tap toggles the pick. selectedIds holds
                        // the toggle state, and the listener is not told.
                        if (selectedIds.contains(item.getItem_id())) {
                            selectedIds.remove(item.getItem_id());
                            possessImg.setVisibility(View.GONE);
                            titleTxt.setTextColor(mContext.getResources().getColor(R.color.color_light));
                        } else {
                            selectedIds.add(item.getItem_id());
                            possessImg.setVisibility(View.VISIBLE);
                            titleTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                        }

                    }
                });
            }


        }
    }


    /**
     * Switches to edit mode and keeps the caller's list by reference, then rebinds every row so
     * all of them show results. Only a later setConfig call can turn edit mode off.
     */
    public void setCheckedIds(List<Integer> list) {
        editMode = true;
        checkedIds = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live set rather than a copy, so changes by the caller also change what the rows
     * show on their next bind.
     */
    public Set<Integer> getSelectedIds() {
        return selectedIds;
    }
}
