/*
 * Binds each UserTipOffInfoBean to a row that shows its content and a checkbox. When a row becomes
 * checked, the adapter posts a TipOffUserCheckBoxEB with that row's layout position on the default
 * EventBus.
 */
package cn.net.vellazo.portal.module.dialog.tipoff;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.UserTipOffInfoBean;
import cn.net.vellazo.portal.eventbus.TipOffUserCheckBoxEB;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class TipOffUserAdapter extends BaseQuickAdapter<UserTipOffInfoBean, BaseViewHolder> {

    public TipOffUserAdapter() {
        super(R.layout.tipoff_user_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, UserTipOffInfoBean item) {
        helper.setVisible(R.id.tv_content, true);
        helper.setText(R.id.tv_content, item.getContent());
        final CheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setVisibility(View.VISIBLE);
        // The box is set from the item's stored flag, and nothing in this adapter writes a change
        // back to the item.
        checkBox.setChecked(item.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the change to checked is announced; unchecking posts nothing. The position
                // is read at the time of the change, so it follows the row if the list has shifted
                // since binding.
                if (isChecked) {
                    EventBus.getDefault().post(new TipOffUserCheckBoxEB(helper.getLayoutPosition()));
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row only checks the box. If the box is already checked its
                // state does not change, so no second event is posted.
                checkBox.setChecked(true);
            }
        });
    }
}
