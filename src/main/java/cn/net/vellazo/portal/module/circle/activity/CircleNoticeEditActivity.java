/*
 * Screen for editing a circle's notice text. initViews injects the routed circleId and notice,
 * fills the input with the notice and puts the cursor at its end. Tapping the issue button trims
 * the text and rejects an empty result with a toast. Otherwise it shows a dialog and passes id and
 * notice to the presenter's submitForum. The presenter answers through showForumSuccess or
 * showForumError, and both close the dialog.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.eventbus.NoticeEB;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.presenter.ForumPresenter;
import cn.net.vellazo.portal.presenter.ForumView;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/circle_edit")
public class CircleNoticeEditActivity extends GfanBaseActivity<ForumView, ForumPresenter> implements ForumView {

    @Autowired
    String notice;
    @Autowired
    int circleId;
    @BindView(R.id.et_input_introduce)
    EditText mIntroduce;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_issue;
    }

    @Override
    protected ForumPresenter initPresenter() {
        return new ForumPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection has to come before setText below, because until then notice and circleId still
        // hold their field defaults.
        ARouter.getInstance().inject(this);
        enableSliding=true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        mIntroduce.setText(notice);
        mIntroduce.setSelection(mIntroduce.getText().length());
    }

    @OnClick(R.id.issue)
    void toIssue() {
        notice = mIntroduce.getText().toString().trim();
        if (TextUtils.isEmpty(notice)) {
            ToastUtil.showToast(this, "请输入公告");
        } else {
            showDialog();
            Map<String, String> params = new HashMap<>();
            // circleId is sent as a decimal string, so 42 becomes "42".
            params.put("id", String.valueOf(circleId));
            params.put("notice", notice);
            mPresenter.submitForum(params);
        }
    }

    @Override
    public void showForumSuccess() {
        dismissDialog();
        ToastUtil.showToast(this, "发布成功");
        // notice holds the trimmed text sent in toIssue, so listeners get the submitted text. The
        // top-info event follows before the screen closes.
        EventBus.getDefault().post(new NoticeEB(notice));
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        finish();
    }

    @Override
    public void showForumError(String error) {
        dismissDialog();
        ToastUtil.showToast(this, "发布失败：" + error);
    }
}
