/*
 * Lists category themes in circle_list_item rows, each showing the theme name and a right arrow.
 * When the adapter is built with isOnSet true, each row also shows a minus button and a sort
 * handle. In that case the name is moved right by a 39dp margin through a shared layout params
 * object, and taps on the minus button go to the child-click listener.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CMSettingBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class CMSetCategoryAdapter1 extends BaseQuickAdapter<CMSettingBean.ListBean, BaseViewHolder> {
    private boolean isOnSet;
    private RelativeLayout.LayoutParams rlp;

    public CMSetCategoryAdapter1(boolean isOnSet) {
        super(R.layout.circle_list_item);
        this.isOnSet = isOnSet;
        // One LayoutParams instance, built once here with a 39dp left margin and vertical
        // centring, is shared by every row.
        rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.leftMargin = ScreenUtil.dip2px(39f);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    @Override
    protected void convert(BaseViewHolder helper, CMSettingBean.ListBean item) {
        helper.setText(R.id.leftCenterTV, item.getThemeName()).setVisible(R.id.leftCenterTV, true);
        item.getCircleRoleDtos();

        helper.setVisible(R.id.rightNarrow, true);
        // isOnSet is fixed at construction, so every row of one adapter takes the same branch.
        if (isOnSet) {
            helper.setVisible(R.id.rightMinus, true);
            helper.setVisible(R.id.sortImg, true);

            helper.getView(R.id.leftCenterTV).setLayoutParams(rlp);
            helper.addOnClickListener(R.id.rightMinus);
        }
    }
}
