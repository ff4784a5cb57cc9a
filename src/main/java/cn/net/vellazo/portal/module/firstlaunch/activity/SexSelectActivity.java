/*
 * Lets the user pick one gender with two checkboxes that exclude each other, then submits it
 * through SexPresenter. showDialog runs before the request, and onOkCommitSex or onNotOkCommitSex
 * dismisses the dialog when the presenter reports back. Success or skipping both open
 * HobbyActivity and finish this screen. The back button is swallowed, so finishing and skipping
 * are the only exits.
 */
package cn.net.vellazo.portal.module.firstlaunch.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.module.firstlaunch.mvp.SexContacts;
import cn.net.vellazo.portal.module.firstlaunch.mvp.SexPresenter;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.List;

@Route(path = "/app/firstlaunch_select_sex")
public class SexSelectActivity extends GfanBaseActivity<SexContacts.IView, SexPresenter> implements SexContacts.IView {

    @BindView(R.id.womanCheckbox)
    CheckBox womanCheckBox;

    @BindView(R.id.manCheckbox)
    CheckBox manCheckBox;

    @BindView(R.id.finishBtn)
    TextView finishBtn;

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    private List<HobbyBean> hobbyList;

    @Override
    protected int getLayoutId() {
        return R.layout.firstlaunch_sex_activity;
    }

    @Override
    protected SexPresenter initPresenter() {
        return new SexPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = false;
        // getParcelableArrayListExtra returns null when the starting intent carries no "hobbyList"
        // extra.
        hobbyList = getIntent().getParcelableArrayListExtra("hobbyList");
        // Checking one box unchecks the other, which fires the other box's listener with false.
        // That branch sees this box already checked and leaves the button enabled. For example,
        // with woman checked, tapping man unchecks woman, and woman's listener finds man checked
        // and keeps finishBtn on.
        manCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    womanCheckBox.setChecked(false);
                    finishBtn.setEnabled(true);

                    finishBtn.setTextColor(getResources().getColor(R.color.gfan_color_ffffff));
                } else {
                    // The button is disabled and greyed only when neither box is checked, so
                    // unchecking the last checked box turns it off.
                    if (!womanCheckBox.isChecked()) {
                        finishBtn.setEnabled(false);
                        finishBtn.setTextColor(getResources().getColor(R.color.gfan_color_11cece));
                    }
                }
            }
        });
        womanCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    manCheckBox.setChecked(false);
                    finishBtn.setEnabled(true);

                    finishBtn.setTextColor(getResources().getColor(R.color.gfan_color_ffffff));
                } else {
                    if (!manCheckBox.isChecked()) {
                        finishBtn.setEnabled(false);
                        finishBtn.setTextColor(getResources().getColor(R.color.gfan_color_11cece));
                    }
                }
            }
        });
    }

    @OnClick({R.id.finishBtn})
    public void toFinish() {
        showDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        // Sends "1" when man is checked and "2" in every other state. It does not check the woman
        // box itself.
        hashMap.put("gender", manCheckBox.isChecked() ? "1" : "2");
        mPresenter.commitSex(hashMap);
    }

    @OnClick({R.id.skipTV})
    public void toSkip() {
        // Skipping does not submit anything; finish removes this screen so HobbyActivity cannot
        // return to it.
        startActivity(new Intent(SexSelectActivity.this, HobbyActivity.class));
        finish();
    }


    @Override
    public void onOkCommitSex() {
        dismissDialog();
        // On success the flow moves on to HobbyActivity and this screen is finished, matching the
        // skip path.
        startActivity(new Intent(SexSelectActivity.this, HobbyActivity.class));
        finish();
    }

    @Override
    public void onNotOkCommitSex(String msg) {
        // On failure the user stays here with the choice intact, so tapping finish again retries.
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    /**
     * Leaving this override empty, without calling super, ignores the back key entirely.
     */
    @Override
    public void onBackPressed() {

    }
}
