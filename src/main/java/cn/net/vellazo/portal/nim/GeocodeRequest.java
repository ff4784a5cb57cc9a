package cn.net.vellazo.portal.nim;

/**
 * 一次反地址解析请求，解析结果写回本对象
 */
public class GeocodeRequest {

    public enum AddressFlag {
        NO_LOCATION_ADDRESS,
        HAS_LOCATION_ADDRESS
    }

    private final double latitude;
    private final double longitude;
    private boolean forceRequest;
    private AddressFlag addressFlag = AddressFlag.NO_LOCATION_ADDRESS;
    private String countryName;
    private String countryCode;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String streetName;
    private String featureName;
    private String fullAddress;

    public GeocodeRequest(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setForceRequest(boolean forceRequest) {
        this.forceRequest = forceRequest;
    }

    public AddressFlag getAddressFlag() {
        return addressFlag;
    }

    public void setAddressFlag(AddressFlag addressFlag) {
        this.addressFlag = addressFlag;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    /**
     * The full address when one was resolved, else the parts from province down joined together.
     */
    public String getAddress() {
        if (fullAddress != null && fullAddress.length() > 0) {
            return fullAddress;
        }
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{provinceName, cityName, districtName, streetName, featureName}) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
