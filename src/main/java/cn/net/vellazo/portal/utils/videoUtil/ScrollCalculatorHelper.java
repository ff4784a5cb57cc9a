package cn.net.vellazo.portal.utils.videoUtil;

/**
 * 列表滚动时计算自动播放的视频; 目前只作为字段类型被引用
 */
public class ScrollCalculatorHelper {
}
