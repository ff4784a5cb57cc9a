/*
 * Shows the phones of one item, chosen by the routed id and titled with the routed name, under
 * four sort tabs: hot, recommend, price and new. Each tab tap calls setSelect with its index. In
 * one fragment transaction, setSelect swaps the fragment in phone_detail_fl for a new
 * PhoneDetailFragment built from id and a sort key, after resetTab has greyed every tab. The price
 * tab alternates ascending and descending through priceTag.
 */
package cn.net.vellazo.portal.module.playphone.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.module.playphone.fragment.PhoneDetailFragment;
import cn.net.vellazo.portal.mvp.BaseMvp;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/app/phone_detail_list")
public class PhoneDetailActivity extends GfanBaseActivity {
    private FragmentManager fragmentManager;
    /**
     * Transaction from the latest setSelect call; setSelect replaces it with a new one each time.
     */
    private FragmentTransaction transaction;
    /**
     * Fragment currently placed in phone_detail_fl, or null before the first selection.
     */
    private PhoneDetailFragment phoneDetailFragment;
    /**
     * Filled by ARouter.inject from the "name" extra and used as the screen title.
     */
    @Autowired
    String name;
    /**
     * Filled from the "id" extra and passed to every PhoneDetailFragment this screen creates.
     */
    @Autowired
    int id;
    @BindView(R.id.hot)
    TextView mTvHot;
    @BindView(R.id.iv_hot)
    ImageView mIvHot;
    @BindView(R.id.recommond)
    TextView mTvRecommond;
    @BindView(R.id.price)
    TextView mTvPrice;
    @BindView(R.id.iv_price)
    ImageView mIvPrice;
    @BindView(R.id.new_product)
    TextView mTvNewProduct;
    /**
     * Direction for the next price tap: 0 means the next tap sorts ascending, 1 means descending.
     * Choosing any other tab sets it back to 0.
     */
    private int priceTag;

    @Override
    protected int getLayoutId() {
        return R.layout.play_phone_activity_phone_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // Injection has to come before setTitle(name) and setSelect(0), because both read the
        // routed fields.
        ARouter.getInstance().inject(this);
        fullScreen();
        enableSliding = true;
        setTitle(name);

        // Opens on the hot tab; priceTag is still 0 here, so the first price tap sorts ascending.
        setSelect(0);
    }


    /**
     * Tab handlers map each tab to a setSelect index: hot 0, recommend 1, price 2, new 3. Tapping
     * the active tab builds its fragment again, and on price it also flips the direction.
     */
    @OnClick(R.id.hot)
    void getHotData() {
        setSelect(0);
    }

    @OnClick(R.id.recommond)
    void getRecommondData() {
        setSelect(1);
    }

    @OnClick(R.id.price)
    void getPriceData() {
        setSelect(2);
    }

    @OnClick(R.id.new_product)
    void getNewProductData() {
        setSelect(3);
    }

    /**
     * This screen has no presenter; initPresenter returns null, and nothing in this class calls
     * one.
     */
    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    /**
     * Removes the current fragment, resets every tab's style, then adds a new fragment for the
     * chosen sort and highlights its tab. Each call adds another fragment to phone_detail_fl;
     * the previous one is removed, so only one stays attached.
     */
    private void setSelect(int position){
        if(phoneDetailFragment!=null){
            transaction.hide(phoneDetailFragment);
        }
        resetTab();
        // A new transaction for each selection, so the removal of the old fragment and the add of
        // the new one below commit together.
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        switch (position){
            case 0:
                if(phoneDetailFragment!=null){
                    transaction.remove(phoneDetailFragment);
                }
                // The new fragment gets the routed id and the sort key "hot".
                phoneDetailFragment = PhoneDetailFragment.newInstance(id,"hot");
                transaction.add(R.id.phone_detail_fl,phoneDetailFragment);
                transaction.show(phoneDetailFragment);

                // Highlights only the chosen tab; resetTab has already set every tab back to the
                // unselected color.
                mTvHot.setTextColor(getResources().getColor(R.color.gfan_color_00B4B4));
                mIvHot.setImageResource(R.drawable.hot_selected);

                // Leaving the price tab resets its direction, so the next price tap starts
                // ascending again.
                priceTag = 0;
                break;
            case 1:
                if(phoneDetailFragment!=null){
                    transaction.remove(phoneDetailFragment);
                }
                phoneDetailFragment = PhoneDetailFragment.newInstance(id,"recommend");
                transaction.add(R.id.phone_detail_fl,phoneDetailFragment);
                transaction.show(phoneDetailFragment);
                mTvRecommond.setTextColor(getResources().getColor(R.color.gfan_color_00B4B4));
                priceTag = 0;
                break;
            case 2:
                if(phoneDetailFragment!=null){
                    transaction.remove(phoneDetailFragment);
                }
                // Three price taps in a row: with priceTag 0 the first builds "price_asc" and sets
                // 1, the second builds "price_desc" and sets 0, the third is ascending again. The
                // price icon follows the same order.
                if(priceTag == 0){
                    mIvPrice.setImageResource(R.drawable.price_selected_asc);
                    phoneDetailFragment = PhoneDetailFragment.newInstance(id,"price_asc");
                    priceTag = 1;
                }else if(priceTag == 1){
                    mIvPrice.setImageResource(R.drawable.price_selected_desc);
                    phoneDetailFragment = PhoneDetailFragment.newInstance(id,"price_desc");
                    priceTag = 0;
                }
                transaction.add(R.id.phone_detail_fl,phoneDetailFragment);
                transaction.show(phoneDetailFragment);
                mTvPrice.setTextColor(getResources().getColor(R.color.gfan_color_00B4B4));

                break;
            case 3:
                if(phoneDetailFragment!=null){
                    transaction.remove(phoneDetailFragment);
                }
                phoneDetailFragment = PhoneDetailFragment.newInstance(id,"new");
                transaction.add(R.id.phone_detail_fl,phoneDetailFragment);
                transaction.show(phoneDetailFragment);
                mTvNewProduct.setTextColor(getResources().getColor(R.color.gfan_color_00B4B4));
                priceTag = 0;
                break;
            default:
                break;
        }
        // commit schedules the remove, add and show as one unit on the main thread rather than
        // running them at once.
        transaction.commit();
    }

    /**
     * Returns all four tab labels to the unselected color, and the hot and price icons to their
     * unselected images; recommend and new have no icon fields.
     */
    private void resetTab(){
        mTvHot.setTextColor(getResources().getColor(R.color.gfan_color_333333));
        mIvHot.setImageResource(R.drawable.hot_unselected);

        mTvRecommond.setTextColor(getResources().getColor(R.color.gfan_color_333333));

        mTvPrice.setTextColor(getResources().getColor(R.color.gfan_color_333333));
        mIvPrice.setImageResource(R.drawable.price_unselected);

        mTvNewProduct.setTextColor(getResources().getColor(R.color.gfan_color_333333));
    }
}
