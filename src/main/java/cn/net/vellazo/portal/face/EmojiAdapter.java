/*
 * Binds each emoji drawable id into a square cell sized so that seven fit across the screen, and
 * swaps -1 for the delete button's drawable.
 */
package cn.net.vellazo.portal.face;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * 表情列表适配器，-1 表示删除按钮
 */
public class EmojiAdapter extends AbsBaseViewItem<Integer,BaseViewHolder>{

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_emoji;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, Integer data, int position) {

        if(data==-1){
            data=R.drawable.delete_emoji;
        }
        GlideImageLoader2.loadResourceImageSimple(context,(ImageView) holder.getView(R.id.img),data);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Width is the screen width minus 30dp and six 10dp gaps, split seven ways: at 1080px and
        // 3px per dp, (1080-90-180)/7 = 115px.
        layoutParams.width=(GfanApplication.screenWidth- ScreenTools.dip2px(context,30)-ScreenTools.dip2px(context,10)*6)/7;
        layoutParams.height=layoutParams.width;
        holder.itemView.setLayoutParams(layoutParams);
    }

}
