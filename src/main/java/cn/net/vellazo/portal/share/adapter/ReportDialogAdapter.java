/*
 * Shows each ReportTypeBean as one row of text taken from its type_name, in a BaseQuickAdapter
 * list built with the layout id and data passed to the constructor.
 */
package cn.net.vellazo.portal.share.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.share.bean.ReportTypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReportDialogAdapter extends BaseQuickAdapter<ReportTypeBean, BaseViewHolder> {

  public ReportDialogAdapter(int layoutResId,
      @Nullable List<ReportTypeBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ReportTypeBean item) {

    TextView textView = helper.getView(R.id.report_dialog_item_tv);
    textView.setText(item.getType_name());
  }
}
