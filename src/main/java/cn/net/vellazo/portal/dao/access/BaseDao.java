/*
 * Wraps a greenDAO AbstractDao and forwards delete, insert and update to it; subclasses query
 * through the shared dao field.
 */
package cn.net.vellazo.portal.dao.access;

import org.greenrobot.greendao.AbstractDao;

public class BaseDao<T,K> {
    public AbstractDao<T,K> dao;

    public BaseDao(AbstractDao dao) {
        this.dao=dao;
    }

    public void remove(T data){
        dao.delete(data);
    }
    public void insert(T data){
        dao.insert(data);
    }
    public void update(T data){
        dao.update(data);
    }


}
