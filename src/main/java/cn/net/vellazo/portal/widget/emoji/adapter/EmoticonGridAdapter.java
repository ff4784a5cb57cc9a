/*
 * Builds each cell of an emoticon page grid, showing an emoticon's text content in a label, or a
 * delete cell where isDelBtn reports one. getView reuses convertView through a ViewHolder tag and
 * fills the cell. It then attaches a click handler that forwards to mOnEmoticonClickListener with
 * Contacts.EMOTICON_CLICK_TEXT. Last it calls layoutItem, which sizes the cell from the height of
 * the grid's parent, clamped between mItemHeightMin and mItemHeightMax.
 */
package cn.net.vellazo.portal.widget.emoji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.common.Contacts;

public class EmoticonGridAdapter extends sj.keyboard.adpater.EmoticonsAdapter<sj.keyboard.data.EmoticonEntity> {

    public EmoticonGridAdapter(Context mContext, sj.keyboard.data.EmoticonPageEntity emoticonPageEntity, sj.keyboard.interfaces.EmoticonClickListener emoticonClickListener) {
        super(mContext, emoticonPageEntity, emoticonClickListener);
    }

    /**
     * Runs on every getView call, so each bound cell's height follows the parent's current
     * measured height.
     */
    protected void layoutItem(ViewHolder holder, ViewGroup parent) {
        //region 表情模式
        if (mDefalutItemHeight != mItemHeight) {
            //修复item高度，保证和要求一致
            holder.label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        }
        // mItemHeightMax falls back to mItemHeight * mItemHeightMaxRatio and mItemHeightMin to
        // mItemHeight only when they are still 0, so values already set are kept.
        mItemHeightMax = mItemHeightMax == 0 ? (int) (mItemHeight * mItemHeightMaxRatio) : mItemHeightMax;
        mItemHeightMin = mItemHeightMin == 0 ? mItemHeight : mItemHeightMin;
        //取得父布局被GridView允许占据的最大空间
        int reqH = ((View) parent.getParent()).getMeasuredHeight();
        // Height is reqH / getLine() clamped to at most mItemHeightMax and at least mItemHeightMin.
        // Example: reqH 600, getLine() 4 gives 150; mItemHeightMax 120 gives 120; mItemHeightMin 100
        // leaves 120. Before the parent is measured reqH is 0, so the result is mItemHeightMin. If
        // mItemHeightMin > mItemHeightMax, mItemHeightMin wins. getLine() must not be 0.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (Math.max(Math.min(reqH / mEmoticonPageEntity.getLine(), mItemHeightMax), mItemHeightMin)));
        holder.container.setLayoutParams(lp);
        //endregion
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the item root's own layout_ attributes are ignored;
            // layoutItem supplies the container's params instead.
            convertView = mInflater.inflate(cn.net.vellazo.portal.R.layout.item_emoticon_grid, null);
            holder.root = convertView;
            holder.container = (LinearLayout) convertView.findViewById(cn.net.vellazo.portal.R.id.container);
            holder.label = (TextView) convertView.findViewById(cn.net.vellazo.portal.R.id.emoticon_item);
            // Stored as the tag so recycled views skip the three lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final boolean isDelBtn = isDelBtn(position);
        //获得的Model可能为空
        final sj.keyboard.data.EmoticonEntity emoticonEntity = mData.get(position);
        // Delete cell: the bg_del background is set and the label text is emptied.
        if (isDelBtn) {
            holder.container.setBackgroundResource(R.drawable.emoticon_item_bg_selected);
            holder.label.setBackgroundResource(cn.net.vellazo.portal.R.drawable.bg_del);
            holder.label.setText("");
        } else {
            //删除按钮无文字
            holder.label.setVisibility(View.VISIBLE);
            if (emoticonEntity != null) {
                holder.label.setBackgroundResource(R.color.white);
                holder.label.setText(emoticonEntity.getContent());
                holder.container.setBackgroundResource(R.drawable.emoticon_item_bg_selected);
            }
        }

        // A new listener is set on each bind, replacing the previous position's; it captures this
        // position's isDelBtn and entity, and a null entity is still passed on.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //容错
                if (mOnEmoticonClickListener != null) {
                    mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, Contacts.EMOTICON_CLICK_TEXT, isDelBtn);
                }
            }
        });
        layoutItem(holder, parent);
        return convertView;
    }


    /**
     * Caches the item's root, container and label so getView can rebind a recycled view without
     * findViewById.
     */
    public static class ViewHolder {
        public View root;
        public LinearLayout container;
        public TextView label;
    }
}
