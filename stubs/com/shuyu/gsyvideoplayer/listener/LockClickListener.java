/* Stand-in for GSYVideoPlayer 7.x (CarGuo, com.shuyu.gsyvideoplayer; not served by Maven Central): only what the app calls. */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
