/*
 * Opens the main screen when a push notification is clicked. onMessage reads the "body" extra,
 * queues it to a Handler and posts an OnNewMessageEvent. The Handler is created while the activity
 * is built, so it is tied to the main thread's looper. It parses the JSON into PushInfoBean, sets
 * the launcher badge when one is given, starts MainActivity with the extracted URL and finishes
 * this activity.
 */
package cn.net.vellazo.portal.push;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PushInfoBean;
import cn.net.vellazo.portal.eventbus.OnNewMessageEvent;
import cn.net.vellazo.portal.module.start.MainActivity;

import com.umeng.message.UmengNotifyClickActivity;

import com.google.gson.Gson;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class MipushActivity extends UmengNotifyClickActivity{

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                String body= (String) msg.obj;
                Log.i("lscxd","body==="+body);
                final Gson pharser = new Gson();
                PushInfoBean pushInfoBean=new PushInfoBean();
                pushInfoBean=pharser.fromJson(body,PushInfoBean.class);
                final String url = pushInfoBean.getExtra().getUrl();
                final String badge = pushInfoBean.getExtra().getBadge();
                Intent intent=new Intent(MipushActivity.this, MainActivity.class);
                intent.putExtra("url",url);
                Log.i("lscxd","badge==="+badge);
                // The badge is applied only when present. Text that is not a number is ignored
                // and the main activity is still opened.
                if (!TextUtils.isEmpty(badge)) {
                    try {
                        ShortcutBadger.applyCount(MipushActivity.this, Integer.parseInt(badge));
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                Intent fallback = new Intent(MipushActivity.this, MainActivity.class);
                fallback.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(fallback);
                finish();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body=intent.getStringExtra("body");
        Message message = Message.obtain();
        message.obj = body;
        messageHandler.sendMessage(message);
        // Posted right after the message is queued, so subscribers learn of the new message
        // without waiting for the body to be parsed.
        EventBus.getDefault().post(new OnNewMessageEvent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }
}
