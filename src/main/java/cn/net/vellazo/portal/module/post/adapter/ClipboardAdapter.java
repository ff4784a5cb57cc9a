/*
 * Lists clipboard strings one per row, each with a delete control. A tap only reports the row's
 * position to the listener that the host registers through setOnClickListener; the adapter never
 * removes the entry itself, so the host owns the data change.
 */
package cn.net.vellazo.portal.module.post.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ClipboardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnClickListener mOnClickListener;

    public ClipboardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView content = helper.getView(R.id.editClipTv);
        TextView del = helper.getView(R.id.editClipDelTv);

        content.setText(item);
        // With no listener registered, a tap on delete does nothing.
        del.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                // The position is read when the tap happens rather than when the row is bound, so
                // it reflects the row's current place in the layout.
                mOnClickListener.disDialog(helper.getLayoutPosition());
            }
        });
    }

    public interface OnClickListener {
        public void disDialog(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
