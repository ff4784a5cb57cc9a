package cn.net.vellazo.portal.dao;

/**
 * One key-value row of the local cache (table CACHE_INFO). Times are millisecond strings.
 */
public class CacheInfo {
    private Long id;
    private String key;
    private String value;
    private String createTime;
    private String upDateTime;

    public CacheInfo() {
    }

    public CacheInfo(Long id, String key, String value, String createTime, String upDateTime) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.createTime = createTime;
        this.upDateTime = upDateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpDateTime() {
        return upDateTime;
    }

    public void setUpDateTime(String upDateTime) {
        this.upDateTime = upDateTime;
    }
}
