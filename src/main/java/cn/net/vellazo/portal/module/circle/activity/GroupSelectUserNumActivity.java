/*
 * Offers five numbers (100, 200, 500, 1000, 2000) as list items, each with a left checkbox.
 * initViews injects the starting userNum from the Intent and ticks the matching item. A click on
 * any item reaches onViewClicked through the view binding. That method unticks all five, ticks the
 * clicked one, stores its number, posts it as a GroupSelectUserNumEB on the default EventBus and
 * closes the screen. The EventBus post is the only way the choice leaves this screen.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.eventbus.GroupSelectUserNumEB;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.widget.header.CommonListItem;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/group_select_user_num")
public class GroupSelectUserNumActivity extends GfanBaseActivity {

    CommonListItem cliNum100;
    CommonListItem cliNum200;
    CommonListItem cliNum500;
    CommonListItem cliNum1000;
    CommonListItem cliNum2000;
    NavView navTitle;

    /**
     * Starts as the injected extra and is overwritten by each recognised click before being
     * posted.
     */
    @Autowired
    int userNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_select_user_num;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Injection has to precede the switch below. Otherwise userNum is still 0, falls to the
        // default branch, and the 100 item is ticked whatever extra was sent.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBarConfigurator = ImmersionBar.with(mContext);
        statusBarConfigurator.statusBarDarkFont(true);
        statusBarConfigurator.init();
        CommonListItem commonListItem;
        // Only 200, 500, 1000 and 2000 have their own branches. Every other value, including 0 and
        // 100, ticks the 100 item. For example, an extra of 300 shows 100 checked, while userNum
        // itself stays 300 until a click changes it.
        switch (userNum) {
            case 100:
            default:
                commonListItem = cliNum100;
                break;
            case 200:
                commonListItem = cliNum200;
                break;
            case 500:
                commonListItem = cliNum500;
                break;
            case 1000:
                commonListItem = cliNum1000;
                break;
            case 2000:
                commonListItem = cliNum2000;
                break;
        }
        commonListItem.getLeftCheckbox().setChecked(true);
    }

    /**
     * Clearing all five boxes first means only the clicked item ends up ticked. Without it, the
     * previous choice would stay checked alongside the new one.
     */
    public void onViewClicked(View view) {
        cliNum100.getLeftCheckbox().setChecked(false);
        cliNum200.getLeftCheckbox().setChecked(false);
        cliNum500.getLeftCheckbox().setChecked(false);
        cliNum1000.getLeftCheckbox().setChecked(false);
        cliNum2000.getLeftCheckbox().setChecked(false);
        // An unknown id keeps the previously selected number
        switch (view.getId()) {
            case R.id.cli_num_100:
                userNum = 100;
                cliNum100.getLeftCheckbox().setChecked(true);
                break;
            case R.id.cli_num_200:
                userNum = 200;
                cliNum200.getLeftCheckbox().setChecked(true);
                break;
            case R.id.cli_num_500:
                userNum = 500;
                cliNum500.getLeftCheckbox().setChecked(true);
                break;
            case R.id.cli_num_1000:
                userNum = 1000;
                cliNum1000.getLeftCheckbox().setChecked(true);
                break;
            case R.id.cli_num_2000:
                userNum = 2000;
                cliNum2000.getLeftCheckbox().setChecked(true);
                break;
        }
        // The value is posted and the screen finished on every click, so a subscriber always
        // receives exactly one event per tap that gets through the listener.
        EventBus.getDefault().post(new GroupSelectUserNumEB(userNum));
        finish();
    }
}
