/*
 * Saves post drafts in the PostEditInfo table, using the createTime string as the key that
 * identifies a draft for update, lookup and deletion.
 */
package cn.net.vellazo.portal.dao.manager;

import android.text.TextUtils;

import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.dao.PostEditInfoDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class PostEditManager extends BaseBeanManager<PostEditInfo, Long> {
    public PostEditManager(AbstractDao mDao) {
        super(mDao);
    }

    public void saveOrUpdateItem(PostEditInfo beans) {
        if (beans != null) {
            // A match on createTime means the draft already exists: its id is copied over so
            // update replaces that row, and upDateTime is stamped with the current milliseconds.
            PostEditInfo info = mDao.queryBuilder().where(PostEditInfoDao.Properties.CreateTime.eq(beans.getCreateTime())).unique();
            if (info != null) {
                beans.setId(info.getId());
                beans.setUpDateTime(String.valueOf(System.currentTimeMillis()));
                update(beans);
            } else {
                save(beans);
            }
        }
    }

    public void delete(String createTime) {
        // A null or empty createTime is ignored, and a createTime with no stored row deletes
        // nothing.
        if (!TextUtils.isEmpty(createTime)) {
            PostEditInfo beans = mDao.queryBuilder().where(PostEditInfoDao.Properties.CreateTime.eq(createTime)).unique();
            if (beans != null) {
                delete(beans);
            }
        }
    }

    public PostEditInfo query(String createTime) {
        return mDao.queryBuilder().where(PostEditInfoDao.Properties.CreateTime.eq(createTime)).unique();
    }

    public List<PostEditInfo> select() {
        return mDao.queryBuilder().orderDesc(PostEditInfoDao.Properties.CreateTime).list();
    }
}
