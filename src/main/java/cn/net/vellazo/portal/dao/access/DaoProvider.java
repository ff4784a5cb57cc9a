/*
 * Gives app code one shared instance each of CacheDao, MainCircleRecordDao and
 * PostEditInfoRepository. Each is built on first request from the DaoSession that DaoManager opens
 * with the application instance as context.
 */
package cn.net.vellazo.portal.dao.access;

import cn.net.vellazo.portal.GfanApplication;

/**
 * Dao 获取包装类
 */

public class DaoProvider {

    private static DaoProvider instance;
    /**
     * Package-private and null until the matching getter first runs, so same-package code reading
     * these fields directly can see null.
     */
    CacheDao cacheDao;
    PostEditInfoRepository postEditInfoRepository;
    MainCircleRecordDao mainCircleRecordDao;

    public static DaoProvider getInstance() {
        if (instance == null) {
            synchronized (DaoProvider.class) {
                if (instance == null) {
                    instance = new DaoProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Each getter is synchronized on the provider, so concurrent first calls get the same wrapper.
     * The first call to any getter opens the database through DaoManager.
     */
    public synchronized CacheDao getCacheDao() {
        if (cacheDao == null) {
            cacheDao = new CacheDao(DaoManager.getInstance(GfanApplication.getInstance()).getDaoSession().getCacheInfoDao());
        }
        return cacheDao;
    }

    public synchronized MainCircleRecordDao getMainCircleRecordDao() {
        if (mainCircleRecordDao == null) {
            mainCircleRecordDao = new MainCircleRecordDao(DaoManager.getInstance(GfanApplication.getInstance()).getDaoSession().getMainCircleRecordBeanDao());
        }
        return mainCircleRecordDao;
    }

    public synchronized PostEditInfoRepository getPostEditInfoRepository() {
        if (postEditInfoRepository == null) {
            postEditInfoRepository = new PostEditInfoRepository(DaoManager.getInstance(GfanApplication.getInstance()).getDaoSession().getPostEditInfoDao());
        }
        return postEditInfoRepository;
    }

}
