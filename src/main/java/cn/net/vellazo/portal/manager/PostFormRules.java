/*
 * Serves posting limits and allowed media types from a PostEditBean cached as JSON under one key
 * in the cache DAO. savePostEditBean writes that entry, and every getter reads and parses it again
 * on each call. Each getter returns a built-in default when no bean or no form rule is cached. The
 * two type methods map comma-separated extension names to MimeType sets.
 */
package cn.net.vellazo.portal.manager;

import android.text.TextUtils;

import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.widget.matisse.MimeType;

import java.util.HashSet;
import java.util.Set;

public class PostFormRules {

  public static int getMaxContentLength() {
    PostEditBean.FormRuleBean formRuleBean = getFormRule();
    // Default 100 when no form rule is available.
    return formRuleBean == null ? 100 : formRuleBean.getMax_content_length();
  }

  public static void savePostEditBean(PostEditBean data) {
    // Serializes the whole bean, overwriting whatever was cached under the same key.
    DaoProvider.getInstance().getCacheDao().put(SpKeys.getPostInitData(), JsonUtils.toJson(data));
  }

  public static PostEditBean.FormRuleBean getFormRule() {
    // Calls getPostEditBean twice, so the cache is read and parsed twice. Returns null when
    // nothing is cached or the bean has no form rule.
    return getPostEditBean() == null ? null : getPostEditBean().getForm_rule();
  }

  public static int getMaxImageCount() {
    PostEditBean.FormRuleBean formRuleBean = getFormRule();
    return formRuleBean == null ? 9 : formRuleBean.getMax_image_count();
  }

  public static String getImageFileTypes() {
    PostEditBean.FormRuleBean formRuleBean = getFormRule();
    return formRuleBean == null ? "jpg,jpeg,png,gif" : formRuleBean.getImage_file_types();
  }

  /**
   * 获取设置过后的类型
   */
  public static Set<MimeType> getImageTypes() {
    String types = PostFormRules.getImageFileTypes();
    String[] filterImageTypes = types.split(",");
    // split drops trailing empty strings, so only a string made solely of commas gives no elements
    // and reaches this default.
    if (filterImageTypes.length <= 0) {
      return MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF);
    }

    Set<MimeType> MimeTypes = new HashSet<>();
    for (String filterImage : filterImageTypes) {
      // Names are matched exactly and case-sensitively, and unknown names are ignored:
      // "jpg,jpeg,tiff" gives just {JPEG}, since the set collapses the duplicate.
      if ("jpg".equals(filterImage) || "jpeg".equals(filterImage)) {
        MimeTypes.add(MimeType.JPEG);
      } else if ("gif".equals(filterImage)) {
        MimeTypes.add(MimeType.GIF);
      } else if ("png".equals(filterImage)) {
        MimeTypes.add(MimeType.PNG);
      } else if ("bmp".equals(filterImage)) {
        MimeTypes.add(MimeType.BMP);
      } else if ("webp".equals(filterImage)) {
        MimeTypes.add(MimeType.WEBP);
      }
    }
    return MimeTypes;
  }

  public static PostEditBean getPostEditBean() {
    String datas = DaoProvider.getInstance().getCacheDao().get(SpKeys.getPostInitData());
    // An empty cache makes every getter in this class fall back to its default.
    if (TextUtils.isEmpty(datas)) {
      return null;
    }
    return JsonUtils.fromJson(datas, PostEditBean.class);
  }

  public static int getMaxTitleLength() {
    PostEditBean.FormRuleBean formRuleBean = getFormRule();
    // Default 10 when no form rule is available.
    return formRuleBean == null ? 10 : formRuleBean.getMax_title_length();
  }

  public static int getMaxVideoCount() {
    PostEditBean.FormRuleBean formRuleBean = getFormRule();
    // Default 1 when no form rule is available.
    return formRuleBean == null ? 1 : formRuleBean.getMax_video_count();
  }

  public static String getVideoFileTypes() {
    PostEditBean.FormRuleBean formRuleBean = getFormRule();
    return formRuleBean == null ? "mp4" : formRuleBean.getVideo_file_types();
  }

  public static int getMaxVideoSecond() {
    PostEditBean.FormRuleBean formRuleBean = getFormRule();
    // Default 60 when no form rule is available.
    return formRuleBean == null ? 60 : formRuleBean.getMax_video_second();
  }

  /**
   * 获取设置过后的类型
   */
  public static Set<MimeType> getVideoTypes() {
    String types = PostFormRules.getVideoFileTypes();
    String[] filterVideoTypes = types.split(",");
    // Same rule as for images: only an all-comma string gives the MP4-only default.
    if (filterVideoTypes.length <= 0) {
      return MimeType.of(MimeType.MP4);
    }

    Set<MimeType> MimeTypes = new HashSet<>();
    for (String filterVideo : filterVideoTypes) {
      // Exact, case-sensitive names; anything not listed below adds nothing to the set.
      if ("mp4".equals(filterVideo)) {
        MimeTypes.add(MimeType.MP4);
      } else if ("mpeg".equals(filterVideo)) {
        MimeTypes.add(MimeType.MPEG);
      } else if ("quicktime".equals(filterVideo)) {
        MimeTypes.add(MimeType.QUICKTIME);
      } else if ("3gp".equals(filterVideo)) {
        MimeTypes.add(MimeType.THREEGPP);
      } else if ("3gp2".equals(filterVideo)) {
        MimeTypes.add(MimeType.THREEGPP2);
      } else if ("mkv".equals(filterVideo)) {
        MimeTypes.add(MimeType.MKV);
      } else if ("webm".equals(filterVideo)) {
        MimeTypes.add(MimeType.WEBM);
      } else if ("ts".equals(filterVideo)) {
        MimeTypes.add(MimeType.TS);
      } else if ("avi".equals(filterVideo)) {
        MimeTypes.add(MimeType.AVI);
      }
    }
    return MimeTypes;
  }

  public static int getMinVideoSecond() {
    PostEditBean.FormRuleBean formRuleBean = getFormRule();
    // Default 3 when no form rule is available.
    return formRuleBean == null ? 3 : formRuleBean.getMin_video_second();
  }

}
