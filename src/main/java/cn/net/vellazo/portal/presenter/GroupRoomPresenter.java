/*
 * Loads group rooms and circle modules for a GroupRoomView and joins their names into display
 * strings. The two load methods send the caller's map as an object body through subscribe2 and
 * report transport failures to view.onError. The two format methods are string helpers that read
 * only their argument and touch no presenter state.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.bean.GroupRoonBean;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupRoomPresenter extends BaseGroupRoomPresenter {
	public GroupRoomPresenter(Context context) {
		super(context);
	}

	/**
	 * Appends each group name followed by the separator 、 and then cuts the last character. For
	 * names A and B the loop builds A、B、 and the result is A、B; a list that Utils.checkListNotNull
	 * rejects gives an empty string.
	 */
	public String formatGroupNames(List<GroupRoonBean> list) {
		if (Utils.checkListNotNull(list)) {
			String names = "";
			for (GroupRoonBean groupRoonBean : list) {
				names = names + groupRoonBean.getGroupName() + "、";
			}
			// The separator is one character, so dropping the last character removes exactly the
			// trailing 、; a single entry with an empty name leaves only 、, length 1, and falls
			// through to the empty string.
			if (names.length() > 1) {
				return names.substring(0, names.length() - 1);
			}
		}
		return "";
	}

	/**
	 * Passes only getResult to showGroupRooms; an unsuccessful reply is reported with
	 * getStatus().getStatusReason() rather than getErrorMsg.
	 */
	public void loadGroupRooms(HashMap<String, Object> paramMap) {
		subscribe2(getSecondaryApi().getGroupList(RequestBodyBuilder.getInstance().buildObjectBody(paramMap)),
		               new ResponseObserver<BaseResponse<List<GroupRoonBean>>>() {
			               @Override
			               public void onFailure(String e) {
				               if (null != view) {
					               view.onError(e, true);
				               }
			               }

			               @Override
			               public void onSuccess(BaseResponse<List<GroupRoonBean>> response) {
				               if (null != view) {
					               if (response.isSuccess()) {
						               view.showGroupRooms(response.getResult());
					               } else {
						               view.showGroupRoomsError(response.getStatus().getStatusReason());
					               }
				               }
			               }
		               }
		              );
	}

	/**
	 * Fetches modules from the getListByPage endpoint without adding page values itself, so any
	 * paging must already be in paramMap; an unsuccessful reply passes getErrorMsg to
	 * showModulesError.
	 */
	public void loadModules(Map<String, Object> paramMap) {
		subscribe2(getSecondaryApi().getListByPage(RequestBodyBuilder.getInstance().buildObjectBody(paramMap)),
		               new ResponseObserver<BaseResponse<List<CircleModuleitemBen>>>() {
			               @Override
			               public void onFailure(String e) {
				               if (null != view) {
					               view.onError(e, true);
				               }
			               }

			               @Override
			               public void onSuccess(BaseResponse<List<CircleModuleitemBen>> response) {
				               if (null != view) {
					               if (response.isSuccess()) {
						               view.showModules(response.getResult());
					               } else {
						               view.showModulesError(response.getErrorMsg());
					               }
				               }
			               }
		               }
		              );
	}

	/**
	 * Same joining rule as formatGroupNames, using getName of each module: names X and Y give X、Y.
	 */
	public String formatModuleNames(List<CircleModuleitemBen> list) {
		if (Utils.checkListNotNull(list)) {
			String names = "";
			for (CircleModuleitemBen circleModuleitemBen : list) {
				names = names + circleModuleitemBen.getName() + "、";
			}
			if (names.length() > 1) {
				return names.substring(0, names.length() - 1);
			}
		}
		return "";
	}
}
