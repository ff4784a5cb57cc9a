/*
 * Shows a product's circle page: product header, rating numbers, tag and topic chips, a strip of
 * member avatars, one tabbed fragment per circle category, and a button that joins the circle or
 * opens its group chat. initViews injects the routed product id and calls getData.
 * showProductCircle fills the product section and, when the circle id is not 0, requests the
 * circle base, whose response flows through showCircleInfo into populateCircle. onResume asks for
 * the circle base again once a nonzero id is known. The join flow moves between clickAddGroup, the
 * notice popup's onJoin and the presenter callbacks, sharing the joined, groupId and circleId
 * fields.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.JoinCircleStatusBean;
import cn.net.vellazo.portal.bean.ProductCircleBean;
import cn.net.vellazo.portal.adapter.EvaluatingAdapter;
import cn.net.vellazo.portal.adapter.UserAvatarAdapter;
import cn.net.vellazo.portal.presenter.CircleDetailView;
import cn.net.vellazo.portal.presenter.CirclePresenter;
import cn.net.vellazo.portal.message.adapter.TabPagerAdapter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.module.circle.fragment.GeneralFragment;
import cn.net.vellazo.portal.module.circle.fragment.ImageWallFragment;
import cn.net.vellazo.portal.module.circle.pop.JoinPopupListener;
import cn.net.vellazo.portal.module.circle.pop.NoticePopWindow;
import cn.net.vellazo.portal.module.playphone.view.StarGradeBar;
import cn.net.vellazo.portal.nim.NimSessionHelper;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callers reach this screen through this route path and pass the product id as the int extra
 * "product_id".
 */
