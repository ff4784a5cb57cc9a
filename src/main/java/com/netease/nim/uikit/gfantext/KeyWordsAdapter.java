/*
 * Shows keyword strings one per row and reports a tap on a keyword, by its position, to a listener
 * set from outside.
 */
package com.netease.nim.uikit.gfantext;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class KeyWordsAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    public KeyWordsAdapter(RecyclerView recyclerView, int layoutResId, List<String> list) {
        super(recyclerView, layoutResId, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item, int position, boolean isScrolling) {
        TextView textView = helper.getView(R.id.tv_keyWord);
        textView.setText(item);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, so it can be set after rows are
                // bound; with none set, the tap is ignored.
                if(mItemClickListener !=null){
                    // getLayoutPosition gives the row's position at click time rather than the
                    // position captured when the row was bound.
                    mItemClickListener.OnItemClick(helper.getLayoutPosition());
                }
            }
        });
    }

    ItemClickListener mItemClickListener;

    public void setmItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void OnItemClick(int position);
    }
}
