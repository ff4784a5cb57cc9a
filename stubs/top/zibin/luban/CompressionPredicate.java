/* Stand-in for Luban 1.1 (Curzibn, top.zibin.luban; not served by Maven Central): only what the app calls. */
package top.zibin.luban;

/** false leaves the image at that path as it is. */
public interface CompressionPredicate {
    boolean apply(String path);
}
