package cn.net.vellazo.portal.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POST_EDIT_INFO", in the shape greenDAO's generator writes.
 */
public class PostEditInfoDao extends AbstractDao<PostEditInfo, Long> {

    public static final String TABLENAME = "POST_EDIT_INFO";

    /**
     * Properties of entity PostEditInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property ContentJson = new Property(3, String.class, "contentJson", false, "CONTENT_JSON");
        public final static Property ContentParseJson = new Property(4, String.class, "contentParseJson", false, "CONTENT_PARSE_JSON");
        public final static Property PostEditJson = new Property(5, String.class, "postEditJson", false, "POST_EDIT_JSON");
        public final static Property VideoPath = new Property(6, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property PhotoPath = new Property(7, String.class, "photoPath", false, "PHOTO_PATH");
        public final static Property CircleId = new Property(8, String.class, "circleId", false, "CIRCLE_ID");
        public final static Property ExtraJson = new Property(9, String.class, "extraJson", false, "EXTRA_JSON");
        public final static Property Status = new Property(10, int.class, "status", false, "STATUS");
        public final static Property CategoryIds = new Property(11, String.class, "categoryIds", false, "CATEGORY_IDS");
        public final static Property Code = new Property(12, String.class, "code", false, "CODE");
        public final static Property CreateTime = new Property(13, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpDateTime = new Property(14, String.class, "upDateTime", false, "UP_DATE_TIME");
        public final static Property HideTitle = new Property(15, String.class, "hideTitle", false, "HIDE_TITLE");
        public final static Property QuoteContent = new Property(16, String.class, "quoteContent", false, "QUOTE_CONTENT");
    }


    public PostEditInfoDao(DaoConfig config) {
        super(config);
    }
    
    public PostEditInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"POST_EDIT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"CONTENT_JSON\" TEXT," + // 3: contentJson
                "\"CONTENT_PARSE_JSON\" TEXT," + // 4: contentParseJson
                "\"POST_EDIT_JSON\" TEXT," + // 5: postEditJson
                "\"VIDEO_PATH\" TEXT," + // 6: videoPath
                "\"PHOTO_PATH\" TEXT," + // 7: photoPath
                "\"CIRCLE_ID\" TEXT," + // 8: circleId
                "\"EXTRA_JSON\" TEXT," + // 9: extraJson
                "\"STATUS\" INTEGER NOT NULL," + // 10: status
                "\"CATEGORY_IDS\" TEXT," + // 11: categoryIds
                "\"CODE\" TEXT," + // 12: code
                "\"CREATE_TIME\" TEXT," + // 13: createTime
                "\"UP_DATE_TIME\" TEXT," + // 14: upDateTime
                "\"HIDE_TITLE\" TEXT," + // 15: hideTitle
                "\"QUOTE_CONTENT\" TEXT);"); // 16: quoteContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POST_EDIT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PostEditInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(4, contentJson);
        }

        String contentParseJson = entity.getContentParseJson();
        if (contentParseJson != null) {
            stmt.bindString(5, contentParseJson);
        }

        String postEditJson = entity.getPostEditJson();
        if (postEditJson != null) {
            stmt.bindString(6, postEditJson);
        }

        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(7, videoPath);
        }

        String photoPath = entity.getPhotoPath();
        if (photoPath != null) {
            stmt.bindString(8, photoPath);
        }

        String circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindString(9, circleId);
        }

        String extraJson = entity.getExtraJson();
        if (extraJson != null) {
            stmt.bindString(10, extraJson);
        }
        stmt.bindLong(11, entity.getStatus());

        String categoryIds = entity.getCategoryIds();
        if (categoryIds != null) {
            stmt.bindString(12, categoryIds);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(13, code);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(14, createTime);
        }

        String upDateTime = entity.getUpDateTime();
        if (upDateTime != null) {
            stmt.bindString(15, upDateTime);
        }

        String hideTitle = entity.getHideTitle();
        if (hideTitle != null) {
            stmt.bindString(16, hideTitle);
        }

        String quoteContent = entity.getQuoteContent();
        if (quoteContent != null) {
            stmt.bindString(17, quoteContent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PostEditInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(4, contentJson);
        }

        String contentParseJson = entity.getContentParseJson();
        if (contentParseJson != null) {
            stmt.bindString(5, contentParseJson);
        }

        String postEditJson = entity.getPostEditJson();
        if (postEditJson != null) {
            stmt.bindString(6, postEditJson);
        }

        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(7, videoPath);
        }

        String photoPath = entity.getPhotoPath();
        if (photoPath != null) {
            stmt.bindString(8, photoPath);
        }

        String circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindString(9, circleId);
        }

        String extraJson = entity.getExtraJson();
        if (extraJson != null) {
            stmt.bindString(10, extraJson);
        }
        stmt.bindLong(11, entity.getStatus());

        String categoryIds = entity.getCategoryIds();
        if (categoryIds != null) {
            stmt.bindString(12, categoryIds);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(13, code);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(14, createTime);
        }

        String upDateTime = entity.getUpDateTime();
        if (upDateTime != null) {
            stmt.bindString(15, upDateTime);
        }

        String hideTitle = entity.getHideTitle();
        if (hideTitle != null) {
            stmt.bindString(16, hideTitle);
        }

        String quoteContent = entity.getQuoteContent();
        if (quoteContent != null) {
            stmt.bindString(17, quoteContent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PostEditInfo readEntity(Cursor cursor, int offset) {
        PostEditInfo entity = new PostEditInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // contentJson
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contentParseJson
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // postEditJson
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // videoPath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // photoPath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // circleId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // extraJson
            cursor.getInt(offset + 10), // status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // categoryIds
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // code
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // upDateTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // hideTitle
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // quoteContent
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PostEditInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContentJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContentParseJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPostEditJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideoPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhotoPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCircleId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExtraJson(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setCategoryIds(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUpDateTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHideTitle(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setQuoteContent(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PostEditInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PostEditInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PostEditInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
