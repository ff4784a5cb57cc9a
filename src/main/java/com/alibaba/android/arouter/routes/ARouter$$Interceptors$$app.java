package com.alibaba.android.arouter.routes;

import cn.net.vellazo.portal.utils.router.interceptors.LoginInterceptor;
import cn.net.vellazo.portal.utils.router.interceptors.PreventContinuousInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import java.util.Map;

/**
 * Route table as arouter-compiler generates it for the app module (written once from the @Route classes
 * by a throwaway script; see router.RouteTableLoader for how ARouter loads it on a host without dex files).
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(7, LoginInterceptor.class);
    interceptors.put(8, PreventContinuousInterceptor.class);
  }
}
