/*
 * Downloads one byte range of a file with an HTTP Range request and writes it at the matching
 * offset of a shared local file. init() sets the URL, file and range, unless a line saved under
 * threadID restores range and progress. run() then repeats download() from
 * startPos+completeLength, sleeping 5 s between attempts, until it returns true. After every block
 * written, the range and progress are saved as "start end done", and the owning task reads
 * progress and status from another thread and stops the part through volatile flags.
 */
package cn.net.vellazo.portal.utils.update.download;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下载线程.
 */

public class DownThread extends Thread {
    private int startPos;                // 起始位置
    private int endPos;                  // 结束位置
    private int completeLength;        // 已完成的长度
    private File downFile;               // 本地文件
    private String downUrl;              // 下载地址
    /**
     * Counted by run() across failed attempts; from the third failure on the status reads fail,
     * yet run() keeps retrying until an attempt returns true.
     */
    private int retryCount = 0;              // 重试次数
    /**
     * volatile so a stop set from the task's thread is seen by the download loop at its next
     * check.
     */
    private volatile boolean isStopThread;        // 是否停止线程
    private volatile boolean isCancelThread;      // 是否取消线程
    private String threadID;             // 线程ID
    private ThreadStatus threadStatus = ThreadStatus.waiting; // 当前状态

