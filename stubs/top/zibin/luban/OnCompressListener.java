/* Stand-in for Luban 1.1 (Curzibn, top.zibin.luban; not served by Maven Central): only what the app calls. */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    /** Once per input image, with the compressed file (or the original when left alone). */
    void onSuccess(File file);

    void onError(Throwable e);
}
