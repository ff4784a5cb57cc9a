package cn.net.vellazo.portal.utils.update.packManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one PackInfo per package name.
 */
public class PackManager
{
    private static PackManager manager;

    private final Map<String, PackInfo> packInfoMap = new HashMap<>();

    public static synchronized PackManager getInstance()
    {
        if(manager == null)
        {
            manager = new PackManager();
        }
        return manager;
    }

    public synchronized PackInfo getPackInfo(String packName)
    {
        PackInfo packInfo = packInfoMap.get(packName);
        if(packInfo == null)
        {
            packInfo = new PackInfo(packName);
            packInfoMap.put(packName, packInfo);
        }
        return packInfo;
    }
}
