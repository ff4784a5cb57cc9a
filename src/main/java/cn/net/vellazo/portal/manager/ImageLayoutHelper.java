/*
 * Turns an image's pixel width and height into RelativeLayout sizes that fit the screen. Screen
 * width and height are read once from the application's WindowManager when the singleton is built,
 * and every later call uses those values. getLayoutParams caps the height at two thirds of the
 * screen width. getLayoutParamsWithType picks a sizing rule from a type code.
 */
package cn.net.vellazo.portal.manager;

import android.content.Context;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.utils.Util;

public class ImageLayoutHelper {

    private Context context;

    private int screenWidth;
    private int screenHeight;

    private WindowManager windowManager;

    private ImageLayoutHelper() {
        context = GfanApplication.getInstance().getApplicationContext();
        windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
    }

    public final static ImageLayoutHelper getInstance() {
        return ImageLayoutHelper.InstanceHolder.instance;
    }

    /**
     * With screenWidth 1080: w=2160, h=1000 takes the first branch, where h=1000*0.5=500 (under
     * the 720 cap) and w=1020. w=600, h=1440 takes the second branch, where w=600*(720/1440)=300
     * and h=720. Sizes within limits pass through unchanged.
     */
    public RelativeLayout.LayoutParams getLayoutParams(int w, int h) {
        if (w > h && w > screenWidth) {
            h = (int) ((float) h * ((float) screenWidth / (float) w));
            // Integer division: 1080/3*2 = 720.
            if (h > (screenWidth / 3) * 2)
                h = (screenWidth / 3) * 2;
            w = screenWidth - 60;
        } else if (h > (screenWidth / 3) * 2) {
            w = (int) ((float) w * ((float) ((screenWidth / 3) * 2) / (float) h));
            if (w > screenWidth)
                w = screenWidth - 60;
            h = (screenWidth / 3) * 2;
        } else if (w == 0 && h != 0) {
            w = 690;
        } else if (w != 0 && h == 0) {
            h = 458;
        } else if (w == 0 && h == 0) {
            w = 690;
            h = 458;
        }
        return new RelativeLayout.LayoutParams(w, h);
    }


    public RelativeLayout.LayoutParams getLayoutParamsWithType(int w, int h, int type) {
        int expectHeight = Util.dip2px(context, 229);//预期
        int expectWidth = Util.dip2px(context, 229);//预期

        // 未命中任何分支时使用预期尺寸
        int showHeight = expectHeight;
        int showWidth = expectWidth;

        // Cap for the scaled short side: 113dp for type 2, 140dp otherwise.
        int smallImageLength = type == 2 ? Util.dip2px(context, 113) : Util.dip2px(context, 140);
        // Screen-to-image width scale: screen 1080 with w=540 gives 2.0, so a 300px height becomes
        // 600 before capping.
        float ratio = (float) screenWidth / w;
        if (type == 0) {

            //宽比高大
            if (w > h) {
                //比较宽高差是否大于20px；
                if (w - h > 20) {
                    //宽大于模板，采用模板值
                    showWidth = w>expectWidth?Util.dip2px(context, 229):w;
                    showHeight = (int) (ratio * h);
                    if (showHeight > smallImageLength) {
                        showHeight = smallImageLength;
                    }
                }
            } else {
                //比较宽高差是否大于20px；
                if (h - w > 20) {
                    showHeight = h>expectHeight?Util.dip2px(context, 229):h;
                    showWidth = (int) (ratio * w);
                    if (showWidth > smallImageLength) {
                        showWidth = smallImageLength;
                    }
                }
            }

        } else if (type == 1) {

            // For type 1, w equal to h falls through both checks and keeps the 229dp default.
            if (w > h) {
                //宽大于屏幕宽度，采用模板值
                showWidth = w>screenWidth?Util.dip2px(context, 229):w;

                showHeight = (int) (ratio * h);

                if (showHeight > smallImageLength) {
                    showHeight = smallImageLength;
                }
            } else {

                if (h > w) {
                    //高大于屏幕高度，采用模板值
                    if (h > screenHeight) {
                        showHeight = h>screenHeight?Util.dip2px(context, 229):h;

                        showWidth = (int) (ratio * w);

                        if (showWidth > smallImageLength) {
                            showWidth = smallImageLength;
                        }
                    }
                }
            }

        } else if (type == 2) {

            //高大于模板，采用模板值
            showHeight = h>expectHeight?Util.dip2px(context, 229):h;

            showWidth = (int) (ratio * w);

            if (showWidth > smallImageLength) {
                showWidth = smallImageLength;
            }
        } else {
            // Any unknown type code yields a 0 by 0 layout.
            showHeight = 0;
            showWidth = 0;
        }

        return new RelativeLayout.LayoutParams(showWidth, showHeight);
    }

    private static final class InstanceHolder {
        private static final ImageLayoutHelper instance = new ImageLayoutHelper();
    }

}
