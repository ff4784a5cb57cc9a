package cn.net.vellazo.portal.nim;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 显示会话中收到的位置（地址与经纬度）
 */
public class NavigationAmapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("位置");
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        String address = getIntent().getStringExtra("address");
        TextView textView = new TextView(this);
        textView.setText((address == null ? "" : address + "\n") + latitude + ", " + longitude);
        setContentView(textView);
    }
}
