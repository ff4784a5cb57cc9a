/*
 * Holds one role record of a circle, with ids, names, text flags and several loosely typed values,
 * and carries it across Parcel boundaries. writeToParcel uses three kinds of write: writeInt for
 * the two ids, writeString for the five text fields, and writeValue for the six Object fields,
 * which stores a type tag ahead of each value. The Parcel constructor, reached through CREATOR,
 * reads each field with the matching call in the same sequence. A field that is added or moved
 * must therefore be changed in both places.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialRoleBean implements Parcelable {

    /**
     * id and circleId are primitives written with writeInt, so they never come back as null. An
     * unset value is 0.
     */
    private int id;
    private int circleId;
    private String roleName;
    private String roleType;
    /**
     * roleLogo, createDate and updateDate are typed Object. Their getters return whatever boxed
     * type was set or read back, so a caller must check the runtime type before casting.
     */
    private Object roleLogo;
    private Object createDate;
    private Object updateDate;
    /**
     * The Object fields are written with writeValue. Each must therefore hold null or a value type
     * that Parcel supports when the bean is parceled.
     */
    private Object uid;
    private String roleStaus;
    private Object forbiddenWords;
    private Object allowWords;
    private String visible;
    private String roleCode;

    public SpecialRoleBean() {
    }

    /**
     * Read sequence: id, circleId, roleName, roleType, then four values, roleStaus, two more
     * values, visible, roleCode. This must mirror writeToParcel exactly.
     */
    protected SpecialRoleBean(Parcel in) {
        id = in.readInt();
        circleId = in.readInt();
        roleName = in.readString();
        roleType = in.readString();
        // readValue resolves any stored Parcelable class through the loader passed here. The Object
        // fields can only come back as types that this loader can load.
        roleLogo = in.readValue(Object.class.getClassLoader());
        createDate = in.readValue(Object.class.getClassLoader());
        updateDate = in.readValue(Object.class.getClassLoader());
        // readValue returns the same boxed type that writeValue tagged. For example, a Long 42
        // stored in uid comes back as a Long 42, not as an Integer, so casts must expect the type
        // that was originally set.
        uid = in.readValue(Object.class.getClassLoader());
        roleStaus = in.readString();
        forbiddenWords = in.readValue(Object.class.getClassLoader());
        allowWords = in.readValue(Object.class.getClassLoader());
        visible = in.readString();
        roleCode = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor, so the read order is kept in one
     * place.
     */
    public static final Creator<SpecialRoleBean> CREATOR = new Creator<SpecialRoleBean>() {
        @Override
        public SpecialRoleBean createFromParcel(Parcel in) {
            return new SpecialRoleBean(in);
        }

        @Override
        public SpecialRoleBean[] newArray(int size) {
            return new SpecialRoleBean[size];
        }
    };

    public Object getAllowWords() {
        return allowWords;
    }

    public int getCircleId() {
        return circleId;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public Object getForbiddenWords() {
        return forbiddenWords;
    }

    public int getId() {
        return id;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public Object getRoleLogo() {
        return roleLogo;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleStaus() {
        return roleStaus;
    }

    public String getRoleType() {
        return roleType;
    }

    public Object getUid() {
        return uid;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public String getVisible() {
        return visible;
    }

    public void setAllowWords(Object allowWords) {
        this.allowWords = allowWords;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public void setForbiddenWords(Object forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setRoleLogo(Object roleLogo) {
        this.roleLogo = roleLogo;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleStaus(String roleStaus) {
        this.roleStaus = roleStaus;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly in the sequence the Parcel constructor reads. writeString accepts null
        // for the five text fields, and those read back as null.
        dest.writeInt(id);
        dest.writeInt(circleId);
        dest.writeString(roleName);
        dest.writeString(roleType);
        // A value whose type Parcel cannot marshal makes writeValue throw at this point. The
        // failure therefore shows up only when the bean is parceled, not when the setter is
        // called.
        dest.writeValue(roleLogo);
        dest.writeValue(createDate);
        dest.writeValue(updateDate);
        dest.writeValue(uid);
        dest.writeString(roleStaus);
        dest.writeValue(forbiddenWords);
        dest.writeValue(allowWords);
        dest.writeString(visible);
        dest.writeString(roleCode);
    }
}
