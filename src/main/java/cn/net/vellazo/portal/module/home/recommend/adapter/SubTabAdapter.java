/*
 * Renders each sub-tab of a channel as a text chip and reports taps to a ChannelSelectListener.
 * Only the item's check flag decides its style, so a new selection shows only after the owner
 * rewrites the flags and calls notifyDataSetChanged, as HomeChildChannelFragment does.
 */
package cn.net.vellazo.portal.module.home.recommend.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HomeChannelBean;
import cn.net.vellazo.portal.module.home.recommend.ChannelSelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubTabAdapter extends BaseQuickAdapter<HomeChannelBean.SubTabBean, BaseViewHolder> {

  private ChannelSelectListener listener;

  public SubTabAdapter(
      int layoutResId, @Nullable List<HomeChannelBean.SubTabBean> data,
      ChannelSelectListener listener) {
    super(layoutResId, data);
    this.listener = listener;
  }

  @Override protected void convert(BaseViewHolder helper, HomeChannelBean.SubTabBean item) {
    TextView subTabItem = helper.getView(cn.net.vellazo.portal.R.id.sub_tab_item);
    subTabItem.setText(item.getName());
    Typeface typeface;
    // Checked items are bold black on a transparent background, and all others are normal grey on
    // the unselected-chip drawable. Both branches set all three properties because views are
    // recycled between items.
    if (item.isCheck()) {
      subTabItem.setTextColor(Color.BLACK);
      subTabItem.setBackgroundColor(Color.TRANSPARENT);
      typeface = Typeface.defaultFromStyle(Typeface.BOLD);
    } else {
      subTabItem.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
      subTabItem.setBackgroundResource(cn.net.vellazo.portal.R.drawable.bg_channel_no_selected);
      typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
    }
    subTabItem.setTypeface(typeface);
    subTabItem.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (listener != null) {
          // Reports the sub-tab id, not the adapter position, whatever the callback's parameter
          // name suggests.
          listener.onPositionSelected(item.getId());
        }
      }
    });
  }

  /**
   * Ids equal adapter positions, so an id stays with a slot, not with a sub-tab, if the list is
   * reordered.
   */
  @Override public long getItemId(int position) {
    return position;
  }
}
