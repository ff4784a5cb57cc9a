/*
 * Wraps the ImUserInfo DAO and adds a lookup by uid, which returns null when no row matches and
 * expects uid to be unique.
 */
package cn.net.vellazo.portal.dao.manager;

import cn.net.vellazo.portal.dao.ImUserInfo;
import cn.net.vellazo.portal.dao.ImUserInfoDao;

import org.greenrobot.greendao.AbstractDao;

public class ImUserInfoManager extends BaseBeanManager<ImUserInfo, Long> {
    public ImUserInfoManager(AbstractDao mDao) {
        super(mDao);
    }

    public ImUserInfo queryAccount(String uid) {
        return mDao.queryBuilder().where(ImUserInfoDao.Properties.Uid.eq(uid)).unique();
    }
}
