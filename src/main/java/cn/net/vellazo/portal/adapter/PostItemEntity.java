/*
 * Wraps one post with a view-type value so a multi-type adapter can choose a layout from
 * getItemType; the type can be changed later, the post cannot.
 */
package cn.net.vellazo.portal.adapter;

import cn.net.vellazo.portal.bean.PostBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PostItemEntity implements MultiItemEntity {
  private int itemType;
  private PostBean post;

  public PostItemEntity(int itemType, PostBean post) {
    this.itemType = itemType;
    this.post = post;
  }

  public PostBean getPost() {
    return post;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  @Override
  public int getItemType() {
    return itemType;
  }
}
