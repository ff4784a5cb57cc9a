/*
 * Keeps string key-value pairs in the CacheInfo table, finding rows by key with a lookup that
 * expects at most one match.
 */
package cn.net.vellazo.portal.dao.access;

import cn.net.vellazo.portal.dao.CacheInfo;
import cn.net.vellazo.portal.dao.CacheInfoDao;

import org.greenrobot.greendao.AbstractDao;

public class CacheDao extends BaseDao<CacheInfo, Long> {

    public CacheDao(AbstractDao dao) {
        super(dao);
    }

    /*
        通过key查询value
     */
    public String getValue(String key) {
        // greenDAO's unique() throws when more than one row matches, so each key must appear once.
        // A missing key returns an empty string, which looks the same as a stored empty value.
        CacheInfo cacheInfo = dao.queryBuilder().where(CacheInfoDao.Properties.Key.eq(key)).unique();
        if (cacheInfo == null) return "";
        return cacheInfo.getValue();
    }

    /*
        添加缓存
     */
    public void addEntry(String key, String value) {
        CacheInfo cacheInfo = new CacheInfo();
        cacheInfo.setKey(key);
        cacheInfo.setValue(value);
        // Inserts without checking for the key, so use put when the key may already exist.
        cacheInfo.setCreateTime(System.currentTimeMillis() + "");
        insert(cacheInfo);
    }

    /*
      添加或更新(如果存在key则更新下数据,否则添加)
     */
    public void put(String k, String v) {
        CacheInfo cacheInfo = dao.queryBuilder().where(CacheInfoDao.Properties.Key.eq(k)).unique();
        if (cacheInfo == null) {
            addEntry(k, v);
        } else {
            // Only value and upDateTime change here; setKey writes back the same key and
            // createTime keeps its first value.
            cacheInfo.setKey(k);
            cacheInfo.setValue(v);
            cacheInfo.setUpDateTime(System.currentTimeMillis() + "");
            update(cacheInfo);
        }
    }

    /**
     * get and getString both just call getValue, as putString calls put.
     */
    public String get(String key) {
        return getValue(key);
    }

    public String getString(String key) {
        return getValue(key);
    }

    public void putString(String key, String value) {
        put(key, value);
    }
}
