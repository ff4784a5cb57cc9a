/*
 * Binds product entries into rows showing a cover, short name, OS and screen size, detail text and
 * a star grade, and reports the product id of a tapped row through its own OnClickListener
 * interface. The layout resource is passed to the BaseQuickAdapter constructor, so every view id
 * read in convert must exist in that layout.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.UserPhoneTypeBean;
import cn.net.vellazo.portal.module.playphone.view.StarGradeBar;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyProductLibraryAdapter extends BaseQuickAdapter<UserPhoneTypeBean, BaseViewHolder> {

    private OnClickListener mOnClickListener;

    public MyProductLibraryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder helper, final UserPhoneTypeBean item) {

        ImageView imageView = helper.getView(R.id.phone_library_iv_head_portrait);
        TextView phoneTitle = helper.getView(R.id.phone_library_tv_phone_title);
        TextView screenVer = helper.getView(R.id.phone_library_tv_phone_ver);
        TextView phoneDetial = helper.getView(R.id.phone_library_tv_phone_screen);
        StarGradeBar gradeStars = helper.getView(R.id.phone_library_tv_phone_grade_stars);
        TextView gradeStarsNum = helper.getView(R.id.phone_library_tv_phone_grade_stars_num);

        GlideUtils.loadImage(mContext, item.getCorver(), imageView);
        phoneTitle.setText(item.getShort_name());
        // Joins two labelled fields into one line. A null OS or screen size is printed as the text
        // "null" by string concatenation.
        screenVer.setText("系统: "+item.getOs()+"     屏幕: "+item.getScreen_size());
        phoneDetial.setText(item.getProduct_detial());

        gradeStarsNum.setText(""+item.getProduct_grade());
        // The numeric text shows the grade unchanged, while the star bar receives it cast to int,
        // which drops any fraction.
        gradeStars.setRating(1, (int) item.getProduct_grade());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, MyProductLibraryAdapter.class);

                // The product id is read when the tap happens, from the item bound to this row.
                // Taps do nothing while no listener is set.
                if(mOnClickListener != null){
                    int productId = item.getId();
                    mOnClickListener.onClick(productId);
                }
            }
        });
    }

    public void setOnClickListener(MyProductLibraryAdapter.OnClickListener onClickListener){
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener{

        void onClick(int id);
    }
}
