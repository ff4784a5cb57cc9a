/*
 * Stores the circles a user has recently visited, one row per user-and-circle pair, and reads back
 * the newest ones.
 */
package cn.net.vellazo.portal.dao.access;

import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.dao.MainCircleRecordBeanDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 圈子记录的存取
 */

public class MainCircleRecordDao extends BaseDao<MainCircleRecordBean,Long> {

    public MainCircleRecordDao(AbstractDao dao) {
        super(dao);
    }

    /**
     * Returns at most 10 records for the user, newest RecordTime first, and a shorter or empty
     * list when the user has fewer rows.
     */
    public List<MainCircleRecordBean> findRecentByUserId(long userId){
        //取 10个
        return dao.queryBuilder().limit(10)
                .where(MainCircleRecordBeanDao.Properties.UserId.eq(userId))
                .orderDesc(MainCircleRecordBeanDao.Properties.RecordTime)
                .list();

    }

    /**
     * A null bean is ignored. When a row already matches both circleId and userId, the bean takes
     * that row's id so update overwrites it in place. Revisiting a circle therefore refreshes its
     * one record instead of adding a second.
     */
    public void save(MainCircleRecordBean bean){

        if(bean!=null){
            //已经存在，直接更新id，更新所有信息
            MainCircleRecordBean temp=dao.queryBuilder().where(MainCircleRecordBeanDao.Properties.CircleId.eq(bean.getCircleId()),MainCircleRecordBeanDao.Properties.UserId.eq(bean.getUserId())).unique();
            if(temp!=null){
                //已有同一圈子的记录，更新
                bean.setId(temp.getId());
                update(bean);
            }else {
                insert(bean);

            }
        }
    }

}
