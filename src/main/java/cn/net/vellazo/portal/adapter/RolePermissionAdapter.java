/*
 * Lists roles with three permission checkboxes each and keeps each role's choices in rolePowerMap
 * as concatenated prefixes such as "CT001-CT003-". Binding restores boxes from the map and then
 * attaches listeners that edit it. Checking the second or third box also checks the first, and
 * unchecking the first clears the other two. Every bound box is also kept in one list per column,
 * so a whole column can be checked or cleared at once. The listener hears when a column becomes
 * fully checked or any box in it is unchecked, and buildPowerArray turns the map into the JSON
 * sent back.
 */
package cn.net.vellazo.portal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RolePermissionAdapter extends RecyclerView.Adapter<RolePermissionAdapter.RoleViewHolder> {

    private Context context;
    private List<CECategoryInitBean.PowersBean> powers;
    private OnPermissionChangeListener listener;
    /**
     * Cleared and refilled by each buildPowerArray call, which returns this same instance each
     * time.
     */
    private JSONArray rolePowers = new JSONArray();
    /**
     * When true, every bind forces all three boxes on and overwrites the role's map entry.
     */
    private boolean checkAll;
    //角色id集合
    private Map<Integer, String> rolePowerMap = new HashMap<>();
    /**
     * Each prefix ends in "-", so concatenated values split into clean ids and contains() checks
     * cannot run into the next prefix.
     */
    private String firstPrefix = "CT001-";
    private String secondPrefix = "CT002-";
    private String thirdPrefix = "CT003-";

    /**
     * Each onBindViewHolder call appends its three boxes, so these lists hold every box bound so
     * far, and a rebound holder's box can appear more than once.
     */
    private List<CheckBox> firstCheckBoxes = new ArrayList<>();
    private List<CheckBox> secondCheckBoxes = new ArrayList<>();
    private List<CheckBox> thirdCheckBoxes = new ArrayList<>();

    public RolePermissionAdapter(Context context, List<CECategoryInitBean.PowersBean> powers, boolean checkAll, final EditText roleIntro, OnPermissionChangeListener listener) {
        this.context = context;
        this.powers = powers;
        this.listener = listener;
        this.checkAll = checkAll;

    }

    /**
     * A tap on a row toggles its box, which runs the same checked-change listener as a tap on the
     * box itself.
     */
    private void bindRowClicks(LinearLayout powerLayout, CheckBox firstBox, CheckBox secondBox, CheckBox thirdBox) {
        LinearLayout firstRow = (LinearLayout) powerLayout.findViewById(R.id.check_role_layout);
        LinearLayout secondRow = (LinearLayout) powerLayout.findViewById(R.id.compere_role_layout);
        LinearLayout thirdRow = (LinearLayout) powerLayout.findViewById(R.id.subsidy_role_layout);
        firstRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstBox.setChecked(!firstBox.isChecked());
            }
        });
        secondRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                secondBox.setChecked(!secondBox.isChecked());
            }
        });
        thirdRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thirdBox.setChecked(!thirdBox.isChecked());
            }
        });
    }

    /**
     * Concatenates onto the stored value: no entry gives "CT002-", and "CT001-" becomes
     * "CT001-CT002-". A duplicate does not arise from a repeat check, because setChecked on a box
     * that is already checked does not fire its listener.
     */
    private void appendPower(int roleId, String power) {
        String beforePower = rolePowerMap.get(roleId);
        if (TextUtils.isEmpty(beforePower)) {
            rolePowerMap.put(roleId, power);
        } else {
            rolePowerMap.put(roleId, beforePower + power);
        }
    }

    /**
     * Returns the live column list, not a copy, for 0 to 2; any other position gets a new empty
     * list.
     */
    public List<CheckBox> getCheckBoxes(int groupPosition) {
        List<CheckBox> checkBoxes = new ArrayList<>();
        switch (groupPosition) {
            case 0:
                checkBoxes = firstCheckBoxes;
                break;
            case 1:
                checkBoxes = secondCheckBoxes;
                break;
            case 2:
                checkBoxes = thirdCheckBoxes;
                break;
            default:
                break;
        }
        return checkBoxes;
    }

    /**
     * Removes every occurrence of the prefix, so "CT001-CT003-" minus "CT001-" is "CT003-". A
     * missing or empty entry is left as it is.
     */
    public void removePower(int roleId, String power) {
        String beforePower = rolePowerMap.get(roleId);
        if (!TextUtils.isEmpty(beforePower)) {
            beforePower = beforePower.replace(power, "");
            rolePowerMap.put(roleId, beforePower);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RoleViewHolder holder, int position) {
        RelativeLayout itemView = (RelativeLayout) holder.itemView;
        CECategoryInitBean.PowersBean powersBean = powers.get(position);
        ImageView operateTool = itemView.findViewById(R.id.role_operate_tool);
        // 角色列表展开权限选项
        operateTool.setVisibility(View.VISIBLE);
        TextView roleName = itemView.findViewById(R.id.role_name);
        List<CECategoryInitBean.PowersBean.PowerIdsBean> powerIds = powersBean.getPowerIds();
        int roleId = powersBean.getId();
        roleName.setVisibility(View.VISIBLE);
        roleName.setText(powersBean.getRoleName());

        LinearLayout powerLayout = itemView.findViewById(R.id.power_layout);
        // Every bind shows the row expanded with the up icon, whatever state the row was left in
        // earlier.
        powerLayout.setVisibility(View.VISIBLE);
        operateTool.setBackgroundResource(R.mipmap.pic_power_up);

        RelativeLayout roleLayout = itemView.findViewById(R.id.role_layout);

        roleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (powerLayout.getVisibility() == View.VISIBLE) {
                    operateTool.setBackgroundResource(R.mipmap.pic_power_down);
                    powerLayout.setVisibility(View.GONE);
                } else {
                    operateTool.setBackgroundResource(R.mipmap.pic_power_up);
                    powerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        CheckBox firstBox = powerLayout.findViewById(R.id.check_role_cb);
        CheckBox secondBox = powerLayout.findViewById(R.id.compere_role_cb);
        CheckBox thirdBox = powerLayout.findViewById(R.id.subsidy_role_cb);
        // Listeners are detached before restoring from the map, so these setChecked calls neither
        // edit the map nor notify through a recycled holder's old role.
        firstBox.setOnCheckedChangeListener(null);
        secondBox.setOnCheckedChangeListener(null);
        thirdBox.setOnCheckedChangeListener(null);
        String storedPower = rolePowerMap.get(roleId);
        firstBox.setChecked(storedPower != null && storedPower.contains(firstPrefix));
        secondBox.setChecked(storedPower != null && storedPower.contains(secondPrefix));
        thirdBox.setChecked(storedPower != null && storedPower.contains(thirdPrefix));

        firstBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On check, the group listener hears only if the whole first column is checked
                // now. On uncheck, the other two boxes are cleared as well, and their own
                // listeners remove their prefixes and notify groups 1 and 2 before group 0 is
                // notified.
                if (isChecked) {
                    appendPower(roleId, firstPrefix);
                    if (isGroupAllChecked(0)) {
                        listener.onGroupChecked(0);
                    }
                } else {
                    removePower(roleId, firstPrefix);
                    secondBox.setChecked(false);
                    thirdBox.setChecked(false);
                    listener.onGroupUnchecked(0);
                }
            }
        });
        secondBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The first box is checked before the second prefix is added, so an empty
                    // entry becomes "CT001-CT002-" through the first box's listener.
                    firstBox.setChecked(true);
                    appendPower(roleId, secondPrefix);
                    if (isGroupAllChecked(1)) {
                        listener.onGroupChecked(1);
                    }
                } else {
                    removePower(roleId, secondPrefix);
                    listener.onGroupUnchecked(1);
                }
            }
        });
        thirdBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The same dependency as the second box: the first permission is turned on
                    // before the third is recorded.
                    firstBox.setChecked(true);
                    appendPower(roleId, thirdPrefix);
                    if (isGroupAllChecked(2)) {
                        listener.onGroupChecked(2);
                    }
                } else {
                    removePower(roleId, thirdPrefix);
                    listener.onGroupUnchecked(2);
                }
            }
        });

        bindRowClicks(powerLayout, firstBox, secondBox, thirdBox);
        firstCheckBoxes.add(firstBox);
        secondCheckBoxes.add(secondBox);
        thirdCheckBoxes.add(thirdBox);
        // The listeners are attached by now, so these calls also append and notify. The map is
        // then overwritten with exactly "CT001-CT002-CT003-".
        if (checkAll) {
            firstBox.setChecked(true);
            secondBox.setChecked(true);
            thirdBox.setChecked(true);
            rolePowerMap.put(roleId, firstPrefix + secondPrefix + thirdPrefix);
        } else if (storedPower == null) {
            if (powerIds.get(0).isRelation()) {
                firstBox.setChecked(true);
            }
            if (powerIds.get(1).isRelation()) {
                secondBox.setChecked(true);
            }
            if (powerIds.get(2).isRelation()) {
                thirdBox.setChecked(true);
            }
        }
    }

    /**
     * Checks every box collected for the column; an empty column counts as all checked.
     */
    public boolean isGroupAllChecked(int groupPosition) {
        boolean allChecked = true;
        List<CheckBox> checkBoxes = getCheckBoxes(groupPosition);
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (!checkBoxes.get(i).isChecked()) {
                allChecked = false;
            }
        }
        return allChecked;
    }

    @Override
    public int getItemCount() {
        return powers.size();
    }

    /**
     * A plain holder; child views are looked up on each bind instead of being cached here.
     */
    class RoleViewHolder extends RecyclerView.ViewHolder {
        public RoleViewHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public RoleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RoleViewHolder(View.inflate(context, R.layout.role_item, null));
    }

    /**
     * Called from the checkbox listeners: onGroupChecked only when a whole column is checked, and
     * onGroupUnchecked on every uncheck in that column.
     */
    public interface OnPermissionChangeListener {

        void onGroupChecked(int groupPosition);

        void onGroupUnchecked(int groupPosition);

    }

    public JSONArray buildPowerArray() {
        rolePowers.clear();
        Iterator<Map.Entry<Integer, String>> iterator = rolePowerMap.entrySet().iterator();
        while (iterator.hasNext()) {
            JSONObject rolePower = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            Map.Entry<Integer, String> roleIdAndPermission = iterator.next();
            String permission = roleIdAndPermission.getValue();
            // Entries with no "-" are skipped, such as "" left after every prefix was removed.
            if (!permission.contains("-")) {
                continue;
            }
            // "CT001-CT003-" splits to ["CT001","CT003"], giving
            // {"roleId":5,"powerIds":[{"id":"CT001"},{"id":"CT003"}]} for role 5. Roles come out
            // in HashMap iteration order.
            String[] permissionArray = permission.split("-");
            for (String p : permissionArray) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", p);
                jsonArray.add(jsonObject);
            }
            rolePower.put("roleId", roleIdAndPermission.getKey());
            rolePower.put("powerIds", jsonArray);
            rolePowers.add(rolePower);
        }
        return rolePowers;
    }

    /**
     * Groups 1 and 2 also check the first column, which follows the rule that the second and third
     * permissions need the first.
     */
    public void selectGroup(int groupPosition) {
        switch (groupPosition) {
            case 0:
                for (int i = 0; i < firstCheckBoxes.size(); i++) {
                    firstCheckBoxes.get(i).setChecked(true);
                }
                break;
            case 1:
                for (int i = 0; i < firstCheckBoxes.size(); i++) {
                    firstCheckBoxes.get(i).setChecked(true);
                }
                for (int i = 0; i < secondCheckBoxes.size(); i++) {
                    secondCheckBoxes.get(i).setChecked(true);
                }
                break;
            case 2:
                for (int i = 0; i < firstCheckBoxes.size(); i++) {
                    firstCheckBoxes.get(i).setChecked(true);
                }
                for (int i = 0; i < thirdCheckBoxes.size(); i++) {
                    thirdCheckBoxes.get(i).setChecked(true);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Clearing group 0 clears all three columns, since no second or third permission may stay on
     * without the first; groups 1 and 2 clear only their own column.
     */
    public void clearGroup(int groupPosition) {
        switch (groupPosition) {
            case 0:
                for (int i = 0; i < firstCheckBoxes.size(); i++) {
                    firstCheckBoxes.get(i).setChecked(false);
                }
                for (int i = 0; i < secondCheckBoxes.size(); i++) {
                    secondCheckBoxes.get(i).setChecked(false);
                }
                for (int i = 0; i < thirdCheckBoxes.size(); i++) {
                    thirdCheckBoxes.get(i).setChecked(false);
                }
                break;
            case 1:
                for (int i = 0; i < secondCheckBoxes.size(); i++) {
                    secondCheckBoxes.get(i).setChecked(false);
                }
                break;
            case 2:
                for (int i = 0; i < thirdCheckBoxes.size(); i++) {
                    thirdCheckBoxes.get(i).setChecked(false);
                }
                break;
            default:
                break;
        }
    }


}
