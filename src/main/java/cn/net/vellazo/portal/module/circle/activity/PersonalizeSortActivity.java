/*
 * Shows a member's theme categories as a drag-sortable list and saves each new order. After
 * leaguerId is injected from the intent, initViews asks the presenter for the list. The result
 * callback then either shows an empty state or builds the adapter and attaches SortItemUtil. Each
 * drag release sends the adapter's current theme id order with leaguerId, and a successful save
 * posts an event so the circle's bottom info refreshes.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.SpcialSortBean;
import cn.net.vellazo.portal.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.portal.adapter.SpecialSortAdapter;
import cn.net.vellazo.portal.presenter.SpecialSortPresenter;
import cn.net.vellazo.portal.presenter.SpecialSortView;
import cn.net.vellazo.portal.utils.SortItemUtil;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/personalize_sort")
public class PersonalizeSortActivity extends GfanBaseActivity<SpecialSortView, SpecialSortPresenter>
    implements SpecialSortView {

  RecyclerView sortRV;
  private SpecialSortAdapter adapter;
  @Autowired int leaguerId;
  private List<SpcialSortBean> themeList;

  /**
   * Copies theme ids in list order; for example, items with ids 7, 3 and 9 give {7, 3, 9}, and an
   * empty list gives an empty array.
   */
  private int[] getThemeIds(List<SpcialSortBean> data) {
    int[] array = new int[data.size()];
    for (int i = 0; i < data.size(); i++) {
      array[i] = data.get(i).getThemeId();
    }
    return array;
  }

  /**
   * Called only after showSpecialSorts has checked that themeList is non-null and non-empty.
   */
  private void initData() {
    adapter = new SpecialSortAdapter(themeList);
    sortRV.setLayoutManager(new LinearLayoutManager(this));
    sortRV.setAdapter(adapter);
    new SortItemUtil(this, sortRV, themeList, new SortItemUtil.Listener() {
      @Override
      public void onTouchDown(View itemView) {
        itemView.setBackgroundResource(R.drawable.drop_bk_nodrak);
        itemView.findViewById(R.id.item_sort_iv).setVisibility(View.GONE);
      }

      @Override
      public void onTouchUp(View itemView, int parentId) {
        itemView.setBackgroundColor(Color.TRANSPARENT);
        itemView.findViewById(R.id.item_sort_iv).setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("themeIds", getThemeIds(adapter.getData()));
        map.put("leaguerId", leaguerId);
        showDialog();
        mPresenter.submitSpecialSort(map);
      }
    }).bindSort();
  }

  @Override
  public void showSpecialSorts(BaseResponse<List<SpcialSortBean>> response) {
    showCompleted();
    themeList = response.getResult();
    // A null result and an empty result both show the no-data message and skip building the list.
    if (themeList == null || themeList.isEmpty()) {
      showNoData("暂无主题分类");
      return;
    }
    initData();
  }

  @Override
  public void showSortSaved() {
    dismissDialog();
    EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_special_sort;
  }

  @Override
  protected SpecialSortPresenter initPresenter() {
    return new SpecialSortPresenter(this);
  }

  @Override
  protected void initViews() {
    super.initViews();
    enableSliding = true;
    ImmersionBar statusBar = ImmersionBar.with(mContext);
    statusBar.statusBarDarkFont(true);
    statusBar.init();
    // Injection must come before the load request, so that leaguerId carries the intent value
    // instead of 0.
    ARouter.getInstance().inject(this);
    HashMap<String, Object> map = new HashMap<>();
    map.put("leaguerId", leaguerId);
    mPresenter.loadSpecialSorts(map);
  }

  @Override
  public void showSortError(String resultError) {
    dismissDialog();
    ToastUtil.showToast(this, resultError);
  }
}
