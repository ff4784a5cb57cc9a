/*
 * Copies three intent extras into a PostActivity when ARouter injects it: circle_id as a string,
 * category_ids as a serializable list and topicTagBean as a parcelable. Each field is assigned
 * directly, so a missing extra leaves null there and overwrites any field default.
 */
package cn.net.vellazo.portal.module.post.activity;

import cn.net.vellazo.portal.bean.TopicTagBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PostActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostActivity substitute = (PostActivity)target;
    substitute.circle_id = substitute.getIntent().getStringExtra("circle_id");
    substitute.category_ids = (ArrayList<Integer>) substitute.getIntent().getSerializableExtra("category_ids");
    substitute.topicTagBean = (TopicTagBean)substitute.getIntent().getParcelableExtra("topicTagBean");
  }
}
