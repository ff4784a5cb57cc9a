/*
 * greenDAO session that wires up four DAOs over one database. The constructor takes each DAO's
 * config from the supplied map, clones it so this session gets its own identity scope, builds the
 * DAO on that config and this session, then registers the DAO under its entity class. clear()
 * empties those scopes without touching stored rows.
 */
package cn.net.vellazo.portal.dao;

import cn.net.vellazo.portal.bean.MainCircleRecordBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig mainCircleRecordBeanDaoConfig;
    private final DaoConfig cacheInfoDaoConfig;
    private final DaoConfig postEditInfoDaoConfig;
    private final DaoConfig imUserInfoDaoConfig;

    private final MainCircleRecordBeanDao mainCircleRecordBeanDao;
    private final CacheInfoDao cacheInfoDao;
    private final PostEditInfoDao postEditInfoDao;
    private final ImUserInfoDao imUserInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map needs an entry for each of the four DAO classes; a missing one makes get return
        // null and clone throw. Cloning leaves the shared config in the map untouched, so sessions
        // do not share cached entities.
        mainCircleRecordBeanDaoConfig = daoConfigMap.get(MainCircleRecordBeanDao.class).clone();
        // With IdentityScopeType.Session, entities loaded in this session are cached by key and
        // the same instance is returned again; with None, nothing is cached.
        mainCircleRecordBeanDaoConfig.initIdentityScope(type);

        cacheInfoDaoConfig = daoConfigMap.get(CacheInfoDao.class).clone();
        cacheInfoDaoConfig.initIdentityScope(type);

        postEditInfoDaoConfig = daoConfigMap.get(PostEditInfoDao.class).clone();
        postEditInfoDaoConfig.initIdentityScope(type);

        imUserInfoDaoConfig = daoConfigMap.get(ImUserInfoDao.class).clone();
        imUserInfoDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope, since each DAO
        // takes its scope from the config it is given.
        mainCircleRecordBeanDao = new MainCircleRecordBeanDao(mainCircleRecordBeanDaoConfig, this);
        cacheInfoDao = new CacheInfoDao(cacheInfoDaoConfig, this);
        postEditInfoDao = new PostEditInfoDao(postEditInfoDaoConfig, this);
        imUserInfoDao = new ImUserInfoDao(imUserInfoDaoConfig, this);

        // Maps each entity class to its DAO, so the generic session methods (insert, load, update,
        // delete by entity) find the right DAO.
        registerDao(MainCircleRecordBean.class, mainCircleRecordBeanDao);
        registerDao(CacheInfo.class, cacheInfoDao);
        registerDao(PostEditInfo.class, postEditInfoDao);
        registerDao(ImUserInfo.class, imUserInfoDao);
    }
    
    /**
     * Drops cached entity instances only; later loads read the database again.
     */
    public void clear() {
        mainCircleRecordBeanDaoConfig.clearIdentityScope();
        cacheInfoDaoConfig.clearIdentityScope();
        postEditInfoDaoConfig.clearIdentityScope();
        imUserInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single instance made in the constructor for the whole life of the
     * session.
     */
    public MainCircleRecordBeanDao getMainCircleRecordBeanDao() {
        return mainCircleRecordBeanDao;
    }

    public CacheInfoDao getCacheInfoDao() {
        return cacheInfoDao;
    }

    public PostEditInfoDao getPostEditInfoDao() {
        return postEditInfoDao;
    }

    public ImUserInfoDao getImUserInfoDao() {
        return imUserInfoDao;
    }
}
