package cn.net.vellazo.portal.bean;

public class MyTeamBean {
}
