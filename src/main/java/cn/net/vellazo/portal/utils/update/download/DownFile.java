/*
 * Manages one resumable file download. It holds the URL, target path and progress, and persists
 * them as JSON in DownLog under "File:" plus the file ID. It runs a DownTask on a two-thread pool
 * shared by every instance and relays each task update to a listener on the handler's thread. The
 * constructor restores state from the log; regainDownload restarts a restored file, and
 * startDownload begins a new one. Each task update rewrites the log and maps the task status.
 * Stop, complete and fail drop the file from DownFileManager, and complete and fail also erase its
 * log.
 */
package cn.net.vellazo.portal.utils.update.download;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.portal.utils.IOUtil;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载文件类
 */
public class DownFile implements DownTask.Listener {

    private File downFile; // 下载的目标文件
    protected static final String FILE_PREFIX = "File:"; // 日志前缀
    /**
     * Handler() binds to the looper of the constructing thread, so a DownFile must be built on a
     * looper thread, normally the main one, for listener calls to land there.
     */
    private Handler mainHandler = new Handler(); // 主线程，用于执行主线程中的回调
    private int speed;
    private int completedFileSize = 0;
    private float progress;
    private boolean isregain;
    private int remoteFileSize;
    private DownTask downTask;
    private Listener listener;
    private Status downStatus = Status.waiting;
    /**
     * Created on the first start() and shared by all instances, so at most two downloads run at
     * once and later ones queue.
     */
    private static ExecutorService fixedThreadPool; // 固定大小为2的线程池
    private String url, savePath, fileName, fileID, taskID; // url-下载路径,savePath-保存路径,fileName-文件名,fileID-文件ID,taskID-任务ID

    /**
     * parseLog must run first because it may fill taskID from the log. For a file with no log,
     * null is passed and the task's own ID is read back.
     */
    protected DownFile(String fileID) {
        this.fileID = fileID;
        // True only when a log entry exists and all seven fields parsed.
        this.isregain = parseLog();

        this.downTask = new DownTask(taskID);
        this.taskID = downTask.getTaskID();
    }


    private void deleteLog() {
        DownLog.getInstance().delete(FILE_PREFIX + fileID);
    }


    private boolean parseLog() {
        try {
            String log = readLog();
            // A missing or empty entry means a fresh download with nothing to resume.
            if (TextUtils.isEmpty(log)) {
                return false;
            } else {

                JSONObject jsonObject = new JSONObject(log);
                taskID = jsonObject.getString("taskID");
                url = jsonObject.getString("url");
                savePath = jsonObject.getString("savePath");
                fileName = jsonObject.getString("fileName");
                progress = (float) jsonObject.getDouble("progress");
                remoteFileSize = jsonObject.getInt("remoteFileSize");
                completedFileSize = jsonObject.getInt("completedFileSize");
                Log.w("lz_down", "文件 " + fileName+" 恢复成功"+" progress="+progress+" remoteFileSize="+remoteFileSize+" completedFileSize="+completedFileSize);

            }

            return true;
        } catch (Exception e) {
            Log.w("lz_down", "文件 " + fileName+" 解析日志失败",e);
            return false;
        }
    }

    private String readLog() {
        return DownLog.getInstance().read(FILE_PREFIX + fileID);
    }

