/*
 * Shows a vertical list of phone brands with an alphabet side index and a header section of other
 * product blocks, both filled from one presenter request. initViews sends the request, then builds
 * a wrapper adapter. That adapter places a header row, which holds a nested RecyclerView using
 * ProductAdapter over multyItems, ahead of the brand rows from PhoneListAdapter over dataBeans. On
 * success, parseJSONWithJSONObject sorts each result block by its view mode into header items or
 * brand entries. It then pushes both lists to their adapters, the IndexBar and the suspension
 * decoration. The other load and refresh callbacks only end the loading state.
 */
package cn.net.vellazo.portal.module.playphone.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.PhoneBrandBean;
import cn.net.vellazo.portal.bean.ProductDataBean;
import cn.net.vellazo.portal.module.playphone.adapter.DividerItemDecoration2;
import cn.net.vellazo.portal.module.playphone.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import cn.net.vellazo.portal.module.playphone.adapter.PhoneListAdapter;
import cn.net.vellazo.portal.module.playphone.adapter.ProductAdapter;
import cn.net.vellazo.portal.module.playphone.adapter.ProductMultyItem;
import cn.net.vellazo.portal.module.playphone.adapter.ViewHolder;
import cn.net.vellazo.portal.module.playphone.mvp.ProductContacts;
import cn.net.vellazo.portal.module.playphone.mvp.ProductPrensenter;
import cn.net.vellazo.portal.utils.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductFragment extends GfanBaseFragment<ProductContacts.IView, ProductPrensenter> implements ProductContacts.IView {

    @BindView(R.id.product_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    /**
     * Assigned while it is added to the RecyclerView in initSortRv; it receives the parsed brand
     * list after each successful load.
     */
    private SuspensionDecoration mDecoration;
    HeaderRecyclerAndFooterWrapperAdapter headerRecyclerAndFooterWrapperAdapter;
    LinearLayoutManager layoutManager;
    PhoneListAdapter phoneListAdapter;
    ProductAdapter productAdapter;
    /**
     * Brand entries taken only from PC04 blocks; PhoneListAdapter, the suspension decoration and
     * the IndexBar all read this same list.
     */
    private List<PhoneBrandBean> dataBeans = new ArrayList<>();
    /**
     * Header items built from PC01 to PC03 blocks, shown by the nested ProductAdapter.
     */
    private List<ProductMultyItem> multyItems = new ArrayList<>();

    @Override
    protected ProductPrensenter initPresenter() {
        return new ProductPrensenter(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.play_phone_fragment_product;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The request goes out before initSortRv runs, yet the success path uses phoneListAdapter,
        // mIndexBar, mDecoration and the wrapper adapter, so the response must arrive after
        // initSortRv has returned.
        getData();
        initSortRv();
    }


    @Override
    public void getData() {
        super.getData();
        // The parameter map is empty, so this fragment adds no filters to the request.
        HashMap<String, String> map = new HashMap<>();
        mPresenter.getProductData(map);
    }

    private void initSortRv() {

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        phoneListAdapter = new PhoneListAdapter(dataBeans);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);


        // Only header binding is overridden; brand rows are bound by the wrapped PhoneListAdapter.
        headerRecyclerAndFooterWrapperAdapter = new HeaderRecyclerAndFooterWrapperAdapter(phoneListAdapter) {
            @Override

            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                RecyclerView mTagRv = holder.getView(R.id.product_header_rv);
                mTagRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                mTagRv.setHasFixedSize(true);
                mTagRv.setNestedScrollingEnabled(false);
                // Each header bind creates a new ProductAdapter over the same multyItems list and
                // stores it in productAdapter, so the field refers to the adapter most recently
                // attached.
                productAdapter = new ProductAdapter(multyItems);
                mTagRv.setAdapter(productAdapter);
            }
        };
        // Registers the header layout with multyItems as its data; getHeaderViewCount, read just
        // below, depends on this call coming first.
        headerRecyclerAndFooterWrapperAdapter.setHeaderView(R.layout.play_phone_product_header_layout, multyItems);
        // The decoration is created with the wrapper's header count, so it can account for the
        // header rows placed ahead of the brand rows.
        mRecyclerView.setAdapter(headerRecyclerAndFooterWrapperAdapter);
        //头部
        mRecyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(getContext(), dataBeans)
                .setHeaderViewCount(headerRecyclerAndFooterWrapperAdapter.getHeaderViewCount()));
        // The divider follows the list orientation, which is vertical here.
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(getActivity(), layoutManager.getOrientation()));

        // The index bar gets its hint view and layout manager now; it gets its brand data and
        // header count only after parsing.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)
                .setmLayoutManager(layoutManager);


    }

    @Override
    public void onLoadSuccess(BaseResponse<List<ProductDataBean>> data) {
        showCompleted();
    }

    @Override
    public void onLoadError(String msg) {
        showCompleted();
    }

    @Override
    public void onSuccessGetData(BaseResponse<List<ProductDataBean>> data) {
        showCompleted();
        // If the result fails checkListNotNull, the no-data text is shown and the lists and
        // adapters are left unchanged.
        if (Utils.checkListNotNull(data.getResult())) {
            parseJSONWithJSONObject(data.getResult());
        } else {
            showNoData("暂无数据");

        }
    }

    /**
     * Example: blocks with view modes PC02, PC04 with three content entries, and PC01 yield
     * multyItems [HOT_BRAND, PHONE_RANKING] plus three brand entries. Any other code is skipped.
     */
    private void parseJSONWithJSONObject(List<ProductDataBean> data) {

        for (int i = 0; i < data.size(); i++) {

            // The string switch throws a NullPointerException if a block's view mode is null;
            // unmatched codes fall to default and are dropped.
            switch (data.get(i).getView_mode()) {
                case "PC01":
                    multyItems.add(new ProductMultyItem(ProductMultyItem.PHONE_RANKING, data.get(i)));
                    break;
                case "PC02":
                    multyItems.add(new ProductMultyItem(ProductMultyItem.HOT_BRAND, data.get(i)));
                    break;
                case "PC03":
                    multyItems.add(new ProductMultyItem(ProductMultyItem.RELATED_TOPICS, data.get(i)));
                    break;
                case "PC04":
                {
                    // Copies the name, url, initial, id and cover of each content entry into a new
                    // PhoneBrandBean for the brand list.
                    for (int m = 0; m < data.get(i).getContent_list().size(); m++) {
                        PhoneBrandBean phoneListBean = new PhoneBrandBean();
                        phoneListBean.setName(data.get(i).getContent_list().get(m).getName());
                        phoneListBean.setUrl(data.get(i).getContent_list().get(m).getUrl());
                        phoneListBean.setInitial(data.get(i).getContent_list().get(m).getInitial());
                        phoneListBean.setId(data.get(i).getContent_list().get(m).getId());
                        phoneListBean.setCover(data.get(i).getContent_list().get(m).getCover());
                        dataBeans.add(phoneListBean);
                    }
                }
                break;
                default:
                    break;
            }

        }
        // If the header has not been bound yet, no adapter exists, so a standalone one is created
        // to give setNewData a target.
        if (productAdapter == null) {
            productAdapter = new ProductAdapter(multyItems);
        }
        productAdapter.setNewData(multyItems);
        phoneListAdapter.setNewData(dataBeans);
        // The index bar gets the brand list and the current header count, then redraws.
        mIndexBar.setmSourceDatas(dataBeans)
                .setHeaderViewCount(headerRecyclerAndFooterWrapperAdapter.getHeaderViewCount())
                .invalidate();
        // Notifies the wrapper so both the header row and the brand rows rebind with the new data.
        headerRecyclerAndFooterWrapperAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(dataBeans);
    }

    @Override
    public void onFailGetData(BaseResponse<List<ProductDataBean>> data) {
        // Failure keeps whatever is already shown and only ends the loading state.
        showCompleted();
    }


    @Override
    public void onRefreshSuccess(BaseResponse<List<ProductDataBean>> data) {
        showCompleted();
    }

    @Override
    public void onRefreshFail(BaseResponse data) {
        showCompleted();
    }


}
