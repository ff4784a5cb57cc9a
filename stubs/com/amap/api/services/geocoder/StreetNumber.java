/* Stand-in for the AMap (Gaode) search SDK (its service is out of reach here): every query fails. */
package com.amap.api.services.geocoder;

public class StreetNumber {
    private String street;
    private String number;

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }
}
