package cn.net.vellazo.portal.module.publish;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * 识别文字里的网页链接
 */
public class LinkPatterns {

    public static final Pattern WEB_URL = Patterns.WEB_URL;
}
