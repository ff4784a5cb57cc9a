package cn.net.vellazo.portal.module.webview;

public class WebContans {
    public static final int PUT_AWARD=1;//领取红包
    public static final int READ_PROFITS=2;//提现
    public static final int NEW_PERSON_GIFT=3;//新人大礼包
    public static final int DEFULT_ADDRESS_SETTING=4;//默认地址设置
    public static final int ADD_ADDRESS=5;//添加新地址
    public static final int EDIT_ADDRESS=6;//编辑地址
    public static final int DEFULT_ADDRESS_LIST=10;//默认地址列表
    public static final int G_COIN_EXCHANGE=7;//G币兑换
    public static final int INVITE_FRIEDNS=8;//邀请好友
    public static final int QR_CODE=9;//二维码
    public static final int WELFARE_RULE=11;//福利社规则
    public static final int ORDER_DETAIL=12;//订单详情
    public static final int AWARD_DETAIL=13;//红包详情
    public static final int JOJIN_PERSON_RECORD=14;//加入记录
    public static final int SCAN_RESULT=15;//二维码扫描结果

}
