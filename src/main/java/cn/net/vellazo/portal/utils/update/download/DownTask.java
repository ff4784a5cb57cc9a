/*
 * Splits one HTTP download into ranged parts, runs one DownThread per part on a shared fixed pool,
 * and polls the parts until the whole task ends. run() first learns the remote size, unless a
 * saved log already holds it, and sizes the local file. startDownThread() then hands each part its
 * byte range and writes the task log, and a loop calls updateTaskStatus() every 500 ms to sum part
 * progress, derive the task status and notify the listener. The task log keeps the part IDs and
 * the remote size under taskID, so a task built again with the same key resumes the same parts;
 * init() must be called before start().
 */
package cn.net.vellazo.portal.utils.update.download;

import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载任务
 */

public class DownTask extends Thread {
    /**
     * Static, so every task shares one pool, created on the first startDownThread() with
     * threadCount*2 workers (10 with the default of 5); parts beyond that wait in the pool's
     * queue.
     */
    private static ExecutorService fixedThreadPool;     // 固定数量的线程池

    /**
     * Also the number of part IDs a saved log must hold to be resumed; parseLog() discards a log
     * whose array has a different length.
     */
    private int threadCount = 5;                    // 下载所启动的线程总数
    private File downFile;                          // 本地文件
    private String downUrl;                         // 下载地址
    private int remoteFileSize;                     // 远程文件大小
    /**
     * Recomputed on each updateTaskStatus() as the sum of every part's completed length, and read
     * by speedRun.
     */
    private int completedFileSize;                  // 已下载完成的大小
    private float progress;                          // 进度(0~1)
    private JSONArray threadIDs;                    // 下载线程ID列表
    private String taskID;                           // 任务ID
    private List<DownThread> downThreadList = new ArrayList<>();         // 下载线程列表
    private TaskStatus taskStatus = TaskStatus.waiting;            // 当前状态
    private Listener listener;                      // 进度监听器
    private int speed;                                // 下载速度（每秒字节大小）
    private int preSize = 0;                            // 上一秒记录的已完成大小
    private Handler speedHandler = new Handler();    // 计算下载速度的Handler
    /**
     * Each run stores the bytes gained since the previous run, about one second earlier, as speed,
     * then reposts itself until run() removes it after the poll loop. Example: 40000 then 90000
     * completed bytes give a speed of 50000.
     */
    private Runnable speedRun = new Runnable() {
        public void run() {          //匿名函数启动计时
            speed = completedFileSize - preSize;
            preSize = completedFileSize;
            speedHandler.postDelayed(speedRun, 1 * 1000);
        }
    };
    /**
     * Lets run() post speedRun only on the first pass of its poll loop.
     */
    boolean isSpeed = true;// 是否执行统计下载速度的代码

    /**
     * 构造函数
     *
     * @param taskKey：任务的唯一标识符
     */
    protected DownTask(String taskKey) {
        // With no key, the ID joins the thread name and a millisecond timestamp, so parseLog()
        // finds no saved log and fresh parts are made.
        taskID = TextUtils.isEmpty(taskKey) ? "Task:" + this.getName() + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) : taskKey;  // 任务ID

