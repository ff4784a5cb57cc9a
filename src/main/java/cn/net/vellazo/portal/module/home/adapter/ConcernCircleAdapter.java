/*
 * Binds each circle entry into one grid cell of the user's circle list. The entry type picks the
 * cell's content: type 1 is a fixed search cell, type 2 is a fixed create-circle cell, and any
 * other type shows the circle's own logo and name. The top marker image is hidden in every case.
 * An update marker is drawn to the left of the label only when the entry reports a new thread.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ConInsCircleBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ConcernCircleAdapter extends BaseQuickAdapter<ConInsCircleBean, BaseViewHolder> {
    public ConcernCircleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConInsCircleBean item) {
        TextView homeConMyCirItemTv = helper.getView(R.id.homeConMyCirItemTv);
        ImageView homeConMyCirItemIv = helper.getView(R.id.homeConMyCirItemIv);
        ImageView homeConMyCirTopItemIv = helper.getView(R.id.homeConMyCirTopItemIv);
        if (item.getType()==1) {
            // The shown logo URL (or, for a fixed cell, its icon's name) is stored as a tag under
            // this view's id. The image is only reset when the tag differs, so a recycled cell that
            // already shows this logo is not redrawn.
            if (!TextUtils.equals("ic_con_search", (String) homeConMyCirItemIv.getTag(R.id.homeConMyCirItemIv))) {
                homeConMyCirItemIv.setImageResource(R.drawable.ic_con_search);
                homeConMyCirItemIv.setTag(R.id.homeConMyCirItemIv, "ic_con_search");
            }
            homeConMyCirItemTv.setText("搜  索");
        } else  if (item.getType()==2){
            if (!TextUtils.equals("ic_con_create", (String) homeConMyCirItemIv.getTag(R.id.homeConMyCirItemIv))) {
                homeConMyCirItemIv.setImageResource(R.drawable.ic_con_create);
                homeConMyCirItemIv.setTag(R.id.homeConMyCirItemIv, "ic_con_create");
            }
            homeConMyCirItemTv.setText("创建圈子");
        }else {
            // With an empty logo, neither the image nor its tag is touched here.
            if (!TextUtils.isEmpty(item.getCircleLogo())) {
                if (!TextUtils.equals(item.getCircleLogo(), (String) homeConMyCirItemIv.getTag(R.id.homeConMyCirItemIv))) {
                    GlideUtils.loadImageRound(mContext, homeConMyCirItemIv, item.getCircleLogo());
                    homeConMyCirItemIv.setTag(R.id.homeConMyCirItemIv, item.getCircleLogo());
                }
            }
            // Names longer than five characters are broken into lines. A newline goes before each
            // index i where (i + 1) is a multiple of 6, so the first line holds 5 characters and
            // later lines hold 6. Example: "ABCDEFGHIJKL" becomes "ABCDE\nFGHIJK\nL". Names of up
            // to five characters are kept on one line.
            String name = item.getCircleName().trim();
            StringBuffer sbStr = new StringBuffer();
            if (name.length() > 5) {
                for (int i = 0; i < name.length(); i++) {
                    if ((i + 1) % 6 == 0) {
                        sbStr.append("\n");
                    }
                    sbStr.append(name.charAt(i));
                }
            } else {
                sbStr.append(name);
            }
            homeConMyCirItemTv.setText(sbStr.toString());
        }
        // The top marker is never shown by this adapter. It is set on every bind because cells are
        // reused.
        homeConMyCirTopItemIv.setVisibility(View.GONE);
        // Both branches set the compound drawables, so a reused cell never keeps the marker from
        // its last entry. setCompoundDrawables draws using the drawable's own bounds, which is why
        // the bounds are set to the minimum size first; without them the marker would have no
        // size.
        if (item.isUpdateThread()) {
            Drawable  drawable = mContext.getResources().getDrawable(R.drawable.home_update_circle);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            homeConMyCirItemTv.setCompoundDrawables(drawable, null,null,null);
        }else {
            homeConMyCirItemTv.setCompoundDrawables(null, null,null,null);
        }

    }

    /**
     * The id is the row position itself, so an id stays with a place in the list rather than with
     * an entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
