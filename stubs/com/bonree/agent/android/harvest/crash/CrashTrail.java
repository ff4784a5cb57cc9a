/* Stand-in for the Bonree APM agent (not served by Maven Central): its injected hooks record nothing; the wrapped calls still do their work. */
package com.bonree.agent.android.harvest.crash;

import android.view.View;

public class CrashTrail {
    private static final CrashTrail INSTANCE = new CrashTrail();

    public static CrashTrail getInstance() {
        return INSTANCE;
    }

    public void onClickEventEnter(View view, Class<?> clazz) {
    }

    public void onItemClickEnter(View view, int position, Class<?> clazz) {
    }

    public void onPageSelectedEnter(int position, Class<?> clazz) {
    }
}
