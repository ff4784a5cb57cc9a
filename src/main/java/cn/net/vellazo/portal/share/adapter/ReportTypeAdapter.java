/*
 * Binds a list of report-type entries into rows inflated from the layout id given to the
 * constructor. Each bind fills only the row's reportText view, with the entry's type name.
 */
package cn.net.vellazo.portal.share.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.share.bean.ReportTypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReportTypeAdapter extends BaseQuickAdapter<ReportTypeBean, BaseViewHolder> {

    public ReportTypeAdapter(int layoutResId, @Nullable List<ReportTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeBean item) {
        ((TextView) helper.getView(R.id.reportText)).setText(item.getType_name());
    }

}
