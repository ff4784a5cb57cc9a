/*
 * Renders a mixed user list in which each UserListItem's itemType picks one of three layouts: a
 * letter label, a searched user row, or a user row with a nested list of that user's posts.
 * convert fills the views from the matching payload field (text, listItem or goodItem), and user
 * rows route taps to the current user's own page or to another user's page. Follow-button taps are
 * passed to a ChildClickListener that the host sets, together with the row's adapter position at
 * the moment of the tap.
 */
package cn.net.vellazo.portal.nim.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Utils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserListAdapter extends BaseMultiItemQuickAdapter<UserListItem, BaseViewHolder> {

    /**
     * This can be null until the host calls setChildClickListener; taps are dropped until then.
     */
    private ChildClickListener childClickListener;


    public UserListAdapter(List<UserListItem> data) {
        super(data);
        // Each type constant must be registered with a layout here; an item whose type has no
        // registration cannot be inflated by the base adapter.
        addItemType(UserListItem.LABEL, R.layout.item_user_label_view);
        addItemType(UserListItem.SEARCH_USER, R.layout.item_user_team_list);
        addItemType(UserListItem.USERS_TOPICS, R.layout.item_user_goods_list);
    }

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListItem item) {

        // The switch uses the holder's view type, which comes from the item's getItemType, so the
        // payload read in each branch is the one set by the matching UserListItem constructor.
        switch (helper.getItemViewType()) {
            case UserListItem.LABEL:
                helper.setText(R.id.tv_letter, item.text);
                break;
            case UserListItem.SEARCH_USER:
                TextView postTime = helper.getView(R.id.tv_last_login_time);
                if (!TextUtils.isEmpty(item.listItem.getLoginTime())) {
                    postTime.setText("最近:" + item.listItem.getLoginTime());
                    postTime.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the space for the line, so rows with and
                    // without a login time line up the same.
                    postTime.setVisibility(View.INVISIBLE);
                }
                ImageView head = helper.getView(R.id.iv_head);
                ImageUtil.loadImageCircle(mContext, item.listItem.getLeaguerImage(), head);
                TextView roleName = helper.getView(R.id.tv_role_name);
                // Only the first role in the list is shown; an empty list hides the badge fully.
                if (!Utils.checkListNotNull(item.listItem.getCircleRoleList())) {
                    roleName.setVisibility(View.GONE);
                } else {
                    roleName.setText(item.listItem.getCircleRoleList().get(0).getRoleName());
                    roleName.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_user_name, item.listItem.getLeaguerNick());
                if (TextUtils.isEmpty(item.listItem.getPhoneType())) {
                    // In this adapter's helper, setGone(id, false) hides the view as GONE and
                    // setGone(id, true) shows it.
                    helper.setGone(R.id.tv_phone_type, false);
                } else {
                    helper.setText(R.id.tv_phone_type, item.listItem.getPhoneType());
                    helper.setGone(R.id.tv_phone_type, true);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Comparing with the session user id lets a user's own row open the self
                        // page instead of the page used for other users.
                        if (item.listItem.getUid() == UserSession.getUserId()) {
                            RouterUtils.getInstance().intentSelf(mContext);
                        } else {
                            RouterUtils.getInstance().otherPeople(item.listItem.getUid());
                        }
                    }
                });
                View view = helper.getView(R.id.tv_follow);
                // Recycled holders keep their views, so the listener is attached only the first
                // time. It reads getLayoutPosition on each tap, so the reported position stays
                // current after rebinding.
                if (!view.hasOnClickListeners()) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (childClickListener != null) childClickListener.onItemChildClick(v, helper.getLayoutPosition());
                        }
                    });
                }
                break;
            case UserListItem.USERS_TOPICS:
                ImageView headCircle = helper.getView(R.id.iv_head);
                ImageUtil.loadImageCircle(mContext, item.goodItem.getLeaguerImage(), headCircle);
                TextView roleView = helper.getView(R.id.tv_role_name);
                if (!Utils.checkListNotNull(item.goodItem.getCircleRoleList())) {
                    roleView.setVisibility(View.GONE);
                } else {
                    roleView.setVisibility(View.VISIBLE);
                    roleView.setText(item.goodItem.getCircleRoleList().get(0).getRoleName());
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.goodItem.getUid() == UserSession.getUserId()) {
                            RouterUtils.getInstance().intentSelf(mContext);
                        } else {
                            RouterUtils.getInstance().otherPeople(item.goodItem.getUid());
                        }
                    }
                });
                TextView lastLoginTime = helper.getView(R.id.tv_last_login_time);
                if (!TextUtils.isEmpty(item.goodItem.getLoginTime())) {
                    lastLoginTime.setText("最近:" + item.goodItem.getLoginTime());
                    lastLoginTime.setVisibility(View.VISIBLE);
                } else {
                    lastLoginTime.setVisibility(View.INVISIBLE);
                }
                helper.setText(R.id.tv_user_name, item.goodItem.getLeaguerNick());
                // Unlike the searched-user branch, the phone type is written here without an empty
                // check or a visibility change.
                helper.setText(R.id.tv_phone_type, item.goodItem.getPhoneType());
                RecyclerView goodList = helper.getView(R.id.inner_recycler_view);
                // Each bind creates a new layout manager and a new UserGoodsAdapter for the nested
                // list, so the posts shown always match the bound item.
                goodList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                goodList.setHasFixedSize(true);
                // With nested scrolling off, the inner list does not take the scroll gestures, and
                // the outer list scrolls as one.
                goodList.setNestedScrollingEnabled(false);
                innerAdapter = new UserGoodsAdapter(item.goodItem.getList());
                goodList.setAdapter(innerAdapter);
                break;
        }
    }

    /**
     * Holds only the inner adapter created by the most recent USERS_TOPICS bind.
     */
    private UserGoodsAdapter innerAdapter;

    /**
     * Lets the host react to the follow button without this adapter knowing which request to send.
     */
    public interface ChildClickListener {
        void onItemChildClick(View view, int position);
    }
}
