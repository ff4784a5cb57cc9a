/* Stand-in for the NetEase NIM UIKit (a source module, never published): only what the app calls. */
package com.netease.nim.uikit.business.contact.selector.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;
import java.util.ArrayList;

/** Lists the buddies the user has chatted with, or the teams the user is in, by name; the picked ids come back as RESULT_DATA. */
public class ContactSelectActivity extends Activity {
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String RESULT_DATA = "RESULT_DATA";

    public enum ContactSelectType {
        BUDDY, TEAM_MEMBER, TEAM
    }

    public static class Option implements Serializable {
        public String title = "联系人选择器";
        public ContactSelectType type = ContactSelectType.BUDDY;
        public boolean multi = true;
        public int maxSelectNum = 2000;
    }

    public static void startActivityForResult(Activity activity, Option option, int requestCode) {
        Intent intent = new Intent(activity, ContactSelectActivity.class);
        intent.putExtra(EXTRA_DATA, option);
        activity.startActivityForResult(intent, requestCode);
    }

    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Option option = (Option) getIntent().getSerializableExtra(EXTRA_DATA);
        setTitle(option.title);
        final ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        if (option.type == ContactSelectType.TEAM) {
            for (Team team : NIMClient.getService(TeamService.class).queryTeamListBlock()) {
                ids.add(team.getId());
                names.add(team.getName());
            }
        } else {
            for (RecentContact contact : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
                if (contact.getSessionType() == SessionTypeEnum.P2P) {
                    ids.add(contact.getContactId());
                    NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(contact.getContactId());
                    names.add(user == null || TextUtils.isEmpty(user.getName()) ? contact.getContactId() : user.getName());
                }
            }
        }
        ListView listView = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("暂无联系人");
        listView.setEmptyView(empty);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String picked = ids.get(position);
                if (!selected.remove(picked) && selected.size() < option.maxSelectNum) {
                    selected.add(picked);
                }
                if (!option.multi || selected.size() >= option.maxSelectNum) {
                    Intent data = new Intent();
                    data.putStringArrayListExtra(RESULT_DATA, selected);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        // the option's title above the list, and the word that stands for an empty list
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(option.title);
        title.setPadding(32, 32, 32, 32);
        empty.setPadding(32, 32, 32, 32);
        page.addView(title);
        page.addView(empty);
        page.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
    }
}
