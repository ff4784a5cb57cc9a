/*
 * Stores the post-editor setup as JSON in the cache and reads form limits and allowed media types
 * from it. savePostInitData writes under the key from CfSpUtils. Each getter re-reads and
 * re-parses that entry through getFormRule and falls back to a fixed default when nothing is
 * cached. The two MIME getters turn the comma-separated type lists into MimeType sets.
 */
package cn.net.vellazo.portal.manager;

import android.text.TextUtils;

import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.widget.matisse.MimeType;

import java.util.HashSet;
import java.util.Set;

public class PostEditInitDataManager {

    public static void savePostInitData(PostEditBean postEditBean) {
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.getSpPostInitData(), JsonUtils.toJson(postEditBean));
    }


    public static PostEditBean getPostInitData() {
        String string = ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.getSpPostInitData());
        // An empty or missing cache entry returns null rather than parsing, which every getter
        // below treats as the signal to use its default.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return JsonUtils.fromJson(string, PostEditBean.class);
    }

    public static PostEditBean.FormRuleBean getFormRule() {
        // Reads and parses the cached JSON once for the check and again for the result.
        if (null == getPostInitData()) {
            return null;
        }
        return getPostInitData().getForm_rule();
    }

    /**
     * With nothing cached, the limits default to 60 and 3 seconds of video, 9 images, 1 video,
     * content of 3 to 100 and titles of 4 to 10. Once data is cached, the cached values are
     * returned as they are, with no range check.
     */
    public static int getVideoMaxLength() {
        PostEditBean.FormRuleBean formRule = getFormRule();
        if (formRule == null) {
            return 60;
        }
        return formRule.getMax_video_second();
    }

    public static int getVideoMinLength() {
        PostEditBean.FormRuleBean formRule = getFormRule();
        if (formRule == null) {
            return 3;
        }
        return formRule.getMin_video_second();
    }

    public static int getImageCount() {
        PostEditBean.FormRuleBean formRule = getFormRule();
        if (formRule == null) {
            return 9;
        }
        return formRule.getMax_image_count();
    }

    public static int getVideoCount() {
        PostEditBean.FormRuleBean formRule = getFormRule();
        if (formRule == null) {
            return 1;
        }
        return formRule.getMax_video_count();
    }


    public static int getContentLength() {
        PostEditBean.FormRuleBean formRule = getFormRule();
        if (formRule == null) {
            return 100;
        }
        return formRule.getMax_content_length();
    }

    public static int getContentMinLength() {
        PostEditBean.FormRuleBean formRule = getFormRule();
        if (formRule == null) {
            return 3;
        }
        return formRule.getMin_content_length();
    }


    public static int getTitleMinLength() {
        PostEditBean.FormRuleBean formRule = getFormRule();
        if (formRule == null) {
            return 4;
        }
        return formRule.getMin_title_length();
    }


    public static int getTitleMaxLength() {
        PostEditBean.FormRuleBean formRule = getFormRule();
        if (formRule == null) {
            return 10;
        }
        return formRule.getMax_title_length();
    }

    /**
     * The defaults are comma-separated lists in the same format the MIME getters below split.
     */
    public static String getImageFileType() {
        PostEditBean.FormRuleBean formRule = getFormRule();
        if (formRule == null) {
            return "jpg,jpeg,png,gif";
        }
        return formRule.getImage_file_types();
    }

    public static String getVideoFileType() {
        PostEditBean.FormRuleBean formRule = getFormRule();
        if (formRule == null) {
            return "mp4";
        }
        return formRule.getVideo_file_types();
    }


    public static Set<MimeType> getImageMimeType() {
        String fileType = getImageFileType();
        // Tokens are compared exactly, without trimming or lowercasing, so "jpg, png" yields only
        // JPEG because " png" matches nothing.
        String[] typeArray = fileType.split(",");
        // The fallback set is reached only when split yields no elements, as for ","; an empty
        // string splits into one empty token and gives an empty set.
        if (typeArray.length <= 0) {
            return MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF);
        }

        Set<MimeType> set = new HashSet<>();

        // Unknown tokens are skipped, and jpg and jpeg both add JPEG while the set drops the
        // repeat, so the default list gives JPEG, PNG and GIF.
        for (String type : typeArray) {

            if ("jpg".equals(type) || "jpeg".equals(type)) {
                set.add(MimeType.JPEG);
            } else if ("gif".equals(type)) {
                set.add(MimeType.GIF);
            } else if ("png".equals(type)) {
                set.add(MimeType.PNG);
            } else if ("bmp".equals(type)) {
                set.add(MimeType.BMP);
            } else if ("webp".equals(type)) {
                set.add(MimeType.WEBP);
            }
        }

        return set;
    }

    public static Set<MimeType> getVideoMimeType() {
        String fileType = getVideoFileType();
        String[] typeArray = fileType.split(",");
        if (typeArray.length <= 0) {
            return MimeType.of(MimeType.MP4);
        }

        Set<MimeType> set = new HashSet<>();

        for (String type : typeArray) {

            // Uses the same scheme as images: exact names only, 3gp to THREEGPP and 3gp2 to
            // THREEGPP2, and unknown names ignored, so the default "mp4" gives just MP4.
            if ("mp4".equals(type)) {
                set.add(MimeType.MP4);
            } else if ("mpeg".equals(type)) {
                set.add(MimeType.MPEG);
            } else if ("quicktime".equals(type)) {
                set.add(MimeType.QUICKTIME);
            } else if ("3gp".equals(type)) {
                set.add(MimeType.THREEGPP);
            } else if ("3gp2".equals(type)) {
                set.add(MimeType.THREEGPP2);
            } else if ("mkv".equals(type)) {
                set.add(MimeType.MKV);
            } else if ("webm".equals(type)) {
                set.add(MimeType.WEBM);
            } else if ("ts".equals(type)) {
                set.add(MimeType.TS);
            } else if ("avi".equals(type)) {
                set.add(MimeType.AVI);
            }

        }

        return set;
    }

}