    /**
     * 构造函数.
     *
     * @param threadKey：线程的唯一标识符（要实例化的线程ID）
     */
    public DownThread(String threadKey) {
        // With no key the ID joins the thread name and a millisecond timestamp, so parseLog()
        // finds no saved line.
        threadID = TextUtils.isEmpty(threadKey) ? "Thread:" + this.getName() + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) : threadKey;  // 线程ID
    }

    /**
     * 下载.
     *
     * @param startPos：起始位置.
     * @param endPos：结束位置.
     * @return true下载完毕或已停止，false需要重试.
     */
    private boolean download(int startPos, int endPos) {

        // Callers pass the resume offset, so a range already fully written arrives with startPos
        // at or past endPos and succeeds without a request.
        if (startPos >= endPos) {
            threadStatus = ThreadStatus.completed;
            Log.w("lz_down", "线程 " + this.getName() + " 之前已经完成，下载大小：" + completeLength);
            return true;
        }

        HttpURLConnection conn = null;
        RandomAccessFile raf = null;
        InputStream fis = null;

        try {
            URL url = new URL(downUrl);

            conn = (HttpURLConnection) url.openConnection(); // 实例化URL连接

            conn.setConnectTimeout(5 * 1000); // 设置连接超时时间
            conn.setReadTimeout(10 * 1000); // 设置读取超时时间，服务器中途停发时本次失败并重试
            conn.setRequestMethod("GET");    // 请求方式为get
            // Asks only for this part's remaining bytes, because on a resumed part startPos
            // already includes the completed length.
            conn.setRequestProperty("Range", "bytes=" + startPos + "-" + endPos);  // 重要，设置下载区间（头参数）

            conn.connect(); // 启动连接

            int status = conn.getResponseCode();  // 状态码
            Log.w("lz_down", "线程 " + this.getName() + " 下载连接状态：" + status);

            // Only 206 Partial Content is accepted; any other status, including a plain 200, goes
            // to the retry path.
            if (status == 206) {  // 判断连接成功
                fis = conn.getInputStream();// 获取输入流
            } else {
                Log.w("lz_down", "线程 " + this.getName() + " 下载错误：" + conn.getHeaderFields());
                throw new Exception();
            }

            threadStatus = ThreadStatus.runing;

            raf = new RandomAccessFile(downFile, "rwd"); // 建立本地文件连接
            // Writes land at this part's own position in the presized file.
            raf.seek(startPos);  // 设置从哪开始写文件

            byte[] bytes = new byte[1024 * 4]; // 字节存储(每次读取4K)
            int len = 0;            // 读取长度

            // 循环下载
            while (true) {
                // Checked before each read, so a stop takes effect within one 4 KB block; a
                // cancelled part also drops its log.
                if (isStopThread) {
                    threadStatus = ThreadStatus.stop;
                    if (isCancelThread)
                        DownLog.getInstance().delete(threadID); // 删除线程的日志
                    return true;
                }

                // End of stream marks the part complete; completeLength is not compared with the
                // range.
                if ((len = fis.read(bytes)) == -1) {
                    threadStatus = ThreadStatus.completed;
                    Log.w("lz_down", "线程 " + this.getName() + " 完成，下载大小：" + completeLength);
                    return true;
                }

                raf.write(bytes, 0, len);  // 读取内容并写入本地文件
                completeLength += len;

                // Saving after each block means a restart repeats at most the block in flight.
                DownLog.getInstance().write(threadID, toLog());  // 写日志
            }

        } catch (Exception e) {
            Log.w("lz_down", "线程 " + this.getName() + " 失败，下载大小：" + completeLength, e);

            // retryCount counts earlier failed attempts, so fail is first set on the third
            // failure.
            if (retryCount >= 2)
                threadStatus = ThreadStatus.fail;
            // False sends run() to another attempt; if a stop was requested, true ends its loop
            // instead.
            return isStopThread;

        } finally {
            try {//关闭文件连接
                if (fis != null)
                    fis.close();

                if (raf != null)
                    raf.close();

                if (conn != null)
                    conn.disconnect();

            } catch (Exception e) {
                e.printStackTrace();
                // Returning from finally replaces the value returned earlier, so a close failure
                // reports a retry even after a completed download.
                return false;
            }
        }
    }

    /**
     * 解析下载线程是否已经存在.
     *
     * @return true已经存在，false不存在
     */
    private boolean parseLog() {
        boolean isSuccess = false;
        String logStr = DownLog.getInstance().read(threadID);
        // A line cut short (fewer than three numbers) counts as no log.
        if (logStr == null || logStr.split(" ").length < 3)
            Log.w("lz_down", "线程 " + this.getName() + " 恢复日志失败");
        else {
            // The fields are start, end and completed length, in the order toLog() writes them.
            String[] logInfo = logStr.split(" ");
            startPos = Integer.parseInt(logInfo[0]);
            isSuccess = true;
            endPos = Integer.parseInt(logInfo[1]);
            completeLength = Integer.parseInt(logInfo[2]);

            Log.w("lz_down", "线程 " + this.getName() + " 恢复成功 startPos=" + startPos + " endPos=" + endPos + " completeLength=" + completeLength);
        }

        return isSuccess;
    }

    /**
     * 保存日志.
     *
     * @return string.
     */
    private String toLog() {
        return startPos + " " + endPos + " " + completeLength;
    }


    /**
     * 取消线程 和下载.
     */
    protected void cancelThread() {
        isCancelThread = true;

        stopThread();

        DownLog.getInstance().delete(threadID); // 删除线程的日志
    }

    protected int getCompleteLength() {
        return completeLength;
    }

    protected String getThreadID() {
        return threadID;
    }

    /**
     * 获取当前的下载状态
     */
    protected ThreadStatus getThreadStatus() {
        return threadStatus;
    }

    /**
     * 初始化 DownThread.
     *
     * @param downUrl：下载地址.
     * @param downFile：本地文件.
     * @param startPos：起始位置
     * @param endPos：结束位置
     */
    protected void init(String downUrl, File downFile, int startPos, int endPos) {
        this.downUrl = downUrl;
        this.downFile = downFile;

        // A logged range wins over the one the task computes, so a resumed part continues its
        // original slice.
        if (!parseLog()) {// 如果没有下载过，则初始化
            this.startPos = startPos;
            this.endPos = endPos;
        }

        Log.w("lz_down", "线程 " + this.getName() + " 已创建：" + startPos + " - " + endPos);
    }

    /* (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {

        String log = "线程 " + this.getName() + " 已启动：" + startPos + " - " + endPos + " - " + completeLength;

        while (true) {
            Log.w("lz_down", log);
            // Each attempt starts at startPos plus the completed bytes, so a retry requests only
            // what is still missing.
            if (download(startPos + completeLength, endPos))
                break; // 完成或停止后跳出循环，否则进入下一次循环重试下载

            try {
                Thread.sleep(5 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            retryCount++;
            log = "线程 " + this.getName() + " 重试";
        }

        // Reset so that a later run of this same object counts failures from zero.
        retryCount = 0;
    }

    /**
     * 停止线程. 先设置停止标志，再设置线程状态
     */
    protected void stopThread() {
        Log.w("lz_down", "线程 " + this.getName() + " 准备停止");
        // The flag is set first, so by the time the status reads stop the loop is already bound to
        // exit at its next check.
        isStopThread = true;
        threadStatus = ThreadStatus.stop;
    }

    protected enum ThreadStatus {waiting, stop, runing, completed, fail}
}
