/*
 * Connects a NewCircleActivity to its layout: it looks up nineteen required views by id, casts
 * them into the activity's fields, and attaches nine debounced click listeners that call the
 * activity's navigation and action methods. Two separate views, tvPostNow and rlPublish, both lead
 * to gotoPostPage. The back, search and share icons get listeners but no activity field. Every
 * clickable view is also kept here so unbind can detach its listener. unbind clears all nineteen
 * fields and all nine listeners, and it may run only once.
 */
package cn.net.vellazo.portal.module.newcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.ListenerNestScrollView;
import cn.net.vellazo.portal.widget.UPMarqueeView;

import com.androidkun.xtablayout.XTabLayout;

public class NewCircleActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as already cleared.
     */
    private NewCircleActivity target;

    /**
     * These hold the clickable views so unbind can remove their listeners, including the three
     * that have no activity field.
     */
    private View viewPostNow;
    private View viewAddCircle;
    private View viewPublish;
    private View viewChat;
    private View viewNumber;
    private View viewMore;
    private View viewBack;
    private View viewSearch;
    private View viewShare;

    @UiThread
    public NewCircleActivity_ViewBinding(NewCircleActivity target, View source) {
        this.target = target;

        View view;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        // Any missing id makes findRequiredView throw, with the description string naming the
        // field and method, so every view here must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tvPostNow, "field 'tvPostNow' and method 'gotoPostPage'");
        target.tvPostNow = Utils.castView(view, R.id.tvPostNow, "field 'tvPostNow'", TextView.class);
        viewPostNow = view;
        // Debouncing drops a repeat click that arrives before the previous one is handled, so a
        // double tap opens the post page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoPostPage();
            }
        });
        target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
        target.tvCircleDesc = Utils.findRequiredViewAsType(source, R.id.tvCircleDesc, "field 'tvCircleDesc'", TextView.class);
        target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.upMarqueeView, "field 'upMarqueeView'", UPMarqueeView.class);
        target.rvNewCircle = Utils.findRequiredViewAsType(source, R.id.rvNewCircle, "field 'rvNewCircle'", RecyclerView.class);
        target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'nestScrollView'", ListenerNestScrollView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        // The layout id tab_layout differs from the field name tabLayout; renaming either side
        // means updating this lookup.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        // Likewise, the id view_pager maps to the field viewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tvAddCircle, "field 'tvAddCircle' and method 'clickAddCircle'");
        target.tvAddCircle = Utils.castView(view, R.id.tvAddCircle, "field 'tvAddCircle'", TextView.class);
        viewAddCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAddCircle();
            }
        });
        // A second entry point to gotoPostPage, separate from tvPostNow; both must stay wired to
        // keep the two buttons consistent.
        view = Utils.findRequiredView(source, R.id.rlPublish, "field 'rlPublish' and method 'gotoPostPage'");
        target.rlPublish = Utils.castView(view, R.id.rlPublish, "field 'rlPublish'", RelativeLayout.class);
        viewPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoPostPage();
            }
        });
        // The chat area calls clickGroup, not a method named after chat.
        view = Utils.findRequiredView(source, R.id.rlChat, "field 'rlChat' and method 'clickGroup'");
        target.rlChat = Utils.castView(view, R.id.rlChat, "field 'rlChat'", RelativeLayout.class);
        viewChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGroup();
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
        target.rlSingleNotice = Utils.findRequiredViewAsType(source, R.id.rlSingleNotice, "field 'rlSingleNotice'", RelativeLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        // Tapping the member count opens the user list through gotoUserList.
        view = Utils.findRequiredView(source, R.id.tvNumber, "field 'tvNumber' and method 'gotoUserList'");
        target.tvNumber = Utils.castView(view, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        viewNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoUserList();
            }
        });
        // The id appbar maps to the field appBarLayout.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        // ivMore is both stored and clickable; it opens the manager page.
        view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'gotoManagerPage'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoManagerPage();
            }
        });
        // Bound for its click only; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSearch, "method 'gotoSearch'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoSearch();
            }
        });
        // Like ivBack and ivSearch, this icon exists here only as a click target.
        view = Utils.findRequiredView(source, R.id.ivShare, "method 'gotoShare'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCircleActivity target = this.target;
        // A second unbind fails here instead of throwing a NullPointerException on the cleared
        // listener views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the view hierarchy held by the activity; any activity code
        // that runs after unbind must not use these fields.
        target.ivLogo = null;
        target.tvPostNow = null;
        target.tvCircleName = null;
        target.tvCircleDesc = null;
        target.upMarqueeView = null;
        target.rvNewCircle = null;
        target.nestScrollView = null;
        target.llBottom = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvAddCircle = null;
        target.rlPublish = null;
        target.rlChat = null;
        target.rlRoot = null;
        target.rlSingleNotice = null;
        target.tvTopTitle = null;
        target.tvNumber = null;
        target.appBarLayout = null;
        target.ivMore = null;

        // Each listener captures the activity, so detaching it breaks the views' reference back to
        // the activity.
        viewPostNow.setOnClickListener(null);
        viewPostNow = null;
        viewAddCircle.setOnClickListener(null);
        viewAddCircle = null;
        viewPublish.setOnClickListener(null);
        viewPublish = null;
        viewChat.setOnClickListener(null);
        viewChat = null;
        viewNumber.setOnClickListener(null);
        viewNumber = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
