/*
 * Loads a rounded image with Picasso, but sends gif URLs to GlideUtils.loadImageRound so they
 * decode as animated gifs, and shows more_circle when the context or URL is missing.
 */
package cn.net.vellazo.portal.widget.glide;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;

import com.squareup.picasso.Picasso;

public class PicassoUtils {
    public static void loadImageRound(Context context, String url, ImageView iv) {
        if (context == null || TextUtils.isEmpty(url)) {
            iv.setImageResource(R.drawable.more_circle);
        }else if (url.endsWith(".gif")) {
            GlideUtils.loadImageRound(context,iv,url);
        }else {
            // Picasso fits and center-crops to the view size, then applies RoundTransform(10).
            Picasso.with(context)
                    .load(url)
                    .placeholder(R.drawable.more_circle)
                    .fit()
                    .centerCrop()
                    .transform(new RoundTransform(10))
                    .into(iv);
        }
    }
}
