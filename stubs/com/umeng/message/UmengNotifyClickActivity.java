/* Stand-in for Umeng push: com.umeng.umsdk:push 6.0.1, the only version served, can't load here: 161 of its
 * 300 class files of version 51 carry no stack-map frames (made for Android's dex alone), and the JVM refuses
 * them (VerifyError "Expecting a stackmap frame at branch target 31" in PushAgent.setDisplayNotificationNumber,
 * from PushAgent.getInstance). Records what it is given; no push arrives here. */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Opened by a vendor-channel notification; hands the push body ("body" extra) to onMessage. */
public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("body")) {
            onMessage(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("body")) {
            onMessage(intent);
        }
    }

    public void onMessage(Intent intent) {
    }
}
