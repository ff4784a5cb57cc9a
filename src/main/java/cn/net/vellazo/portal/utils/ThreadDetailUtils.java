/*
 * Opens the detail page matching a thread's type string through RouterUtils. Three known types
 * each have their own page. "common" and any unknown type both open the circle detail page, and
 * only "common" also reports a "click_content" event carrying the tid.
 */
package cn.net.vellazo.portal.utils;

import android.text.TextUtils;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.statistics.StatsReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于分类处理 帖子详情跳转
 */
public class ThreadDetailUtils {


    public static void gotoThreadDetail(String type, int tid, boolean isCollect, boolean fromPush) {

        // A missing type or a tid of 0 opens nothing.
        if (TextUtils.isEmpty(type) || tid == 0) {
            return;
        }

        // 图文列表
        if (TextUtils.equals(type, "long_text")) {
            RouterUtils.getInstance().gotoPhotoTextDetailPage(tid,isCollect,fromPush);
            //富文本列表
        } else if (TextUtils.equals(type, "rich_text")) {
            RouterUtils.getInstance().gotoRichTextDetailPage(tid,isCollect,fromPush);
        }
        else if (TextUtils.equals(type, "embed_url")) {
            // This route takes only the tid; isCollect and fromPush are not passed on.
            RouterUtils.getInstance().gotoLettlePage(tid);
        } else if (TextUtils.equals(type, "common")) {
            RouterUtils.getInstance().gotoCircleDetail(tid, -1,isCollect,fromPush);
            Map<String,String> label = new HashMap<>();
            label.put("tid",String.valueOf(tid));
            StatsReporter.reportClick(GfanApplication.getInstance(), "click_content",label);
        } else {
            RouterUtils.getInstance().gotoCircleDetail(tid, -1,isCollect,fromPush);
        }
    }
}
