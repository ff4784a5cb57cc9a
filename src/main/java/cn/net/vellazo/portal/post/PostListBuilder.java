/*
 * Turns raw PostBean lists into typed feed rows and builds the multi-type adapter that renders
 * them. assignTypes stamps each bean's type from its ad style or its view_mode code. createAdapter
 * registers a delegate beside every code that this assignment can produce, so the two must change
 * together.
 */
package cn.net.vellazo.portal.post;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.feed.ImagePostAdapter;
import cn.net.vellazo.portal.feed.LinkToCirclePostAdapter;
import cn.net.vellazo.portal.feed.LivePostAdapter;
import cn.net.vellazo.portal.feed.SingleImagePostAdapter;
import cn.net.vellazo.portal.feed.TextPostAdapter;
import cn.net.vellazo.portal.feed.ThreadLinkPostAdapter;
import cn.net.vellazo.portal.feed.ThreadPostAdapter;
import cn.net.vellazo.portal.feed.ThreadPostLinkAdapter;
import cn.net.vellazo.portal.feed.VideoPostAdapter;
import cn.net.vellazo.portal.feed.VideoPostAdapter2;
import cn.net.vellazo.portal.post.ad.AdIconPostDelegate;
import cn.net.vellazo.portal.post.ad.AdPostDelegate;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.List;

public class PostListBuilder {

    /**
     * viewTypes lists twelve codes in the same order as the twelve delegates passed below, e.g. 98
     * sits where AdIconPostDelegate does and 99 where AdPostDelegate does. These are exactly the
     * codes resolveType writes.
     */
    public static JacenVLayoutAdapter<PostBean> createAdapter(Context context, int threadType) {
        LinearLayoutHelper layouotHelper = new LinearLayoutHelper();
        int[] viewTypes = {1,
                2,
                3,
                4,
                5,
                6,
                7,
                20,
                21,
                23,
                98,
                99};

        JacenVLayoutAdapter<PostBean> adapter = new JacenVLayoutAdapter<>(context, null, layouotHelper, viewTypes,
                new TextPostAdapter(),
                new VideoPostAdapter(),
                new LinkToCirclePostAdapter(),
                new SingleImagePostAdapter(),
                new ThreadLinkPostAdapter(),
                new ThreadPostAdapter(),
                new ThreadPostLinkAdapter(),
                new ImagePostAdapter(),
                new LivePostAdapter(),
                new VideoPostAdapter2(),
                new AdIconPostDelegate(),
                new AdPostDelegate());
        adapter.setViewTypeOffset(threadType);
        return adapter;
    }

    /**
     * Mutates the beans in place and returns the same list; null input returns null, and an empty
     * list comes back unchanged.
     */
    public static List<PostBean> assignTypes(List<PostBean> data) {
        if (data == null) {
            return null;
        }
        for (PostBean post : data) {
            resolveType(post);
        }
        return data;
    }

    // 根据广告样式或 view_mode 确定列表条目类型
    private static void resolveType(PostBean postBean) {
        // Ads are typed by style only: style 1 gives 98 and style 2 gives 99. Any other style, or
        // a missing ad_info, leaves the bean's existing type untouched.
        if (postBean.getIs_ad() == 1) {
            PostBean.AdInfo ad = postBean.getAd_info();
            if (ad == null) {
                return;
            }
            int type = 0;
            if (ad.getStyle_id() == 1) {
                type = 98;
            } else if (ad.getStyle_id() == 2) {
                type = 99;
            } else {
                return;
            }
            postBean.setType(type);
        } else {
            String viewMode = postBean.getView_mode();
            int type = 0;
            // A null or empty view_mode also leaves the type untouched instead of falling through
            // to the default.
            if (TextUtils.isEmpty(viewMode)) {
                return;
            }
            switch (viewMode) {
                case "TD01":
                case "TD11":
                    type = 1;
                    break;
                case "TD02":
                case "TD12":
                    type = 2;
                    break;
                case "TD06":
                case "TD16":
                    type = 6;
                    break;
                // These five codes, plus TD19 below, all share type 7.
                case "TD17":
                case "TD07":
                case "TD18":
                case "TD08":
                case "TD09":
                    type = 7;
                    break;
                case "TD04":
                case "TD14":
                    type = 4;
                    break;

                case "TD05":
                case "TD15":
                    type = 5;
                    break;

                case "TD19":
                    type = 7;
                    break;
                case "TD20":
                    type = 20;
                    break;
                case "TD21":
                    type = 21;
                    break;
                case "TD23":
                    type = 23;
                    break;
                // Any other non-empty code, e.g. "TD03" or "TD22", becomes type 3.
                default:
                    type = 3;
                    break;
            }
            postBean.setType(type);
        }
    }
}
