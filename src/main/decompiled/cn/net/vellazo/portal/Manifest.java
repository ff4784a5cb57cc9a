/*
 * Exposes one custom permission name as a compile-time string constant for Java code.
 */
package cn.net.vellazo.portal;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MIPUSH_RECEIVE="cn.net.vellazo.portal.permission.MIPUSH_RECEIVE";
    }
}
