/*
 * Singleton that tracks the package downloads in progress and ties each bean to a DownFile whose
 * id is "pack:" plus the package name. getInstance creates the manager and runs init, which
 * rebuilds a paused bean for every prefixed DownFile already known to DownFileManager. startDown,
 * pauseDown, regainDown and cancelDown drive the DownFile. The status callback built in downLoad
 * turns DownFile states into bean fields and bean listener calls, and a failed or completed file
 * removes its bean. List listeners get the whole list when they register and whenever a bean is
 * added or removed.
 */
package cn.net.vellazo.portal.utils.update.packManager;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.module.mine.dialog.LoadingDialog2;
import cn.net.vellazo.portal.utils.IOUtil;
import cn.net.vellazo.portal.utils.PathUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.update.download.DownFile;
import cn.net.vellazo.portal.utils.update.download.DownFileManager;
import cn.net.vellazo.portal.utils.update.packManager.PackDownBean.DownStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PackDownManager
{
    public interface Listener
    {
        void onDowningData(List<PackDownBean> downBeanList);
    }

    /**
     * The instance is assigned before init runs, so anything that calls getInstance while init or
     * a later download is running gets this same manager.
     */
    public static PackDownManager getInstance()
    {
        if(manager == null)
        {
            manager = new PackDownManager();
            manager.init();
        }
        return manager;
    }

    /**
     * The prefix keeps package downloads apart from other DownFiles in the shared DownFileManager
     * map; init strips it to get the package name back.
     */
    private static final String DOWN_PREFIX = "pack:";

    protected static final String FILE_SUFFIX = ".gfanPack";

    private static PackDownManager manager;

    private PackDownNotification notification;

    private List<Listener> listenerList = new ArrayList<>();

    private List<PackDownBean> downBeanList = new ArrayList<>();

    /**
     * The notification is created lazily on the first download; its constructor registers with
     * this manager and is handed the current list at once.
     */
    private void downLoad(final PackDownBean downBean)
    {
        if(notification == null)
        {
            notification = new PackDownNotification();
        }

        // A new callback object is built on every call, so each regainDown hands the DownFile a
        // fresh listener bound to this bean.
        DownFile downFile = DownFileManager.getInstance().getDownFile(DOWN_PREFIX + downBean.getPackName());
        DownFile.Listener listener = new DownFile.Listener()
        {

            @Override
            public void onDownFileProgress(DownFile downFile)
            {
                switch(downFile.getDownStatus())
                {
                    // A failed file drops the bean from the list and deletes its saved JSON, so
                    // the package must be started again with startDown.
                    case fail:

                        downBeanList.remove(downBean);
                        downBean.quitQueue();
                        notifyListener();
                        Toast.makeText(GfanApplication.getInstance(),"下载失败，请重试",Toast.LENGTH_LONG).show();
                        break;
                    case completed:

                        // The finished file keeps its name with ".apk" appended, e.g. "x.gfanPack"
                        // becomes "x.gfanPack.apk".
                        IOUtil.rename(downFile.getSavePath() + downFile.getFileName(), downFile.getSavePath() + downFile
                                .getFileName() + ".apk");
                        downBeanList.remove(downBean);
                        downBean.quitQueue();
                        notifyListener();
                        String[] str = {"","","",downBean.getPackName()};
                        break;
                    case stop:
                        downBean.setDownStatus(DownStatus.downPaused);
                        downBean.updateData();
                        break;
                    // Each progress tick converts bytes into display strings and fills the bean
                    // before updateData, so bean listeners read fresh values.
                    case runing:
                        downBean.setDownStatus(DownStatus.downing);
                        downBean.setDownProgress((int)(downFile.getProgress() * 100));
                        downBean.setRemoteFileSize(Util.byte2mbStr(downFile.getRemoteFileSize()));
                        downBean.setCompletedFileSize(Util.byte2mbStr(downFile.getCompletedFileSize()));
                        downBean.setSpeed(Util.byte2Speed(downFile.getSpeed()));
                        downBean.updateData();

                        Log.i("ls--","下载进度条==="+downBean.getDownProgress());
                        // beans started without a dialog or restored from disk have none
                        if(downBean.getCustomDialog() != null)
                        {
                            downBean.getCustomDialog().setProgress(100,downBean.getDownProgress());
                        }
                        break;
                    case waiting:
                        downBean.setDownStatus(DownStatus.downWaiting);
                        downBean.updateData();
                        break;

                }
            }
        };
        // Resuming an existing DownFile is tried first; only if that returns false and the bean
        // has a URL does a new download start into the pack directory, named package plus
        // FILE_SUFFIX. A bean with no URL and nothing to resume does not start.
        if(!downFile.regainDownload(listener))
        {
            if(!TextUtils.isEmpty(downBean.getDownUrl()))
            {
                downFile.startDownload(downBean.getDownUrl(), PathUtil.getInstance().getPackPath(), downBean
                        .getPackName() + FILE_SUFFIX, listener);
            }
        }
    }

    /**
     * Beans rebuilt here start paused with progress and sizes taken from the DownFile, not the
     * JSON. A bean that was started with a dialog was never saved, so it comes back with only its
     * package name.
     */
    private void init()
    {
        Map<String, DownFile> map = DownFileManager.getInstance().getDownFileMap();
        Set<Map.Entry<String, DownFile>> set = map.entrySet();
        for(Map.Entry<String, DownFile> entry : set)
        {
            String id = entry.getKey();
            DownFile downFile = entry.getValue();
            if(id.startsWith(DOWN_PREFIX))
            {
                PackDownBean downBean = PackDownBean.buildBean(id.substring(DOWN_PREFIX.length()));
                downBean.setDownStatus(DownStatus.downPaused);
                downBean.setDownProgress((int) (downFile.getProgress() * 100));
                downBean.setRemoteFileSize(Util.byte2mbStr(downFile.getRemoteFileSize()));
                downBean.setCompletedFileSize(Util.byte2mbStr(downFile.getCompletedFileSize()));

                downBeanList.add(downBean);
            }
        }
    }

    /**
     * Listeners receive the live list, not a copy.
     */
    private void notifyListener()
    {
        for(Listener listener : listenerList)
        {
            if(listener != null)
            {
                listener.onDowningData(downBeanList);
            }
        }
    }

    /**
     * The new listener gets the current list right away, even if it was already registered.
     */
    public void addListener(Listener listener)
    {
        if(!listenerList.contains(listener))
        {
            listenerList.add(listener);
        }
        listener.onDowningData(downBeanList);
    }

    /**
     * The bean is dropped and its JSON deleted before the DownFile is cancelled, so listeners
     * already see the shorter list when the cancel runs.
     */
    public void cancelDown(PackDownBean downBean)
    {
        downBeanList.remove(downBean);
        downBean.quitQueue();
        notifyListener();
        DownFileManager.getInstance().getDownFile(DOWN_PREFIX + downBean.getPackName()).cancelDownload();
    }

    /**
     * The bean is marked paused right away instead of waiting for the DownFile's stop callback.
     */
    public void pauseDown(PackDownBean downBean)
    {
        if(downBean != null)
        {
            DownFileManager.getInstance().getDownFile(DOWN_PREFIX + downBean.getPackName()).stopDownload();
            downBean.setDownStatus(DownStatus.downPaused);
            downBean.updateData();
        }
    }

    public void regainDown(PackDownBean downBean)
    {
        if(downBean != null)
        {
            downBean.setDownStatus(DownStatus.downWaiting);
            downBean.updateData();

            downLoad(downBean);
        }
    }

    public void removeListener(Listener listener)
    {
        if(listenerList != null)
        {
            listenerList.remove(listener);
        }
    }

    /**
     * The given file size string is shown until the first running callback replaces it. The bean
     * is returned so the caller can attach a bean listener.
     */
    public PackDownBean startDown(String packName, String appName, String logoUrl, String remoteFileSize, String
            downUrl, LoadingDialog2 dialog)
    {
        PackDownBean downBean = new PackDownBean();
        downBean.setPackName(packName);
        downBean.setAppName(appName);
        downBean.setLogoUrl(logoUrl);
        downBean.setRemoteFileSize(remoteFileSize);
        downBean.setDownStatus(DownStatus.downWaiting);
        downBean.setDownUrl(downUrl);
        downBean.setCustomDialog(dialog);
        if(dialog == null)
        {
            downBean.saveBean();
        }

        downBeanList.add(downBean);
        notifyListener();
        downLoad(downBean);

        return downBean;
    }
}
