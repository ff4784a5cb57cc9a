package cn.net.vellazo.portal.utils;

import android.text.TextUtils;

import cn.net.vellazo.portal.module.circle.dialog.DialogConstants;

public class PostManagerUtils {
    /**
     * 结合本地数据更改置顶/取消置顶的类型
     */
    public static String changeTop2CancelTop(String isUseFulTypeData, boolean isTop){
        if (TextUtils.isEmpty(isUseFulTypeData)){
            return null;
        }
        String[] dataArray = isUseFulTypeData.split(",");
        String newData = null;
        int length = dataArray.length;
        if (length > 0) {
            String codeType = dataArray[0];
            if (!TextUtils.isEmpty(codeType)){
                if (isTop && TextUtils.equals(codeType,DialogConstants.codeTwo)){
                    codeType = DialogConstants.codeOne;
                }
                if (!isTop && TextUtils.equals(codeType,DialogConstants.codeOne)){
                    codeType = DialogConstants.codeTwo;
                }
            }

            dataArray[0] = codeType;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length; i++) {
                if (i == 0) {
                    sb.append(dataArray[i]);
                    continue;
                }
                sb.append(",");
                sb.append(dataArray[i]);
            }
            newData = sb.toString();

        }
        return newData;
    }
    /**
     * 结合本地数据更改推荐/取消推荐的类型
     */
    public static String changeCircleMainStatus(String isUseFulTypeData, boolean isTop){
        if (TextUtils.isEmpty(isUseFulTypeData)){
            return null;
        }
        String[] dataArray = isUseFulTypeData.split(",");
        String newData = null;
        int length = dataArray.length;
        if (length > 0) {
            String codeType = dataArray[length -1];
            if (!TextUtils.isEmpty(codeType)){
                if (isTop && TextUtils.equals(codeType,DialogConstants.codeSixteen)){
                    codeType = DialogConstants.codeFifteen;
                }
                if (!isTop && TextUtils.equals(codeType,DialogConstants.codeFifteen)){
                    codeType = DialogConstants.codeSixteen;
                }
            }

            dataArray[length -1] = codeType;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length; i++) {
                if (i == 0) {
                    sb.append(dataArray[i]);
                    continue;
                }
                sb.append(",");
                sb.append(dataArray[i]);
            }
            newData = sb.toString();

        }
        return newData;
    }
}
