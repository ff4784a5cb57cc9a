/*
 * Lists theme names in the shared row layout with the draw view shown, placing each title 39 dp
 * from the left edge and centred vertically.
 */
package cn.net.vellazo.portal.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SpcialSortBean;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpecialSortAdapter extends BaseQuickAdapter<SpcialSortBean, BaseViewHolder> {
    /**
     * Template LayoutParams; each row's title gets its own copy built from these values.
     */
    private RelativeLayout.LayoutParams itemLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    public SpecialSortAdapter(@Nullable List<SpcialSortBean> data) {
        super(R.layout.recycler_view_item, data);
        // Converted to pixels once in the constructor; every bind copies this value.
        itemLayoutParams.leftMargin = ScreenUtil.dip2px(39);
        itemLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpcialSortBean item) {
        helper.setVisible(R.id.draw_view, true);
        helper.setText(R.id.title, item.getThemeName());
        // Each title gets a new params object built from the template's width, height and margin,
        // so no two rows share one LayoutParams instance and changing one cannot move another.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemLayoutParams.width, itemLayoutParams.height);
        params.leftMargin = itemLayoutParams.leftMargin;
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        helper.getView(R.id.title).setLayoutParams(params);
        helper.getView(R.id.title).setVisibility(View.VISIBLE);
    }
}
