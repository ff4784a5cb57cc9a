/*
 * Lazily opens one writable database through DatabaseHelper and hands out a single DaoMaster and
 * DaoSession built on it.
 */
package cn.net.vellazo.portal.dao.access;

import android.content.Context;

import cn.net.vellazo.portal.dao.DaoMaster;
import cn.net.vellazo.portal.dao.DaoSession;
import cn.net.vellazo.portal.dao.helper.DatabaseHelper;

public class DaoManager {
    /**
     * Double-checked creation, so the context from the first getInstance call is the one kept and
     * later arguments are ignored.
     */
    private volatile static DaoManager instance;
    private Context context;
    /**
     * session, helper and daoMaster are static, so every DaoManager shares them; the first
     * getDaoMaster call opens the database and later calls reuse it.
     */
    private static DaoSession session;
    private static DatabaseHelper helper;
    private static DaoMaster daoMaster;
    
    
    public DaoManager(final Context context) {
        this.context = context;
    }
    
    public static DaoManager getInstance(final Context context) {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager(context);
                }
            }
        }
        return instance;
    }
    
    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            helper = new DatabaseHelper(context, "gfan.db");
            // getWritableDatabase creates or upgrades the schema on first open, which is when
            // DatabaseHelper.onUpgrade runs its migration.
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }
    
    public DaoSession getDaoSession() {
        if (session == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            session = daoMaster.newSession();
        }
        return session;
    }
}
