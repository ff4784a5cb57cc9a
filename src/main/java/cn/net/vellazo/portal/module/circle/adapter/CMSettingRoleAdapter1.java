/*
 * Binds role rows in circle_list_item, showing each role name and a right arrow. When the adapter
 * is constructed with isOnSet true, every row also shows a minus button whose taps go to the
 * child-click listener.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CMSettingBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CMSettingRoleAdapter1 extends BaseQuickAdapter<CMSettingBean.MapListBean, BaseViewHolder> {
    private boolean isOnSet;

    /**
     * isOnSet cannot change after construction, so switching modes needs a new adapter.
     */
    public CMSettingRoleAdapter1(boolean isOnSet) {
        super(R.layout.circle_list_item);
        this.isOnSet = isOnSet;
    }

    @Override
    protected void convert(BaseViewHolder helper, CMSettingBean.MapListBean item) {
        helper.setText(R.id.leftCenterTV, item.getRoleName())
                .setVisible(R.id.leftCenterTV, true)
                .setVisible(R.id.rightNarrow, true);

        if (isOnSet) {
            helper.setVisible(R.id.rightMinus, true);
            helper.addOnClickListener(R.id.rightMinus);
        }
    }
}
