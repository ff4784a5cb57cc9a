/*
 * Screen for reporting a user. It loads preset report reasons through TipOffPresenter, lets one
 * preset be checked or a free-text reason be typed, and submits the chosen text with the reported
 * uid. Selection changes arrive as TipOffUserCheckBoxEB events on the default EventBus, so the
 * activity registers in onCreate and unregisters in onDestroy. selectedIndex holds the chosen row,
 * with -1 meaning the free-text reason. The commit button turns on for a preset choice or for at
 * least 5 trimmed characters of free text.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.UserTipOffInfoBean;
import cn.net.vellazo.portal.eventbus.TipOffUserCheckBoxEB;
import cn.net.vellazo.portal.module.dialog.tipoff.TipOffUserAdapter;
import cn.net.vellazo.portal.module.dialog.report.TipOffView;
import cn.net.vellazo.portal.module.dialog.report.TipOffPresenter;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.OkDialog;
import cn.net.vellazo.portal.widget.header.CommonListItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/tipoff_user")
public class TipOffUserActivity extends GfanBaseActivity<TipOffView, TipOffPresenter> implements TipOffView {


    /**
     * Read from the "uid" extra and sent as impeachUid when committing.
     */
    @Autowired(name = "uid")
    int reportedUid;
    RecyclerView rvTipoffInfoList;
    CommonListItem cliInputOtherReason;
    TextView tvCommit;
    TextView fontNumLabel;
    EditText etOtherReason;
    RelativeLayout rlOther;
    private List<UserTipOffInfoBean> tipOffList;
    /**
     * Starts at 0, which matches the first reason being pre-checked on load; -1 means the
     * free-text reason is used.
     */
    private int selectedIndex;
    /**
     * Starts empty so the counter first reads 0/200. updateCommitState stores the trimmed text
     * here.
     */
    private String otherReason = "";
    private TipOffUserAdapter tipOffAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tipoff_user;
    }

    @Override
    protected TipOffPresenter initPresenter() {
        return new TipOffPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar instance = ImmersionBar.with(mContext);
        instance.statusBarDarkFont(true);
        instance.init();
        rvTipoffInfoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tipOffAdapter = new TipOffUserAdapter();
        rvTipoffInfoList.setAdapter(tipOffAdapter);
        cliInputOtherReason.getLeftCheckbox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The free-text area shows only while the other-reason checkbox is checked.
                rlOther.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        //其他原因字数统计
        fontNumLabel.setText(otherReason.length() + "/200");
        etOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the untrimmed length, while updateCommitState tests the
                // trimmed one. For example, "ab  " shows 4/200 but trims to 2 characters, so
                // commit stays off.
                fontNumLabel.setText(etOtherReason.getText().toString().length() + "/200");
                updateCommitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getData();
    }

    private void updateCommitState() {
        otherReason = etOtherReason.getText().toString().trim();
        // Fewer than 5 trimmed characters keeps commit disabled: "abcd" leaves it off and "abcde"
        // turns it on.
        if (otherReason.length() < 5) {
            fontNumLabel.setTextColor(getResources().getColor(R.color.count_normal_gray));
            tvCommit.setTextColor(getResources().getColor(R.color.commit_enabled));
            tvCommit.setEnabled(false);
        } else {
            tvCommit.setTextColor(getResources().getColor(R.color.commit_disabled));
            tvCommit.setEnabled(true);
            fontNumLabel.setTextColor(getResources().getColor(R.color.count_over_red));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before any reason row can post a selection event; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.loadTipOffUsers(new HashMap<>());
    }

    /**
     * Checks only the row at the event's position and unchecks all others, so an index of -1
     * unchecks every preset. A real index also clears the other-reason checkbox and enables commit
     * whatever free text was typed. This requires tipOffList to have been loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TipOffUserCheckBoxEB event) {
        selectedIndex = event.getCurrentPosition();
        int size = tipOffList.size();
        for (int i = 0; i < size; i++) {
            if (selectedIndex != i) {
                tipOffList.get(i).setChecked(false);
            } else {
                tipOffList.get(i).setChecked(true);
            }
        }
        tipOffAdapter.notifyDataSetChanged();
        if (selectedIndex != -1) {
            cliInputOtherReason.setCheckBoxCheck(false);
            tvCommit.setTextColor(getResources().getColor(R.color.commit_disabled));
            tvCommit.setEnabled(true);
        }
    }

    @Override
    public void onActionSucceeded() {
        dismissDialog();
        // A preset reason ends with a toast and closes the screen. A free-text reason shows a
        // confirmation dialog and leaves the screen open.
        if (selectedIndex != -1) {
            Toast.makeText(this, "举报成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            new OkDialog(this, "提交成功", "您的举报已提交成功，管理员将在1个工作日内处理，结果将以私信形式发送给您，感谢您的反馈。").show();
        }
    }

    @Override
    public void onActionFailed(String errMsg) {
        dismissDialog();
        ToastUtil.showToast(this, errMsg);
    }

    @Override
    public void onTipOffListLoaded(List<UserTipOffInfoBean> dataList) {
        showCompleted();
        this.tipOffList = dataList;
        // The first reason is pre-checked to match the default selectedIndex of 0; an empty or
        // missing list shows the no-data state instead.
        if (Utils.checkListNotNull(tipOffList)) {
            tipOffList.get(0).setChecked(true);
            tipOffAdapter.setNewData(tipOffList);
        } else {
            showNoData("暂时无法举报");
        }
    }

    @Override
    public void onTipOffListFailed(String errMsg) {
        showCompleted();
        ToastUtil.showToast(this, errMsg);
    }

    public void toCommit() {
        Map<String, Object> params = new HashMap<>();
        // With selectedIndex -1 the trimmed free text is sent, otherwise the content of the chosen
        // preset. For example, index 2 sends tipOffList.get(2).getContent().
        params.put("content", selectedIndex == -1 ? otherReason : tipOffList.get(selectedIndex).getContent());
        params.put("impeachUid", reportedUid);
        showDialog();
        mPresenter.removeTipOff(params);
    }

    public void toEditOtherReason() {
        // Switches to the free-text reason and re-checks its length. The -1 event then makes
        // onMessageEvent uncheck every preset row and skip its commit-enabling step.
        selectedIndex = -1;
        cliInputOtherReason.setCheckBoxCheck(true);
        updateCommitState();
        EventBus.getDefault().post(new TipOffUserCheckBoxEB(-1));
    }
}
