/*
 * Shows an alias's theme categories in a drag-to-reorder list and saves each new order. Setup
 * reads leaguerId from the intent and asks the presenter for the categories, and the result
 * arrives through onOkGetCategory or through initCache for cached data. Both paths build the
 * adapter and attach SortItemUtil. On each drag release the full id order is sent to specialSort,
 * and success posts an event so other screens can refresh.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.SpcialSortBean;
import cn.net.vellazo.portal.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.portal.module.circle.adapter.CSpecailSortAdapter;
import cn.net.vellazo.portal.module.circle.mvp.CSpecialSortContacts;
import cn.net.vellazo.portal.module.circle.mvp.CSpecialSortPresenter;
import cn.net.vellazo.portal.utils.SortItemUtil;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的马甲排序
 */
@Route(path = "/app/circle_special_sort")
public class CSpecialSortActivity extends GfanBaseActivity<CSpecialSortContacts.IView, CSpecialSortPresenter> implements CSpecialSortContacts.IView {

    @BindView(R.id.sortRV)
    RecyclerView sortRV;
    private List<SpcialSortBean> listBean;
    private int leaguerId;
    private CSpecailSortAdapter adapter;

    @Override
    protected CSpecialSortPresenter initPresenter() {
        return new CSpecialSortPresenter(this);
    }


    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // Defaults to 0 when the intent has no leaguerId, and that value is still sent in the
        // category request.
        leaguerId = getIntent().getIntExtra("leaguerId", 0);
        HashMap<String, Object> map = new HashMap<>();
        map.put("leaguerId", leaguerId);
        mPresenter.getMyCategory(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_special_category_sort_activity;
    }

    /**
     * Keeps the list's current order, for example a list of theme ids [5, 9] that is dragged into
     * [9, 5] gives {9, 5}.
     */
    private int[] getIntArray(List<SpcialSortBean> listBean) {
        int[] ids = new int[listBean.size()];
        for (int i = 0; i < listBean.size(); i++) {
            ids[i] = listBean.get(i).getThemeId();
        }
        return ids;
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    @Override
    public void onOkSort() {
        dismissDialog();
        // On success it only notifies listeners; the screen stays open for more drags.
        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
    }

    @Override
    public void onNotOkSort(String mesage) {
        dismissDialog();
        ToastUtil.showToast(this, mesage);
    }

    @Override
    public void onOkGetCategory(BaseResponse<List<SpcialSortBean>> data) {
        // A null or empty result shows the no-data message and leaves the list without an adapter.
        showCompleted();
        listBean = data.getResult();
        if (listBean == null || listBean.isEmpty()) {
            showNoData("暂无主题分类");
        } else {
            initData();
        }
    }

    private void initData() {
        adapter = new CSpecailSortAdapter(listBean);
        sortRV.setLayoutManager(new LinearLayoutManager(this));
        sortRV.setAdapter(adapter);
        // The drag helper gets listBean and the adapter's view, and it calls back on touch down
        // and up to change the row's look.
        new SortItemUtil(this, sortRV, listBean, new SortItemUtil.Listener() {
            @Override
            public void onTouchDown(View viewByPosition) {
                viewByPosition.setBackgroundResource(R.drawable.circle_sort_move_bg);
                viewByPosition.findViewById(R.id.dev11).setVisibility(View.GONE);
            }

            @Override
            public void onTouchUp(View viewByPosition, int pos) {
                viewByPosition.setBackgroundColor(Color.TRANSPARENT);
                viewByPosition.findViewById(R.id.dev11).setVisibility(View.VISIBLE);
                HashMap<String, Object> map = new HashMap<>();
                // The order is read from adapter.getData() at release time, so the whole sequence
                // is sent, not just the moved item.
                map.put("themeIds", getIntArray(adapter.getData()));
                map.put("leaguerId", leaguerId);
                // The dialog shown here is closed by onOkSort or onNotOkSort.
                showDialog();
                mPresenter.specialSort(map);
            }
        }).bindSort();
    }

    @Override
    public void onNotOkGetCategory(String mesage) {
        showCompleted();
        ToastUtil.showToast(this, mesage);
    }

    /**
     * Cached data is shown without the empty check; a later non-empty network result runs initData
     * again and replaces the adapter and sort helper.
     */
    @Override
    public void initCache(List<SpcialSortBean> data) {
        listBean = data;
        initData();
    }
}
