/* Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by Maven Central): only what the app calls. */
package sj.keyboard.utils.imageloader;

public interface ImageBase {
    /** Where an image uri points; DRAWABLE.toUri("name") gives "drawable://name". */
    enum Scheme {
        DRAWABLE("drawable");

        private final String scheme;
        private final String uriPrefix;

        Scheme(String scheme) {
            this.scheme = scheme;
            this.uriPrefix = scheme + "://";
        }

        public String toUri(String path) {
            return uriPrefix + path;
        }

        public String crop(String uri) {
            return uri.startsWith(uriPrefix) ? uri.substring(uriPrefix.length()) : uri;
        }
    }
}
