/*
 * Shows the message of the first tk_data entry of a BaseResponse as a toast. A null or empty list,
 * or an empty message, shows nothing.
 */
package cn.net.vellazo.portal.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TkDataBean;

import java.util.List;

public class CommentUtils {

    public static void commentSuccess(Context context, BaseResponse response) {
        List<TkDataBean> tkData = response.getTk_data();
        if (tkData != null && tkData.size() > 0) {
            String message = tkData.get(0).getMessage();
            if (!TextUtils.isEmpty(message))
                ToastUtil.showToast(context, message);
        }
    }
}
