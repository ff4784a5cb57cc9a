/*
 * Opens the greenDAO database through DaoMaster.OpenHelper and, on a schema version change, passes
 * MigrationHelper the four listed DAO classes along with callbacks that drop and recreate the
 * schema through DaoMaster.
 */
package cn.net.vellazo.portal.dao.helper;

import android.content.Context;

import cn.net.vellazo.portal.dao.CacheInfoDao;
import cn.net.vellazo.portal.dao.DaoMaster;
import cn.net.vellazo.portal.dao.ImUserInfoDao;
import cn.net.vellazo.portal.dao.MainCircleRecordBeanDao;
import cn.net.vellazo.portal.dao.PostEditInfoDao;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        // Runs for any oldVersion and newVersion pair, since neither number is checked here, so
        // every upgrade takes this same migration path.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, ImUserInfoDao.class,CacheInfoDao.class, PostEditInfoDao.class, MainCircleRecordBeanDao.class);
    }
}
