/*
 * Process-wide holder for one share dialog at a time plus a cache of share data keyed by tid. A
 * createShareDialog overload must run before setSharedOperationListener, setCancelable or
 * showShareDialog, since those call the dialog without a null check. Each create replaces the
 * previous dialog. The tid-based overloads also record whether the tid changed since the last such
 * call, which isCanLoad reports.
 */
package cn.net.vellazo.portal.manager;

import android.content.Context;

import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.GfanShareBean;
import cn.net.vellazo.portal.bean.ShareImageBean;
import cn.net.vellazo.portal.share.ShareDialog;
import cn.net.vellazo.portal.share.bean.ShareBean;

import java.util.HashMap;
import java.util.Map;

public class DialogManager {

    private int mTid = -1;

    private int oldId = -1;

    private boolean canLoad = true;

    private ShareDialog shareDialog;

    private Map<String, ShareBean> shareBeanMap = new HashMap<>();

    /**
     * The holder class defers building the instance until getInstance first touches it, and class
     * initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final DialogManager INSTANCE = new DialogManager();
    }

    private DialogManager() {
    }

    public static final DialogManager getInstance() {
        return DialogManager.SingletonHolder.INSTANCE;
    }

    /**
     * 设置分享回调监听
     */
    public DialogManager setSharedOperationListener(GfanBaseActivity.OnSharedOperationListener listener) {
        shareDialog.setSharedCompileListener(listener);
        return this;
    }

    /**
     * canLoad is true only when tid differs from the previous tid-based call: starting from -1,
     * tid 5 gives true, 5 again gives false, then 7 gives true.
     */
    public DialogManager createShareDialog(Context context, int tid, int uid) {
        oldId = mTid;
        mTid = tid;
        if (oldId != mTid) {
            canLoad = true;
        } else {
            canLoad = false;
        }
        shareDialog = new ShareDialog(context, tid, uid);
        return this;
    }

    public DialogManager createShareDialog(Context context, int tid, int uid , ShareImageBean mShareImageBean) {
        oldId = mTid;
        mTid = tid;
        if (oldId != mTid) {
            canLoad = true;
        } else {
            canLoad = false;
        }
        shareDialog = new ShareDialog(context, tid, uid ,mShareImageBean);
        return this;
    }




    /**
     * Leaves mTid and canLoad untouched, so isCanLoad still reflects the last tid-based call.
     */
    public DialogManager createShareDialog(Context context, ShareBean shareBean) {
        GfanShareBean share = new GfanShareBean();
        share.setShareBean(shareBean);
        shareDialog = new ShareDialog(context, share);
        return this;
    }


    public DialogManager setCancelable(boolean cancelable) {
        shareDialog.setCancelable(cancelable);
        return this;
    }

    public DialogManager showShareDialog() {
        shareDialog.show();
        return this;
    }

    public void dismissShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    public int getmTid() {
        return mTid;
    }

    public ShareDialog getShareDialog() {
        return shareDialog;
    }

    /**
     * Map keys are string tids, separate from the int mTid; a second put with the same tid
     * replaces the earlier bean.
     */
    public void putShareBean(String tid, ShareBean shareBean) {
        shareBeanMap.put(tid, shareBean);
    }

    public ShareBean getShareBean(String tid) {
        return shareBeanMap.get(tid);
    }

    public void removeShareBean(String tid) {
        shareBeanMap.remove(tid);
    }

    public boolean isCanLoad() {
        return canLoad;
    }
}
