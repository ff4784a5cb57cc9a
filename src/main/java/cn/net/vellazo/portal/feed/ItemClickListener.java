/*
 * Forwards a tap on a feed video item to VideoPostAdapter2.playVideoOnClick, passing the tapped
 * view together with the read-state store, post, title view, resources, player view and holder
 * captured when the listener was built. Each instance serves one bound item, and its fields are
 * final, so a rebound holder needs a new listener rather than an updated one.
 */
package cn.net.vellazo.portal.feed;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.manager.LookedPostStore;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;

import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    private final VideoPostAdapter2 owner;
    private final LookedPostStore readState;
    private final PostBean post;
    private final TextView titleView;
    private final Resources resources;
    private final SampleCoverVideo videoView;
    private final BaseViewHolder holder;

    public ItemClickListener(VideoPostAdapter2 owner, LookedPostStore readState, PostBean post,
                      TextView titleView, Resources resources, SampleCoverVideo videoView, BaseViewHolder holder) {
        this.owner = owner;
        this.readState = readState;
        this.post = post;
        this.titleView = titleView;
        this.resources = resources;
        this.videoView = videoView;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        owner.playVideoOnClick(this.readState, this.post, this.titleView, this.resources, this.videoView, this.holder, view);
    }
}
