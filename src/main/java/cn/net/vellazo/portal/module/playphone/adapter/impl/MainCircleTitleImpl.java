/*
 * Binds the header row of the main circle page: a login prompt, a collapsible horizontal list of
 * recent circle records, a banner, up to two recommendation slots and a followed-circle tip. Each
 * bind rebuilds the inner list's layout manager and adapter and swaps its spacing decoration,
 * keeping the last decoration in the RecyclerView's tag so that rebinding a recycled row does not
 * stack offsets. Record and recommendation taps route through RouterUtils behind an isFastClick
 * guard, while banner taps go to the CallBack given to setCallBack. Binding stops early when there
 * are no recommendations, so the follow tip is updated only when at least one exists.
 */
package cn.net.vellazo.portal.module.playphone.adapter.impl;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MainCircleBean;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.iswsc.jacenrecyclerviewadapter.OnItemClickListener;

/**
 * 主页社团头部
 */
public class MainCircleTitleImpl extends AbsBaseViewItem<MainCircleBean.CircleBean, BaseViewHolder> {

    /**
     * Optional banner listener; while it is null, banner taps do nothing.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Lets the owner of this item handle banner taps, which the item only forwards.
     */
    public interface CallBack {
        void onBannerClick();
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_circle_record;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, MainCircleBean.CircleBean data, int position) {

        //横滑circle
        RecyclerView mCircleRecyclerView = (RecyclerView) viewHolder.getView(R.id.mCircleRecyclerView);
        ImageButton mCircleArrowIB = (ImageButton) viewHolder.getView(R.id.mCircleArrowIB);
        //未登录时显示登录提示
        viewHolder.setVisibility(R.id.mCircleLoginTV, data.isLogin() ? View.GONE : View.VISIBLE);
        viewHolder.setText(R.id.mCircleLoginTV, Html.fromHtml(context.getResources().getString(R.string.main_circle_login)));
        // Each bind sets a new listener, which replaces the one left from the row's previous data.
        viewHolder.getView(R.id.mCircleLoginTV).setOnClickListener(v -> RouterUtils.getInstance().launchLogin());
        //横滑框收缩
        mCircleArrowIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MainCircleTitleImpl.class);
                // Toggles by reading the current visibility, so the collapsed state lives in the
                // view itself. Bind never sets this list's visibility, so a rebind keeps whatever
                // state the row had.
                mCircleRecyclerView.setVisibility(mCircleRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // The icon is chosen after the toggle, so it shows the up arrow while the list is
                // visible and the down arrow while it is hidden.
                mCircleArrowIB.setImageResource(mCircleRecyclerView.getVisibility() == View.VISIBLE ? R.drawable.icon_main_circle_arrow_up : R.drawable.icon_main_circle_arrow_down);
            }
        });
        // The whole record block hides on a null or empty list, but the adapter below is still
        // built from that same list.
        if (data.getMainCircleRecordBeanList() != null && !data.getMainCircleRecordBeanList().isEmpty()) {
            viewHolder.setVisibility(R.id.mCircleRecordLinear, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.mCircleRecordLinear, View.GONE);
        }
        //社团记录列表
        JacenRecyclerViewAdapter mCircleRecordAdapter =
                new JacenRecyclerViewAdapter<>(context,
                        data.getMainCircleRecordBeanList(),
                        new MainCircleRecordImpl());
        // A new horizontal layout manager and adapter replace the previous ones on every bind.
        mCircleRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mCircleRecyclerView.setAdapter(mCircleRecordAdapter);

        //移除之前添加的间距装饰
        if (mCircleRecyclerView.getTag() != null) {
            // The tag holds the decoration added on the previous bind. Because every bind adds a
            // new one, removing the old one first keeps exactly one decoration on the list.
            mCircleRecyclerView.removeItemDecoration(((RecyclerView.ItemDecoration) mCircleRecyclerView.getTag()));
        }
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets in dp, converted to px: 16 on the first item's left, 10 on every other
                // item's left, 16 on the last item's right, 0 otherwise, and 11 below every item.
                // With three records, item 0 gets left 16, item 1 gets left 10, and item 2 gets
                // left 10 and right 16.
                int left = ScreenTools.dip2px(context, 10);
                int right = 0;
                int position = parent.getChildAdapterPosition(view);
                // Because of the else-if, a single record matches only this branch and gets left
                // 16 with no right offset.
                if (position == 0) {
                    left = ScreenTools.dip2px(context, 16);
                } else if (position == mCircleRecordAdapter.getItemCount() - 1) {
                    right = ScreenTools.dip2px(context, 16);
                }
                outRect.left = left;
                outRect.right = right;
                outRect.bottom = ScreenTools.dip2px(context, 11);
            }
        };
        mCircleRecyclerView.addItemDecoration(itemDecoration);
        mCircleRecyclerView.setTag(itemDecoration);
        mCircleRecordAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!JacenUtils.isFastClick()) {
                    // The position indexes the bound data's record list, the same list the adapter
                    // was built from.
                    RouterUtils.getInstance().circleMain(data.getMainCircleRecordBeanList().get(position).getCircleId());
                }
            }
        });
        //banner
        GlideUtils.loadImage(context, R.drawable.icon_main_circle_banner, (ImageView) viewHolder.getView(R.id.mBannerIV));
        // The banner image is a bundled drawable; a tap reaches the callback only if one has been
        // set.
        viewHolder.getView(R.id.mBannerIV).setOnClickListener(v -> {
            if (null != callBack) {
                callBack.onBannerClick();
            }
        });
        //recommend
        if (data.getMainRecommendBeanList() == null || data.getMainRecommendBeanList().isEmpty()) {
            // Returning here also skips the follow tip at the end, so that block keeps whatever
            // text and visibility the row had before.
            return;
        }
        //初始化推荐组件 1
        ImageView mIcon1 = (ImageView) viewHolder.getView(R.id.recommondInclude1).findViewById(R.id.mIconIV);
        // Both slots use the same child ids inside separate included layouts, so each view is
        // looked up under its own include.
        TextView mTitle1 = (TextView) viewHolder.getView(R.id.recommondInclude1).findViewById(R.id.mTitleTV);
        View mNewMsg1 = viewHolder.getView(R.id.recommondInclude1).findViewById(R.id.mNewMsgView);
        TextView mDesc1 = (TextView) viewHolder.getView(R.id.recommondInclude1).findViewById(R.id.mDescTV);
        //初始化推荐组件 1

        //初始化推荐组件 2
        ImageView mIcon2 = (ImageView) viewHolder.getView(R.id.recommondInclude2).findViewById(R.id.mIconIV);
        TextView mTitle2 = (TextView) viewHolder.getView(R.id.recommondInclude2).findViewById(R.id.mTitleTV);
        View mNewMsg2 = viewHolder.getView(R.id.recommondInclude2).findViewById(R.id.mNewMsgView);
        TextView mDesc2 = (TextView) viewHolder.getView(R.id.recommondInclude2).findViewById(R.id.mDescTV);
        //初始化推荐组件 2

        //推荐 1 数据绑定
        MainCircleBean.ImgListBean.IconsBean iconsBean1 = data.getMainRecommendBeanList().get(0);
        // The first slot is bound whenever the list is non-empty.
        viewHolder.getView(R.id.recommondInclude1).setOnClickListener(v -> {
            if (!JacenUtils.isFastClick()) {
                RouterUtils.getInstance().intentPage(iconsBean1.getJumpUrl());
            }
        });
        // The strings "recommend" and "classify" select bundled icons; any other value, null
        // included, is passed to GlideUtils as the image source.
        if (TextUtils.equals(iconsBean1.getImg(), "recommend")) {
            GlideUtils.loadImage(context, R.drawable.icon_main_circle_recommend, mIcon1);
        } else if (TextUtils.equals(iconsBean1.getImg(), "classify")) {
            GlideUtils.loadImage(context, R.drawable.icon_main_circle_classify, mIcon1);
        } else {
            GlideUtils.loadImage(context, iconsBean1.getImg(), mIcon1);
        }
        mTitle1.setText(iconsBean1.getTitle());
        mDesc1.setText(iconsBean1.getNotice());
        // The red dot shows only when redNum is exactly 1; any other value, 0 or 2 alike, hides
        // it.
        mNewMsg1.setVisibility(iconsBean1.getRedNum() == 1 ? View.VISIBLE : View.GONE);
        //推荐 1 数据绑定

        //推荐 2 数据绑定
        if (data.getMainRecommendBeanList().size() > 1) {
            // The second slot is bound only when there are two or more entries, and entries past
            // the second are ignored. With a single entry, nothing here clears or hides this slot,
            // so it keeps what it showed before.
            MainCircleBean.ImgListBean.IconsBean iconsBean2 = data.getMainRecommendBeanList().get(1);
            viewHolder.getView(R.id.recommondInclude2).setOnClickListener(v -> {
                if (!JacenUtils.isFastClick()) {
                    RouterUtils.getInstance().intentPage(iconsBean2.getJumpUrl());
                }
            });
            if (TextUtils.equals(iconsBean2.getImg(), "recommend")) {
                GlideUtils.loadImage(context, R.drawable.icon_main_circle_recommend, mIcon2);
            } else if (TextUtils.equals(iconsBean2.getImg(), "classify")) {
                GlideUtils.loadImage(context, R.drawable.icon_main_circle_classify, mIcon2);
            } else {
                GlideUtils.loadImage(context, iconsBean2.getImg(), mIcon2);
            }
            mTitle2.setText(iconsBean2.getTitle());
            mDesc2.setText(iconsBean2.getNotice());
            mNewMsg2.setVisibility(iconsBean2.getRedNum() == 1 ? View.VISIBLE : View.GONE);
        }
        //推荐 2 数据绑定
        //关注
        viewHolder.setText(R.id.mAttentionCircleTV, data.getCircleCountTips());
        // The tip block hides when the tip text is null or empty.
        viewHolder.setVisibility(R.id.attLinear, TextUtils.isEmpty(data.getCircleCountTips()) ? View.GONE : View.VISIBLE);
    }
}
