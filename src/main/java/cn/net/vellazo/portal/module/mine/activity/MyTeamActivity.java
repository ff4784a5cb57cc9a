/*
 * Shows a paged, sortable list of team members together with a team summary that holds the member
 * count and a help link. init builds the title action, the list and the sort popup, then requests
 * the team info and the first page. Choosing an entry in the popup under the prize label stores
 * its index in orderBy and reloads the first page. Refresh and load-more both send that value as
 * order_by, so later pages keep the same ordering. Presenter callbacks end the loading indicators:
 * the first page replaces the list or shows an empty state, and later pages append.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MyTeamBean;
import cn.net.vellazo.portal.bean.MyTeamBeanInfo;
import cn.net.vellazo.portal.adapter2.MyTeamAdapter;
import cn.net.vellazo.portal.presenter.mine.MyTeamPresenter;
import cn.net.vellazo.portal.presenter.mine.MyTeamView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.widget.popup.SortPopupWindow;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/my_team")
public class MyTeamActivity extends BaseRecycleViewActivity<MyTeamView, MyTeamPresenter, MyTeamAdapter, MyTeamBean>
    implements MyTeamView {

  /**
   * Assigned by MyTeamActivity_ViewBinding from the layout and set back to null on unbind, so
   * these views are only usable while bound.
   */
  NavView navTitle;
  TextView tvMyPrize;
  TextView tvMemberCount;
  private SortPopupWindow<String> sortPopup;
  private List<String> sortItems;
  /**
   * Index of the chosen sort entry, 0 to 3 in the order of sortItems, defaulting to 0; it is sent
   * as order_by on every list request.
   */
  private int orderBy;
  /**
   * Stays null until onTeamInfoLoaded runs, so a click on the title action before that passes null
   * to intentPage.
   */
  private String helpUrl;

  /**
   * 获取团队数据信息
   */
  private void requestTeamInfo() {
    // The team info request carries no parameters.
    Map<String, Object> params = new HashMap<>();
    mPresenter.loadTeamInfo(params);
  }

  void sortPrize() {
  }

  void getShowPopwindow() {
    // From API 24 the popup height is set to the space between the label's visible bottom and the
    // screen bottom; for example, a screen 1920 px high with rect.bottom at 400 gives 1520. Below
    // API 24 the height set up by SortPopupWindow is kept.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Rect rect = new Rect();
      tvMyPrize.getGlobalVisibleRect(rect);
      int h =
          tvMyPrize.getResources().getDisplayMetrics().heightPixels - rect.bottom;
      sortPopup.setHeight(h);
    }
    sortPopup.showAsDropDown(tvMyPrize);

    //设置title箭头
    setPrizeIcon(R.drawable.ic_team_prize_none);
  }

  private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
    @Override
    public void onDismiss() {
      setPrizeIcon(R.drawable.ic_team_prize_got);
    }
  };

  private void setPrizeIcon(int id) {
    // setCompoundDrawables draws using the drawable's existing bounds, so they are set to its
    // minimum size first; without bounds the icon would not appear.
    Drawable rightArrow = getResources().getDrawable(id);
    rightArrow.setBounds(0, 0, rightArrow.getMinimumWidth(),
        rightArrow.getMinimumHeight());
    tvMyPrize.setCompoundDrawables(null, null, rightArrow, null);
  }

  private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
      // Dismissing first also fires dismissListener and restores the label icon before the list
      // reloads.
      sortPopup.dismiss();
      sortPopup.setSelection(i);

      switch (i) {
        case 0:
          orderBy = 0;
          break;
        case 1:
          orderBy = 1;
          break;
        case 2:
          orderBy = 2;
          break;
        case 3:
          orderBy = 3;
          break;
        // Positions outside 0 to 3 fall back to the first ordering.
        default:
          orderBy = 0;
          break;
      }
      // Reloads from the first page so the whole list follows the new ordering.
      getData();
      tvMyPrize.setText("我的奖励");
    }
  };

  private void initSortItems() {
    // The order of entries fixes the order_by values: 0 is time descending, 1 time ascending, 2
    // reward descending and 3 reward ascending.
    sortItems = new ArrayList<>();
    sortItems.add("按时间倒序");
    sortItems.add("按时间正序");
    sortItems.add("按奖励倒序");
    sortItems.add("按奖励正序");
  }

  private void initTitleAndList() {

    navTitle.getRightTv().setText("团队说明");
    navTitle.getRightTv().setTextSize(14);
    navTitle.getRightTv().setTextColor(getResources().getColor(R.color.sort_selected));
    navTitle.getRightTv().setVisibility(View.VISIBLE);
    navTitle.getRightTv().setOnClickListener(view -> {
      // Opens whatever help link the last team info response supplied.
      RouterUtils.getInstance().intentPage(helpUrl);
    });
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mAdapter = new MyTeamAdapter(R.layout.mine_my_team_item);
    init(mAdapter);
    // sortItems must be filled before the popup is built, because its constructor receives the
    // list.
    initSortItems();
    sortPopup = new SortPopupWindow<>(this, sortItems, itemClickListener);
    sortPopup.setOnDismissListener(dismissListener);
  }

  @Override
  public void getData() {
    super.getData();
    // Shows loading and requests the first page with the current orderBy; the result arrives in
    // onTeamFirstPageLoaded or onTeamFirstPageFailed.
    showLoading();
    Map<String, Object> params = new HashMap<>();
    params.put("order_by", orderBy);
    mPresenter.refreshTeams(params);
  }

  @Override
  public void getLoadMore() {
    super.getLoadMore();
    Map<String, Object> params = new HashMap<>();
    // Uses the same order_by as the first page, so appended pages continue that ordering.
    params.put("order_by", orderBy);
    mPresenter.loadMoreTeams(params);
  }

  @Override
  public void onTeamFirstPageFailed(BaseResponse<List<MyTeamBean>> response) {
    // Ends both the loading and refresh indicators before showing the server's error message.
    showCompleted();
    refreshCompleted();
    showError(response.getErrorMsg());
  }

  @Override
  public void onTeamNextPageLoaded(BaseResponse<List<MyTeamBean>> response) {

    showCompleted();
    loadCompleted();
    // A null or empty page shows a "no more data" toast and leaves the list unchanged.
    if (Utils.checkListNotNull(response.getResult())) {
      mAdapter.addItems(response.getResult());
    } else {
      ToastUtil.showToast(this, "没有更多数据了～");
    }
  }

  @Override
  public void onRefreshError(String e) {
  }

  @Override
  public void onTeamInfoLoaded(BaseResponse<MyTeamBeanInfo> response) {
    // A non-null response fills the member count label, for example "成员人数：12位" for 12 members, and
    // stores the help link.
    if (response != null) {
      MyTeamBeanInfo info = response.getResult();
      tvMemberCount.setText("成员人数：" + info.getMember_count() + "位");
      helpUrl = info.getHelp_url();
    }
  }

  @Override
  public void onTeamInfoFailed(BaseResponse<MyTeamBeanInfo> response) {

  }

  @Override
  public void onTeamNextPageFailed(BaseResponse<List<MyTeamBean>> response) {

    // Ends the indicators only; the list keeps the items it already has.
    showCompleted();
    loadCompleted();
  }

  @Override
  public void onTeamFirstPageLoaded(BaseResponse<List<MyTeamBean>> response) {
    showCompleted();
    refreshCompleted();
    // A non-empty first page replaces all items; otherwise the empty state is shown.
    if (Utils.checkListNotNull(response.getResult())) {
      mAdapter.setNewData(response.getResult());
    } else {
      showNoData("暂无数据～");
      // Returning true consumes every touch on the empty-state view, so touches do not pass
      // through it to the views beneath.
      mLoadViewNl.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return true;
        }
      });
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_team_layout;
  }

  @Override
  protected MyTeamPresenter initPresenter() {
    return new MyTeamPresenter(this);
  }

  @Override
  public void init() {
    super.init();
    ImmersionBar statusBar = ImmersionBar.with(mContext);
    statusBar.statusBarDarkFont(true);
    statusBar.init();
    enableSliding = true;
    // The title and list are set up before either request is sent, so mAdapter and sortPopup exist
    // before any callback or click uses them.
    initTitleAndList();
    requestTeamInfo();
    getData();
  }
}
