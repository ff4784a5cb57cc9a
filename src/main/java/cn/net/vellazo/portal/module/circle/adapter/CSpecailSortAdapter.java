/*
 * Binds SpcialSortBean items to item_special_sort rows. Each row shows a sort image and the theme
 * name. The name is pushed right by a 39dp left margin and centred vertically through one
 * LayoutParams object that every row shares.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SpcialSortBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

/**
 * 排序
 */
public class CSpecailSortAdapter extends BaseQuickAdapter<SpcialSortBean, BaseViewHolder> {
    private RelativeLayout.LayoutParams rlp;

    public CSpecailSortAdapter(@Nullable List<SpcialSortBean> data) {
        super(R.layout.item_special_sort, data);
        // Built once in the constructor; dip2px converts the 39dp margin to pixels for the current
        // screen density.
        rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.leftMargin = ScreenUtil.dip2px(39f);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpcialSortBean item) {
        helper.setVisible(R.id.sortImg, true);
        helper.setText(R.id.leftCenterTV, item.getThemeName());
        // Applying the params on every bind gives recycled rows the same position as newly created
        // ones.
        helper.getView(R.id.leftCenterTV).setLayoutParams(rlp);
        helper.getView(R.id.leftCenterTV).setVisibility(View.VISIBLE);
    }
}
