/*
 * A concrete AbstractRequest that only forwards the context.
 */
package cn.net.vellazo.portal.statistics.request;

import android.content.Context;

public class DefaultRequest extends AbstractRequest {
    public DefaultRequest(Context context) {
        super(context);
    }
}