        // Resumed parts keep their logged IDs, so each DownThread.init() can reload its own range
        // and progress.
        if (parseLog() && threadIDs != null) { // 有日志，按日志中的线程ID恢复下载线程
            for (int x = 0; x < threadIDs.length(); x++)
                downThreadList.add(new DownThread(threadIDs.optString(x)));

        } else { // 无日志，初始化线程实例和线程ID
            // Fresh parts get generated IDs; toLog() saves this array later so the next run with
            // this key can restore them.
            threadIDs = new JSONArray();
            for (int x = 0; x < threadCount; x++) {
                DownThread downTask = new DownThread(null);
                downThreadList.add(downTask);
                try {
                    threadIDs.put(x, downTask.getThreadID());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 解析任务日志.
     *
     * @return true已经存在，false不存在.
     */
    private boolean parseLog() {
        try {
            String threadIDsStr = DownLog.getInstance().read(taskID); // 读日志

            if (TextUtils.isEmpty(threadIDsStr))
                return false;

            JSONObject jsonObject = new JSONObject(threadIDsStr);

            threadIDs = jsonObject.getJSONArray("threadIDs"); // 解析出线程ID列表

            // A log with another part count can't be mapped onto the current split, so it counts
            // as absent and threadIDs is cleared to make the constructor build new parts.
            if (threadIDs.length() != threadCount) { // 重要，不一致，重新创建
                threadIDs = null;
                return false;
            }

            remoteFileSize = jsonObject.getInt("remoteFileSize"); // 解析出远程文件大小

            Log.w("lz_down", "任务 " + this.getName() + " 恢复成功 remoteFileSize=" + remoteFileSize + " threadIDs=" + threadIDs.toString());
            return true;
        } catch (Exception e) { // 解析日志过程中发生异常，认为解析失败
            Log.w("lz_down", "任务 " + this.getName() + " 解析日志失败", e);
        }
        return false;
    }

    /**
     * 准备远程文件，获取远程文件大小，设置本地文件大小.
     */
    private boolean readyRemoteFile() {
        Log.w("lz_down", "任务 " + this.getName() + " 准备远程文件");
        // A resumed task already has the size from the log, so it skips both the request and
        // resizing the local file, which was sized on the earlier run.
        if (remoteFileSize == 0) // 解析出远程文件大小并且成功设置本地文件大小才进入下载
            if (reqRemoteFileSize() == 0 || !setLocalFileSize()) {
                // 连接错误，或设置本地文件大小失败
                Log.w("lz_down", "任务 " + this.getName() + " 准备远程文件失败");
                return false;
            }
        return true;
    }

    /**
     * 连接网络请求远程文件大小.
     *
     * @return remoteFileSize.
     */
    private int reqRemoteFileSize() {
        Log.w("lz_down", "任务 " + this.getName() + " 获取远程文件大小");
        HttpURLConnection conn = null;
        try {
            URL url = new URL(downUrl);
            conn = (HttpURLConnection) url.openConnection(); // 实例化URL连接
            conn.setConnectTimeout(5 * 1000); // 设置连接超时时间
            conn.setRequestMethod("GET");     // 请求方式为get
            // Only the headers are needed here; the connection is closed in finally without
            // reading the body.
            remoteFileSize = conn.getContentLength(); //请求文件总大小
        } catch (Exception e) {
            Log.w("lz_down", "任务 " + this.getName() + " 获取远程文件大小失败", e);
        } finally {
            if (conn != null)
                conn.disconnect();
        }
        Log.w("lz_down", "任务 " + this.getName() + " 获取远程文件大小：" + remoteFileSize);
        return remoteFileSize;
    }

    /**
     * 设置本地文件大小.
     *
     * @return true设置成功.
     */
    private boolean setLocalFileSize() {
        Log.w("lz_down", "任务 " + this.getName() + " 设置本地文件大小");
        boolean b = false;
        RandomAccessFile raf = null;
        try {
            File dir = Environment.getExternalStorageDirectory();
            StatFs localStatFs = new StatFs(dir.getPath());
            long blockSize = localStatFs.getBlockSize();
            // Free bytes on external storage are available blocks times block size; the download
            // goes ahead only when the whole remote size fits.
            long availableSize = localStatFs.getAvailableBlocks() * blockSize;
            if (remoteFileSize > availableSize) {
                Log.w("lz_down", "任务 " + this.getName() + " 存储空间不足，可用空间：" + availableSize);
            } else {
                raf = new RandomAccessFile(downFile, "rwd");
                // Presizing the file lets every part seek to its own offset and write on its own.
                raf.setLength(remoteFileSize);
                b = true;
            }
        } catch (Exception e) {
            Log.w("lz_down", "任务 " + this.getName() + " 本地文件大小设置异常", e);
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return b;
    }

    /**
     * 启动下载线程.
     */
    private void startDownThread() {
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newFixedThreadPool(threadCount*2);
            Log.w("lz_down", "任务 " + this.getName() + " 创建了支持" + (threadCount*2) + "个线程的下载线程线程池");
        }

        // Every part but the last gets avgSize bytes starting where the previous one ended, and
        // the last runs to remoteFileSize, so it takes the remainder of the integer division.
        // Example: 1003 bytes over 5 parts gives avgSize 200, with starts 0, 200, 400, 600 and
        // 800, and the last part ends at 1003.
        int avgSize = remoteFileSize / downThreadList.size(); // 计算每个线程下载的区间
        int startPos = 0, endPos = 0;
        for (int x = 0; x < downThreadList.size(); x++) { // 逐个开启下载线程
            DownThread t = downThreadList.get(x);

            // threadCount equals downThreadList.size() here, because both constructor paths build
            // exactly threadCount parts.
            if (x == threadCount - 1) // 给下载线程分配下载区间
                t.init(downUrl, downFile, startPos, remoteFileSize);
            else {
                endPos = startPos + avgSize;
                t.init(downUrl, downFile, startPos, endPos);
                startPos = endPos;
            }
            fixedThreadPool.execute(t);
            Log.w("lz_down", "任务 " + this.getName() + " 启动下载线程：" + t.getName());
        }

        // Written once ranges are assigned; if this log is absent on a later run, nothing is
        // resumed.
        DownLog.getInstance().write(taskID, toLog());  // 写日志
    }

    /**
     * 保存日志.
     *
     * @return json字符串.
     */
    private String toLog() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("threadIDs", threadIDs);
            jsonObject.put("remoteFileSize", remoteFileSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * 根据所有线程下载的情况更新任务总状态.
     */
    private boolean updateTaskStatus() {
        // Copied to a local so that cancelTask() clearing the field mid-update can't cause a null
        // call; with no listener the method returns true and run() stops polling at once.
        Listener l = listener;
        if (l == null)
            return true;

        int sum = 0; // 指示已经完成下载大小

        int runingCount = 0, completedCount = 0, stopCount = 0, failCount = 0; // 标识各个种状态线程的数量
        for (DownThread t : downThreadList) {
            sum += t.getCompleteLength();

            // Parts still waiting fall into no counter.
            switch (t.getThreadStatus()) { // 计算不同状态的线程数量
                case runing:
                    runingCount++;
                    break;
                case completed:
                    completedCount++;
                    break;
                case stop:
                    stopCount++;
                    break;
                case fail:
                    failCount++;
                    break;
            }
        }

        completedFileSize = sum;

        // True tells run() to leave its poll loop.
        boolean isFinish = false;

        // Any running thread keeps the task running. Completed, stop or fail is set when every
        // thread is in that same state; once no thread runs in mixed states the task ends as fail
        // if any thread failed, otherwise as stop, and its threads are stopped (a failed one would
        // keep retrying).
        if (runingCount > 0) // 任务状态为正在运行（有子线程在运行便判定为正常状态）
            taskStatus = TaskStatus.runing;

        else if (completedCount >= downThreadList.size()) { // 任务状态为完成
            // The logs of the task and of each part are deleted, so a later task with this key
            // starts over.
            taskStatus = TaskStatus.completed;
            DownLog.getInstance().delete(taskID); // 下载完成删除日志
            for (DownThread t : downThreadList) // 下载完成删除日志
                DownLog.getInstance().delete(t.getThreadID());
            isFinish = true;
            Log.w("lz_down", "任务 " + this.getName() + " 已完成");

        } else if (stopCount >= downThreadList.size()) { // 任务状态为停止
            taskStatus = TaskStatus.stop;
            isFinish = true;
            Log.w("lz_down", "任务 " + this.getName() + " 停止");

        } else if (failCount >= downThreadList.size()) { // 任务状态为失败
            // isFinish stays false here, so polling goes on after stopTask() sets every part to
            // stop; a later pass decides the final status from what the parts then report.
            taskStatus = TaskStatus.fail;
            stopTask();
        } else if (completedCount + stopCount + failCount >= downThreadList.size()) { // 混合状态，全部线程已结束
            taskStatus = failCount > 0 ? TaskStatus.fail : TaskStatus.stop;
            stopTask();
            isFinish = true;
        }

        // A fraction from 0 to 1; for example 600 of 1003 bytes gives about 0.598.
        progress = (float) completedFileSize / remoteFileSize;

        l.onTaskProgress(this); // 通知外部
        return isFinish;
    }

    /**
     * 取消任务.
     */
    public void cancelTask() {
        // Parts are stopped, the listener is dropped so no further progress is reported, and the
        // logs of the parts and of the task are removed so the same key won't resume.
        stopTask();
        listener = null;
        for (DownThread t : downThreadList)
            t.cancelThread();

        DownLog.getInstance().delete(taskID); // 删除任务的日志
    }

    public int getCompletedFileSize() {
        return completedFileSize;
    }

    public float getProgress() {
        return progress;
    }

    public int getRemoteFileSize() {
        return remoteFileSize;
    }

    /**
     * 获取下载速度（每秒字节大小）.
     * @return int.
     */
    public int getSpeed() {
        return speed;
    }

    protected String getTaskID() {
        return taskID;
    }

    public TaskStatus getTaskStatus() {
        return taskStatus;
    }

    /**
     * 初始化 DownTask.
     *
     * @param downUrl：下载地址.
     * @param downFile：本地文件.
     * @param listener：监听器.
     */
    protected void init(String downUrl, File downFile, Listener listener) {
        // Must come before start(): run() reads the URL and file, and updateTaskStatus() reads the
        // listener.
        this.downUrl = downUrl;
        this.downFile = downFile;
        this.listener = listener;
    }

    /* (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {
        Log.w("lz_down", "任务 " + this.getName() + " 已启动");

        if (readyRemoteFile()) {
            startDownThread();  // 如果远程准备文件成功，开始下载线程

            // The 500 ms sleep keeps this thread from spinning while the pooled parts do the work.
            while (!updateTaskStatus()) { // 阻塞监控主线程，直到下载完成或停止为止
                if (isSpeed) {
                    isSpeed = false;
                    preSize = completedFileSize;
                    speedHandler.postDelayed(speedRun, 1 * 1000);
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Ends the per-second speed updates once the task has finished.
            speedHandler.removeCallbacks(speedRun);
        } else {
            // Fail is set before the listener is notified, so it sees the final status.
            taskStatus = TaskStatus.fail;
            if (listener != null)
                listener.onTaskProgress(this); // 在修改状态后通知外部
        }
    }

    /**
     * 停止任务.
     */
    protected void stopTask() {
        // Each part's status becomes stop at once, and its download loop exits at its next flag
        // check.
        for (DownThread t : downThreadList)
            t.stopThread();
    }

    protected enum TaskStatus {waiting, stop, runing, completed, fail}

    interface Listener {
        void onTaskProgress(DownTask downTask);
    }
}
