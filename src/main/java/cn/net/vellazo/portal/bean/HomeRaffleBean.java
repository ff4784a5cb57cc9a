/*
 * Holds a status code, a title, a description and a list of integer rewards, each behind a plain
 * getter and setter with no checks.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class HomeRaffleBean  {

    private int status;
    private String title;
    private String desp;
    /**
     * rewards stays null until setRewards runs, and the setter keeps the caller's list itself, so
     * later changes to that list show through getRewards. The elements are boxed Integer values,
     * and unboxing a null element to int throws NullPointerException.
     */
    private List<Integer> rewards;

    public String getDesp() {
        return desp;
    }

    public List<Integer> getRewards() {
        return rewards;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setRewards(List<Integer> rewards) {
        this.rewards = rewards;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
