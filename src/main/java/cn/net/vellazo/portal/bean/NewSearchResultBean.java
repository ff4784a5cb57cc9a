/*
 * Holds one row of a search result list: an int type, which getIViewItemType also returns, plus
 * five section payloads for circles, topics, threads, users and commodities. Each section pairs a
 * heading name with a list of entries. Getters return the stored objects and lists by reference,
 * and these are null until set. No code here ties the type value to which section is filled, so a
 * reader must pick a section and check it for null. Most entries use ints for ids and counts. The
 * commodity section instead keeps its id, price and coupon as Strings and its two dates as untyped
 * Objects.
 */
package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class NewSearchResultBean implements IViewItem {
    /**
     * Defaults to 0. It is the only value the IViewItem interface sees, since getIViewItemType
     * reads this field alone.
     */
    private int type;

    /**
     * Five independent payload slots. Setting one leaves the others untouched, so an instance can
     * hold several sections or none.
     */
    private CircleBean circle;
    private TopicBean topic;
    private ThreadBean thread;
    private UserBean user;
    private Commodity commodity;

    public CircleBean getCircle() {
        return circle;
    }

    public Commodity getCommodity() {
        return commodity;
    }

    @Override
    public int getIViewItemType() {
        return type;
    }

    public ThreadBean getThread() {
        return thread;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    public UserBean getUser() {
        return user;
    }

    public void setCircle(CircleBean circle) {
        this.circle = circle;
    }

    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
    }

    public void setThread(ThreadBean thread) {
        this.thread = thread;
    }

    public void setTopic(TopicBean topic) {
        this.topic = topic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Section of circle hits. name is the heading and circleList the entries, both null until set.
     */
    public static class CircleBean {

        private String name;
        private List<CircleListBean> circleList;

        public List<CircleListBean> getCircleList() {
            return circleList;
        }

        public String getName() {
            return name;
        }

        public void setCircleList(List<CircleListBean> circleList) {
            this.circleList = circleList;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Circle hit entry. joinStatus is a bare int with no constants defined here, and userCount
         * is an int defaulting to 0.
         */
        public static class CircleListBean {

            private String circleName;
            private int id;
            private int userCount;
            private int joinStatus;
            private String cover;
            private String describe;

            public String getCircleName() {
                return circleName;
            }

            public String getCover() {
                return cover;
            }

            public String getDescribe() {
                return describe;
            }

            public int getId() {
                return id;
            }

            public int getJoinStatus() {
                return joinStatus;
            }

            public int getUserCount() {
                return userCount;
            }

            public void setCircleName(String circleName) {
                this.circleName = circleName;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJoinStatus(int joinStatus) {
                this.joinStatus = joinStatus;
            }

            public void setUserCount(int userCount) {
                this.userCount = userCount;
            }
        }
    }

    /**
     * Topic section, with the same heading-plus-list shape as CircleBean.
     */
    public static class TopicBean {

        private String name;
        private List<TopicListBean> topicList;

        public String getName() {
            return name;
        }

        public List<TopicListBean> getTopicList() {
            return topicList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTopicList(List<TopicListBean> topicList) {
            this.topicList = topicList;
        }

        /**
         * followStatus, readCount and contentCount are ints defaulting to 0, so an unset entry
         * reports zero reads and zero content rather than null.
         */
        public static class TopicListBean {

            private String topicName;
            private int id;
            private int readCount;
            private int contentCount;
            private int followStatus;
            private String cover;

            public int getContentCount() {
                return contentCount;
            }

            public String getCover() {
                return cover;
            }

            public int getFollowStatus() {
                return followStatus;
            }

            public int getId() {
                return id;
            }

            public int getReadCount() {
                return readCount;
            }

            public String getTopicName() {
                return topicName;
            }

            public void setContentCount(int contentCount) {
                this.contentCount = contentCount;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setFollowStatus(int followStatus) {
                this.followStatus = followStatus;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }
        }
    }

    /**
     * Thread section. Its entries are PostBean objects, and since no import names PostBean, that
     * type resolves to this same package.
     */
    public static class ThreadBean {

        private String name;
        private List<PostBean> threadList;

        public String getName() {
            return name;
        }

        public List<PostBean> getThreadList() {
            return threadList;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through
         * getThreadList.
         */
        public void setThreadList(List<PostBean> threadList) {
            this.threadList = threadList;
        }


    }

    /**
     * User section, with the same heading-plus-list shape as the others.
     */
    public static class UserBean {

        private String name;
        private List<UserListBean> userList;

        public String getName() {
            return name;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * User entry. fansCount and followStatus are ints defaulting to 0, and portrait, autograph
         * and username are Strings stored as given.
         */
        public static class UserListBean {

            private int id;
            private int followStatus;
            private String portrait;
            private int fansCount;
            private String autograph;
            private String username;

            public String getAutograph() {
                return autograph;
            }

            public int getFansCount() {
                return fansCount;
            }

            public int getFollowStatus() {
                return followStatus;
            }

            public int getId() {
                return id;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getUsername() {
                return username;
            }

            public void setAutograph(String autograph) {
                this.autograph = autograph;
            }

            public void setFansCount(int fansCount) {
                this.fansCount = fansCount;
            }

            public void setFollowStatus(int followStatus) {
                this.followStatus = followStatus;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }

    /**
     * Commodity section. Unlike its siblings, its name has no Bean suffix, so it is referred to as
     * NewSearchResultBean.Commodity.
     */
    public static class Commodity {

        private String name;
        private List<CommodityListBean> commodityList;

        public List<CommodityListBean> getCommodityList() {
            return commodityList;
        }

        public String getName() {
            return name;
        }

        public void setCommodityList(List<CommodityListBean> commodityList) {
            this.commodityList = commodityList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class CommodityListBean {

            /**
             * Holds two link strings, jumpUrl and h5JumpUrl, which are set and read independently.
             * Nothing here chooses between them.
             */
            private String jumpUrl;
            private String title;
            private String coupon;
            /**
             * id, price and coupon are Strings, not numbers. A price such as "12.50" stays exactly
             * as given, so sorting or summing needs the caller to parse it first.
             */
            private String id;
            private String imageUrl;
            private String price;
            private String h5JumpUrl;
            /**
             * type and returnDiamonds are ints defaulting to 0, so a missing value and an explicit
             * 0 look the same.
             */
            private int type;
            private int returnDiamonds;

            /**
             * createDate and updateDate are typed Object. Whatever a setter receives is kept as
             * is, so a reader must check the runtime type before casting.
             */
            private Object createDate;
            private Object updateDate;

            public String getCoupon() {
                return coupon;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public String getH5JumpUrl() {
                return h5JumpUrl;
            }

            public String getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getPrice() {
                return price;
            }

            public int getReturnDiamonds() {
                return returnDiamonds;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setCoupon(String coupon) {
                this.coupon = coupon;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public void setH5JumpUrl(String h5JumpUrl) {
                this.h5JumpUrl = h5JumpUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setReturnDiamonds(int returnDiamonds) {
                this.returnDiamonds = returnDiamonds;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }
        }
    }
}
