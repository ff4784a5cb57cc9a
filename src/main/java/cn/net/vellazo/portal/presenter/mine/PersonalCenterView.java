/*
 * Callbacks for the personal center screen, typed on PersonalCenterBean through PageView. They
 * cover field errors for nickname, email, phone, password and code, and the results of binding and
 * signing. They also carry the menus, counts, balances and user data the screen draws, plus
 * progress and toast control.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ActListInfoBean;
import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.MineBottomBean;
import cn.net.vellazo.portal.bean.MsgCountBean;
import cn.net.vellazo.portal.bean.MyOrderNumBean;
import cn.net.vellazo.portal.bean.PersonalCenterBean;
import cn.net.vellazo.portal.bean.RedPointMsgBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface PersonalCenterView extends PageView<PersonalCenterBean> {

    /**
     * Errors arrive as message strings, while the results of bind and sign calls come as whole
     * BaseResponse objects.
     */
    void showNickNameError(String msg);

    //已绑定邮箱
    void showEmailError(String msg);

    //已绑定手机
    void showPhoneError(String msg);

    //绑定结果
    void showBindResult(BaseResponse data);

    void showOrderNum(MyOrderNumBean data);

    void showActList(List<ActListInfoBean> data);

    /**
     * Hands over every section at once, with one success flag covering the whole batch.
     */
    void showMineData(List<MineBottomBean> mineBottomBeanList, PersonalCenterBean mPersonalCenterBean,
                      DiamondsDataBean diamondsDataBean, List<ActListInfoBean> actList, MyOrderNumBean orderNum, boolean isSuccess);

    void showMsgCount(MsgCountBean data);

    void showPersonalCenter(PersonalCenterBean data);

    void showUserInfo(UserBean data);

    void showRedPoint(RedPointMsgBean data);

    void showUserCache(UserBean result);

    void showUserSummary(UserBean data);

    //金钻
    void showDiamonds(BaseResponse<DiamondsDataBean> data);

    //底部栏数据
    void showBottomMenu(List<MineBottomBean> list, boolean readLocalData);

    void showDiamondsResult(BaseResponse<DiamondsDataBean> data);

    void showPasswordError(String msg);

    //验证码错误
    void showCodeError(String msg);

    //签到完成
    void showSignResult(BaseResponse data);

    //刷新失败
    void showLoadError(String msg);

    void hideProgress();

    //底部吐司
    void showBottomToast(String msg);

    //顶部吐司
    void showTopToast(String msg);

}
