/* Stand-in for the Tencent QQ Connect SDK (not served by Maven Central): never signs in or shares, as there is no QQ here. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
