/*
 * Binds topic rows in a layout chosen by the caller, showing each topic name prefixed with "# ".
 * When isOnSet is true, the minus button is shown and its taps go to the child-click listener.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CMSettingBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CMSettingMarkAdapter1 extends BaseQuickAdapter<CMSettingBean.ListThreadBean, BaseViewHolder> {
    private boolean isOnSet;

    public CMSettingMarkAdapter1(int layoutResId, boolean isOnSet) {
        super(layoutResId);
        this.isOnSet = isOnSet;
    }

    @Override
    protected void convert(BaseViewHolder helper, CMSettingBean.ListThreadBean item) {
        // For example, a topic named Travel is shown as "# Travel".
        helper.setText(R.id.leftCenterTV, "# " + item.getTopicName())
                .setVisible(R.id.leftCenterTV, true);

        if (isOnSet) {
            helper.setVisible(R.id.rightMinus, true);
            helper.addOnClickListener(R.id.rightMinus);
        }
    }
}
