/*
 * Screen for choosing how users may join a circle: four list items act as one single-choice group,
 * each tied to a join-type code (anyone 0, verify 1, no one 2, message 4). Injected extras set the
 * starting choice and notice text. Clicks go through selectType, which posts an UpdateJoinTypeEB
 * with the chosen code. An edited notice arrives as an UpdateJoinNoticeEB while the activity is
 * registered between onCreate and onDestroy.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.eventbus.UpdateJoinNoticeEB;
import cn.net.vellazo.portal.eventbus.UpdateJoinTypeEB;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.header.CommonListItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/circle_jointype")
public class CircleJointypeActivity extends GfanBaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Join-type code from the extras; only 0, 1, 2 and 4 select an item, and any other value
     * leaves none checked.
     */
    @Autowired
    int joinType;

    /**
     * Text under the message item; null or empty means no notice has been set.
     */
    @Autowired
    String joinNotice;

    CommonListItem typeAnyOne;
    CommonListItem typeVerify;
    CommonListItem typeMessage;
    CommonListItem typeNoOne;

    /**
     * Every selection path calls this first, so only the new choice stays checked.
     */
    private void resetCheckBoxes() {
        typeAnyOne.setCheckBoxCheck(false);
        typeVerify.setCheckBoxCheck(false);
        typeMessage.setCheckBoxCheck(false);
        typeNoOne.setCheckBoxCheck(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_jointype;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before joinType and joinNotice are read below, or both would still hold their
        // defaults.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        typeNoOne.getLeftCheckbox().setOnCheckedChangeListener(this);
        typeVerify.getLeftCheckbox().setOnCheckedChangeListener(this);
        typeAnyOne.getLeftCheckbox().setOnCheckedChangeListener(this);
        typeMessage.getLeftCheckbox().setOnCheckedChangeListener(this);
        typeMessage.setLeftBottomText(TextUtils.isEmpty(joinNotice) ? "暂无审核问题，请填充。" : joinNotice);
        typeMessage.getRightNarrow().setOnClickListener(v -> {
            // Passes the shown text only when a real notice exists, so the placeholder never
            // reaches the editor; otherwise the editor gets an empty string.
            RouterUtils.getInstance().gotoEditJoinCircleMessage(TextUtils.isEmpty(joinNotice) ? "" : typeMessage.getLeftBottomText());
        });
        resetCheckBoxes();
        // For example joinType 4 checks the message item.
        switch (joinType) {
            case 0:
                typeAnyOne.setCheckBoxCheck(true);
                break;
            case 1:
                typeVerify.setCheckBoxCheck(true);
                break;
            case 4:
                typeMessage.setCheckBoxCheck(true);
                break;
            case 2:
                typeNoOne.setCheckBoxCheck(true);
                break;
        }
    }

    /**
     * The clicked view's id picks both the item to check and the code posted, e.g. tapping
     * type_no_one checks typeNoOne and posts 2. An unknown id only clears the selection.
     */
    public void selectType(View view) {
        resetCheckBoxes();
        switch (view.getId()) {
            case R.id.type_anyone:
                typeAnyOne.setCheckBoxCheck(true);
                EventBus.getDefault().post(new UpdateJoinTypeEB(0));
                break;
            case R.id.type_verify:
                typeVerify.setCheckBoxCheck(true);
                EventBus.getDefault().post(new UpdateJoinTypeEB(1));
                break;
            case R.id.type_message:
                typeMessage.setCheckBoxCheck(true);
                EventBus.getDefault().post(new UpdateJoinTypeEB(4));
                break;
            case R.id.type_no_one:
                typeNoOne.setCheckBoxCheck(true);
                EventBus.getDefault().post(new UpdateJoinTypeEB(2));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a box turning on is handled: all are cleared, then the tapped one is checked again.
        if (isChecked) {
            resetCheckBoxes();
            buttonView.setChecked(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateJoinNoticeEB joinNoticeEB) {
        if (joinNoticeEB != null) {
            joinNotice = joinNoticeEB.getJoinNotice();
            typeMessage.setLeftBottomText(joinNotice);
        }
    }
}
