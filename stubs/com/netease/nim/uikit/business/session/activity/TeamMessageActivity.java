/* Stand-in for the NetEase NIM UIKit (a source module, never published): only what the app calls. */
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class TeamMessageActivity extends BaseMessageActivity {

    public static void start(Context context, String tid, IMMessage message) {
        start(context, TeamMessageActivity.class, tid, message);
    }

    /** A circle's group chat leads to its group manage screen, with the circle and ownership the app set. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView manage = new TextView(this);
        manage.setText("群管理");
        manage.setPadding(32, 24, 32, 24);
        manage.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("/app/group_manage?groupId="
                + getIntent().getStringExtra(EXTRA_ACCOUNT) + "&circleId=" + NimUIKitImpl.circleId + "&isCircleOwner="
                + NimUIKitImpl.isCircleOwner)).setClassName(this, "cn.net.vellazo.portal.module.circle.activity.GroupManageActivity")));
        ((ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)).addView(manage, 0);
    }

    @Override
    protected SessionTypeEnum getSessionType() {
        return SessionTypeEnum.Team;
    }
}
