package cn.net.vellazo.portal.widget.Edit.mention.spanimpl;

/**
 * 这一部分Span为单独的Span,如果操作中间字符串,则认为整个需要删除
 *
 */
public interface IntegratedSpan extends cn.net.vellazo.portal.widget.Edit.span.Mention {
}
