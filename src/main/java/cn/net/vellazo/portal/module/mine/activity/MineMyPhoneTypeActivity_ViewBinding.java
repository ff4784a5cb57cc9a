/*
 * Binds a MineMyPhoneTypeActivity to its layout. The constructor looks up every annotated view by
 * id and stores it in the activity's fields. Two of those views, the comment edit text and the
 * publish button, also get a debounced listener that calls goEdit. unbind nulls every field,
 * detaches both listeners and can succeed only once.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class MineMyPhoneTypeActivity_ViewBinding implements Unbinder {
  private MineMyPhoneTypeActivity target;

  /**
   * Kept so unbind can remove the comment edit view's listener.
   */
  private View view2131297929;

  /**
   * Kept so unbind can remove the publish button's listener.
   */
  private View view2131297855;

  @UiThread
  public MineMyPhoneTypeActivity_ViewBinding(final MineMyPhoneTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in the error.
    target.mPhoneImg = Utils.findRequiredViewAsType(source, R.id.mPhoneImg, "field 'mPhoneImg'", ImageView.class);
    target.mUsePhone = Utils.findRequiredViewAsType(source, R.id.mUsePhone, "field 'mUsePhone'", TextView.class);
    target.mPercent = Utils.findRequiredViewAsType(source, R.id.mPercent, "field 'mPercent'", TextView.class);
    target.mTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.mTagRecyclerView, "field 'mTagRecyclerView'", RecyclerView.class);
    target.mServiceRecycler = Utils.findRequiredViewAsType(source, R.id.mServiceRecycler, "field 'mServiceRecycler'", RecyclerView.class);
    // serviceI is bound as a plain View, so no type check is made for it.
    target.serviceI = Utils.findRequiredView(source, R.id.serviceI, "field 'serviceI'");
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.mPlateImg = Utils.findRequiredViewAsType(source, R.id.mPlateImg, "field 'mPlateImg'", ImageView.class);
    target.mPlateImgTop = Utils.findRequiredViewAsType(source, R.id.mPlateImgTop, "field 'mPlateImgTop'", TextView.class);
    target.mTotalList = Utils.findRequiredViewAsType(source, R.id.mTotalList, "field 'mTotalList'", TextView.class);
    target.mRankWhat = Utils.findRequiredViewAsType(source, R.id.mRankWhat, "field 'mRankWhat'", TextView.class);
    target.mPlayImg = Utils.findRequiredViewAsType(source, R.id.mPlayImg, "field 'mPlayImg'", ImageView.class);
    target.mGameTotalList = Utils.findRequiredViewAsType(source, R.id.mGameTotalList, "field 'mGameTotalList'", TextView.class);
    target.mRankWhatGame = Utils.findRequiredViewAsType(source, R.id.mRankWhatGame, "field 'mRankWhatGame'", TextView.class);
    target.mCommitnNot = Utils.findRequiredViewAsType(source, R.id.mCommitnNot, "field 'mCommitnNot'", ConstraintLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", RatingBar.class);
    target.mCommitText = Utils.findRequiredViewAsType(source, R.id.mCommitText, "field 'mCommitText'", TextView.class);
    target.mCommitTime = Utils.findRequiredViewAsType(source, R.id.mCommitTime, "field 'mCommitTime'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.mCommitEdit, "field 'mCommitEdit' and method 'goEdit'");
    target.mCommitEdit = Utils.castView(view, R.id.mCommitEdit, "field 'mCommitEdit'", TextView.class);
    view2131297929 = view;
    // The debouncing listener drops a second tap that comes before the first is handled, so a
    // quick double tap does not call goEdit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEdit();
      }
    });
    // Same pattern for the publish button; both listeners lead to the same goEdit.
    view = Utils.findRequiredView(source, R.id.mPubLish, "field 'mPubLish' and method 'goEdit'");
    target.mPubLish = Utils.castView(view, R.id.mPubLish, "field 'mPubLish'", Button.class);
    view2131297855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEdit();
      }
    });
    // mExample is looked up last; it has no listener, so only its field is set.
    target.mExample = Utils.findRequiredViewAsType(source, R.id.mExample, "field 'mExample'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMyPhoneTypeActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the activity does not keep views past unbinding.
    target.mPhoneImg = null;
    target.mUsePhone = null;
    target.mPercent = null;
    target.mTagRecyclerView = null;
    target.mServiceRecycler = null;
    target.serviceI = null;
    target.serviceName = null;
    target.mPlateImg = null;
    target.mPlateImgTop = null;
    target.mTotalList = null;
    target.mRankWhat = null;
    target.mPlayImg = null;
    target.mGameTotalList = null;
    target.mRankWhatGame = null;
    target.mCommitnNot = null;
    target.mRatingBar = null;
    target.mCommitText = null;
    target.mCommitTime = null;
    target.mCommitEdit = null;
    target.mPubLish = null;
    target.mExample = null;

    // Both listeners capture the activity, so they are detached before the stored views are
    // dropped.
    view2131297929.setOnClickListener(null);
    view2131297929 = null;
    view2131297855.setOnClickListener(null);
    view2131297855 = null;
  }
}
