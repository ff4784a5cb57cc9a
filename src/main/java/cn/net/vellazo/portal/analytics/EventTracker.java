/*
 * Wraps the Analysys analytics SDK in stateless static methods, each of which copies its arguments
 * into a new property map under fixed keys and sends one named event, using
 * GfanApplication.getInstance() as the context. Several methods take a boolean that chooses
 * between a pair of event names, such as follow and follow_cancel, and send the same map either
 * way; the others always send a single event name. Each call catches any Exception, prints its
 * stack trace and returns normally, so tracking exceptions are not passed on to the caller. alias
 * is the only method that sends no property map; it links two user IDs instead.
 */
package cn.net.vellazo.portal.analytics;

import android.util.Log;

import cn.net.vellazo.portal.GfanApplication;

import com.analysys.AnalysysAgent;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

	/**
	 * Links aliasID to originalID through the SDK; unlike the track methods, no event name or
	 * property map is involved.
	 */
	public static void alias(String aliasID, String originalID) {
		try {
			AnalysysAgent.alias(GfanApplication.getInstance(), aliasID, originalID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//金币提现漏斗埋点
	public static void trackWithdraw(String amout, String withdrawType, int consume) { //提现申请

		try {
			// amount stays a string while consume_gold_coin is boxed as an Integer, so the two
			// values reach the SDK with different types.
			Map<String, Object> map = new HashMap<>();
			map.put("amount", amout); //提现金额
			map.put("withdraw_type", withdrawType); //提现方式
			map.put("consume_gold_coin", consume); //消耗金币
			AnalysysAgent.track(GfanApplication.getInstance(), "withdraw", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both price fields are passed through as strings without any parsing; only award_gold_coin is
	 * numeric.
	 */
	public static void trackCommodityView(String itemID, String itemName, String price, String discountPrice,
	                                      int awardCoin, String itemSource) { //商品浏览

		try {
			Map<String, Object> map = new HashMap<>();
			map.put("item_id", itemID); //商品ID
			map.put("item_name", itemName); //商品名称
			map.put("price", price); //商品价格
			map.put("discount_price", discountPrice); //商品折扣价
			map.put("award_gold_coin", awardCoin); //获奖金币
			map.put("item_source", itemSource); //商品来源
			AnalysysAgent.track(GfanApplication.getInstance(), "commodity_view", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * resourceRank is sent as a string, and the page name goes under resource_pagename rather than
	 * the page_name key that trackButtonClick and trackFollow use.
	 */
	public static void trackResourceClick(String resourceId, String resourceName, String resourceContent,
	                                      String resourceType, String resourceLocation, String pagename,
	                                      String resourceRank) { //资源位点击

		try {
			Map<String, Object> map = new HashMap<>();
			map.put("resource_ID", resourceId); //资源位id
			map.put("resource_name", resourceName); //名称
			map.put("resource_content", resourceContent); //资源位内容
			map.put("resource_type", resourceType); //类型
			map.put("resource_location", resourceLocation); //位置
			map.put("resource_pagename", pagename); //页面名称
			map.put("resource_rank", resourceRank); //排名

			AnalysysAgent.track(GfanApplication.getInstance(), "resource_click", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void trackPostView(String postTitle, String board, String communityName,
	                                 String postCategory, String authorName, boolean flag) { // 帖子浏览

		try {
			// A raw Map is used here, so the values are not type-checked; the six keys are the
			// same as those in trackFavorite and the first six of trackPraise.
			Map map = new HashMap<>();
			map.put("post_title", postTitle); //帖子标题
			map.put("community_name", communityName);//  社区名称
			map.put("post_channel", board);  //帖子所在板块
			map.put("post_type", postCategory); // 帖子类型
			map.put("post_author", authorName); // 作者昵称
			map.put("is_follow", flag); //是否关注

			// Writes the whole property map to the debug log before sending it.
			Log.d("post_view", "post_view==" + map);
			AnalysysAgent.track(GfanApplication.getInstance(), "post_view", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void commentAdd(String postTitle, String board, String communityName,
	                               String postCategory, String authorName, boolean flag, String commentType,
	                               String commentContent, Boolean isShow) { // 评论回复


		String event = "";
		try {
			Map<String, Object> map = new HashMap<>();
			map.put("post_title", postTitle); //帖子标题
			map.put("community_name", communityName);//  社区名称
			map.put("post_channel", board);  //帖子所在板块
			map.put("post_type", postCategory); // 帖子类型
			map.put("post_author", authorName); // 作者昵称
			map.put("is_follow", flag); //是否关注
			map.put("engage_type", commentType); //参与类型
			map.put("content", commentContent); //评论回复内容

			// isShow is a boxed Boolean, so a null value throws NullPointerException on unboxing;
			// the catch below absorbs it and no event is sent. true sends comment_publish and
			// false sends comment_del, each with the same eight keys.
			if (isShow) {
				event = "comment_publish";
				AnalysysAgent.track(GfanApplication.getInstance(),
				                    event, map);
			} else {
				event = "comment_del";
				AnalysysAgent.track(GfanApplication.getInstance(),
				                    event, map);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void trackPostPublish(String postTitle, String communityName, String postCategory,
	                                    String topic, boolean isShow) { // 帖子发布/删除

		String event = "";
		try {
			// Unlike the other post events, this map has no post_channel, post_author or
			// is_follow, and topic goes under linked_topic.
			Map<String, Object> map = new HashMap<>();
			map.put("post_title", postTitle); //帖子标题
			map.put("community_name", communityName); //社区名称
			map.put("post_type", postCategory); // 帖子类型
			map.put("linked_topic", topic); //所属话题
			// true records post_publish and false records post_del; the map is identical in both
			// cases.
			if (isShow) {
				event = "post_publish";
				AnalysysAgent.track(GfanApplication.getInstance(),
				                    event, map);
			} else {
				event = "post_del";
				AnalysysAgent.track(GfanApplication.getInstance(),
				                    event, map);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void trackShare(String postTitle, String communityName, String postCategory,
	                              String authorName, boolean flag, String engageType, String shareChannel) { // 分享

		try {
			Map<String, Object> map = new HashMap<>();
			// The post fields match trackPostView except that post_channel is absent; engage_type
			// and share_channel are added.
			map.put("post_title", postTitle); //帖子标题
			map.put("community_name", communityName);//  社区名称
			map.put("post_type", postCategory); // 帖子类型
			map.put("post_author", authorName); // 作者昵称
			map.put("is_follow", flag); //是否关注
			map.put("engage_type", engageType); //参与类型
			map.put("share_channel", shareChannel); //分享渠道

			AnalysysAgent.track(GfanApplication.getInstance(), "share", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void trackFollow(String title, String authorName, String authorid, boolean isShow) { // 关注


		String event = "";
		try {
			Map<String, Object> map = new HashMap<>();
			// title is sent as page_name and authorid as author_id; isShow true sends follow and
			// false sends follow_cancel with the same three keys.
			map.put("page_name", title); //页面名称
			map.put("post_author", authorName);  //用户昵称
			map.put("author_id", authorid); // 用户ID

			if (isShow) {
				event = "follow";
				AnalysysAgent.track(GfanApplication.getInstance(),
				                    event, map);
			} else {
				event = "follow_cancel";
				AnalysysAgent.track(GfanApplication.getInstance(),
				                    event, map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void trackCommunityAttend(String communityName, String communityId, boolean isShow) { // 加入退出社区

		String event = "";
		try {
			Map<String, Object> map = new HashMap<>();
			map.put("community_name", communityName); //社区名称
			map.put("community_id", communityId);  //社区ID

			// true sends attend_community and false sends exit_community; both carry the community
			// name and ID.
			if (isShow) {
				event = "attend_community";
				AnalysysAgent.track(GfanApplication.getInstance(),
				                    event, map);
			} else {
				event = "exit_community";
				AnalysysAgent.track(GfanApplication.getInstance(),
				                    event, map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void trackSearch(String keyword, boolean isHis, String type) { // 搜索


		try {
			Map<String, Object> map = new HashMap<>();
			map.put("keyword", keyword); //关键字
			// isHis is stored as a Boolean, so the SDK receives true or false rather than a
			// string.
			map.put("is_history", isHis); //是否来源于历史记录
			map.put("search_type", type); //搜索类型


			AnalysysAgent.track(GfanApplication.getInstance(), "search", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void trackCaptchaSent(String phoneNum, boolean isSuccess, String bizType,
	                                    boolean isResend) { // 验证码发送


		try {
			Map<String, Object> map = new HashMap<>();
			map.put("phone_num", phoneNum); //手机号
			map.put("is_success", isSuccess); //是否发送成功
			map.put("biz_type", bizType); //业务类型
			map.put("is_resend", isResend); //是否是重新发送

			// The event name is send_captcha, and the success and resend flags are sent as
			// Booleans.
			AnalysysAgent.track(GfanApplication.getInstance(), "send_captcha", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void trackTbAuthInitiate(boolean isResend) { // 淘宝授权发起


		try {
			Map<String, Object> map = new HashMap<>();
			// Only the resend flag is sent; trackTbAuth sends the same flag plus is_success under
			// the separate tb_auth event.
			map.put("is_resend", isResend); //是否是重新发送
			AnalysysAgent.track(GfanApplication.getInstance(), "tb_auth_initiate", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void trackGoldCoinCollect(boolean isCollect, int awardGold, String awardType, String orderId) { // 金币领取


		try {
			Map<String, Object> map = new HashMap<>();
			map.put("is_one_key_collect", isCollect); //是否一键领取
			// Keys are put in a different order from the parameters, which has no effect because a
			// HashMap keeps no order.
			map.put("award_type", awardType); //奖励类型
			map.put("award_gold_coin", awardGold); //获奖金币
			map.put("order_id", orderId); //订单id

			AnalysysAgent.track(GfanApplication.getInstance(), "collect_gold_coin", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void trackLogin(boolean isLogin, String type) { // 登录


		try {
			Map<String, Object> map = new HashMap<>();
			map.put("is_success", isLogin); //登录是否成功
			map.put("login_method", type); //登录方式

			// Successful and failed logins are sent as the same login event and are told apart
			// only by is_success.
			AnalysysAgent.track(GfanApplication.getInstance(), "login", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void trackFavorite(boolean isFavorite, String postTitle, String board,
	                                 String communityName, String postCategory, String authorName,
	                                 boolean flag) { // 收藏

		String event = "";
		try {
			Map<String, Object> map = new HashMap<>();
			map.put("post_title", postTitle); //帖子标题
			map.put("post_channel", board);//   帖子所在板块
			map.put("community_name", communityName);  //社区名称
			map.put("post_type", postCategory); // 帖子类型
			map.put("post_author", authorName); // 作者昵称
			map.put("is_follow", flag); //是否关注

			// isFavorite true sends fav_post and false sends fav_cancel with the same six keys.
			if (isFavorite) {
				event = "fav_post";
				AnalysysAgent.track(GfanApplication.getInstance(),
				                    event, map);
			} else {
				event = "fav_cancel";
				AnalysysAgent.track(GfanApplication.getInstance(),
				                    event, map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static void trackPraise(boolean isPraise, String postTitle, String board, String communityName,
	                               String postCategory, String authorName, boolean flag, String commentType) { // 点赞


		String event = "";
		try {
			Map<String, Object> map = new HashMap<>();
			map.put("post_title", postTitle); //帖子标题
			map.put("post_channel", board); // 帖子所在板块
			map.put("community_name", communityName);  //社区名称
			map.put("post_type", postCategory); // 帖子类型
			map.put("post_author", authorName); // 作者昵称
			map.put("is_follow", flag); //是否关注
			map.put("engage_type", commentType); //参与类型
			// isPraise true sends praise and false sends praise_cancel; trackTrample sends the
			// same seven keys under its own pair of event names.
			if (isPraise) {
				event = "praise";
				AnalysysAgent.track(GfanApplication.getInstance(),
				                    event, map);
			} else {
				event = "praise_cancel";
				AnalysysAgent.track(GfanApplication.getInstance(),
				                    event, map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same keys as trackPraise; true sends "trample" and false sends "trample_cancel".
	 */
	public static void trackTrample(boolean isTrample, String postTitle, String board, String communityName,
	                                String postCategory, String authorName, boolean flag, String commentType) { // 踩
		try {
			Map<String, Object> map = new HashMap<>();
			map.put("post_title", postTitle); //帖子标题
			map.put("post_channel", board); // 帖子所在板块
			map.put("community_name", communityName);  //社区名称
			map.put("post_type", postCategory); // 帖子类型
			map.put("post_author", authorName); // 作者昵称
			map.put("is_follow", flag); //是否关注
			map.put("engage_type", commentType); //参与类型
			AnalysysAgent.track(GfanApplication.getInstance(), isTrample ? "trample" : "trample_cancel", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void trackTbAuth(boolean isResend, boolean isSuccess) { // 淘宝授权


		try {
			Map<String, Object> map = new HashMap<>();
			map.put("is_resend", isResend); //是否是重新发送
			map.put("is_success", isSuccess); //是否成功
			// Sent as tb_auth, separate from the tb_auth_initiate event that trackTbAuthInitiate
			// sends; this one also carries is_success.
			AnalysysAgent.track(GfanApplication.getInstance(), "tb_auth", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void trackButtonClick(String pagename, String itemName) { // 按钮点击

		try {
			Map<String, Object> map = new HashMap<>();
			map.put("page_name", pagename); //页面名称
			map.put("btn_name", itemName); //按钮名称

			// page_name is the same key trackFollow uses for its title argument, so button clicks
			// and follows share one page property.
			AnalysysAgent.track(GfanApplication.getInstance(), "btn_click", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
