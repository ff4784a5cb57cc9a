/*
 * Connects a TaoBaoKeDiscountsDialog to its inflated views. The constructor fills the dialog's
 * nine view fields from source and attaches debounced click listeners. The search and discount
 * buttons go to onViewClicked with the tapped view, and the close button goes to clickClose.
 * unbind clears those fields and the three listeners, and may be called only once.
 */
package cn.net.vellazo.portal.module.post.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

/**
 * 淘口令
 */
public class TaoBaoKeDiscountsDialog_ViewBinding implements Unbinder {
    private TaoBaoKeDiscountsDialog target;

    private View searchTvView;

    private View discountsTvView;

    private View closeView;

    @UiThread
    public TaoBaoKeDiscountsDialog_ViewBinding(final TaoBaoKeDiscountsDialog target, View source) {
        this.target = target;

        // Typed lookups throw when the id is missing or the view has another class, so the layout
        // must contain every one of these ids.
        target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTklContentTv = Utils.findRequiredViewAsType(source, R.id.tkl_content_tv, "field 'mTklContentTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tkl_search_tv, "field 'mTklSearchTv' and method 'onViewClicked'");
        target.mTklSearchTv = Utils.castView(view, R.id.tkl_search_tv, "field 'mTklSearchTv'", TextView.class);
        searchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so onViewClicked can branch on its id; both buttons
                // share that one handler.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tkl_discounts_tv, "field 'mTklDiscountsTv' and method 'onViewClicked'");
        target.mTklDiscountsTv = Utils.castView(view, R.id.tkl_discounts_tv, "field 'mTklDiscountsTv'", TextView.class);
        discountsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvOriginPrice is bound to the tv_discounts_price id, the view that the dialog strikes
        // through.
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounts_price, "field 'tvOriginPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
        target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", TextView.class);
        // The close button gets no dialog field; only its listener is kept, through closeView.
        view = Utils.findRequiredView(source, R.id.dialog_close, "method 'clickClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaoBaoKeDiscountsDialog target = this.target;
        // Throws on a second call because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageIv = null;
        target.mTitleTv = null;
        target.mTklContentTv = null;
        target.mTklSearchTv = null;
        target.mTklDiscountsTv = null;
        target.tvOriginPrice = null;
        target.tvPrice = null;
        target.tvDiamond = null;
        target.tvQuan = null;

        // The saved view references let the listeners be detached after the dialog's fields are
        // already null.
        searchTvView.setOnClickListener(null);
        searchTvView = null;
        discountsTvView.setOnClickListener(null);
        discountsTvView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
