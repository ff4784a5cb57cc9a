/*
 * Shows a list where rows with a non-empty title become header rows and all other rows become
 * selectable circle tiles. It records which tiles are checked in mCheckStates, keyed by adapter
 * position. The checkbox listener updates mCheckStates and then refreshes the screen's finish
 * TextView, which is enabled only once four or more tiles are checked. Tapping a tile's icon
 * toggles its checkbox, so it goes through the same listener. getSelectedItems and
 * getSelectCircles read mCheckStates to return the chosen items and a JSON payload grouped by
 * labelId.
 */
package cn.net.vellazo.portal.module.firstlaunch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SelectCirBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

public class Reserved3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final static int TITLE_TYPE = 0;
    public final static int CONTENT_TYPE = 1;

    /**
     * Rows are looked up by adapter position, and mCheckStates stores those positions, so if this
     * list changes, a stored position points at whatever item now sits there.
     */
    private List<SelectCirItem> items;
    /**
     * Reused by getSelectCircles, which clears and refills it on every call, so an array returned
     * earlier changes on the next call.
     */
    private JSONArray jsonArrayList = new JSONArray();
    private List<Integer> checkIds = new ArrayList<>();
    /**
     * Holds only checked positions, because the listener puts true on check and deletes the key on
     * uncheck; size() therefore equals the number of checked tiles.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private Context context;
    /**
     * The finish control belongs to the screen; this adapter rewrites its enabled state, text and
     * color after every checkbox change.
     */
    private TextView selectFinishTV;
    public Reserved3Adapter(Context context, List<SelectCirItem> items, TextView selectFinishTv) {
        this.items = items;
        this.context = context;
        this.selectFinishTV = selectFinishTv;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TITLE_TYPE:
                //渲染成标题类型的控件
                return new TitleHolder(inflater.inflate(R.layout.item_firstlaunch_circle_header, parent, false));
            case CONTENT_TYPE:
                //渲染成内容类型的控件
                return new GridItemHolder(inflater.inflate(R.layout.item_firstlaunch_circle, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The choice rests on the title alone, never on the item's itemType. For example, an item
        // titled "Sports" is a header, and one with a null or "" title is a tile that must carry a
        // tagBean.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            //返回标题类型
            return TITLE_TYPE;
        } else {
            //返回内容类型
            return CONTENT_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case TITLE_TYPE:
                ((TitleHolder)holder).name.setText(items.get(position).getTitle());
                break;
            case CONTENT_TYPE:
             final GridItemHolder mGridItemHolder = (GridItemHolder) holder;
                final SelectCirBean tagBean = items.get(position).getTagBean();
                items.get(position).getLabelId();
            //圈子名称
            mGridItemHolder.name.setText(tagBean.getCircleName());
                Log.i("mzw","-----getLayoutPistion="+holder.getLayoutPosition());
                // The position is stored on the checkbox before the listener is attached and
                // before setChecked runs, because the listener reads this tag to decide which key
                // of mCheckStates to change.
                mGridItemHolder.checkBox.setTag(position);
                // The logo is loaded only when its URL differs from the one cached under the
                // icon's id tag, so rebinding a recycled view that shows the same logo skips the
                // reload; after a new load the tag is updated.
                if (!TextUtils.equals(tagBean.getCircleLogo(),
                        (String) mGridItemHolder.icon.getTag(mGridItemHolder.icon.getId()))) {
                    GlideUtils.loadImageRound(context, mGridItemHolder.icon, tagBean.getCircleLogo());
                    mGridItemHolder.icon.setTag(mGridItemHolder.icon.getId(), tagBean.getCircleLogo());
                }

                // Setting a new listener replaces the one from the holder's previous binding, so a
                // recycled checkbox stops writing to its old position.
                mGridItemHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                           int postion= (int) buttonView.getTag();
                            // The checked state paints the selected background and checkbox
                            // drawable, and the unchecked state clears both to transparent, so a
                            // tile's look follows this listener.
                            if (isChecked) {
                                mCheckStates.put(postion,true);
                                mGridItemHolder.icon.setBackgroundResource(R.drawable.bg_hobby_item_select);
                                mGridItemHolder.checkBox.setButtonDrawable(R.drawable.select_circle_checkbox);
                            } else {
                                mCheckStates.delete(postion);
                                mGridItemHolder.icon.setBackgroundResource(R.color.transparent);
                                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                                mGridItemHolder.checkBox.setButtonDrawable(colorDrawable);
                            }
                            Log.i("mzw","-----states="+mCheckStates.size()+"~~"+mCheckStates.toString());
                            // Example: with three tiles checked the control is disabled and reads
                            // "(3/4)"; checking a fourth enables it and changes the text and
                            // color.
                            if (moreThanFour()) {
                                selectFinishTV.setEnabled(true);
                                selectFinishTV.setText("定制首页");
                                selectFinishTV.setTextColor(context.getResources().getColor(R.color.gfan_color_ffffff));
                            } else {
                                selectFinishTV.setEnabled(false);
                                selectFinishTV.setText("至少选择4个圈子 (" + mCheckStates.size() + "/4)");
                                selectFinishTV.setTextColor(context.getResources().getColor(R.color.gfan_color_11cece));
                            }
                        }
                    });
                 // Restores this position's checked state. Because the listener is already
                 // attached, any change from the recycled view's old state fires it, which
                 // repaints the tile and recounts the finish control; if the state is unchanged,
                 // no callback runs.
                 mGridItemHolder.checkBox.setChecked(mCheckStates.get(position, false));
             if(mGridItemHolder.checkBox.isChecked()){
                System.out.println("==选中了=");
            }else{
                System.out.println("==取消了=");
            }
                // A tap on the icon only flips the checkbox; mCheckStates and the finish control
                // are updated by the checkbox listener that the flip triggers.
                mGridItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, Reserved3Adapter.class);
                        if (mGridItemHolder.checkBox.isChecked()) {
                            mGridItemHolder.checkBox.setChecked(false);
                            checkIds.remove((Integer) holder.getLayoutPosition());
                        } else {
                            mGridItemHolder.checkBox.setChecked(true);
                            checkIds.add(holder.getLayoutPosition());
                        }
                    }
                });
                break;
        }
    }



    public SelectCirItem getItemByPosition(int position) {
        return items.get(position);
    }

    public List<SelectCirItem> getSelectedItems() {
        // SparseBooleanArray keeps its keys in ascending order, so the result lists checked items
        // in adapter order: checked positions 7, 2 and 4 give items 2, 4 and 7.
        List<SelectCirItem> list = new ArrayList<>();
        for (int i = 0; i < mCheckStates.size(); i++) {
            list.add(getItemByPosition(mCheckStates.keyAt(i)));
        }
        return list;
    }

    /**
     * Builds one entry for each run of consecutive selected items that share a labelId. Each entry
     * holds labelId and a socialCircleList of circle objects with circleId, circleName,
     * circleAbstract and leaguerSum. Example: selected items with labelIds 3, 3 and 5 give two
     * entries, the first holding two circles. A labelId that reappears after a different one
     * starts a new entry.
     */
    public JSONArray getSelectCircles(){
        jsonArrayList.clear();
        int labelId=0;
        JSONArray socialCircleList=null;
        for (SelectCirItem Item : getSelectedItems()) {
            // A group opens whenever the item's labelId differs from the last one seen, which
            // starts at 0.
            if(labelId!=Item.getLabelId()){
                socialCircleList=new JSONArray();
                JSONObject data = new JSONObject();
                data.put("labelId",Item.getLabelId());
                data.put("socialCircleList",socialCircleList);
                jsonArrayList.add(data);
                labelId=Item.getLabelId();
            }
            JSONObject data = new JSONObject();
            data.put("circleId",Item.getTagBean().getId());
            data.put("circleName",Item.getTagBean().getCircleName());
            data.put("circleAbstract",Item.getTagBean().getCircleAbstract());
            data.put("leaguerSum",Item.getTagBean().getLeaguerSum());
            socialCircleList.add(data);
        }
        return jsonArrayList;
    }

    //是否选中圈子数大于等于4个
    private boolean moreThanFour() {
        if (mCheckStates != null && mCheckStates.size() >= 4) {
            return true;
        } else {
            return false;
        }
    }

    private class TitleHolder extends RecyclerView.ViewHolder{
        TextView name;

        TitleHolder(View itemView) {
            super(itemView);
            name =  itemView.findViewById(R.id.id_firstlaunch_circle_item_header);
        }
    }

    /**
     * Tile holder; its checkbox is the single source of the tile's selection.
     */
    private class GridItemHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView icon;
        CheckBox checkBox;

        GridItemHolder(View itemView) {
            super(itemView);
            name =  itemView.findViewById(R.id.textView1);
            icon =  itemView.findViewById(R.id.imageView1);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox1);
        }
    }
}
