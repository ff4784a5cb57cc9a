/*
 * Shows a user's card. During initViews it reads the nickname and avatar URL from the launching
 * Intent extras "nickName" and "userUrl". It puts the nickname into the bound text view and loads
 * the avatar, cropped to a circle, into the bound image view. The layout comes from getLayoutId,
 * and initPresenter returns a CMyCardPresenter built with this activity as its view. The route
 * path lets ARouter open the screen.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.module.circle.mvp.CMyCardContacts;
import cn.net.vellazo.portal.module.circle.mvp.CMyCardPresenter;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.util.List;

@Route(path = "/app/circle_mycard")
public class CMyCardActivity extends GfanBaseActivity<CMyCardContacts.IView, CMyCardPresenter> implements CMyCardContacts.IView{

    @BindView(R.id.logoIv)
    ImageView logoIv;
    @BindView(R.id.nickNameTV)
    TextView nickNameTV;

    /**
     * Both are filled once in initViews, and each is null when the launching Intent has no extra
     * under that key.
     */
    private String userUrl;
    private String nickName;



    @Override
    protected CMyCardPresenter initPresenter() {
        return new CMyCardPresenter(this);
    }
    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        nickName = getIntent().getStringExtra("nickName");
        userUrl = getIntent().getStringExtra("userUrl");
        nickNameTV.setText(nickName );
        GlideUtils.loadImageCircle(this,userUrl,logoIv);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.circle_myinfo_card;
    }

    @Override
    public void onOkCommitMyCard() {

    }

    @Override
    public void onNotOkCommitMyCard(String errorMsg) {

    }

    @Override
    public void onOkUploadLogo(BaseResponse<UploadBean> t) {

    }

    @Override
    public void onNotOkUploadLogo(String errorMsg) {

    }

    @Override
    public void onSuccessCompre(List<File> list) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse t) {

    }
}
