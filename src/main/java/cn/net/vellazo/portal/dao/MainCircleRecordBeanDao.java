package cn.net.vellazo.portal.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.net.vellazo.portal.bean.MainCircleRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAIN_CIRCLE_RECORD_BEAN", in the shape greenDAO's generator writes.
 */
public class MainCircleRecordBeanDao extends AbstractDao<MainCircleRecordBean, Long> {

    public static final String TABLENAME = "MAIN_CIRCLE_RECORD_BEAN";

    /**
     * Properties of entity MainCircleRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImageUrl = new Property(1, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property CircleName = new Property(2, String.class, "circleName", false, "CIRCLE_NAME");
        public final static Property MemberCount = new Property(3, int.class, "memberCount", false, "MEMBER_COUNT");
        public final static Property RecordTime = new Property(4, long.class, "recordTime", false, "RECORD_TIME");
        public final static Property CircleId = new Property(5, int.class, "circleId", false, "CIRCLE_ID");
        public final static Property UserId = new Property(6, long.class, "userId", false, "USER_ID");
    }


    public MainCircleRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MainCircleRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_CIRCLE_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE_URL\" TEXT," + // 1: imageUrl
                "\"CIRCLE_NAME\" TEXT," + // 2: circleName
                "\"MEMBER_COUNT\" INTEGER NOT NULL," + // 3: memberCount
                "\"RECORD_TIME\" INTEGER NOT NULL," + // 4: recordTime
                "\"CIRCLE_ID\" INTEGER NOT NULL," + // 5: circleId
                "\"USER_ID\" INTEGER NOT NULL);"); // 6: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_CIRCLE_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainCircleRecordBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(2, imageUrl);
        }

        String circleName = entity.getCircleName();
        if (circleName != null) {
            stmt.bindString(3, circleName);
        }
        stmt.bindLong(4, entity.getMemberCount());
        stmt.bindLong(5, entity.getRecordTime());
        stmt.bindLong(6, entity.getCircleId());
        stmt.bindLong(7, entity.getUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainCircleRecordBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(2, imageUrl);
        }

        String circleName = entity.getCircleName();
        if (circleName != null) {
            stmt.bindString(3, circleName);
        }
        stmt.bindLong(4, entity.getMemberCount());
        stmt.bindLong(5, entity.getRecordTime());
        stmt.bindLong(6, entity.getCircleId());
        stmt.bindLong(7, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MainCircleRecordBean readEntity(Cursor cursor, int offset) {
        MainCircleRecordBean entity = new MainCircleRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imageUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // circleName
            cursor.getInt(offset + 3), // memberCount
            cursor.getLong(offset + 4), // recordTime
            cursor.getInt(offset + 5), // circleId
            cursor.getLong(offset + 6) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MainCircleRecordBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImageUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCircleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMemberCount(cursor.getInt(offset + 3));
        entity.setRecordTime(cursor.getLong(offset + 4));
        entity.setCircleId(cursor.getInt(offset + 5));
        entity.setUserId(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MainCircleRecordBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MainCircleRecordBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MainCircleRecordBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
