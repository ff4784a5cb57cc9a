/*
 * Serves the circle role screens. Two helpers build a short Chinese summary from permission ids,
 * and four methods send role and title requests through subscribe2. Both helpers count an id
 * toward "内容管理" (content management) when it occurs in the first dash-joined group and toward
 * "权限管理" (permission management) when it occurs in the second, adding each label at most once.
 * Request callbacks check the inherited view for null, send server refusals to a fail callback
 * with getErrorMsg, and send transport errors to view.onError.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RoleBean;
import cn.net.vellazo.portal.bean.RolePermiss;
import cn.net.vellazo.portal.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RolePresenter extends RolePresenterBase {

  public RolePresenter(Context context) {
    super(context);
  }

  /**
   * Walks the list in order, counts only entries whose isRelation is true, and stops early once
   * both labels are in. If Utils.checkListNotNull rejects the list, the empty string is returned.
   */
  public String describePowers(List<RoleBean.ManagermapListBean.PowersBean> powers) {
    String des = "";
    if (Utils.checkListNotNull(powers)) {
      boolean hasCategory = false;
      boolean hasPermission = false;
      for (int i = 0; i < powers.size(); i++) {
        if (hasPermission && hasCategory) {
          break;
        }
        boolean isRelation = powers.get(i).isRelation();

        if (isRelation) {
          // Matching uses String.contains on the dash-joined group, so the id is looked up as a
          // substring. The hasCategory flag keeps the label from being added twice.
          if ("CL046-CL029-CL011-CL014-CL047-CL023".contains(powers.get(i).getId()) && !hasCategory) {
            des += "内容管理、";
            hasCategory = true;
          }

          if ("CL005-CL031-CL004-CL048-CL018-CL035-CL045".contains(powers.get(i).getId()) && !hasPermission) {
            des += "权限管理、";
            hasPermission = true;
          }
        }
      }

      // Strips the trailing "、". Example: relations with ids "CL029" then "CL005" build
      // "内容管理、权限管理、", which becomes "内容管理、权限管理". If a second-group id comes first, 权限管理 leads
      // instead. With no match, des stays empty.
      if (des.length() > 1) {
        des = des.substring(0, des.length() - 1);
      }
    }

    return des;
  }

  /**
   * Gives the same summary as describePowers for a bare id array, with no relation filter; null or
   * empty input yields the empty string.
   */
  public String describePowerIds(String[] ids) {
    String des = "";
    if (ids != null && ids.length > 0) {
      boolean hasCategory = false;
      boolean hasPermission = false;
      for (int i = 0; i < ids.length; i++) {
        if (hasPermission && hasCategory) {
          break;
        }
        if ("CL046-CL029-CL011-CL014-CL047-CL023".contains(ids[i]) && !hasCategory) {
          des += "内容管理、";
          hasCategory = true;
        }

        if ("CL005-CL031-CL004-CL048-CL018-CL035-CL045".contains(ids[i]) && !hasPermission) {
          des += "权限管理、";
          hasPermission = true;
        }
      }

      if (des.length() > 1) {
        des = des.substring(0, des.length() - 1);
      }
    }

    return des;
  }

  /**
   * Deletes the title params names (its only caller is the titles list's delete button). roleId
   * and powerType are not sent; they are handed back unchanged to onAssignSuccess.
   */
  public void assignRole(
      final int roleId, final HashMap<String, Object> params, final int powerType) {
    // A server refusal passes its error message to onAssignFail; roleId and powerType reach the
    // view only on success.
    subscribe2(
        getSecondaryApi().deleteRole(RequestBodyBuilder.getInstance().buildObjectBody(params)),
        new ResponseObserver<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.onAssignSuccess(roleId, powerType);
                }
              } else {
                view.onAssignFail(result.getErrorMsg());
              }
            }
          }

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.onError(e, true);
            }
          }
        });
  }

  public void updateRole(Map<String, Object> params) {
    // Sends params through updateTitle; on success the whole response goes to onUpdateSuccess.
    subscribe2(
        getSecondaryApi().updateTitle(RequestBodyBuilder.getInstance().buildObjectBody(params)),
        new ResponseObserver<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.onUpdateSuccess(result);
                }
              } else {
                view.onUpdateFail(result.getErrorMsg());
              }
            }
          }

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.onError(e, true);
            }
          }
        });
  }

  public void loadPermissions(Map<String, Object> params) {
    // Loads the permission list through getShowTile; on success the full response, carrying its
    // List<RolePermiss>, goes to onPermissionsLoaded.
    subscribe2(
        getSecondaryApi().getShowTile(RequestBodyBuilder.getInstance().buildObjectBody(params)),
        new ResponseObserver<BaseResponse<List<RolePermiss>>>() {
          @Override
          public void onSuccess(BaseResponse<List<RolePermiss>> result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.onPermissionsLoaded(result);
                }
              } else {
                view.onPermissionsFail(result.getErrorMsg());
              }
            }
          }

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.onError(e, true);
            }
          }
        });
  }

  // 加载角色信息
  public void loadRole(Map<String, Object> params) {
    // Fetches roles together with their powers through getAllCircleRoleAndPowerGroupBy; on success
    // onRoleInfoLoaded gets the whole RoleBean response.
    subscribe2(
        getSecondaryApi().getAllCircleRoleAndPowerGroupBy(RequestBodyBuilder.getInstance().buildObjectBody(params)),
        new ResponseObserver<BaseResponse<RoleBean>>() {

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.onError(e, true);
            }
          }

          @Override
          public void onSuccess(BaseResponse<RoleBean> result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.onRoleInfoLoaded(result);
                }
              } else {
                view.onRoleInfoFail(result.getErrorMsg());
              }
            }
          }
        });
  }
}
