/*
 * Opens the app database through DaoMaster.OpenHelper. When the schema version rises, it hands the
 * upgrade to MigrationHelper with callbacks over DaoMaster's table creation and dropping.
 */
package cn.net.vellazo.portal.dao.helper;

import android.content.Context;

import cn.net.vellazo.portal.dao.CacheInfoDao;
import cn.net.vellazo.portal.dao.DaoMaster;
import cn.net.vellazo.portal.dao.ImUserInfoDao;
import cn.net.vellazo.portal.dao.MainCircleRecordBeanDao;
import cn.net.vellazo.portal.dao.PostEditInfoDao;

import org.greenrobot.greendao.database.Database;

public class DatabaseHelper extends DaoMaster.OpenHelper {
    public DatabaseHelper(Context context, String name) {
        super(context, name);
    }
    
    /**
     * Android calls this on the first open after the stored schema version falls below
     * DaoMaster's. The callbacks below wrap DaoMaster.createAllTables and dropAllTables, and four
     * DAO classes are passed: ImUserInfoDao, CacheInfoDao, PostEditInfoDao and
     * MainCircleRecordBeanDao.
     */
    @Override
    public void onUpgrade(final Database db, final int oldVersion, final int newVersion) {
        // 迁移已有表的数据，而不是直接删表重建
        MigrationHelper.migrate(db, new MigrationHelper.MigrationCallback() {
            // createAllTables and dropAllTables cover every table DaoMaster knows, so each of its
            // DAO classes is listed below to keep its rows.
            @Override
            public void createTable(final Database db, final boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }
            
            @Override
            public void dropTable(final Database db, final boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, ImUserInfoDao.class, CacheInfoDao.class, PostEditInfoDao.class, MainCircleRecordBeanDao.class);
    }
}
