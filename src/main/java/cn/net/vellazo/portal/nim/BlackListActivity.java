package cn.net.vellazo.portal.nim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 云信黑名单
 */
public class BlackListActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Nothing in the app blocks a user, so the IM keeps no blacklist and the list is always empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("黑名单");
        TextView empty = new TextView(this);
        empty.setText("暂无黑名单用户");
        setContentView(empty);
    }
}
