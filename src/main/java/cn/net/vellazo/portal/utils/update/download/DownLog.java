/*
 * Provides a key-value store for download state, backed by a text file at the download data path
 * with one "key|value" line per entry. The constructor loads the file into a ConcurrentHashMap,
 * and reads and writes then go to the map only. While the map is non-empty, a background LogThread
 * rewrites the whole file every 500 ms. write() starts the thread when none is running. The thread
 * exits after writing an empty map, leaving an empty file once every entry is deleted.
 */
package cn.net.vellazo.portal.utils.update.download;

import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.portal.utils.IOUtil;
import cn.net.vellazo.portal.utils.PathUtil;

import java.io.File;
import java.io.FileWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 *文件下载日志管理
 *
 */

public class DownLog {

    private static DownLog downLog;
    private ConcurrentHashMap<String, String> logMap = new ConcurrentHashMap<>(); // 日志Map
    private LogThread logThread; // 日志线程

    private DownLog() {
        initLogMap();
    }

    public static synchronized  DownLog getInstance() {
        if (downLog == null) {
            downLog = new DownLog();
        }
        return downLog;
    }

    /**
     * 初始化日志
     */
    private void initLogMap() {
        String log = IOUtil.readFile(PathUtil.getInstance().getDownloadDataPath());
        if (TextUtils.isEmpty(log)) {
            return;
        }

        // Each line is one entry, so values must not contain newlines; split on '|' keeps only the
        // first two parts, cutting a value at any later '|'.
        String[] keyValues = log.split("\n");
        for (String keyValue:keyValues) {
            String[] kv = keyValue.split("\\|");
            // Lines without a separator are skipped.
            if (kv.length < 2) {
                continue;
            }
            logMap.put(kv[0], kv[1]);
        }
    }

    /**
     * 删除日志
     * @param id 日志的索引
     */
    protected void delete(String id) {
        // The file is not touched here; the next thread cycle writes the map without this key.
        logMap.remove(id);

        // When the map empties, the running thread exits by itself after writing the empty map
        // and drops its own reference, so the next write starts a new thread.
        if (logMap.size() == 0) {
            Log.w("lz_down","下载日志结束");
        }
    }


    protected Map<String, String> getLogMap() {
        return logMap;
    }

    /**
     * 根据id读取日志
     * @param id 日志的索引
     * @return 日志
     */
    protected String read(String id) {
        String log = logMap.get(id);
        // An empty stored value is reported as absent.
        return TextUtils.isEmpty(log) ? null : log;
    }

    /**
     * 将日志写在logMap中，如果logThread线程为空时，启动线程
     * @param id 标识
     * @param log 要存的日志
     */
    protected synchronized void write(String id, String log) {
        logMap.put(id, log);
        if (logThread == null) {
            logThread = new LogThread();
            logThread.start();
            Log.w("lz_down","下载日志启动");
        }
    }

    class LogThread extends Thread {
        @Override
        public void run() {

            FileWriter writer = null;
            try {
                File file = new File(PathUtil.getInstance().getDownloadDataPath());
                IOUtil.createFile(file);

                // Each cycle waits 500 ms, then truncates the file and writes every current map
                // entry.
                while (true) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    writer = new FileWriter(file);
                    for (Map.Entry<String, String> entry : logMap.entrySet()) {
                        writer.write(entry.getKey() + "|" + entry.getValue() + "\n");
                    }
                    writer.close();
                    // The emptiness check and the clearing of logThread share one lock, so write()
                    // cannot slip an entry in between them.
                    synchronized (DownLog.this) {
                        if (logMap.size() <= 0) {
                            logThread = null;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (writer != null) {
                        writer.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
