/*
 * Binds search-result products: cover image, name, one line joining OS and screen size, camera
 * text, and a star bar with the numeric grade beside it.
 */
package cn.net.vellazo.portal.module.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideUtils;
import cn.net.vellazo.portal.widget.rating.CBRatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchProListAdapter extends BaseQuickAdapter<SearchResultBean.ProductListBean, BaseViewHolder> {

    public SearchProListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.ProductListBean item) {
        ImageView iv = helper.getView(R.id.searchProIv);
        TextView tv = helper.getView(R.id.searchProTitleTv);
        TextView sysTv = helper.getView(R.id.searchProSysTv);
        TextView headerTv = helper.getView(R.id.searchProHeaderTv);
        CBRatingBar ratingBar = helper.getView(R.id.searchRatingRb);
        TextView gradeNumTv = helper.getView(R.id.searchProGradeNumTv);

        GlideUtils.loadImage(mContext, item.getProduct_cover(), iv);
        tv.setText(String.valueOf(item.getProduct_name()));
        // Two labelled fields, each passed through Utils.getText, are joined with four spaces into
        // one line.
        sysTv.setText("系统 : " + Utils.getText(item.getOs()) + "    屏幕 : " + Utils.getText(item.getMain_screen_size()));
        headerTv.setText(String.valueOf(Utils.getText(item.getCamera())));

        // The maximum is set before the progress on each bind, so the grade is applied against a
        // 10-step scale. The same grade is printed as text next to the bar.
        ratingBar.setStarMaxProgress(10);
        ratingBar.setStarProgress(item.getGrade());
        gradeNumTv.setText(String.valueOf(item.getGrade()));

    }
}
