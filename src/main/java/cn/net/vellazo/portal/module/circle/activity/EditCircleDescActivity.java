/*
 * Edits a circle's description of at most 100 characters, pre-filled from the injected circleDesc
 * extra. Tapping finish trims the text and rejects empty or pattern-failing input. Valid text is
 * posted in an UpdateCircleBaseInfoEB on the default EventBus, and then the screen closes.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * <p>编辑圈子简介</p>
 *
 */
@Route(path = "/app/edit_circle_desc")
public class EditCircleDescActivity extends GfanBaseActivity {
    TextView finishTV;
    TextView textHint;
    EditText contentET;
    /**
     * Character cap for the description, shared by the pre-fill truncation, the remaining-count
     * label and the input filter.
     */
    private int maxLength = 100;
    @Autowired
    String circleDesc;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_circle_desc;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar config = ImmersionBar.with(mContext);
        config.statusBarDarkFont(true);
        config.init();
        // A longer pre-filled description is cut to maxLength, and the label shows how many
        // characters are left, so a 30-character text reads "70字". The cursor is then placed at
        // the end.
        if (circleDesc != null) {
            if (circleDesc.length() > maxLength) {
                circleDesc = circleDesc.substring(0, maxLength);
            }
            textHint.setText((maxLength - circleDesc.length()) + "字");
            contentET.setText(circleDesc);
            contentET.setSelection(circleDesc.length());
        }
        setTitle("圈子简介");
        contentET.setHint("请输入圈子简介");
        maxLength = 100;
        // The LengthFilter stops typing beyond 100 characters.
        contentET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }


    public void toFinish() {
        String value = contentET.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            // The hint text doubles as the toast message for empty input.
            ToastUtil.showToast(this, contentET.getHint().toString());
            return;
        }
        // Returns without posting when Utils.isPatternMatch with check type 5 rejects the text.
        if (!Utils.isPatternMatch(this, value, 5)) {
            return;
        }
        UpdateCircleBaseInfoEB eb = new UpdateCircleBaseInfoEB();
        eb.setDescName(value);
        // Posted before finish so that subscribers receive the new description.
        EventBus.getDefault().post(eb);
        finish();
    }

}
