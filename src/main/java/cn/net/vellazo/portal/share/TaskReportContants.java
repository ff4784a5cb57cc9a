/*
 * Names the two task kinds, share and reading, as string constants.
 */
package cn.net.vellazo.portal.share;

public class TaskReportContants {

    public static final String SHARE = "share";
    public static final String READ = "reading";

}
