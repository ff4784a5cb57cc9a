/*
 * Stores post drafts and treats createTime as each draft's identity for saving, finding and
 * deleting.
 */
package cn.net.vellazo.portal.dao.access;

import android.text.TextUtils;

import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.dao.PostEditInfoDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class PostEditInfoRepository extends BaseDao<PostEditInfo, Long> {

    public PostEditInfoRepository(AbstractDao dao) {
        super(dao);
    }

    /**
     * Orders by the string value of createTime descending, not by a number.
     */
    public List<PostEditInfo> loadAll(){
        return dao.queryBuilder().orderDesc(PostEditInfoDao.Properties.CreateTime)
                .list();
    }

    public void save(PostEditInfo info){

        if(info !=null){
            //已经存在，直接更新id，更新所有信息
            PostEditInfo temp= dao.queryBuilder().where(PostEditInfoDao.Properties.CreateTime.eq(info.getCreateTime())).unique();
            if(temp!=null){
                //已有同一创建时间的记录，更新
                info.setId(temp.getId());
                info.setUpDateTime(String.valueOf(System.currentTimeMillis()));
                update(info);
            }else {
                insert(info);
            }
        }
    }

    public void deleteByCreateTime(String createTime) {
        // A null or empty createTime does nothing; otherwise the matching draft, if there is one,
        // is deleted.
        if(!TextUtils.isEmpty(createTime)){
            PostEditInfo temp= dao.queryBuilder().where(PostEditInfoDao.Properties.CreateTime.eq(createTime)).unique();
            if(temp!=null){
                remove(temp);
            }
        }
    }

    /**
     * Returns null when no draft has this createTime.
     */
    public PostEditInfo findByCreateTime(String createTime) {
        return dao.queryBuilder().where(PostEditInfoDao.Properties.CreateTime.eq(createTime)).unique();
    }
}
