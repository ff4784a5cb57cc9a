/*
 * Lists section titles, each with a more button whose click reports the row position to an
 * optional PositionClickListener.
 */
package cn.net.vellazo.portal.about.adapter;

import android.widget.TextView;

import cn.net.vellazo.portal.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TitleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setPositionClickListener(PositionClickListener positionClickListener) {

        this.positionClickListener = positionClickListener;
    }

    private PositionClickListener positionClickListener;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView category_tv = helper.getView(R.id.category_tv);
        TextView more_tv = helper.getView(R.id.more_tv);
        category_tv.setText(item);
        more_tv.setOnClickListener(v -> {
            if (positionClickListener != null) {
                // The position is read at click time, so it reflects the row's current place
                // rather than where it was first bound; clicks are ignored while no listener is
                // set.
                positionClickListener.onPositionClick(helper.getLayoutPosition());
            }

        });

    }

    public interface PositionClickListener {
        void onPositionClick(int position);
    }
}
