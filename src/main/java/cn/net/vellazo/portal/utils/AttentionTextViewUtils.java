/*
 * Styles a follow button for one of two states: text, text colour and background all switch
 * together on isAttention. A null view or context leaves the view untouched.
 */
package cn.net.vellazo.portal.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

public class AttentionTextViewUtils {

    public static void setAttentionStyle(Context context, TextView textView, boolean isAttention) {
        if (textView == null || context == null) {
            return;
        }
        Resources resources = context.getResources();
        textView.setText(resources.getString(isAttention ? R.string.already_attentioned : R.string.attention));
        textView.setTextColor(resources.getColor(isAttention ? R.color.personal_follow_txt : R.color.personal_follow_nor));
        textView.setBackgroundResource(isAttention ? R.drawable.shape_attention_already_btn :
                                           R.drawable.shape_attention_nor_btn);
    }
}
