/*
 * Copies the launching Intent's extras into the fields of the PostEditActivity passed to inject,
 * one fixed extra key per field. An extra that is absent leaves its field null.
 */
package cn.net.vellazo.portal.module.post.edit;

import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.TopicTagBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PostEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PostEditActivity; any other object fails this cast with a
    // ClassCastException.
    PostEditActivity substitute = (PostEditActivity) target;
    // The "pathUri" extra is the list of media paths the editor starts with, read as a raw
    // ArrayList.
    substitute.postEditBeanList = (ArrayList) substitute.getIntent().getSerializableExtra("pathUri");
    substitute.postEditBean = (PostEditBean) substitute.getIntent().getParcelableExtra("postEditBean");
    substitute.functionCode = substitute.getIntent().getStringExtra("code");
    substitute.createTime = substitute.getIntent().getStringExtra("createTime");
    substitute.circleId = substitute.getIntent().getStringExtra("circle_id");
    substitute.categoryIds = (ArrayList<Integer>) substitute.getIntent().getSerializableExtra("category_ids");
    substitute.topicTagBean = (TopicTagBean) substitute.getIntent().getParcelableExtra("topicTagBean");
  }
}
