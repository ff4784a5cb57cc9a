/* Stand-in for Alibaba Sophix hot-fix (not served by Maven Central): no patch is ever fetched or loaded. */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
