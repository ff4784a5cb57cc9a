/*
 * Keeps MainCircleRecordBean rows, one per circleId, and reads a user's latest records ordered by
 * recordTime.
 */
package cn.net.vellazo.portal.dao.manager;

import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.dao.MainCircleRecordBeanDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class MainCircleRecordManager extends BaseBeanManager<MainCircleRecordBean, Long> {
    public MainCircleRecordManager(AbstractDao mDao) {
        super(mDao);
    }

    public void saveOrUpdateItem(MainCircleRecordBean beans) {
        if (beans != null) {
            MainCircleRecordBean queryBean = mDao.queryBuilder().where(MainCircleRecordBeanDao.Properties.CircleId.eq(beans.getCircleId())).unique();
            if (queryBean != null) {
                // Copying the stored id onto the incoming bean makes update overwrite the existing
                // row instead of adding a second row for the same circleId.
                beans.setId(queryBean.getId());
                update(beans);
            } else {
                save(beans);
            }
        }
    }

    public List<MainCircleRecordBean> select(long userId) {
        // Returns at most ten rows, newest recordTime first.
        return mDao.queryBuilder().limit(10).where(MainCircleRecordBeanDao.Properties.UserId.eq(userId)).orderDesc(MainCircleRecordBeanDao.Properties.RecordTime).list();

    }
}
