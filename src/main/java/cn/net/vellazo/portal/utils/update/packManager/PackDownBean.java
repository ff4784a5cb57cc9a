/*
 * Holds the state of one package download and stores it as a JSON file named after the package, so
 * the download can be restored later. buildBean reads that file back and falls back to a bean
 * holding only the package name when parsing yields null. The manager fills the fields from
 * download callbacks and then calls updateData, which pushes a change to each registered bean
 * listener. saveBean writes the file, and quitQueue sends a final quit event and then deletes the
 * file.
 */
package cn.net.vellazo.portal.utils.update.packManager;

import cn.net.vellazo.portal.module.mine.dialog.LoadingDialog2;
import cn.net.vellazo.portal.utils.IOUtil;
import cn.net.vellazo.portal.utils.PathUtil;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class PackDownBean
{
    /**
     * Per-bean observer; the flag is false for a progress or status change and true once the bean
     * has left the download queue.
     */
    public interface Listener
    {
        void onDownBeanChange(boolean isQuit);
    }

    public static enum DownStatus
    {
        downWaiting,
        downing,
        downPaused;
    }

    /**
     * The path is the pack-down directory plus the package name plus ".json", so package "foo" is
     * read from ".../foo.json"; it is the same path saveBean writes and deleteBean removes.
     */
    protected static PackDownBean buildBean(String packName)
    {
        PackDownBean ret = JSON.parseObject(IOUtil.readFile(getSavePath(packName)), PackDownBean.class);
        if(ret == null)
        {
            ret = new PackDownBean();
            ret.setPackName(packName);
        }
        return ret;
    }

    private static String getSavePath(String packName)
    {
        return PathUtil.getInstance().getPackDownBeanPath() + packName + ".json";
    }

    /**
     * Per-bean listeners, kept separate from the manager's list listeners.
     */
    private List<Listener> listenerList = new ArrayList<>();

    private String appName;

    private String downUrl;

    private String logoUrl;

    private String packName;

    /**
     * Kept as preformatted text; the manager fills it with the MB string built from the byte
     * count.
     */
    private String remoteFileSize;

    /**
     * Starts as "0" so a new bean shows no bytes done before the first running callback replaces
     * it.
     */
    private String completedFileSize = "0";

    private DownStatus downStatus;

    /**
     * Whole percent 0 to 100, the truncated download fraction times 100, e.g. 0.567 becomes 56.
     */
    private int downProgress;

    private String speed;

    /**
     * Optional progress dialog; the manager updates it only when it is not null, and startDown
     * skips saving the bean when one is given.
     */
    private LoadingDialog2 customDialog;

    /**
     * Walks a copy of the list: a listener told that the bean quit the queue removes itself.
     */
    private void notifyListener(boolean isQuite)
    {
        for(Listener listener : new ArrayList<>(listenerList))
        {
            if(listener != null)
            {
                listener.onDownBeanChange(isQuite);
            }
        }
    }

    /**
     * contains() uses equals, so registering the same listener twice leaves one entry and it gets
     * one call per change.
     */
    public void addListener(Listener listener)
    {
        if(!listenerList.contains(listener))
        {
            listenerList.add(listener);
        }
    }


    protected void deleteBean()
    {
        IOUtil.deleteFile(getSavePath(packName));
    }

    public String getAppName()
    {
        return appName;
    }

    public String getCompletedFileSize()
    {
        return completedFileSize;
    }

    public LoadingDialog2 getCustomDialog()
    {
        return customDialog;
    }

    public int getDownProgress()
    {
        return downProgress;
    }

    public DownStatus getDownStatus()
    {
        return downStatus;
    }

    public String getDownUrl()
    {
        return downUrl;
    }

    public String getLogoUrl()
    {
        return logoUrl;
    }

    public String getPackName()
    {
        return packName;
    }

    public String getRemoteFileSize()
    {
        return remoteFileSize;
    }

    public String getSpeed()
    {
        return speed;
    }

    /**
     * Listeners get the quit event first, then the saved JSON is deleted so a restart does not
     * restore this bean from it.
     */
    protected void quitQueue()
    {
        notifyListener(true);
        deleteBean();
    }

    public void removeListener(Listener listener)
    {
        if(listenerList != null)
        {
            listenerList.remove(listener);
        }
    }

    /**
     * Overwrites the file at the package's save path, so a later buildBean for the same name gets
     * these field values back.
     */
    protected void saveBean()
    {
        IOUtil.writeFile(getSavePath(packName), JSON.toJSONString(this));
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    public void setCompletedFileSize(String completedFileSize)
    {

        this.completedFileSize = completedFileSize;
    }

    public void setCustomDialog(LoadingDialog2 customDialog)
    {
        this.customDialog = customDialog;
    }

    public void setDownProgress(int downProgress)
    {
        this.downProgress = downProgress;
    }

    public void setDownStatus(DownStatus downStatus)
    {
        this.downStatus = downStatus;
    }

    public void setDownUrl(String downUrl)
    {
        this.downUrl = downUrl;
    }

    public void setLogoUrl(String logoUrl)
    {
        this.logoUrl = logoUrl;
    }

    public void setPackName(String packName)
    {
        this.packName = packName;
    }

    public void setRemoteFileSize(String remoteFileSize)
    {
        this.remoteFileSize = remoteFileSize;
    }

    public void setSpeed(String speed)
    {
        this.speed = speed;
    }

    /**
     * Sends a non-quit change to bean listeners; callers set the fields first, because listeners
     * read them from the bean.
     */
    protected void updateData()
    {
        notifyListener(false);
    }
}
