/* Stand-in for the Bonree APM agent (not served by Maven Central): its injected hooks record nothing; the wrapped calls still do their work. */
package com.bonree.agent.android.instrumentation;

import org.json.JSONObject;

public class JSONObjectInstrumentation {
    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}
