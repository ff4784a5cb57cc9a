/*
 * Keeps one DownFile per file ID. On first access it scans DownLog for keys starting with "File:"
 * and creates a DownFile for each, so logged downloads come back with their restored state. A
 * DownFile removes itself when it stops, completes, fails or is cancelled.
 */
package cn.net.vellazo.portal.utils.update.download;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载文件管理
 */
public class DownFileManager {

    private static DownFileManager manager;
    private Map<String, DownFile> downFileMap = new HashMap<>();

    public static DownFileManager getInstance() {
        if (manager == null) {
            manager = new DownFileManager();
            manager.init();
        }
        return manager;
    }

    /**
     * 获取下载文件，如果还未存在则新建
     * @param fileID 文件ID
     */
    public synchronized DownFile getDownFile(String fileID) {
        // Creates the entry only when absent, so repeated calls with one ID return the same
        // object.
        if (!downFileMap.containsKey(fileID)) {
            downFileMap.put(fileID, new DownFile(fileID));
        }
        return downFileMap.get(fileID);
    }

    public Map<String, DownFile> getDownFileMap() {
        return downFileMap;
    }

    public void init() {
        Map<String, String> logMap = DownLog.getInstance().getLogMap();

        for (Map.Entry<String, String> entry : logMap.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith(DownFile.FILE_PREFIX)) {
                // Strips the prefix, e.g. "File:abc" gives the file ID "abc".
                String fileID = key.substring(DownFile.FILE_PREFIX.length());
                getDownFile(fileID);
            }
        }
    }

    protected synchronized void removeDownFile(DownFile downFile) {
        downFileMap.remove(downFile.getFileID());
    }

}
