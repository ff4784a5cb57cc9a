/*
 * Lets the user pick hobbies in a 3-column checkbox grid and submits them to get circle
 * suggestions. The list comes from the hobbyList extra or, when that is empty, from
 * HobbyPresenter.getHobbyInfo, whose callback builds the grid the same way. Pressing finish sends
 * the selected ids under labelId. A non-empty circle list in the reply routes to circle selection;
 * otherwise the status reason is shown. Back is ignored, and a FinishHobbyEB event closes the
 * screen.
 */
package cn.net.vellazo.portal.module.firstlaunch.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.bean.SelectCirBean;
import cn.net.vellazo.portal.eventbus.FinishHobbyEB;
import cn.net.vellazo.portal.module.activity.GuideUtil;
import cn.net.vellazo.portal.module.firstlaunch.adapter.HobbyAdapter;
import cn.net.vellazo.portal.module.firstlaunch.mvp.HobbyContacts;
import cn.net.vellazo.portal.module.firstlaunch.mvp.HobbyPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选兴趣页
 */
@Route(path = "/app/firstlaunch_hobby")
public class HobbyActivity extends GfanBaseActivity<HobbyContacts.IView, HobbyPresenter> implements HobbyContacts.IView {


    private List<HobbyBean> hobbyList;
    /**
     * Null until initData runs; while it is null the finish button does nothing.
     */
    private HobbyAdapter hobbyAdapter;

    @BindView(R.id.selectFinishTV)
    TextView selectFinishTV;
    @BindView(R.id.middleRV)
    RecyclerView middleRV;


    @Override
    protected HobbyPresenter initPresenter() {
        return new HobbyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.firstlaunch_hobbies_activity;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = false;

        // Stores false under this key as soon as the screen opens, before any hobby data is shown.
        GuideUtil.putBoolean(this, "first_open11_sex", false);

        hobbyList = getIntent().getParcelableArrayListExtra("hobbyList");
        /**
         * 判断hobbyList是否为空，因为是空代表上一个页面没拿到，看看这里能不能自己拿到
         * 如果不是空，则直接显示
         * */
        if (Utils.checkListNotNull(hobbyList)) {
            showCompleted();
            initData();
        } else {
            // The loading state lasts until either hobby callback calls showCompleted.
            showLoading();
            mPresenter.getHobbyInfo(new HashMap<String, Object>());
        }
    }

    public void initData() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setAutoMeasureEnabled(true);
        middleRV.setLayoutManager(gridLayoutManager);
        middleRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildPosition(view);
                outRect.left = ScreenTools.dip2px(HobbyActivity.this, 5);
                outRect.right = ScreenTools.dip2px(HobbyActivity.this, 5);
                // Positions 0 to 2 form the first row of three, so only later rows get the 10dp
                // top gap; every cell gets 5dp on each side.
                if (itemPosition >= 3)
                    outRect.top = ScreenTools.dip2px(HobbyActivity.this, 10);
            }
        });

        hobbyAdapter = new HobbyAdapter(this, selectFinishTV);
        middleRV.setAdapter(hobbyAdapter);
        // The list is handed over only after the adapter is attached to the RecyclerView.
        hobbyAdapter.setNewData(hobbyList);
        hobbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap anywhere on the cell toggles its checkBox1, so the whole cell acts as the
                // checkbox.
                CheckBox checkBox = view.findViewById(R.id.checkBox1);
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
    }


    @OnClick({R.id.selectFinishTV})
    public void toSelectFinishTV() {

        if (hobbyAdapter != null) {
            showDialog();
            HashMap<String, Object> hobbyParamsMap = new HashMap<>();
            // The whole ids collection goes in as the single labelId value; the reply carries the
            // suggested circles.
            hobbyParamsMap.put("labelId", hobbyAdapter.getSelectIds());
            mPresenter.commitHobbies(hobbyParamsMap);
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onCommitHobbiesOk(BaseResponse<List<SelectCirBean>> circleResponse) {
        dismissDialog();

        // A null or empty list counts as failure, and the status reason text is toasted instead.
        List<SelectCirBean> circleList = circleResponse.getResult();
        if (circleList != null && !circleList.isEmpty()) {
            RouterUtils.getInstance().gotoSelectCircle(circleList);
        } else {
            ToastUtil.showToast(this, circleResponse.getStatus().getStatusReason());
        }
    }

    @Override
    public void onNotCommitHobbiesOk(String circleResponse) {
        dismissDialog();
        ToastUtil.showToast(this, circleResponse);
    }

    @Override
    public void onOkGetHobbyInfo(BaseResponse<List<HobbyBean>> hobbyBeanList) {

        showCompleted();

        hobbyList = hobbyBeanList.getResult();

        // An empty result leaves the screen without a grid and hobbyAdapter null.
        if (hobbyList == null || hobbyList.isEmpty()) {

        } else {
            initData();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNotOkGetHobbyInfo(String hobbyBeanList) {

        // Ends the loading state and shows the message; no retry is started.
        showCompleted();
        ToastUtil.showToast(this, hobbyBeanList);
    }


    @Override
    public void onBackPressed() {
        // Back does nothing, so the user leaves only through the circle step or the FinishHobbyEB
        // event.
        return;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishHobbyEB finishHobbyEB) {
        finish();
    }

}
