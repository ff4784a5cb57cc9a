/*
 * Reports a vote or a non-vote, each with an index and an option count.
 */
package cn.net.vellazo.portal.module.topic.listener;

public interface OnVoteListener {
    void onVote(int index, int optionSum);

    void onNotVote(int index, int optionSum);
}
