/*
 * Holds a single int rewards value, which reads 0 until setRewards is called.
 */
package cn.net.vellazo.portal.bean;

/*
 * 抽奖 奖励弹窗
 */

public class RafflePopWindowPresenterBean {

    private int rewards;

    public int getRewards() {
        return rewards;
    }

    public void setRewards(int rewards) {
        this.rewards = rewards;
    }
}
