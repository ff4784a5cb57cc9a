/* Stand-in for the AMap (Gaode) search SDK (its service is out of reach here): every query fails. */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private String formatAddress;
    private String province;
    private String city;
    private String district;
    private String township;
    private StreetNumber streetNumber;

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
