/*
 * Shows the circles sent from the hobby step in a 3-column grid, grouped under label titles, and
 * submits the user's picks. initViews reads the circleList extra and, when it has entries,
 * initData turns it into title and content rows for Reserved3Adapter. The finish button sends the
 * adapter's selected circles through SelectCirPresenter. Its success or failure callback closes
 * the progress dialog, and on success the screen moves on with the items saved at click time. A
 * FinishHobbyEB event posted on the bus closes this screen.
 */
package cn.net.vellazo.portal.module.firstlaunch.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.SelectCirBean;
import cn.net.vellazo.portal.eventbus.FinishHobbyEB;
import cn.net.vellazo.portal.module.activity.GuideUtil;
import cn.net.vellazo.portal.module.firstlaunch.adapter.Reserved3Adapter;
import cn.net.vellazo.portal.module.firstlaunch.adapter.SelectCirItem;
import cn.net.vellazo.portal.module.firstlaunch.mvp.SelectCirContacts;
import cn.net.vellazo.portal.module.firstlaunch.mvp.SelectCirPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bonree.agent.android.harvest.ActivityInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选圈子页
 */
@Route(path = "/app/firstlaunch_circle")
public class CircleSelectActivity extends GfanBaseActivity<SelectCirContacts.IView, SelectCirPresenter> implements SelectCirContacts.IView {


    /**
     * Circles passed in the intent; read once in initViews and walked only by initData.
     */
    private List<SelectCirBean> circleList;

    @BindView(R.id.selectFinishTV)
    TextView selectFinishTV;
    @BindView(R.id.middleRV)
    RecyclerView middleRV;
    /**
     * Stays null when the intent list is null or empty, and toSelectFinishTV then does nothing.
     */
    private Reserved3Adapter mReserved3Adapter;
    /**
     * Snapshot of the adapter's selected items, taken when finish is pressed so that
     * onOkCommitCircle can pass them on after the asynchronous commit returns.
     */
    private List<SelectCirItem> selectItems;

    @Override
    protected SelectCirPresenter initPresenter() {
        return new SelectCirPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.firstlaunch_circle_activity;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;

        circleList = getIntent().getParcelableArrayListExtra("circleList");
        if (circleList != null && !circleList.isEmpty()) {
            initData();
        }

    }

    /**
     * Rows come from consecutive runs of one label, with at most three circles per label. For a
     * run of five circles, the title and first circle set count to 2, and the second and third
     * raise it to 3 and 4, which clears isIn. The fourth and fifth circles are then skipped. A
     * label that returns after a different label starts a new title.
     */
    public void initData() {

        List<SelectCirItem> items = new ArrayList<>();

        // The label name of the previous entry.
        String labelName = "";
        // False once the current label has reached its cap; set back to true when a circle with a
        // different label arrives.
        boolean isIn = true;
        int count = 0;
        // 每个标签先加一个标题项，其下的圈子项数到上限后跳过该标签余下的圈子
        for (int i = 0; i < circleList.size(); i++) {
            SelectCirBean circle = circleList.get(i);
            if (!isIn) {
                if (labelName.equals(circle.getLabelName())) {
                    continue;
                } else {
                    isIn = true;
                }
            }
            if (!labelName.equals(circle.getLabelName())) {
                labelName = circle.getLabelName();
                items.add(new SelectCirItem(SelectCirItem.TITLE, circle.getLabelName(),circle.getLabelId()));
                // Only logo, id, name, abstract and member count are copied into the content item;
                // the label travels as the item's label id.
                SelectCirBean circleTmp = new SelectCirBean();
                circleTmp.setCircleLogo(circle.getCircleLogo());
                circleTmp.setId(circle.getId());
                circleTmp.setCircleName(circle.getCircleName());
                circleTmp.setCircleAbstract(circle.getCircleAbstract());
                circleTmp.setLeaguerSum(circle.getLeaguerSum());
                items.add(new SelectCirItem(SelectCirItem.CONTENT, circleTmp,circle.getLabelId()));
                // Counts the title plus the first circle, so the cap of 4 leaves room for two more
                // circles under this label.
                count = 2;
            } else {
                SelectCirBean circleTmp = new SelectCirBean();
                circleTmp.setCircleLogo(circle.getCircleLogo());
                circleTmp.setId(circle.getId());
                circleTmp.setCircleName(circle.getCircleName());
                circleTmp.setCircleAbstract(circle.getCircleAbstract());
                circleTmp.setLeaguerSum(circle.getLeaguerSum());
                items.add(new SelectCirItem(SelectCirItem.CONTENT, circleTmp,circle.getLabelId()));
                count += 1;
                if (count >= 4) {
                    isIn = false;
                }
            }

        }
        // The adapter receives the finish button along with the rows.
        mReserved3Adapter = new Reserved3Adapter(this, items, selectFinishTV);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 fills the whole 3-column row and type 1 takes one cell; any other
                // type gets -1.
                switch (mReserved3Adapter.getItemViewType(position)) {
                    case 0:
                        return 3;
                    case 1:
                        return 1;
                }
                return -1;
            }
        });
        middleRV.setLayoutManager(gridLayoutManager);
        middleRV.setAdapter(mReserved3Adapter);
    }


    @OnClick({R.id.selectFinishTV})
    public void toSelectFinishTV() {
        // A null adapter means no circles were shown, so nothing is submitted.
        if (mReserved3Adapter != null) {
            showDialog();
            // Read before the commit so that the saved list matches what was sent.
            selectItems = mReserved3Adapter.getSelectedItems();
            mPresenter.commitCircle(mReserved3Adapter.getSelectCircles());
            setOnClickState("click_start_page",new HashMap<String, String>());
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onOkCommitCircle() {
        dismissDialog();

        // Stores false under this key, then routes on with the selection saved at click time.
        GuideUtil.putBoolean(this, "first_open11_hobby_circle", false);
        RouterUtils.getInstance().gotoAni(selectItems);
    }

    /**
     * On failure the user stays here with the server message shown and can press finish again.
     */
    @Override
    public void onNotOkCommitCircle(String message) {
        dismissDialog();
        ToastUtil.showToast(this, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Registering here pairs with unregistering in onDestroy; without it the FinishHobbyEB
        // subscriber would never run.
        EventBus.getDefault().register(this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so finish() is called on the UI thread when another screen posts
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishHobbyEB finishHobbyEB) {
         finish();
    }


}
