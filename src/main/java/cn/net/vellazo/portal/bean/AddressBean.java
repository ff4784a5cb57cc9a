package cn.net.vellazo.portal.bean;

public class AddressBean {
    private String address;
    private String addressDetail;
    private String name;
    private String phone;
    private String remark;

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }
}
