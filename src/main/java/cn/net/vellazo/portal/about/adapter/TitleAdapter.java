package cn.net.vellazo.portal.about.adapter;

import android.widget.TextView;

import cn.net.vellazo.portal.R;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

/**
 * Section header rows. Each shows a title string and a "more" link that reports its row.
 */
public class TitleAdapter extends b_2<String, c_2> {
    public TitleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setPositionClickListener(PositionClickListener positionClickListener) {

        this.positionClickListener = positionClickListener;
    }

    private PositionClickListener positionClickListener;

    @Override
    protected void a(c_2 helper, String item) {
        TextView category_tv = helper.getView(R.id.category_tv);
        TextView more_tv = helper.getView(R.id.more_tv);
        category_tv.setText(item);
        more_tv.setOnClickListener(v -> {
            if (positionClickListener != null) {
                // The position is read at click time, so it reflects rows inserted or removed
                // since binding.
                positionClickListener.onPositionClick(helper.getLayoutPosition());
            }

        });

    }

    public interface PositionClickListener {
        void onPositionClick(int position);
    }
}
