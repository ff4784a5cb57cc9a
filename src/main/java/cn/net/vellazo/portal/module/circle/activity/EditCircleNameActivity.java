/*
 * Lets the user edit a circle's name and hand it back through the event bus. The current name
 * arrives as a routed extra and is shown in the text field with the cursor at its end. Tapping
 * finish trims the text, rejects it if empty or if Utils.isPatternMatch refuses it, and otherwise
 * posts an UpdateCircleBaseInfoEB and closes the screen. The clear icon empties the field.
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
import cn.net.vellazo.portal.eventbus.UpdateCircleBaseInfoEB;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/edit_circle_name")
public class EditCircleNameActivity extends GfanBaseActivity {

    /**
     * Filled from the routing extra of the same name by ARouter.inject in initViews; it is null
     * before that call.
     */
    @Autowired
    String circleName;

    @BindView(R.id.circleName_et)
    EditText circleNameET;

    @BindView(R.id.clear_editText_iv)
    ImageView clearEditTextIV;

    @BindView(R.id.finish_tv)
    TextView finishTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_circlename;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before circleName is read below, because this call is what copies the routed
        // value into the field.
        ARouter.getInstance().inject(this);
        // The dark status-bar font setting only takes effect once init is called after it.
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        //圈名
        circleNameET.setText(circleName);
        // Puts the cursor after the last character so typing continues the existing name.
        circleNameET.setSelection(circleName.length());
    }

    @OnClick(R.id.clear_editText_iv)
    public void toClearEditText() {
        circleNameET.setText("");
        // Hidden because the field it clears is now empty.
        clearEditTextIV.setVisibility(View.GONE);
    }

    @OnClick(R.id.finish_tv)
    public void toFinish() {
        // Trimmed so that a name of only spaces counts as empty: "  " becomes "" and triggers the
        // toast, while " Ab " is sent as "Ab".
        String circleName = circleNameET.getText().toString().trim();
        if (TextUtils.isEmpty(circleName)) {
            ToastUtil.showToast(this, "请输入圈子名称");
            return;
        }
        // On a false result the screen stays open and no event is posted.
        if (!Utils.isPatternMatch(this, circleName, 1)) {
            return;
        }
        UpdateCircleBaseInfoEB eb = new UpdateCircleBaseInfoEB();
        eb.setCircleName(circleName);
        // Any subscriber on the default bus receives the new name. Posting comes before finish so
        // the value is delivered while this screen still exists.
        EventBus.getDefault().post(eb);
        finish();
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter, so this screen makes no requests of its own.
        return null;
    }
}
