/*
 * Empty marker view interface for PostCommonFragment; it adds nothing to raw PageView.
 */
package cn.net.vellazo.portal.common.thread.fragment;

import cn.net.vellazo.portal.presenter3.PageView;

public interface PostCommonView extends PageView {
}
