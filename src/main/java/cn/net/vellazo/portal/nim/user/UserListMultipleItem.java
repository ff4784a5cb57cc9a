/*
 * Row model for a multi-type list, where Type holds one of the constants 0, 1 or 2 for header,
 * user list and talent list. Each constructor fills only its own payload: a name, a GoodListBean
 * or a ListBeanX.
 */
package cn.net.vellazo.portal.nim.user;

import cn.net.vellazo.portal.bean.UserListBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserListMultipleItem implements MultiItemEntity {

  public static final int USER_HEARD = 0;
  public static final int USER_LIST = 1;
  public static final int TALENT_LIST = 2;

  @Override
  public int getItemType() {
    return Type;
  }

  /**
   * Public and mutable; getItemType reads it on every call, so a new value changes the reported
   * row type.
   */
  public int Type;
  public String name;

  public UserListBean.ListBeanX listBeanX;
  public UserListBean.GoodListBean goodListBean;

  public UserListMultipleItem(int Type, String name) {
    this.Type = Type;
    this.name = name;
  }

  public UserListMultipleItem(int Type, UserListBean.GoodListBean goodListBean) {
    this.Type = Type;
    this.goodListBean = goodListBean;
  }

  public UserListMultipleItem(int Type, UserListBean.ListBeanX listBeanX) {
    this.Type = Type;
    this.listBeanX = listBeanX;
  }
}
