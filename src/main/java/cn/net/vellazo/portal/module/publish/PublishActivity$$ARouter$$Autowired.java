/*
 * Fills PublishActivity's @Autowired fields from its launch Intent when ARouter injects it. The
 * two lists come from Serializable extras, the two beans from Parcelable extras and the rest from
 * String extras. Three keys differ from their field names: "pathUri", "circle_id" and
 * "category_ids".
 */
package cn.net.vellazo.portal.module.publish;

import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.TopicTagBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishActivity substitute = (PublishActivity)target;
    // The list casts are unchecked, and a missing extra leaves the field null instead of failing.
    substitute.pathUris = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("pathUri");
    substitute.linkUrl = substitute.getIntent().getStringExtra("linkUrl");
    substitute.postEditBean = (PostEditBean) substitute.getIntent().getParcelableExtra("postEditBean");
    substitute.code = substitute.getIntent().getStringExtra("code");
    substitute.createTime = substitute.getIntent().getStringExtra("createTime");
    substitute.circleId = substitute.getIntent().getStringExtra("circle_id");
    substitute.categoryIds = (java.util.ArrayList<java.lang.Integer>)substitute.getIntent().getSerializableExtra("category_ids");
    substitute.topicTagBean = (TopicTagBean) substitute.getIntent().getParcelableExtra("topicTagBean");
    substitute.publishSource = substitute.getIntent().getStringExtra("publishSource");
  }
}
