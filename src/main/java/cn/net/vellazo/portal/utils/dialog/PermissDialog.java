package cn.net.vellazo.portal.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

/**
 * 权限说明对话框. type 0 申请所有权限, 1 电话权限, 2 存储权限, 3 提醒申请权限,
 * 4 去设置(电话权限), 5 去设置(存储权限), 6 去设置; 按钮点击由调用方通过 getClickView 设置
 */
public class PermissDialog extends Dialog {

    private final TextView contentTxt;
    private final TextView clickView;

    public PermissDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_permiss_tip);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        contentTxt = findViewById(R.id.tv_content);
        clickView = findViewById(R.id.btn_positive);
    }

    public void showByType(int type) {
        String content;
        String button = "确定";
        switch (type) {
            case 0:
                content = "为了正常使用，请允许获取电话、存储和定位权限";
                break;
            case 1:
                content = "为了正常使用，请允许获取电话权限";
                break;
            case 2:
                content = "为了正常使用，请允许获取存储权限";
                break;
            case 3:
                content = "为了正常使用，请允许获取电话和存储权限";
                break;
            case 4:
                content = "电话权限已被禁止，请在 设置--应用--权限 中允许获取电话权限";
                button = "去设置";
                break;
            case 5:
                content = "存储权限已被禁止，请在 设置--应用--权限 中允许获取存储权限";
                button = "去设置";
                break;
            default:
                content = "权限已被禁止，请在 设置--应用--权限 中开启所需权限";
                button = "去设置";
                break;
        }
        contentTxt.setText(content);
        clickView.setText(button);
        show();
    }

    public View getClickView() {
        return clickView;
    }
}
