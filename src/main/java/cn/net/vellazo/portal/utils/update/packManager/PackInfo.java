package cn.net.vellazo.portal.utils.update.packManager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.net.vellazo.portal.module.mine.dialog.LoadingDialog2;

/**
 * One package's download state, followed through PackDownManager's queue and its PackDownBean.
 */
public class PackInfo implements PackDownManager.Listener, PackDownBean.Listener
{
    public interface Listener
    {
        void onPackInfo(PackInfo packInfo);
    }

    public enum PackStatus
    {
        none,
        downWaiting,
        downing,
        downPaused;
    }

    private final String packName;

    private PackDownBean downBean;

    private List<Listener> listenerList = new ArrayList<>();

    protected PackInfo(String packName)
    {
        this.packName = packName;
        PackDownManager.getInstance().addListener(this);
    }

    public String getPackName()
    {
        return packName;
    }

    public PackDownBean getDownBean()
    {
        return downBean;
    }

    public PackStatus getPackStatus()
    {
        if(downBean == null || downBean.getDownStatus() == null)
        {
            return PackStatus.none;
        }
        return PackStatus.valueOf(downBean.getDownStatus().name());
    }

    /**
     * Asks first on a mobile network, then queues the download unless one is already queued.
     */
    public void startDown(Context context, final String appName, final String logoUrl, final String remoteFileSize, final String downUrl, final LoadingDialog2 dialog)
    {
        if(downBean != null)
        {
            PackDownManager.getInstance().regainDown(downBean);
            return;
        }
        PackDownPrompt.prompt(context, new PackDownPrompt.CallBack()
        {
            @Override
            public void down()
            {
                PackDownManager.getInstance().startDown(packName, appName, logoUrl, remoteFileSize, downUrl, dialog);
            }
        }, dialog);
    }

    public void addListener(Listener listener)
    {
        if(!listenerList.contains(listener))
        {
            listenerList.add(listener);
        }
        listener.onPackInfo(this);
    }

    public void removeListener(Listener listener)
    {
        listenerList.remove(listener);
    }

    @Override
    public void onDowningData(List<PackDownBean> downBeanList)
    {
        PackDownBean found = null;
        for(PackDownBean bean : downBeanList)
        {
            if(packName.equals(bean.getPackName()))
            {
                found = bean;
            }
        }
        if(found != downBean)
        {
            if(downBean != null)
            {
                downBean.removeListener(this);
            }
            downBean = found;
            if(downBean != null)
            {
                downBean.addListener(this);
            }
            notifyListener();
        }
    }

    @Override
    public void onDownBeanChange(boolean isQuit)
    {
        if(isQuit && downBean != null)
        {
            downBean.removeListener(this);
            downBean = null;
        }
        notifyListener();
    }

    private void notifyListener()
    {
        for(Listener listener : new ArrayList<>(listenerList))
        {
            listener.onPackInfo(this);
        }
    }
}
