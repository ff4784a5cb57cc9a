/*
 * MVP contract for StatisticsPresenter: an empty view type and an abstract presenter that declares
 * one request per statistics event. Every method takes a Map<String, String> except
 * requestUserTime, whose Map<String, Object> lets the times list travel with the url.
 */
package cn.net.vellazo.portal.module.statistics.mvp;

import android.content.Context;

import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface StatisticsContacts {


    interface IView extends BaseMvp.BaseView {

    }

    /**
     * startHttpTask and createApiRequestServiceStatis, which StatisticsPresenter calls, are
     * inherited through RxPresenter.
     */
    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
        public AbPresent(Context context) {
            super(context);
        }

        //注册分享接口,包括微信好友、微信朋友圈、QQ好友、QQ空间,注册
        public abstract void requestAddActive(Map<String, String> params);

        //点击登录参数：url
        public abstract void requestLogin(Map<String, String> params);

        //扫码登录 参数：mobile  url
        public abstract void requestScan(Map<String, String> params);



        //用户使用统计,参数:String url,List<TimeBean> times times--用户的使用时长 格式[开始时间,结束时间]
        public abstract void requestUserTime(Map<String, Object> params);

        //注册 参数：url{"参数：url"}
        public abstract void requestRegisterOrigin(Map<String, String> params);

        //字段 过滤 字段 起始日  起始月 起始年
        public abstract void requestPvUv(Map<String, String> params);

    }

}
