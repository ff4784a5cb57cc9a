/*
 * Hands out one lazily built instance of each table manager through a process-wide ManagerFactory
 * singleton, with every manager bound to a DAO from the DaoManager session for the application
 * context.
 */
package cn.net.vellazo.portal.dao.manager;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.dao.access.DaoManager;

public class ManagerFactory {
    private static ManagerFactory mInstance;

    /**
     * Checks the instance before and after taking the class lock, so only early callers pay for
     * synchronization and callers that race build a single factory.
     */
    public static ManagerFactory getInstance() {
        if (mInstance == null) {
            synchronized (ManagerFactory.class) {
                if (mInstance == null) {
                    mInstance = new ManagerFactory();
                }
            }
        }
        return mInstance;
    }

    ImUserInfoManager imUserInfoManager;
    CacheManager cacheManager;
    PostEditManager postEditManager;
    MainCircleRecordManager mainCircleRecordManager;

    /**
     * Each getter is synchronized on the factory, so concurrent first calls create one manager;
     * later calls return the cached one without looking up the DAO again.
     */
    public synchronized ImUserInfoManager getImUserInfoManager() {
        if (imUserInfoManager == null) {
            imUserInfoManager = new ImUserInfoManager(DaoManager.getInstance(GfanApplication.getApp()).getDaoSession().getImUserInfoDao());
        }
        return imUserInfoManager;
    }

    public synchronized CacheManager getCacheInfoManager() {
        if (cacheManager == null) {
            cacheManager = new CacheManager(DaoManager.getInstance(GfanApplication.getApp()).getDaoSession().getCacheInfoDao());
        }
        return cacheManager;
    }

    public synchronized PostEditManager getPostEditManager() {
        if (postEditManager == null) {
            postEditManager = new PostEditManager(DaoManager.getInstance(GfanApplication.getApp()).getDaoSession().getPostEditInfoDao());
        }
        return postEditManager;
    }

    public synchronized MainCircleRecordManager getMainCircleRecordManager() {
        if (mainCircleRecordManager == null) {
            mainCircleRecordManager = new MainCircleRecordManager(DaoManager.getInstance(GfanApplication.getApp()).getDaoSession().getMainCircleRecordBeanDao());
        }
        return mainCircleRecordManager;
    }
}
