package cn.net.vellazo.portal.module.mine.adapter;

/**
 * 编辑手机型号
 */
public interface IPhoneTypeEditListener {

    /**
     * @param mPosition:手机型号下标
     * @param tagId：手机tag的ID
     */
    void getCheckedTagListener(int mPosition, int tagId);

    /**
     * @param mPosition:手机型号下标
     * @param tagId：手机tag的ID
     */
    void getCheckedFalseTagListener(int mPosition, int tagId);

}
