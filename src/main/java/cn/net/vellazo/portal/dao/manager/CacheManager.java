/*
 * Stores string values under string keys in the CacheInfo table, using the greenDAO DAO held by
 * BaseBeanManager; each lookup queries the Key column and expects at most one row per key.
 */
package cn.net.vellazo.portal.dao.manager;

import cn.net.vellazo.portal.dao.CacheInfo;
import cn.net.vellazo.portal.dao.CacheInfoDao;

import org.greenrobot.greendao.AbstractDao;

public class CacheManager extends BaseBeanManager<CacheInfo, Long> {
    public CacheManager(AbstractDao mDao) {
        super(mDao);
    }

    /**
     * Updates the row found by key in place, refreshing value and upDateTime while createTime
     * keeps the value that save gave it; inserts a new row when no key matches.
     */
    public void saveOrUpdate(String key, String value) {
        CacheInfo cacheInfo = mDao.queryBuilder().where(CacheInfoDao.Properties.Key.eq(key)).unique();
        if (cacheInfo == null) {
            save(key, value);
        } else {
            cacheInfo.setKey(key);
            cacheInfo.setValue(value);
            cacheInfo.setUpDateTime(String.valueOf(System.currentTimeMillis()));
            update(cacheInfo);
        }
    }

    public void save(String key, String value) {
        CacheInfo cacheInfo = new CacheInfo();
        cacheInfo.setKey(key);
        cacheInfo.setValue(value);
        cacheInfo.setCreateTime(String.valueOf(System.currentTimeMillis()));
        save(cacheInfo);
    }

    public CacheInfo query(String key) {
        return mDao.queryBuilder().where(CacheInfoDao.Properties.Key.eq(key)).unique();
    }

    /**
     * Returns an empty string rather than null when no row has this key.
     */
    public String queryValue(String key) {
        CacheInfo cacheInfo = mDao.queryBuilder().where(CacheInfoDao.Properties.Key.eq(key)).unique();
        if (cacheInfo == null) {
            return "";
        } else {
            return cacheInfo.getValue();
        }
    }

}
