/*
 * Lets the user rename a group chat and returns the name through the event bus. The current name
 * arrives as a routed extra and fills the text field. Tapping finish trims the text, stops on
 * empty or on a failed Utils.isPatternMatch check, and otherwise posts an UpdateGroupNameEB and
 * finishes.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.eventbus.UpdateGroupNameEB;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/edit_groupname")
public class EditGroupNameActivity extends GfanBaseActivity {

    @BindView(R.id.tv_finish)
    TextView tvFinish;

    @BindView(R.id.et_groupname)
    EditText etGroupname;

    @BindView(R.id.iv_clear_editview)
    ImageView ivClearEditview;

    /**
     * Injected by ARouter.inject in initViews from the extra of the same name.
     */
    @Autowired
    String groupName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_groupname;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before groupName is put into the field below.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        etGroupname.setText(groupName);
        // Measures the EditText's own text, not groupName, so a null extra (which setText shows as
        // empty) gives a cursor position of 0.
        etGroupname.setSelection(etGroupname.getText().length());
    }

    @OnClick(R.id.iv_clear_editview)
    public void toClearEditText() {
        etGroupname.setText("");
        // Hidden because the field is now empty.
        ivClearEditview.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_finish)
    public void toFinish() {
        // Trimming makes whitespace-only input empty, so "   " gets the toast and " Team " is sent
        // as "Team".
        String groupName = etGroupname.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            ToastUtil.showToast(this, "请输入群聊名称");
            return;
        }
        // A false result leaves the screen open with nothing posted.
        if (!Utils.isPatternMatch(this, groupName, 1)) {
            return;
        }
        // Subscribers on the default bus receive the new name. The screen then closes without
        // setting a result.
        EventBus.getDefault().post(new UpdateGroupNameEB(groupName));
        finish();
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; the screen issues no requests itself.
        return null;
    }
}
