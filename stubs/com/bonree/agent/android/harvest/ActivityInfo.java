/* Stand-in for the Bonree APM agent (not served by Maven Central): its injected hooks record nothing; the wrapped calls still do their work. */
package com.bonree.agent.android.harvest;

import android.app.Activity;

public class ActivityInfo {
    public static void startTraceActivity(String name) {
    }

    public static void endTraceActivity(String name) {
    }

    public static void resumeActivity(String name, String superName) {
    }

    public static void endResumeTrace(String name) {
    }

    public static void stopActivity() {
    }

    public static void finishActivity(String name) {
    }

    public static void startTraceFragment(String name) {
    }

    public static void endTraceFragment(String name) {
    }

    public static void startCreateFragment(Activity activity, Object fragment) {
    }

    public static void endCreateFragment(Activity activity, Object fragment) {
    }

    public static void startOnResumeFragment(Activity activity, Object fragment) {
    }

    public static void endOnResumeFragment(Activity activity, Object fragment) {
    }

    public static void pauseFragment(Activity activity, Object fragment) {
    }

    public static void startOnActivityCreated(Activity activity, String name) {
    }

    public static void endOnActivityCreated(Activity activity, String name) {
    }

    public static void startOnDestroyView(Activity activity, String name) {
    }

    public static void endOnDestroyView(Activity activity, String name) {
    }

    public static void startOnViewCreated(Activity activity, String name) {
    }

    public static void endOnViewCreated(Activity activity, String name) {
    }

    public static void startOnHiddenChanged(Activity activity, Object fragment, boolean value) {
    }

    public static void endOnHiddenChanged(Activity activity, Object fragment, boolean value) {
    }

    public static void startUserVisibleHint(Activity activity, Object fragment, boolean value) {
    }

    public static void endUserVisibleHint(Activity activity, Object fragment, boolean value) {
    }
}
