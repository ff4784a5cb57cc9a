package com.alibaba.android.arouter.routes;

import cn.net.vellazo.portal.service.ARouterHttpServiceImpl;
import cn.net.vellazo.portal.service.AliShopServiceImpl;
import cn.net.vellazo.portal.service.JdShopServiceImpl;
import cn.net.vellazo.portal.service.OpenVIPServiceImpl;
import cn.net.vellazo.portal.share.ShareServiceImpl;
import cn.net.vellazo.portal.utils.router.JsonServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Route table as arouter-compiler generates it for the app module (written once from the @Route classes
 * by a throwaway script; see router.RouteTableLoader for how ARouter loads it on a host without dex files).
 */
public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/ARouterHttpServiceImpl", RouteMeta.build(RouteType.PROVIDER, ARouterHttpServiceImpl.class, "/service/ARouterHttpServiceImpl", "service", null, -1, -2147483648));
    atlas.put("/service/AliShopService", RouteMeta.build(RouteType.PROVIDER, AliShopServiceImpl.class, "/service/AliShopService", "service", null, -1, -2147483648));
    atlas.put("/service/JdShopService", RouteMeta.build(RouteType.PROVIDER, JdShopServiceImpl.class, "/service/JdShopService", "service", null, -1, -2147483648));
    atlas.put("/service/OpenVIPService", RouteMeta.build(RouteType.PROVIDER, OpenVIPServiceImpl.class, "/service/OpenVIPService", "service", null, -1, -2147483648));
    atlas.put("/service/ShareService", RouteMeta.build(RouteType.PROVIDER, ShareServiceImpl.class, "/service/ShareService", "service", null, -1, -2147483648));
    atlas.put("/service/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
  }
}
