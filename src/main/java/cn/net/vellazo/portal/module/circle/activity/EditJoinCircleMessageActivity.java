/*
 * Edits the review message sent with a request to join a circle, limited to 140 characters.
 * initViews injects the routed message, cuts it to the limit, shows it, and writes the remaining
 * count into the hint label. It then sets the hint and title and installs a length filter for
 * typing. Tapping finish trims the text, shows the hint as a toast if it is empty, and otherwise
 * posts an UpdateJoinNoticeEB and closes.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.eventbus.UpdateJoinNoticeEB;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * =====================================
 *
 * @用途:审核信息
 * =====================================
 */
@Route(path = "/app/edit_joincircle_message")
public class EditJoinCircleMessageActivity extends GfanBaseActivity {
    /**
     * Caps both the injected message (by substring) and later typing (by the LengthFilter at the
     * end of initViews).
     */
    private int maxLength = 140;

    @BindView(R.id.content_et)
    EditText contentET;

    @BindView(R.id.finish_tv)
    TextView finishTV;

    /**
     * Injected from the routing extra of the same name; it may be absent, which the null check
     * below handles.
     */
    @Autowired
    String message;

    @BindView(R.id.text_hint)
    TextView textHint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_join_circle_message;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        // With no message the field starts empty and the counter label keeps its layout text.
        if (message != null) {
            // For example, a 150-character message keeps its first 140 and the label shows "0字",
            // while a 20-character one is kept whole and shows "120字".
            if (message.length() > maxLength) {
                message = message.substring(0, maxLength);
            }
            contentET.setText(message);
            contentET.setSelection(message.length());
            textHint.setText((maxLength - message.length()) + "字");
        }
        // This hint text is also the toast shown when finish is tapped with an empty field.
        contentET.setHint("请输入审核信息");
        setTitle("审核信息");
        maxLength = 140;
        // setFilters replaces any filters from the layout with this one, which rejects typed or
        // pasted text beyond 140 characters.
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(maxLength);
        contentET.setFilters(fArray);
    }

    @OnClick(R.id.finish_tv)
    public void toFinish() {
        // Trimming makes whitespace-only input count as empty.
        String content = contentET.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            // Reuses the hint as the prompt, so changing the hint changes this message too.
            ToastUtil.showToast(this, contentET.getHint().toString());
            return;
        }
        UpdateJoinNoticeEB eb = new UpdateJoinNoticeEB(content);
        // Subscribers on the default bus receive the text before the screen closes.
        EventBus.getDefault().post(eb);
        finish();
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; nothing is requested from here.
        return null;
    }
}
