/*
 * Handles taps on links inside chat text and routes each one by the kind of link. getInstance
 * stores the given context in a static field and returns one shared instance, so the most recent
 * caller's context is the one later used to start activities. onTouchEvent finds the URLSpan under
 * a finger release and then opens a dialer or mail screen, posts an event for poke links, or asks
 * the router service to resolve a web link asynchronously. The service's answer arrives in
 * CustomLinkMethodCallBack, which forwards it to touchSuccess to choose an in-app route.
 */
package com.netease.nim.uikit.gfantext;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.net.vellazo.portal.router.ARouterHttpService;
import cn.net.vellazo.portal.router.RouterNavigator;
import cn.net.vellazo.portal.router.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static Context movementContext;

    public static MovementMethod getInstance(Context context) {
        movementContext = context;
        return linkMovementMethod;
    }

    private static CustomLinkMovementMethod linkMovementMethod = new CustomLinkMovementMethod();

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Only the release is handled here; other actions, and releases that hit no link, go to
        // LinkMovementMethod.
        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates into layout coordinates: a tap at x 120 in a view with 16
            // px left padding and no scroll lands at layout x 104.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length range returns the spans covering that character offset; when spans
            // overlap, the first one found is used.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            if (link.length != 0) {
                URLSpan clickspan = link[0];
                //取出链接地址
                String link_url=clickspan.getURL();
                Log.i("chatlink","link_url====="+link_url);

                // Checks run in this order and match substrings, so a link containing http
                // anywhere counts as a web link even if it also contains tel or mailto. A link
                // that is none of these but contains the poke character is posted as an
                // OnNimMessageEvent on the default EventBus instead of being opened.
                if(link_url.contains("https")||link_url.contains("http")||link_url.contains("www")){
                    //超链接
                    if(TextUtils.isEmpty(link_url)){
                        return true;
                    }
                    // The callback holds only a weak reference, so a result that arrives after
                    // this object is collected is dropped.
                    CustomLinkMethodCallBack mCallBack = new CustomLinkMethodCallBack(new WeakReference<CustomLinkMovementMethod>(this));
                    RouterNavigator.navigate(ARouterHttpService.class).queryChatUrl(link_url,mCallBack);
                    return true;
                }else if(link_url.contains("tel") && !link_url.contains("mailto")){
                    //电话手机号
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(link_url));
                    // NEW_TASK lets the stored context start the dialer even when that context is
                    // not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    movementContext.startActivity(intent);
                    return true;
                }else if(link_url.contains("mailto")){
                    //邮箱地址
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse(link_url));
                    // Same flag as the dialer branch, for the same reason.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    movementContext.startActivity(intent);
                    return true;
                }else {
                    //其他情况
                    if(link_url.contains("戳")){
                        //立即发戳一戳消息体
                        EventBus.getDefault().post(new OnNimMessageEvent(link_url));
                        return true;
                    }else {
                        // Links that match no kind are still consumed, so LinkMovementMethod does
                        // not try to open them.
                        return true;
                    }
                }

            }else {
              return super.onTouchEvent(widget, buffer, event);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private  static class CustomLinkMethodCallBack implements ResultCallback {
        private WeakReference<CustomLinkMovementMethod> mReference;


        public CustomLinkMethodCallBack(WeakReference<CustomLinkMovementMethod> weakReference) {
            this.mReference = weakReference;
        }

        /**
         * The list and string results are not used; only the five-value result leads to
         * navigation.
         */
        @Override
        public void callback(List<String> resultList) {

        }

        @Override
        public void callback(String result) {

        }

        @Override
        public void callback(int contentType, int id, String gfanLink, String link, String link_mode) {
            if (mReference != null) {
                CustomLinkMovementMethod customLinkMovementMethod = mReference.get();
                if (customLinkMovementMethod != null) {
                    customLinkMovementMethod.touchSuccess(contentType,id,gfanLink,link,link_mode);

                }
            }
        }
    }

     /**
      * Maps the router service's answer to an in-app route. Type -1 opens the resolved link
      * itself, through the web page route when no router link is given and through the app data
      * route otherwise. Types 0, 1 and 2 pass the numeric id to the web page, post and topic
      * routes. For type 1 the link mode picks the post screen; an unknown mode, like any other
      * content type, returns without navigating.
      */
     public void touchSuccess(int contentType, int id, String gfanLink, String link, String link_mode) {
         Log.i("chatlink","contentType====="+contentType);
        Log.i("chatlink","contentId====="+id);
         Log.i("chatlink","url====="+gfanLink);
         Log.i("chatlink","router====="+link);

         Intent intent ;
         switch (contentType){
            case -1:
                //其他情况跳转
                if(TextUtils.isEmpty(link)){
                    Log.e("--------->",gfanLink+"mm");
                     intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("scheme://mainHost/publicWeb?url2=" + Uri.encode(gfanLink)));
                }else{
                    intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("gfanapp://data?url=" + Uri.encode(gfanLink)));
                }

                break;
            //公共网页
            case 0:
                intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("scheme://mainHost/publicWeb?url=" + id));
                break;
            //圈子详情
            case 1:
                if ("common".equals(link_mode)) {
                    intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("scheme://mainHost/circleDetail?url=" + id));
                } else if ("rich_text".equals(link_mode)) {
                    intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("scheme://mainHost/richText?url=" + id));
                } else if ("long_text".equals(link_mode)) {
                    intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("scheme://mainHost/photoText?url=" + id));
                }else {
                    return;
                }
                break;
            //话题详情
            case 2:
                intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("scheme://mainHost/topicMain?url=" + id));
                break;
            default:
                return;
        }
        // Reached only after a branch has assigned intent, because every other branch returns,
        // which is why intent needs no initial value.
        movementContext.startActivity(intent);

    }
}
