package cn.net.vellazo.portal.eventbus;

//首页-CM圈子分类刷新
public class CMCategoryEB {
}
