/*
 * Asks for confirmation before a download on network state 0 and otherwise calls callBack.down at
 * once. The dialog cannot be dismissed with back; continue calls down, and cancel dismisses the
 * inner dialog of customDialog, so that path needs a non-null customDialog.
 */
package cn.net.vellazo.portal.utils.update.packManager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.mine.dialog.LoadingDialog2;
import cn.net.vellazo.portal.utils.Util;

public class PackDownPrompt
{
    public static void prompt(Context context, final CallBack callBack, final LoadingDialog2 customDialog)
    {
        // net state 0: mobile network, ask before downloading
        if(Util.getNetState(context) == 0)
        {
            new AlertDialog.Builder(context).setIcon(R.mipmap.alerm).setCancelable(false)
                    .setTitle("下载提示").setMessage("由于您当前处于移动网络，下载应用会消耗更多的流量，是否继续?")
                    .setPositiveButton("继续下载", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            callBack.down();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int whichButton)
                {
                    customDialog.getDialog().dismiss();
                }
            }).show();
        }
        else
        {
            callBack.down();
        }
    }

    /**
     * Called at most once per prompt, either at once or from the continue button.
     */
    public interface CallBack
    {
        void down();
    }
}
