/*
 * Holds a member count and a help URL string, stored and returned unchanged, with defaults 0 and
 * null.
 */
package cn.net.vellazo.portal.bean;

public class MyTeamBeanInfo {

    private int member_count;
    private String help_url;

    public String getHelp_url() {
        return help_url;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }
}
