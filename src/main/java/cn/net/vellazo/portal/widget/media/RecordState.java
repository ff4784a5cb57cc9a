package cn.net.vellazo.portal.widget.media;

/**
 * 录制状态
 */
public enum RecordState {
    /**
     * MediaView checks only for RECORDING, to choose stopping over starting.
     */
    INITIAL, // 初始状态
    INITIALIZED, // 初始化完成
    RECORDING, // 正在录制
    RELEASED // 释放资源
}
