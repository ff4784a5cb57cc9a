/*
 * Lists HobbyBean items, each with a logo, a name and a checkbox, and records which rows are
 * checked in a SparseBooleanArray keyed by layout position. Every checkbox change updates the row
 * background and the caller's selectFinishTV. That view is enabled with a confirm label once two
 * or more rows are checked; otherwise it shows the count, such as "(1/2)". getSelectIds converts
 * the checked positions to item ids, so it relies on the data list keeping the same order after
 * selection.
 */
package cn.net.vellazo.portal.module.firstlaunch.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HobbyAdapter extends BaseQuickAdapter<HobbyBean, BaseViewHolder> {


    private Context context;
    private TextView selectFinishTV;
    /**
     * Only checked positions are stored, because unchecking deletes the key; its size is therefore
     * the number of checked rows.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();

    public HobbyAdapter(Context context, TextView selectFinishTV) {
        super(R.layout.item_hobby);
        this.context = context;
        this.selectFinishTV = selectFinishTV;
    }

    @Override
    protected void convert(BaseViewHolder helper, HobbyBean item) {
        ImageView imageView = helper.getView(R.id.imageView1);

        GlideUtils.loadImage(context, item.getLabelLogo(), imageView);

        TextView textView = helper.getView(R.id.textView1);
        textView.setText(item.getLabelName());


        CheckBox checkBox = helper.getView(R.id.checkBox1);
        // The listener is removed before restoring the check state. Otherwise setChecked on a
        // recycled view would fire the listener attached for its previous row and change that
        // row's stored state.
        checkBox.setOnCheckedChangeListener(null);
        boolean checked = mCheckStates.get(helper.getLayoutPosition(), false);
        checkBox.setChecked(checked);
        helper.getView(R.id.id_hobby_item).setBackgroundResource(checked ? R.drawable.bg_hobby_item_select : R.drawable.bg_hobby_item_noselect);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it matches the row as currently laid out.
                    mCheckStates.put(helper.getLayoutPosition(), true);
                    helper.getView(R.id.id_hobby_item).setBackgroundResource(R.drawable.bg_hobby_item_select);

                } else {
                    mCheckStates.delete(helper.getLayoutPosition());
                    helper.getView(R.id.id_hobby_item).setBackgroundResource(R.drawable.bg_hobby_item_noselect);
                }

                Log.i("dev", "-----ho=" + mCheckStates.toString());
                // Runs after every change. For example, checking a first row gives size 1, so the
                // view stays disabled and reads "(1/2)"; checking a second row enables it.
                if (moreThanTwo()) {
                    selectFinishTV.setEnabled(true);
                    selectFinishTV.setText("我选好了");
                    selectFinishTV.setTextColor(context.getResources().getColor(R.color.gfan_color_ffffff));
                } else {
                    selectFinishTV.setEnabled(false);
                    selectFinishTV.setText("至少选择2个兴趣 (" + mCheckStates.size() + "/2)");

                    selectFinishTV.setTextColor(context.getResources().getColor(R.color.gfan_color_11cece));
                }
            }
        });

    }

    private boolean moreThanTwo() {

        // True for two or more checked rows, since the array itself is created with the field and
        // never set to null.
        return mCheckStates == null ? false : mCheckStates.size() >= 2;
    }

    public Integer[] getSelectIds() {

        // With nothing checked, an empty array is returned, not null.
        if (mCheckStates.size() <= 0) {
            return new Integer[0];
        }
        List<Integer> list = new ArrayList<>();
        // SparseBooleanArray keeps its keys in ascending order, so the ids come out in row order,
        // not in the order they were clicked.
        for (int i = 0; i < mCheckStates.size(); i++) {
            list.add(getIdByPosition(mCheckStates.keyAt(i)));
        }

        return list.toArray(new Integer[0]);

    }

    private Integer getIdByPosition(int position) {
        // A stored position beyond the current data size throws here.
        HobbyBean item = getData().get(position);

        return item.getId();
    }
}
