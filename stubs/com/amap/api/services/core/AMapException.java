/* Stand-in for the AMap (Gaode) search SDK (its service is out of reach here): every query fails. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
