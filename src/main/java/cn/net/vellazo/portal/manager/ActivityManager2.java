/*
 * Keeps a single process-wide stack of activities, with the most recently added one on top. The
 * instance is created once through a holder class. Activities are pushed with addActivity, and the
 * finishing methods pop them from the stack. finishActivity takes an activity off the stack before
 * calling finish(), so loops that keep finishing the top element always shrink the stack and end.
 */
package cn.net.vellazo.portal.manager;

import android.app.Activity;
import android.util.Log;

import java.util.Stack;

/**
 * 管理activity的栈
 */
public class ActivityManager2 {

  /**
   * Activities in insertion order; the last element is the top.
   */
  private Stack<Activity> activities;

  /**
   * 获取ActivityManager实例
   */
  public final static ActivityManager2 getInstance() {
    // InstanceHolder is loaded on first call, and JVM class initialization builds exactly one
    // instance.
    return InstanceHolder.instance;
  }

  private ActivityManager2() {
    if (activities == null) {
      activities = new Stack<Activity>();
    }
  }

  /**
   * @param index 倒数activity index
   */
  public Activity getActivityFromTop(int index) {
    // Index counts down from the top: with 3 activities, index 0 returns element 2 and index 1
    // returns element 1 (3-1-1). Any index at or above the size yields null.
    if (activities.size() > index) {
      return activities.get(activities.size() - 1 - index);
    }
    return null;
  }

  /**
   * 结束所有的activity
   */
  public void finishAllActivities() {
    // Each pass finishes the current top, and finishActivity removes it from the stack, which is
    // what lets this loop terminate.
    while (!activities.empty()) {
      finishActivity(getTopActivity());
    }
  }

  /**
   * 把一个activity压入栈中
   */
  public void addActivity(Activity activity) {
    if (activity != null) {
      activities.add(activity);
    }

    Log.i("wsc", String.format("ActivityManager addActivity = %s %s ", activity.getLocalClassName(), activities.size()));
  }

  public void finishActivityByClass(Class<? extends Activity> cls) {
    for (int i = 0; i < activities.size(); i++) {
      // Exact class match, so subclasses don't count; only the first match from the bottom is
      // finished. The break also avoids iterating after the removal has shifted indices.
      if (activities.get(i).getClass().equals(cls)) {
        finishActivity(activities.get(i));
        break;
      }
    }
  }

  /**
   * 获取当前处于栈顶的activity
   */
  public Activity getTopActivity() {
    return !activities.empty() ? activities.lastElement() : null;
  }

  /**
   * 结束一个activity
   */
  public void finishActivity(Activity activity) {
    if (activity != null) {
      // Removed before finish so the stack reflects the change at once; the isFinishing check
      // skips a second finish on an activity already closing.
      removeActivity(activity);
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }

  /**
   * 结束多个activity直到找到class为止
   */
  public void finishActivitiesUntil(Class<? extends Activity> cls) {
    // Finishes from the top down and stops with the first exact match for cls on top; if none
    // matches, every activity is finished.
    while (!activities.empty()) {
      Activity activity = getTopActivity();
      if (activity.getClass().equals(cls)) {
        break;
      } else {
        finishActivity(activity);
      }
    }


  }

  /**
   * 在activity栈中删除一个activity
   */
  public void removeActivity(Activity activity) {
    if (activity != null) {
      // Stack.remove(Object) drops the first element equal to the argument.
      activities.remove(activity);
    }

    Log.i("wsc", String.format("ActivityManager removeActivity = %s %s ", activity.getLocalClassName(), activities.size()));
  }

  /**
   * 查找是否存在这个 activity
   */
  public boolean hasActivity(Class<? extends Activity> cls) {
    for (int i = 0; i < activities.size(); i++) {
      if (activities.get(i).getClass().equals(cls)) {
        return true;
      }
    }
    return false;
  }


  private static final class InstanceHolder {
    private static final ActivityManager2 instance = new ActivityManager2();
  }

  public void setDebugEnabled(boolean enabled) {

  }
}
