package cn.net.vellazo.portal.dao.manager;

import org.greenrobot.greendao.AbstractDao;

/**
 * Shared save/update/delete over one greenDAO DAO. Takes a raw AbstractDao, so T and K are not
 * checked against it.
 */
public class BaseBeanManager<T, K> {
    public AbstractDao<T, K> mDao;

    public BaseBeanManager(AbstractDao mDao) {
        this.mDao = mDao;
    }

    public void save(T item) {
        mDao.insert(item);
    }

    public void update(T item) {
        mDao.update(item);
    }

    public void delete(T item) {
        mDao.delete(item);
    }
}
