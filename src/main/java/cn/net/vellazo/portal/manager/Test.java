/*
 * Calls the image MIME parser and the video type getter from main, discarding both results.
 */
package cn.net.vellazo.portal.manager;

public class Test {

    public static void main(String[] args) {

        PostEditInitDataManager.getImageMimeType();

        PostEditInitDataManager.getVideoFileType();

    }
}
