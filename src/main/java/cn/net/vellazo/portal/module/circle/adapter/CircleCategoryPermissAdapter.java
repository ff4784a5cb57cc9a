/*
 * Shows one row per role with three permission checkboxes (see, post, comment) and keeps, per role
 * id, a string of the selected permission codes, which getSelectPermission turns into JSON.
 * onBindViewHolder sets up each row's boxes in one of three ways: from that map, from "all on"
 * when adding, or from the role's existing powerIds when editing. It also records the boxes in
 * three per-column lists. PermissionCheckListener keeps the map in step with the boxes and makes
 * posting or commenting pull visibility on. It also posts EventBus events when a column becomes
 * fully checked or any box is cleared. selectAllH and unSelectAllH let a caller toggle a whole
 * column through the per-column lists.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CECategoryInitBean;
import cn.net.vellazo.portal.eventbus.PermissSelectEB;
import cn.net.vellazo.portal.eventbus.PermissUnSelectEB;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CircleCategoryPermissAdapter extends RecyclerView.Adapter<CircleCategoryPermissAdapter.CCPA> {
    private final Context context;
    private List<CECategoryInitBean.PowersBean> powers;
    private boolean isAdd;
    private JSONArray jsonArrayList = new JSONArray();
    // value用-分开来
    private Map<Integer, String> map = new HashMap<>();

    /**
     * Each code carries its trailing "-" separator, so contains and replace below match and remove
     * whole tokens, and the map value splits cleanly on "-".
     */
    private String CT001 = "CT001-";
    private String CT002 = "CT002-";
    private String CT003 = "CT003-";

    /**
     * Per-column boxes indexed by adapter position, filled by putBox during binding and read by
     * isAllS, selectAllH, unSelectAllH and the rebind done when the last row is bound.
     */
    private List<CheckBox> visibleList = new ArrayList<>();
    private List<CheckBox> postList = new ArrayList<>();
    private List<CheckBox> commentList = new ArrayList<>();
    private boolean beidong = true;

    private final EditText categoryNameET;

    public CircleCategoryPermissAdapter(Context context, List<CECategoryInitBean.PowersBean> powers, boolean isAdd, EditText categoryNameET) {
        this.categoryNameET = categoryNameET;
        this.context = context;
        this.powers = powers;
        this.isAdd = isAdd;
    }

    @NonNull
    @Override
    public CCPA onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.circle_list_item, null);
        return new CCPA(view);
    }

    /**
     * Column 0 is see, 1 is post, 2 is comment; any other value returns a new empty list, for
     * which isAllS reports true.
     */
    public List<CheckBox> getRestBoxList(int permissType) {
        List<CheckBox> checkBoxList = new ArrayList<>();
        switch (permissType) {
            case 0:
                checkBoxList = visibleList;
                break;
            case 1:
                checkBoxList = postList;
                break;
            case 2:
                checkBoxList = commentList;
                break;
        }
        return checkBoxList;
    }

    /**
     * Replaces the slot when it exists, otherwise appends; the lists line up with positions when
     * rows are first bound in order from 0, which the last-row rebind loop relies on.
     */
    private void putBox(List<CheckBox> list, int position, CheckBox box) {
        if (position < list.size()) {
            list.set(position, box);
        } else {
            list.add(box);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull CCPA holder, int position) {
        RelativeLayout itemView = (RelativeLayout) holder.itemView;
        CECategoryInitBean.PowersBean powersBean = powers.get(position);
        // 箭头图片
        ImageView updownNarrow = itemView.findViewById(R.id.updownNarrow);
        updownNarrow.setVisibility(View.VISIBLE);
        // item名称
        TextView textView = itemView.findViewById(R.id.leftCenterTV);
        List<CECategoryInitBean.PowersBean.PowerIdsBean> powerIds = powersBean.getPowerIds();
        int id = powersBean.getId();
        textView.setVisibility(View.VISIBLE);
        textView.setText(powersBean.getRoleName());

        LinearLayout content = itemView.findViewById(R.id.layout2);
        // Made visible on every bind, so a recycled row that had been collapsed starts expanded
        // again.
        content.setVisibility(View.VISIBLE);


        // 展开按钮
        RelativeLayout expandButton = itemView.findViewById(R.id.relayout1);
        // Toggles the row's permission area and swaps the arrow drawable to match the new state.
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CircleCategoryPermissAdapter.class);
                if (content.getVisibility() == View.VISIBLE) {
                    updownNarrow.setBackgroundResource(R.drawable.circle_category_downnarrow);
                    content.setVisibility(View.GONE);
                } else {
                    updownNarrow.setBackgroundResource(R.drawable.circle_category_upnarrow);
                    content.setVisibility(View.VISIBLE);
                }
            }
        });

        CheckBox permiVisiBleCB = content.findViewById(R.id.permiVisiBleCB);
        CheckBox permiPostCB = content.findViewById(R.id.permiPostCB);
        CheckBox permiCommentCB = content.findViewById(R.id.permiCommentCB);

        LinearLayout visibleL = content.findViewById(R.id.visibleL);
        LinearLayout postL = content.findViewById(R.id.postL);
        LinearLayout commentL = content.findViewById(R.id.commentL);


        // Tapping the whole line flips its box, which fires that box's check listener just as a
        // direct tap would.
        visibleL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CircleCategoryPermissAdapter.class);
                permiVisiBleCB.setChecked(!permiVisiBleCB.isChecked());
            }
        });
        postL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CircleCategoryPermissAdapter.class);
                permiPostCB.setChecked(!permiPostCB.isChecked());
            }
        });
        commentL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CircleCategoryPermissAdapter.class);
                permiCommentCB.setChecked(!permiCommentCB.isChecked());
            }
        });
        // Recycled holders overwrite the entry for their new position, so each list holds the box
        // currently showing that position.
        putBox(visibleList, position, permiVisiBleCB);
        putBox(postList, position, permiPostCB);
        putBox(commentList, position, permiCommentCB);
        // Clearing listeners before the boxes are seeded keeps a recycled box's previous listener,
        // which may carry another role's id, from writing into the map or posting events.
        permiVisiBleCB.setOnCheckedChangeListener(null);
        permiPostCB.setOnCheckedChangeListener(null);
        permiCommentCB.setOnCheckedChangeListener(null);

        // 如果是新增.默认勾选所有
        if (map.containsKey(id)) {
            // A role already in the map, e.g. after scrolling back, is restored from its stored
            // codes rather than from defaults, so the user's changes survive rebinding.
            String current = map.get(id);
            permiVisiBleCB.setChecked(current.contains(CT001));
            permiPostCB.setChecked(current.contains(CT002));
            permiCommentCB.setChecked(current.contains(CT003));
        } else if (isAdd) {
            permiVisiBleCB.setChecked(true);
            permiPostCB.setChecked(true);
            permiCommentCB.setChecked(true);
            map.put(id, CT001 + CT002 + CT003);
        } else {// 如果是编辑,勾选原有的权限
            // Editing expects powerIds to hold at least three entries in see, post, comment order.
            // Each related one appends its code, e.g. relations true, false, true give
            // "CT001-CT003-"; a role with none gets no map entry.
            permiVisiBleCB.setChecked(powerIds.get(0).isRelation());
            permiPostCB.setChecked(powerIds.get(1).isRelation());
            permiCommentCB.setChecked(powerIds.get(2).isRelation());
            if (powerIds.get(0).isRelation()) {
                permiVisiBleCB.setChecked(true);
                String s = map.get(id);
                s = s == null ? "" : s;
                map.put(id, s + CT001);
            }
            if (powerIds.get(1).isRelation()) {
                permiPostCB.setChecked(true);
                String s = map.get(id);
                s = s == null ? "" : s;
                map.put(id, s + CT002);
            }
            if (powerIds.get(2).isRelation()) {
                permiCommentCB.setChecked(true);
                String s = map.get(id);
                s = s == null ? "" : s;
                map.put(id, s + CT003);
            }
        }
        permiVisiBleCB.setOnCheckedChangeListener(new PermissionCheckListener(id, 0, permiVisiBleCB, permiPostCB, permiCommentCB));
        permiPostCB.setOnCheckedChangeListener(new PermissionCheckListener(id, 1, permiVisiBleCB, permiPostCB, permiCommentCB));
        permiCommentCB.setOnCheckedChangeListener(new PermissionCheckListener(id, 2, permiVisiBleCB, permiPostCB, permiCommentCB));
        // Each row's listeners are attached after its initial checks are set, and all are
        // attached again once the last row is bound. Seeding the boxes above therefore does not
        // fire them or post events.
        if (position == powers.size() - 1) {
            // In add mode every column is announced as fully selected; the loop below then
            // announces each column whose recorded boxes are all checked, so add mode can post the
            // same event twice.
            if (isAdd) {
                EventBus.getDefault().post(new PermissSelectEB(0));
                EventBus.getDefault().post(new PermissSelectEB(1));
                EventBus.getDefault().post(new PermissSelectEB(2));

            }

            for (int i = 0; i < 3; i++) {
                boolean allS = isAllS(i);
                if (allS) {
                    EventBus.getDefault().post(new PermissSelectEB(i));
                }
            }

            // Reattaches listeners to every recorded row from the three lists, pairing each index
            // with powers at the same index for the role id.
            for (int i = 0; i < visibleList.size(); i++) {
                CECategoryInitBean.PowersBean power = powers.get(i);
                visibleList.get(i).setOnCheckedChangeListener(new PermissionCheckListener(power.getId(), 0, visibleList.get(i), postList.get(i), commentList.get(i)));
                postList.get(i).setOnCheckedChangeListener(new PermissionCheckListener(power.getId(), 1, visibleList.get(i), postList.get(i), commentList.get(i)));
                commentList.get(i).setOnCheckedChangeListener(new PermissionCheckListener(power.getId(), 2, visibleList.get(i), postList.get(i), commentList.get(i)));
            }
        }
    }

    /**
     * Each call clears and refills the same jsonArrayList object, so an array returned earlier
     * changes on the next call. E.g. role 7 with "CT001-CT003-" gives
     * {"roleId":7,"powerIds":[{"id":"CT001"},{"id":"CT003"}]}.
     */
    public JSONArray getSelectPermission() {
        jsonArrayList.clear();
        Set<Map.Entry<Integer, String>> entries = map.entrySet();
        for (Iterator<Map.Entry<Integer, String>> iterator = entries.iterator(); iterator.hasNext(); ) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            Map.Entry<Integer, String> next = iterator.next();
            String value = next.getValue();
            // A role whose value became empty has no "-" and is left out; split drops the trailing
            // empty piece, so no blank id is produced.
            if (value.contains("-")) {
                String[] powerIds = value.split("-");
                for (int i = 0; i < powerIds.length; i++) {
                    JSONObject powerId = new JSONObject();
                    powerId.put("id", powerIds[i]);
                    jsonArray.add(powerId);
                }
                jsonObject.put("roleId", next.getKey());
                jsonObject.put("powerIds", jsonArray);
                jsonArrayList.add(jsonObject);
            }
        }
        return jsonArrayList;
    }

    @Override
    public int getItemCount() {
        return powers.size();
    }

    class CCPA extends RecyclerView.ViewHolder {
        public CCPA(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Checking the post or comment column also checks the see column, matching the listener rule.
     * Each setChecked that changes a box fires its listener, which updates the map and may post
     * events.
     */
    public void selectAllH(int explain) {// 0=可见;1=发帖;2=评论
        switch (explain) {
            case 0:
                for (int i = 0; i < visibleList.size(); i++) {
                    visibleList.get(i).setChecked(true);
                }
                break;
            case 1:
                for (int i = 0; i < visibleList.size(); i++) {
                    visibleList.get(i).setChecked(true);
                }
                for (int i = 0; i < postList.size(); i++) {
                    postList.get(i).setChecked(true);
                }
                break;
            case 2:
                for (int i = 0; i < visibleList.size(); i++) {
                    visibleList.get(i).setChecked(true);
                }
                for (int i = 0; i < commentList.size(); i++) {
                    commentList.get(i).setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clearing the see column clears all three columns, since post and comment depend on
     * visibility; clearing post or comment clears only that column.
     */
    public void unSelectAllH(int i) {
        switch (i) {
            case 0:
                for (int j = 0; j < visibleList.size(); j++) {
                    visibleList.get(j).setChecked(false);
                }
                for (int j = 0; j < postList.size(); j++) {
                    postList.get(j).setChecked(false);
                }
                for (int j = 0; j < commentList.size(); j++) {
                    commentList.get(j).setChecked(false);
                }
                break;
            case 1:
                for (int j = 0; j < postList.size(); j++) {
                    postList.get(j).setChecked(false);
                }
                break;
            case 2:
                for (int j = 0; j < commentList.size(); j++) {
                    commentList.get(j).setChecked(false);
                }
                break;
        }
    }

    /**
     * Returns true for an empty list, e.g. before any row is bound.
     */
    public boolean isAllS(int permissType) {
        boolean allS = true;
        List<CheckBox> restBoxList = getRestBoxList(permissType);
        for (int i = 0; i < restBoxList.size(); i++) {
            if (!restBoxList.get(i).isChecked()) {
                allS = false;
            }
        }
        return allS;
    }

    /**
     * Bound to one role and one column, with that row's three boxes so it can cascade between
     * them.
     */
    private class PermissionCheckListener implements CompoundButton.OnCheckedChangeListener {

        private int roleId;
        private int permissType = 1;
        private CheckBox visibleBox;
        private CheckBox postBox;
        private CheckBox commentBox;

        public PermissionCheckListener(int id, int i, CheckBox visibleBox, CheckBox postBox, CheckBox commentBox) {
            roleId = id;
            permissType = i;
            this.visibleBox = visibleBox;
            this.postBox = postBox;
            this.commentBox = commentBox;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Read before any change; a missing role counts as no codes.
            String s = map.get(roleId);
            s = s == null ? "" : s;
            if (isChecked) {
                // The box already holds its new state when this runs, so isAllS counts it.
                boolean allS = isAllS(permissType);
                if (allS) {
                    EventBus.getDefault().post(new PermissSelectEB(permissType));
                }
                switch (permissType) {
                    case 0:
                        if (!s.contains(CT001)) {
                            // The map is written before the cascade to visibleBox, so the see
                            // listener, if it fires, reads the updated string.
                            map.put(roleId, s + CT001);
                        }
                        break;
                    case 1:
                        if (!s.contains(CT002)) {
                            map.put(roleId, s + CT002);
                        }
                        visibleBox.setChecked(true);
                        break;
                    case 2:
                        if (!s.contains(CT003)) {
                            map.put(roleId, s + CT003);
                        }
                        visibleBox.setChecked(true);
                        break;
                }
            } else {
                // Posted on every uncheck, including ones cascaded from clearing the see box.
                EventBus.getDefault().post(new PermissUnSelectEB(permissType));
                switch (permissType) {
                    case 0:
                        // The code is removed before post and comment are cleared, so their
                        // listeners read the updated string. E.g. "CT001-CT002-" becomes "CT002-"
                        // and then ""; a box already clear fires no callback.
                        map.put(roleId, s.replace(CT001, ""));
                        postBox.setChecked(false);
                        commentBox.setChecked(false);
                        break;
                    case 1:
                        map.put(roleId, s.replace(CT002, ""));
                        break;
                    case 2:
                        map.put(roleId, s.replace(CT003, ""));
                        break;
                }
            }
        }
    }
}
