/*
 * Collects a link and an optional description and returns them to the caller as a SpanModel.
 * Tapping the URL field shows a ClipboardPopWindow when it has items; picking text that starts
 * with "http" fills the field and closes the popup. Confirming requires a URL that passes
 * Strings.isUrl, then stores the model under "INTENT_DATA" and finishes. Cancelling finishes
 * without setting a result.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.SpanModel;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.module.post.pop.ClipboardPopWindow;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.Strings;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/post_link")
public class ClipboardActivity extends GfanBaseActivity {

    EditText linkUrlEt;

    EditText linkDescEt;

    private ClipboardPopWindow linkPopup;

    private void initLinkPopup() {
        // The popup is created on the first tap and reused on later ones.
        if (linkPopup == null) {
            linkPopup = new ClipboardPopWindow(mContext);
        }

        if (linkPopup.hasItems() && !linkPopup.isShowing()) {
            // The first term is 2.5% of the screen width; on a 1080 px wide screen it is (int) 54
            // / 2 = 27 px, to which the 30 dp conversion is added. The negative x then moves the
            // popup left by that amount.
            int offset = (int) (ScreenTools.getWidthInPx(mContext) * 0.05) / 2 + ScreenTools.dip2px(mContext, 30);
            linkPopup.showAsDropDown(linkUrlEt, -offset, -20);
        }

        // The listener is set on every call, even when the popup was not shown. The check looks
        // only at the prefix, so any text starting with "http" is accepted here.
        linkPopup.setItemListener(text -> {
            if (text.startsWith("http")){
                linkUrlEt.setText(text);
                Utils.closeDialog(linkPopup);
            }else {
                ToastUtil.showToast(mContext, R.string.string_link_error);
            }

        });
    }

    private void returnSpan(SpanModel spanModel) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_DATA", spanModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clipboard;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
    }

    /**
     * With no setResult call, the caller gets RESULT_CANCELED.
     */
    void cancel() {

        finish();
    }

    void showPop() {
        initLinkPopup();
    }

    void sure() {
        String url = linkUrlEt.getText().toString();
        String desc = linkDescEt.getText().toString();

        // The empty check comes first so the user gets a specific message before the format check.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(mContext, R.string.string_link_null);
            return;
        }

        if (!Strings.isUrl(url)) {
            ToastUtil.showToast(mContext, "链接无法识别，请检查...");
            return;
        }

        SpanModel spanModel = new SpanModel();
        spanModel.type = Contacts.MEATION_LINK;
        // An empty description falls back to the URL as the shown text.
        spanModel.text = TextUtils.isEmpty(desc) ? url : desc;
        spanModel.url = url;
        returnSpan(spanModel);
    }

}
