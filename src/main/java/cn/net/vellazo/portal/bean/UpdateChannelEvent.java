/*
 * Wraps a HomeChannelBean list. The constructor stores the caller's reference without copying it,
 * so later edits to that list show through getList.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class UpdateChannelEvent {
    private List<HomeChannelBean> list;

    public UpdateChannelEvent(List<HomeChannelBean> list) {
        this.list = list;
    }

    public List<HomeChannelBean> getList() {
        return list;
    }

    public void setList(List<HomeChannelBean> list) {
        this.list = list;
    }
}
