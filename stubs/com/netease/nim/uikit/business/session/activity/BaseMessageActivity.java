/* Stand-in for the NetEase NIM UIKit (a source module, never published): only what the app calls. */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/** A chat: the session's stored messages, an input line and a send button. */
public abstract class BaseMessageActivity extends Activity {
    static final String EXTRA_ACCOUNT = "account";
    static final String EXTRA_ANCHOR = "anchor";

    private String sessionId;
    private MsgAdapter adapter;
    private RecyclerView list;

    protected abstract SessionTypeEnum getSessionType();

    static void start(Context context, Class<? extends BaseMessageActivity> clazz, String sessionId, IMMessage message) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(EXTRA_ACCOUNT, sessionId);
        intent.putExtra(EXTRA_ANCHOR, message);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(sessionId);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter(list);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        final EditText input = new EditText(this);
        input.setHint("发消息...");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(sessionId, getSessionType(), text), false);
                    input.setText("");
                }
            }
        });
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changeObserver, true);
        // A message handed in by the caller (a share) is sent into this chat unless it is stored already.
        IMMessage anchor = (IMMessage) getIntent().getSerializableExtra(EXTRA_ANCHOR);
        if (anchor != null && savedInstanceState == null && !contains(anchor)) {
            NIMClient.getService(MsgService.class).sendMessage(anchor, false);
        }
        refresh();
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changeObserver, false);
        super.onDestroy();
    }

    private final Observer<List<RecentContact>> changeObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            refresh();
        }
    };

    private boolean contains(IMMessage message) {
        for (IMMessage m : NIMClient.getService(MsgService.class).queryMessageListBlock(sessionId, getSessionType())) {
            if (m.getUuid().equals(message.getUuid())) {
                return true;
            }
        }
        return false;
    }

    private void refresh() {
        adapter.getData().clear();
        adapter.getData().addAll(NIMClient.getService(MsgService.class).queryMessageListBlock(sessionId, getSessionType()));
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Rows of registered attachments use their view holders; any other message shows its text. */
    private static class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
        private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

        MsgAdapter(RecyclerView recyclerView) {
            super(recyclerView, null);
            types.add(null);
        }

        @Override
        public int getItemViewType(int position) {
            Class<? extends MsgViewHolderBase> clazz = NimUIKitImpl.getViewHolder(getItem(position).getAttachment());
            if (!types.contains(clazz)) {
                types.add(clazz);
            }
            return types.indexOf(clazz);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Class<? extends MsgViewHolderBase> clazz = types.get(viewType);
            if (clazz == null) {
                TextView text = new TextView(parent.getContext());
                text.setPadding(24, 12, 24, 12);
                return new BaseViewHolder(text);
            }
            try {
                MsgViewHolderBase holder = clazz.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
                BaseViewHolder viewHolder = new BaseViewHolder(holder.createView(parent));
                viewHolder.itemView.setTag(holder);
                return viewHolder;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            IMMessage message = getItem(position);
            if (holder.itemView.getTag() instanceof MsgViewHolderBase) {
                ((MsgViewHolderBase) holder.itemView.getTag()).bind(message);
            } else {
                ((TextView) holder.itemView).setText(message.getFromAccount() + ": "
                        + (message.getContent() != null ? message.getContent() : "[自定义消息]"));
            }
        }
    }
}
