package cn.net.vellazo.portal.widget.Edit.mention.spanimpl;

import android.text.Spannable;

/**
 * 是否修改了中间字符
 */
public interface BreakableSpan {
	/**
	 * 中间字符串被修改
	 * @param spannable
	 * @return
	 */
	public boolean isBreak(Spannable spannable);
}
