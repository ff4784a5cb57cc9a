/*
 * Provides a screen where the user types or pastes a web link and returns it to the caller as the
 * "url" extra with RESULT_OK. Each time the screen starts, updateCopyPrompt reads the first
 * clipboard item through readClipboardText and shows a paste prompt if it looks like a link. The
 * stored "copyUrl" preference makes a given clipboard link prompt on one start only. The add
 * button in the navigation bar is enabled only while the input contains a link match.
 */
package cn.net.vellazo.portal.module.publish;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Describe: 添加链接
 */

@Route(path = "/app/new_publish_link")
public class PublishLinkActivity extends GfanBaseActivity {

    EditText mPublishLinkInputEt;
    TextView mPublishLinkCopyTv;
    ImageButton mPublishLinkCopyCloseTv;
    LinearLayout mPublishLinkCopyLl;
    ImageView mPublishLinkCopyUpIv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_publish_link;
    }

    /**
     * Replaces the left navigation icon with a close icon that finishes without a result. The null
     * check skips this when the activity has no nav view.
     */
    @Override
    protected void initLeftBack() {
        if (mNavView != null) {
            mNavView.getLeftIV().setImageResource(R.mipmap.ic_login_close);
            mNavView.getLeftIV().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * There is no presenter; all work on this screen is local.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        ImmersionBar statusBarConfigurator = ImmersionBar.with(this);
        statusBarConfigurator.statusBarDarkFont(true);
        statusBarConfigurator.init();
        setTitle("添加链接");

        // The right-hand text button starts disabled and is enabled only by the text watcher
        // below.
        mNavView.getRightTv().setVisibility(View.VISIBLE);
        mNavView.getRightTv().setText("添加");
        mNavView.getRightTv().setTextColor(getResources().getColorStateList(R.color.selector_color_0093ff_2bb5ff));
        mNavView.getRightTv().setEnabled(false);

        mNavView.setListener(new NavView.NavListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // isFastClick swallows rapid repeat taps so the result is set and finish is called
                // once.
                if (JacenUtils.isFastClick()) return;
                // The link is trimmed before it is returned, while the watcher checked the
                // untrimmed text.
                String linkUrl = mPublishLinkInputEt.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("url", linkUrl);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mPublishLinkInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the clipboard prompt, including the setText from accepting that
                // prompt.
                mPublishLinkCopyLl.setVisibility(View.GONE);
                mPublishLinkCopyUpIv.setVisibility(View.GONE);
                // Empty text, or text with no link match, keeps the add button disabled.
                if (!TextUtils.isEmpty(s) && isLink(s.toString())) {
                    mNavView.getRightTv().setEnabled(true);
                } else {
                    mNavView.getRightTv().setEnabled(false);
                }
            }
        });
    }

    private boolean isLink(String linkUrl) {
        // find succeeds on a match anywhere in the text, so the whole input does not have to be a
        // URL.
        return LinkPatterns.WEB_URL.matcher(linkUrl).find();
    }

    /**
     * The clipboard text from the latest updateCopyPrompt, which is what a tap on the prompt
     * pastes.
     */
    private String copiedLink;

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so a link copied in another app is offered on return.
        updateCopyPrompt();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With no break, tapping the copy row or its text fills the input and then falls into
            // the hiding branch. The close and arrow icons only hide the prompt.
            case R.id.publish_link_copy_ll:
            case R.id.publish_link_copy_tv:
                mPublishLinkInputEt.setText(copiedLink);
            case R.id.publish_link_copy_close_tv:
            case R.id.publish_link_copy_up_iv:
                mPublishLinkCopyLl.setVisibility(View.GONE);
                mPublishLinkCopyUpIv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void updateCopyPrompt() {
        copiedLink = readClipboardText();
        // A link is shown first. If it differs from the stored "copyUrl", it is saved and the
        // method returns with the prompt visible. If it equals the stored value, control falls
        // through and the prompt is hidden. For example, copying link A shows the prompt on the
        // first start and hides it on the next start while A is still copied.
        if (!TextUtils.isEmpty(copiedLink) && isLink(copiedLink)) {
            mPublishLinkCopyLl.setVisibility(View.VISIBLE);
            mPublishLinkCopyUpIv.setVisibility(View.VISIBLE);
            mPublishLinkCopyTv.setText(String.format("最近复制的链接：\n%s", copiedLink));

            // 同一链接只提示一次，已提示过的链接不再显示
            String oldCopiedLink = Cfsp.getInstance().getString("copyUrl");
            if (!TextUtils.equals(copiedLink, oldCopiedLink)) {
                Cfsp.getInstance().putString("copyUrl", copiedLink);
                return;
            }
        }
        // This point is reached for empty or non-link clipboard text, and for a link that has
        // already been prompted.
        mPublishLinkCopyLl.setVisibility(View.GONE);
        mPublishLinkCopyUpIv.setVisibility(View.GONE);
    }

    /**
     * Returns the first clipboard item's text, or null when there is no clipboard service, no
     * clip, or no items.
     */
    private String readClipboardText() {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return null;
            }

            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData == null || clipData.getItemCount() == 0) {
                return null;
            }

            // getText is null for a clip item without text, and the resulting exception is caught
            // below, which also gives null.
            return clipData.getItemAt(0).getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