    private void start() {
        // savePath is joined directly with fileName, so it must end with a separator, e.g.
        // "/sdcard/dl/" + "a.apk".
        downFile = new File(savePath + fileName);
        IOUtil.createFile(downFile);

        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newFixedThreadPool(2);
        }
        downTask.init(url, downFile, this); // 初始化下载任务
        fixedThreadPool.execute(downTask);
        // Writing right after submission records the initial state, so a restart can resume the
        // file even before the first progress update.
        writeLog();
        Log.w("lz_down", "文件 " + fileName+" 启动下载任务："+downTask.getName());
    }


    /**
     * Keys here must match the ones parseLog reads, or a restored entry fails to parse and the
     * file starts over.
     */
    private String toLog() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("taskID", taskID);
            jsonObject.put("url", url);
            jsonObject.put("savePath", savePath);
            jsonObject.put("fileName", fileName);
            jsonObject.put("progress", progress);
            jsonObject.put("remoteFileSize", remoteFileSize);
            jsonObject.put("completedFileSize", completedFileSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void writeLog() {
        DownLog.getInstance().write(FILE_PREFIX + fileID, toLog());
    }

    /**
     * Stops the task, unregisters from the manager, erases the log and deletes the partial file,
     * so nothing of this download remains to resume.
     */
    public void cancelDownload() {
        downTask.cancelTask();
        Log.w("lz_down", "文件 " + fileName+" 取消"+savePath+fileName );
        DownFileManager.getInstance().removeDownFile(this);
        deleteLog();
        IOUtil.deleteFile(savePath + fileName);
    }

    public int getCompletedFileSize() {
        return completedFileSize;
    }

    public Status getDownStatus() {
        return downStatus;
    }

    public String getFileID() {
        return fileID;
    }

    public String getFileName() {
        return fileName;
    }


    public float getProgress() {
        return progress;
    }

    public int getRemoteFileSize() {
        return remoteFileSize;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getSpeed() {
        return speed;
    }


    @Override
    public void onTaskProgress(DownTask downTask) {
        // These copied values are the ones writeLog persists just below, so the log always
        // reflects the latest update.
        progress = downTask.getProgress();
        remoteFileSize = downTask.getRemoteFileSize();
        completedFileSize = downTask.getCompletedFileSize();
        speed = downTask.getSpeed();
        writeLog();

        switch (downTask.getTaskStatus()) {
            case waiting:
                downStatus = DownFile.Status.waiting;
                break;
            case runing:
                downStatus = DownFile.Status.runing;
                break;
            // Stop keeps the log entry, so a later regainDownload can resume; completed and fail
            // erase it.
            case stop:
                Log.w("lz_down", "文件 " + fileName+" 用户暂停");
                downStatus = DownFile.Status.stop;
                DownFileManager.getInstance().removeDownFile(this);
                break;
            case completed:
                Log.w("lz_down", "文件 " + fileName+" 下载完成");
                downStatus = DownFile.Status.completed;
                DownFileManager.getInstance().removeDownFile(this);
                deleteLog();
                break;
            case fail:
                downStatus = DownFile.Status.fail;
                DownFileManager.getInstance().removeDownFile(this);
                deleteLog();
                break;
        }
        // The posted runnable passes this DownFile, so the listener reads fields as they are when
        // it runs, possibly newer than at post time.
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownFileProgress(DownFile.this);
                }
            });
        }
    }

    /**
     * Returns false and starts nothing when the constructor found no usable log; the listener is
     * stored either way.
     */
    public boolean regainDownload(Listener listener) {
        this.listener = listener;
        if (isregain) {
            start();
        }
        return isregain;
    }

    /**
     * The progress value is reset, but the completed and remote sizes keep whatever values they
     * already hold until the task reports.
     */
    public void startDownload(String url, String savePath, String fileName, Listener listener) {
        this.url = url;
        this.savePath = savePath;
        this.fileName = fileName;
        this.listener = listener;
        this.progress = 0;
        start();
    }

    /**
     * Only asks the task to stop; the status change and manager removal follow when the task
     * reports stop through onTaskProgress.
     */
    public void stopDownload() {
        Log.w("lz_down", "文件 " + fileName+" 准备暂停下载文件："+url );
        downTask.stopTask();
    }

    /**
     * 下载状态枚举
     */
    public enum Status {
        waiting, runing, stop, completed, fail
    }

    /**
     * 下载回调
     */
    public interface Listener {
        void onDownFileProgress(DownFile downFile);
    }

}
