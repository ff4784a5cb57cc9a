/*
 * Binds each category of one circle to a colored label in a list. Tapping a label reports the
 * circle and that category through the category callback, then signals the finish callback so the
 * host can close. The circle is fixed at construction, so every row reports the same circle.
 * Backgrounds repeat in a fixed pattern of nine by adapter position.
 */
package cn.net.vellazo.portal.circle.adapter2;

import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SelectCircleBean;
import cn.net.vellazo.portal.circle.callback.ActionCallback;
import cn.net.vellazo.portal.circle.callback.CategoryCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @des CategoryAdapter
 */


public class CategoryAdapter extends BaseQuickAdapter<SelectCircleBean.CircleListBean.CategoryListBean, BaseViewHolder> {

    /**
     * Either callback may be null; the click handler checks each one before calling it.
     */
    private CategoryCallback categoryCallback;
    private ActionCallback finishCallback;
    private SelectCircleBean.CircleListBean circleBean;

    public CategoryAdapter(int layoutResId, @Nullable List<SelectCircleBean.CircleListBean.CategoryListBean> data, SelectCircleBean.CircleListBean circleBean, CategoryCallback categoryCallback, ActionCallback finishCallback) {
        super(layoutResId, data);
        this.categoryCallback = categoryCallback;
        this.circleBean = circleBean;
        this.finishCallback = finishCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCircleBean.CircleListBean.CategoryListBean item) {
        TextView txtCategory = (TextView) helper.getView(R.id.txt_categroy);
        txtCategory.setText(item.getCategory_name());
        // Position modulo 9 picks one of three backgrounds; for example, position 13 gives 4,
        // which selects category_bg_2. If the holder has no adapter position, the remainder is -1,
        // no case matches, and the background is left unchanged.
        switch (helper.getAdapterPosition() % 9) {
            case 0:
            case 4:
            case 8:
                txtCategory.setBackgroundResource(R.drawable.category_bg_2);
                break;
            case 1:
            case 5:
            case 6:
                txtCategory.setBackgroundResource(R.drawable.category_bg_3);
                break;
            case 2:
            case 3:
            case 7:
                txtCategory.setBackgroundResource(R.drawable.category_bg_4);
                break;
        }
        // Selection is reported before finish, so the receiver gets the choice before the host is
        // told the flow is done.
        helper.itemView.setOnClickListener(v -> {
            if (categoryCallback != null) {
                categoryCallback.onCategorySelected(circleBean, item);
            }
            if (finishCallback != null) {
                finishCallback.onFinish();
            }
        });
    }
}