@Route(path = "/app/product_circle")
public class ProductCircleActivity extends GfanBaseActivity<CircleDetailView, CirclePresenter> implements CircleDetailView,
		JoinPopupListener {

	RecyclerView rvUser;

	/**
	 * Set by ARouter.inject in initViews and copied into productId before the first request; it
	 * stays 0 when the extra is missing.
	 */
	@Autowired(name = "product_id")
	int intentProductId;
	ImageView ivCover;
	TextView tvTakeNow;
	XTabLayout tabCircleMain;
	ViewPager viewPagerCircleMain;

	TextView tvName;
	TextView tvType;
	TextView tvShort;

	TextView tvRating;
	TextView tvUseNumber;
	TextView tvRateNumber;

	RecyclerView rvRate;

	TextView tvTip1;
	TextView tvTip2;
	TextView tvTip3;
	TextView tvTip4;
	TextView tvTip5;
	TextView tvTip6;

	TextView tvRate1;
	TextView tvRate2;
	TextView tvRate3;
	TextView tvRate4;
	TextView tvRate5;
	TextView tvRate6;
	StarGradeBar starGradeBar;
	RelativeLayout rlShort;
	RelativeLayout rlGroup;
	LinearLayout llSheet;
	LinearLayout llEvaluation;
	RelativeLayout rlRate;

	/**
	 * Product response stored by showProductCircle and read by populateProduct.
	 */
	private ProductCircleBean productInfo;
	private int productId;
	/**
	 * Stays -1 until a product response arrives, and 0 means the circle does not exist yet;
	 * onResume reloads only for other values, and the id is written into every category fragment's
	 * arguments.
	 */
	private int circleId = -1;
	/**
	 * Latest circle base response, replaced on every showCircleInfo, including the reloads from
	 * onResume and showJoinStatus.
	 */
	private CircleBaseBean circleInfo;
	/**
	 * fragments and titles grow in step, so index i pairs a fragment with its tab title.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	private List<String> titles = new ArrayList<>();
	/**
	 * Holds at most one value, the first category's theme id.
	 */
	private ArrayList<Integer> themeIds = new ArrayList<>();
	/**
	 * Makes populateCircle build tabs, avatars and cover only once; later circle responses refresh
	 * only the join state.
	 */
	private boolean dataLoaded = false;
	/**
	 * Chat group id; an empty value or "0" means clickAddGroup must fetch one through joinCircle
	 * before opening the chat.
	 */
	private String groupId;
	private boolean joined;
	/**
	 * Created on the first click while not joined and reused after that.
	 */
	private NoticePopWindow noticePopup;


	/**
	 * Runs for every circle base response. Status 1 marks the user joined and takes the group id;
	 * any other status marks not joined and leaves groupId unchanged. The view building below runs
	 * only for the first response, since a second pass would append duplicate fragments and tabs
	 * to the same lists.
	 */
	private void populateCircle() {

		if (circleInfo.getStatus() == 1) {
			groupId = circleInfo.getGroupId();
			joined = true;
		} else {
			circleInfo.getStatus();
			joined = false;
		}

		if (dataLoaded) {
			return;
		}
		dataLoaded = true;
		addCircleFragments(circleInfo);
		showUsers(circleInfo.getUsers());
		GlideImageLoader2.loadRoundedImageDefault(mContext, ivCover, circleInfo.getImgUrl(), 2);
		// The taking_now format string receives the circle's number as its argument.
		tvTakeNow.setText(String.format(
				getResources().getString(R.string.taking_now), circleInfo.getNumber()));
		// Built after addCircleFragments so the adapter gets the filled lists; with no categories
		// the pager gets empty lists.
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
		viewPagerCircleMain.setAdapter(adapter);
		tabCircleMain.setupWithViewPager(viewPagerCircleMain);
		viewPagerCircleMain.setCurrentItem(0);
	}

	/**
	 * Fills the product header. A missing short review hides rlShort. Missing grade info leaves
	 * the star bar untouched and hides the whole rating block rlRate, which is also the click
	 * target for the comment page.
	 */
	private void populateProduct() {
		// For example, name "Phone" with count 3 shows "Phone（共3款)".
		tvName.setText(productInfo.getProduct_name() + "（共" + productInfo.getProduct_count() + "款)");
		tvType.setText(productInfo.getTrait());
		ProductCircleBean.ShortReviewBean shortComment = productInfo.getShort_review();
		if (shortComment == null || TextUtils.isEmpty(shortComment.getContent())) {
			rlShort.setVisibility(View.GONE);
		} else {
			tvShort.setText(productInfo.getShort_review().getContent());
		}
		if (productInfo.getGrade_Info() != null) {
			starGradeBar.setRating(0, productInfo.getGrade_Info().getGrade());
		}
		showEvaluations(productInfo.getEvaluating_list());
		showTopics(productInfo.getTopic_list());
		if (productInfo.getGrade_Info()!=null){
			showGradeInfo(productInfo.getGrade_Info());
			showTags(productInfo.getGrade_Info().getTagList());
		}else {
			rlRate.setVisibility(View.GONE);
		}

	}

	/**
	 * Adds one tab per category entry, in list order. Style "TC08" gets an ImageWallFragment; any
	 * other style gets a GeneralFragment, which also receives the style id under "type". Both
	 * receive the theme id as "category" and the current circleId as "circle". A null or empty
	 * list adds nothing.
	 */
	private void addCircleFragments(CircleBaseBean info) {
		List<CircleBaseBean.ListDtBean> dts = info.getListDt();
		if (dts == null || dts.size() <= 0) {
			return;
		}
		for (CircleBaseBean.ListDtBean dt : dts) {

			Fragment fragment;
			Bundle bundle;
			if (TextUtils.equals(dt.getStyleId(), "TC08")) {
				fragment = new ImageWallFragment();
				bundle = new Bundle();
				bundle.putInt("category", dt.getThemeId());
				bundle.putInt("circle", circleId);
			} else {
				fragment = new GeneralFragment();
				bundle = new Bundle();
				bundle.putInt("category", dt.getThemeId());
				bundle.putInt("circle", circleId);
				bundle.putString("type", dt.getStyleId());
			}

			fragment.setArguments(bundle);
			fragments.add(fragment);
			titles.add(dt.getDtname());
			// Only the first entry's theme id is recorded.
			if (themeIds.size() == 0){
			themeIds.add(dt.getThemeId());
			}
		}
	}

	/**
	 * Shows grade, usage count and appraisal count as plain numbers; a null bean changes nothing.
	 */
	private void showGradeInfo(ProductCircleBean.GradeInfoBean info){
		if (info!=null){
			tvRating.setText(String.valueOf(info.getGrade()));
			tvUseNumber.setText(String.valueOf(info.getUsings()));
			tvRateNumber.setText(String.valueOf(info.getAppraises()));
		}
	}

	/**
	 * Evaluations scroll horizontally; a null or empty list hides the whole llEvaluation section.
	 */
	private void showEvaluations(List<ProductCircleBean.EvaluatingListBean> list){
		if (list!=null&&list.size()>0){
			LinearLayoutManager layoutManager = new LinearLayoutManager(this);
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			rvRate.setLayoutManager(layoutManager);
			EvaluatingAdapter adapter = new EvaluatingAdapter(R.layout.product_circle_item_rate,list);
			rvRate.setAdapter(adapter);
		}else {
			llEvaluation.setVisibility(View.GONE);
		}

	}


	/**
	 * Fills six fixed chips with "name(users)" text. With six or more tags only the first six are
	 * shown. With fewer, the chips past the end are hidden: for example, 2 tags fill tvRate1 and
	 * tvRate2 and hide tvRate3 to tvRate6. A null or empty list hides all six. No chip is set
	 * visible here, so shown chips rely on the layout's initial visibility.
	 */
	private void showTags(List<ProductCircleBean.GradeInfoBean.TagListBean> list){
		List<TextView> rates = new ArrayList<>();
		rates.add(tvRate1);
		rates.add(tvRate2);
		rates.add(tvRate3);
		rates.add(tvRate4);
		rates.add(tvRate5);
		rates.add(tvRate6);

		if (list!=null&&list.size()>0) {

			int size = list.size();
			if (size >= rates.size()) {
				for (int i = 0; i < rates.size(); i++) {
					TextView textView = rates.get(i);
					textView.setText(list.get(i).getTag_name() + "(" + list.get(i).getUsers() + ")");
				}
			} else {
				for (int i = 0; i < rates.size(); i++) {
					TextView textView = rates.get(i);
					if (i >= list.size()) {
						textView.setVisibility(View.GONE);
						continue;
					}
					rates.get(i).setText(list.get(i).getTag_name() + "(" + list.get(i).getUsers() + ")");
				}
			}
		}else {
			for (TextView rate : rates) {
				rate.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Same six-chip rule as showTags, with each topic wrapped in hashes: "Camera" shows as
	 * "#Camera#". Null or empty hides all six chips.
	 */
	private void showTopics(List<ProductCircleBean.TopicListBean> list){
		List<TextView> tips = new ArrayList<>();
		tips.add(tvTip1);
		tips.add(tvTip2);
		tips.add(tvTip3);
		tips.add(tvTip4);
		tips.add(tvTip5);
		tips.add(tvTip6);
		if (list!=null&&list.size()>0)
		{

			int size = list.size();
			if (size>=tips.size()){
				for (int i = 0; i < tips.size(); i++) {
					TextView textView = tips.get(i);

						textView.setText("#"+list.get(i).getTopic_name()+"#");

				}
			}else {
				for (int i = 0; i < tips.size(); i++) {
					TextView textView = tips.get(i);
					if (i >= list.size()){
						textView.setVisibility(View.GONE);
						continue;
					}
						textView.setText("#"+list.get(i).getTopic_name()+"#");
				}
			}


		}else {
			for (TextView tip : tips) {
				tip.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shows at most five avatars, so a list of 8 users displays users 0 to 4. A null or empty list
	 * leaves the strip untouched.
	 */
	private void showUsers(List<CircleBaseBean.UsersBean> users) {
		if (users==null) {
			return;
		}
		if (users.size() > 0) {
			// 6dp converted to pixels; the item decoration below captures it as the overlap width.
			final int padding = ScreenTools.dip2px(this, 6.0F);
			if (users.size() > 5) {
				List list = new ArrayList();
				list.add(users.get(0));
				list.add(users.get(1));
				list.add(users.get(2));
				list.add(users.get(3));
				list.add(users.get(4));
				users = list;
			}
			LinearLayoutManager layoutManager = new LinearLayoutManager(this);
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			rvUser.setLayoutManager(layoutManager);
			UserAvatarAdapter adapter = new UserAvatarAdapter(R.layout.item_circle_main_user_list, users);
			rvUser.setAdapter(adapter);
			// Overlap the avatars after the first one
			rvUser.addItemDecoration(new RecyclerView.ItemDecoration() {
				@Override
				public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
					super.getItemOffsets(outRect, view, parent, state);
					if (parent.getChildPosition(view) != 0) {
						// The negative left offset pulls this avatar back by padding pixels over
						// its left neighbour.
						outRect.left = -padding;
					}
				}
			});

		}
	}


	/**
	 * Closes any progress dialog opened before the request and toasts the server message.
	 */
	@Override
	public void showJoinError(String msg) {
		dismissDialog();
		ToastUtil.showToast(this, msg);
	}

	@Override
	public void showStatusError(String msg) {
		dismissDialog();
		ToastUtil.showToast(this, msg);
	}

	/**
	 * A null result is ignored. Otherwise the circle is stored before populateCircle reads it.
	 */
	@Override
	public void showCircleInfo(BaseResponse<CircleBaseBean> data) {
		if (data.getResult() != null) {
			circleInfo = data.getResult();
			showCompleted();
			populateCircle();
		}
	}

	/**
	 * Marks the user joined and toasts a joined message. When the result is null it reloads the
	 * circle base, so populateCircle picks up the new status and group id.
	 */
	@Override
	public void showJoinStatus(BaseResponse<JoinCircleStatusBean> data) {
		dismissDialog();
		ToastUtil.showToast(this, "已加入");
		joined = true;
		JoinCircleStatusBean result = data.getResult();
		if (result == null) {
			Map<String, Object> params = new HashMap<>();
			params.put("id", circleId);
			mPresenter.loadCircleBase(params);
		}
	}

	/**
	 * Join action from the notice popup: closes the popup, requests circle detail for circleId,
	 * and shows a progress dialog until a callback dismisses it.
	 */
	@Override
	public void onJoin() {
		if (noticePopup != null) {
			noticePopup.dismiss();

		}

		Map<String, Object> params = new HashMap<>();
		params.put("id", circleId);
		mPresenter.loadCircleDetail(params);
		showDialog();
	}

	/**
	 * Caches the returned group id, so the next clickAddGroup opens the chat directly instead of
	 * calling joinCircle again.
	 */
	@Override
	public void showJoinResult(BaseResponse<JoinCircleStatusBean> data) {
		dismissDialog();

		JoinCircleStatusBean result = data.getResult();
		groupId = result.getGroupId();
		NimSessionHelper.loginForCircle(this, groupId,circleId,false);

	}

	/**
	 * Bound to rl_add_group. Logged-out users are sent to login first. A joined user with no
	 * usable group id triggers joinCircle with the leaguer id; a joined user with a group id gets
	 * the chat opened at once. A user who has not joined sees the circle notice popup, whose join
	 * action leads to onJoin.
	 */
	void clickAddGroup() {
		if (!UserSession.isLogin()) {
			RouterUtils.getInstance().launchLogin();
			return;
		}
		if (joined) {
			if (TextUtils.isEmpty(groupId) || TextUtils.equals(groupId, "0")) {
				//获取GroupId
				Map<String, Object> params = new HashMap<>();
				params.put("leaguerId", circleInfo.getLeaguerId());
				mPresenter.joinCircle(params);
				showDialog();
			} else {
				NimSessionHelper.loginForCircle(this, groupId, circleId, false);
			}

		} else {
			if (noticePopup == null) {
				noticePopup = new NoticePopWindow(mContext);
				// The popup gets the circle notice text and this activity as its
				// JoinPopupListener.
				noticePopup.setData(circleInfo.getNotice(), this);
			}
			// Avoids showing the same popup a second time on repeated clicks.
			if (!noticePopup.isShowing()) {
				noticePopup.showAtLocation(mParents, Gravity.CENTER, 0, 0);
			}
		}
	}

	/**
	 * Bound to iv_back.
	 */
	void clickBack() {
		this.finish();
	}



	/**
	 * Requests the product circle by productId; no circle request is made until a product response
	 * supplies the circle id.
	 */
	@Override
	public void getData() {
		super.getData();
		Map<String, Object> params = new HashMap<>();
		params.put("productId", productId);
		mPresenter.loadProductCircle(params);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_product_circle;
	}

	@Override
	protected CirclePresenter initPresenter() {
		return new CirclePresenter(this);
	}

	/**
	 * Injection must run before productId is copied and getData sends it; otherwise the request
	 * would carry 0.
	 */
	@Override
	protected void initViews() {
		super.initViews();
		ARouter.getInstance().inject(this);
		fullScreen();
		enableSliding = true;
		productId = intentProductId;
		getData();

	}

	/**
	 * Back first closes an open notice popup and consumes the key; otherwise normal back handling
	 * applies.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (noticePopup != null && noticePopup.isShowing()) {
				noticePopup.dismiss();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Bound to rl_rate; opens the comment page for the same product id.
	 */
	void gotoCommentDetail(){
		RouterUtils.getInstance().gotoProductCircleComment(productId);

	}


	/**
	 * On the first resume circleId is still -1, so nothing is sent here. After that the circle
	 * base is refreshed each time the page returns to the foreground, which updates the join state
	 * through populateCircle.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (circleId != -1 && circleId != 0) {
			Map<String, Object> params = new HashMap<>();
			params.put("id", circleId);
			mPresenter.loadCircleBase(params);
		}
	}

	/**
	 * Both load failures fall back to the same error screen.
	 */
	@Override
	public void showCircleError() {
		showError();
	}

	@Override
	public void showProductError() {
		showError();
	}

	/**
	 * A null result is ignored. Circle id 0 hides the group button and sheet and toasts that the
	 * circle is still being created, and no circle request is made; any other id loads the circle
	 * base. The product section is filled in both cases.
	 */
	@Override
	public void showProductCircle(BaseResponse<ProductCircleBean> data) {
		if (data.getResult()!=null){
			productInfo = data.getResult();
			circleId = productInfo.getCircleId();
			if (circleId==0){
				rlGroup.setVisibility(View.GONE);
				llSheet.setVisibility(View.GONE);
				ToastUtil.showToast(this,"圈子正在创建,敬请期待~");
			}else {
				Map<String, Object> params = new HashMap<>();
				params.put("id", circleId);
				mPresenter.loadCircleBase(params);
			}
			populateProduct();

		}
	}
}
