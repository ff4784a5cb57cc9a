/*
 * Opens a contact selector from the NIM UI kit as soon as the page is created, shares the
 * ShareBean from the intent with whoever is picked, and then closes. onCreate reads shareType,
 * shareFlag and shareBean. When shareType is 1 it starts a single-choice team selector with
 * request code 1; otherwise it starts a single-choice buddy selector with request code 11.
 * onActivityResult passes the first selected id to NimSessionHelper.sendShareMessage.
 */
package cn.net.vellazo.portal.module.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.nim.NimSessionHelper;
import cn.net.vellazo.portal.share.bean.ShareBean;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;

import java.util.ArrayList;

@Route(path ="/app/nim_share")
public class ShareNimActivity  extends AppCompatActivity {


    /**
     * Read from the intent in onCreate and passed unchanged to NimSessionHelper.sendShareMessage.
     */
    private int shareFlag;
    private int shareType;
    private ShareBean shareBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Any result other than RESULT_OK, such as leaving the selector, closes the
        // page without sharing.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        } else if (requestCode == 1) {
            ArrayList<String> selects = i.getStringArrayListExtra(ContactSelectActivity.RESULT_DATA);
            if (selects != null && !selects.isEmpty()) {
                ToastUtil.showToast(this,"分享成功！");
                NimSessionHelper.sendShareMessage(ShareNimActivity.this, selects.get(0), null,shareBean, shareFlag);
            }
        } else {
            ArrayList<String> selects = i.getStringArrayListExtra(ContactSelectActivity.RESULT_DATA);
            if (selects != null && !selects.isEmpty()) {
                NimSessionHelper.sendShareMessage(ShareNimActivity.this, null,selects.get(0),shareBean, shareFlag);
            }
        }

        // Reached after either branch, even when nothing was selected, so every path through this
        // method closes the page.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_nim);
        // Each int extra falls back to the field's current value, which is 0 at this point. So a
        // missing shareType opens the buddy selector.
        shareType = getIntent().getIntExtra("shareType", shareType);
        shareFlag = getIntent().getIntExtra("shareFlag", shareFlag);
        shareBean = getIntent().getParcelableExtra("shareBean");

        if (shareType == 1) {//分享到群
            ContactSelectActivity.Option option = new ContactSelectActivity.Option();
            option.title = "选择分享的群组";
            option.type = ContactSelectActivity.ContactSelectType.TEAM;
            option.multi = false;
            option.maxSelectNum = 1;
            NimUIKit.startContactSelector(this, option, 0x01);
        } else {
            ContactSelectActivity.Option option = new ContactSelectActivity.Option();
            option.title = "选择提醒的人";
            option.type = ContactSelectActivity.ContactSelectType.BUDDY;
            option.multi = false;
            option.maxSelectNum = 1;
           NimUIKit.startContactSelector(this, option, 0x0b);
        }
    }
}
