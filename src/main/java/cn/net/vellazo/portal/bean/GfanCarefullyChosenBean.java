/*
 * Groups six independent content modules into one object, each a nested type holding a module name
 * and a list of entries. The outer object only stores references: nothing is built, checked or
 * copied, and each module stays null until its setter runs. Nine nested types implement IViewItem,
 * and every one of their getIViewItemType methods returns 0. LookBean and the three entry types
 * nested in AttentionListBean (replies, images and admiring users) do not implement it. All of
 * these are plain holders whose accessors read or assign one field.
 */
package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has all six modules null,
 * and code reading any module must handle null when the matching setter was never called.
 */
public class GfanCarefullyChosenBean {

    /**
     * The six module fields are independent: setting one never touches another, and nothing here
     * requires any of them to be present or non-null.
     */
    private AdvertisementBean advertisement;
    private AttentionBean    attention;
    private BannerBean       banner;
    private InterestBean     interest;
    private LookBean         look;
    private RecommendBean    recommend;

    /**
     * Module getters return the stored reference as is, so they return null for a module that was
     * never set.
     */
    public AdvertisementBean getAdvertisement() {
        return advertisement;
    }

    public AttentionBean getAttention() {
        return attention;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public InterestBean getInterest() {
        return interest;
    }

    public LookBean getLook() {
        return look;
    }

    public RecommendBean getRecommend() {
        return recommend;
    }

    /**
     * Module setters assign the reference without copying, so changes made later through the
     * caller's object show through the getter, and passing null clears the module.
     */
    public void setAdvertisement(AdvertisementBean advertisement) {
        this.advertisement = advertisement;
    }

    public void setAttention(AttentionBean attention) {
        this.attention = attention;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public void setInterest(InterestBean interest) {
        this.interest = interest;
    }

    public void setLook(LookBean look) {
        this.look = look;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    /**
     * LookBean is the only module that does not implement IViewItem and has no getIViewItemType, so it
     * cannot be passed where a IViewItem is required.
     */
    public static class LookBean {

        /**
         * The module name is stored as given, and null is allowed when it is never set.
         */
        private String                      moduleName;
        /**
         * Unlike the other modules, the entries here use HomeRecommondSpecialBean, a type resolved
         * from this package rather than one nested in this file.
         */
        private List<HomeRecommondSpecialBean> lookList;

        public List<HomeRecommondSpecialBean> getLookList() {
            return lookList;
        }

        public String getModuleName() {
            return moduleName;
        }

        /**
         * Stores the list reference itself, so adding to or removing from the caller's list
         * afterwards changes what getLookList returns.
         */
        public void setLookList(List<HomeRecommondSpecialBean> lookList) {
            this.lookList = lookList;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }


    }

    /**
     * Both this module and its entries implement IViewItem.
     */
    public static class InterestBean implements IViewItem {

        /**
         * The name is kept apart from the entries, so an empty or null interestList can still
         * carry a name.
         */
        private String moduleName;

        /**
         * Returns 0, the same value every getIViewItemType in this file returns, so the value
         * alone does not tell this module apart from its entries or from other modules.
         */
        @Override public int getIViewItemType() {
            return 0;
        }

        /**
         * Because both this module and InterestListBean share the interface, the module and its
         * entries can be placed together in one List<IViewItem>.
         */
        private List<InterestListBean> interestList;

        public List<InterestListBean> getInterestList() {
            return interestList;
        }

        public String getModuleName() {
            return moduleName;
        }

        /**
         * Assigns the list without copying, so the module and the caller share one list object
         * afterwards.
         */
        public void setInterestList(List<InterestListBean> interestList) {
            this.interestList = interestList;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        /**
         * Entry type of interestList; every field is a plain value with no derived state, so id is
         * 0, attention is false and the strings are null until set.
         */
        public static class InterestListBean  implements IViewItem{

            private String description;
            private int id;
            private String icon;
            private String nickname;
            private String jumpUrl;
            /**
             * The only boolean in this entry; setAttention is a plain assignment, so changing it
             * affects only this object and any list that holds this same instance.
             */
            private boolean attention;

            public String getDescription() {
                return description;
            }

            /**
             * Returns 0, matching its enclosing module, so the type value does not separate a
             * module from an entry.
             */
            @Override public int getIViewItemType() {
                return 0;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getNickname() {
                return nickname;
            }

            /**
             * Uses the is prefix for a boolean, unlike the int flags in AttentionListBean, which
             * are read through get methods.
             */
            public boolean isAttention() {
                return attention;
            }

            public void setAttention(boolean attention) {
                this.attention = attention;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }

    /**
     * Entries are PostBean, the same element type RecommendBean uses; since setters do not copy,
     * one list passed to both modules would be shared between them.
     */
    public static class AttentionBean implements IViewItem {

        private List<PostBean> attentionList;
        private String          moduleName;

        /**
         * Returns the stored list itself, so callers that modify it change this module's contents
         * directly.
         */
        public List<PostBean> getAttentionList() {
            return attentionList;
        }

        /**
         * Returns 0, the same as every other implementation in this file.
         */
        @Override public int getIViewItemType() {
            return 0;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setAttentionList(List<PostBean> attentionList) {
            this.attentionList = attentionList;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }


        /**
         * Flat holder of 61 fields with one getter and setter each; no field is computed from
         * another and no setter checks its argument, so related fields stay consistent only if the
         * caller sets them together.
         */
        public static class AttentionListBean  implements IViewItem{

            /**
             * short_content, summary, content and html_templete_content are four separate text
             * fields; setting one leaves the others as they were.
             */
            private String         short_content;
            private String         recommend_source;
            private int            admire_count;
            /**
             * is_atlas, is_quote, collected, is_follow, followed, admired and trampled are stored
             * as int rather than boolean, so any int value is kept unchanged and their getters use
             * the get prefix.
             */
            private int            is_atlas;
            private String         title;
            private String         op;
            private int            is_quote;
            private String         summary;
            private String         content;
            /**
             * The numeric timestamp and the string pub_time are stored apart; changing one does
             * not update the other.
             */
            private long           timestamp;
            private int            image_view_mode;
            private String         phone_model;
            private int            collected;
            private String         url;
            private String         avatar;
            /**
             * The count and its text form are independent fields, so setting admire_count to, say,
             * 5 leaves admire_count_text holding whatever it held before.
             */
            private String         admire_count_text;
            private int            category_id;
            private int            next_tid;
            private String         username;
            private String         link_mode;
            private String         nickname;
            /**
             * tid, next_tid and maxId are plain ints that default to 0; nothing here orders,
             * compares or links them.
             */
            private int            tid;
            private String         position;
            /**
             * Accessor names copy the field names exactly, underscores and spelling included, so
             * renaming a field without its getter and setter breaks the pairing.
             */
            private String         html_templete_content;
            private String         circle_name;
            private String         embed_url;
            private String         view_mode;
            private int            is_follow;
            private int            status;
            private int            uid;
            private String         curr_avatar;
            private int            image_count;
            private int            followed;
            private String         pub_time;
            private String         leaguerSum;
            private String         ext;
            private int            circle_id;
            private String         attentionTitle;
            private String         circle_logo;
            /**
             * As with the admire fields, collect_count and collect_count_text are kept in step
             * only by whoever sets them.
             */
            private int            collect_count;
            private int            att_type;
            private String         circle_desc;
            private int            maxId;
            private int            admired;
            private int            reply_count;
            private int            views;
            private int            trampled;
            private String         user_title;
            private String         collect_count_text;
            /**
             * These two are the only fields here with initializers; false is also the default a
             * boolean field gets, so a new instance starts with both off either way.
             */
            private boolean        showTitle = false;
            private boolean        showBottom = false;
            /**
             * threadLink, video_info and banner_info are typed Object, so any value is accepted
             * and readers must cast, which can fail at run time if the stored value is of another
             * type.
             */
            private Object         threadLink;
            private Object         video_info;
            private Object         banner_info;
            /**
             * These lists are List<?>, so elements come out as Object, and nothing but null can be
             * added through the returned list because its element type is unknown.
             */
            private List<?>                  topic_list;
            private List<?>                  tag_list;
            private List<?>                  related_thread_list;
            private List<?>                  content_list;
            /**
             * Unlike the lists above, these three have concrete element types declared in this
             * class.
             */
            private List<ReplyListBean>      reply_list;
            private List<ImageListBean>      image_list;
            private List<AdmireUserListBean> admire_user_list;

            /**
             * Returns 0 like every other implementation here.
             */
            @Override public int getIViewItemType() {
                return 0;
            }

            public String getShort_content() {
                return short_content;
            }

            public void setShort_content(String short_content) {
                this.short_content = short_content;
            }

            public String getRecommend_source() {
                return recommend_source;
            }

            public void setRecommend_source(String recommend_source) {
                this.recommend_source = recommend_source;
            }

            public int getAdmire_count() {
                return admire_count;
            }

            public void setAdmire_count(int admire_count) {
                this.admire_count = admire_count;
            }

            public int getIs_atlas() {
                return is_atlas;
            }

            public void setIs_atlas(int is_atlas) {
                this.is_atlas = is_atlas;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getOp() {
                return op;
            }

            public void setOp(String op) {
                this.op = op;
            }

            public int getIs_quote() {
                return is_quote;
            }

            public void setIs_quote(int is_quote) {
                this.is_quote = is_quote;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public int getImage_view_mode() {
                return image_view_mode;
            }

            public void setImage_view_mode(int image_view_mode) {
                this.image_view_mode = image_view_mode;
            }

            public String getPhone_model() {
                return phone_model;
            }

            public void setPhone_model(String phone_model) {
                this.phone_model = phone_model;
            }

            public int getCollected() {
                return collected;
            }

            public void setCollected(int collected) {
                this.collected = collected;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getAdmire_count_text() {
                return admire_count_text;
            }

            public void setAdmire_count_text(String admire_count_text) {
                this.admire_count_text = admire_count_text;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public int getNext_tid() {
                return next_tid;
            }

            public void setNext_tid(int next_tid) {
                this.next_tid = next_tid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getLink_mode() {
                return link_mode;
            }

            public void setLink_mode(String link_mode) {
                this.link_mode = link_mode;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getHtml_templete_content() {
                return html_templete_content;
            }

            public void setHtml_templete_content(String html_templete_content) {
                this.html_templete_content = html_templete_content;
            }

            public String getCircle_name() {
                return circle_name;
            }

            public void setCircle_name(String circle_name) {
                this.circle_name = circle_name;
            }

            public String getEmbed_url() {
                return embed_url;
            }

            public void setEmbed_url(String embed_url) {
                this.embed_url = embed_url;
            }

            public String getView_mode() {
                return view_mode;
            }

            public void setView_mode(String view_mode) {
                this.view_mode = view_mode;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getCurr_avatar() {
                return curr_avatar;
            }

            public void setCurr_avatar(String curr_avatar) {
                this.curr_avatar = curr_avatar;
            }

            public int getImage_count() {
                return image_count;
            }

            public void setImage_count(int image_count) {
                this.image_count = image_count;
            }

            public int getFollowed() {
                return followed;
            }

            public void setFollowed(int followed) {
                this.followed = followed;
            }

            public String getPub_time() {
                return pub_time;
            }

            public void setPub_time(String pub_time) {
                this.pub_time = pub_time;
            }

            public String getLeaguerSum() {
                return leaguerSum;
            }

            public void setLeaguerSum(String leaguerSum) {
                this.leaguerSum = leaguerSum;
            }

            public String getExt() {
                return ext;
            }

            public void setExt(String ext) {
                this.ext = ext;
            }

            public int getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(int circle_id) {
                this.circle_id = circle_id;
            }

            public String getAttentionTitle() {
                return attentionTitle;
            }

            public void setAttentionTitle(String attentionTitle) {
                this.attentionTitle = attentionTitle;
            }

            public String getCircle_logo() {
                return circle_logo;
            }

            public void setCircle_logo(String circle_logo) {
                this.circle_logo = circle_logo;
            }

            public int getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(int collect_count) {
                this.collect_count = collect_count;
            }

            public int getAtt_type() {
                return att_type;
            }

            public void setAtt_type(int att_type) {
                this.att_type = att_type;
            }

            public String getCircle_desc() {
                return circle_desc;
            }

            public void setCircle_desc(String circle_desc) {
                this.circle_desc = circle_desc;
            }

            public int getMaxId() {
                return maxId;
            }

            public void setMaxId(int maxId) {
                this.maxId = maxId;
            }

            public int getAdmired() {
                return admired;
            }

            public void setAdmired(int admired) {
                this.admired = admired;
            }

            public int getReply_count() {
                return reply_count;
            }

            public void setReply_count(int reply_count) {
                this.reply_count = reply_count;
            }

            public int getViews() {
                return views;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public int getTrampled() {
                return trampled;
            }

            public void setTrampled(int trampled) {
                this.trampled = trampled;
            }

            public String getUser_title() {
                return user_title;
            }

            public void setUser_title(String user_title) {
                this.user_title = user_title;
            }

            public String getCollect_count_text() {
                return collect_count_text;
            }

            public void setCollect_count_text(String collect_count_text) {
                this.collect_count_text = collect_count_text;
            }

            /**
             * Boolean accessors use the is prefix while the int flags use get, so the two kinds of
             * flag are read differently.
             */
            public boolean isShowTitle() {
                return showTitle;
            }

            public void setShowTitle(boolean showTitle) {
                this.showTitle = showTitle;
            }

            public boolean isShowBottom() {
                return showBottom;
            }

            public void setShowBottom(boolean showBottom) {
                this.showBottom = showBottom;
            }

            public Object getThreadLink() {
                return threadLink;
            }

            public void setThreadLink(Object threadLink) {
                this.threadLink = threadLink;
            }

            public Object getVideo_info() {
                return video_info;
            }

            public void setVideo_info(Object video_info) {
                this.video_info = video_info;
            }

            public Object getBanner_info() {
                return banner_info;
            }

            public void setBanner_info(Object banner_info) {
                this.banner_info = banner_info;
            }

            public List<?> getTopic_list() {
                return topic_list;
            }

            public void setTopic_list(List<?> topic_list) {
                this.topic_list = topic_list;
            }

            public List<?> getTag_list() {
                return tag_list;
            }

            public void setTag_list(List<?> tag_list) {
                this.tag_list = tag_list;
            }

            public List<?> getRelated_thread_list() {
                return related_thread_list;
            }

            public void setRelated_thread_list(List<?> related_thread_list) {
                this.related_thread_list = related_thread_list;
            }

            public List<?> getContent_list() {
                return content_list;
            }

            public void setContent_list(List<?> content_list) {
                this.content_list = content_list;
            }

            /**
             * Returns the typed reply list, but each reply's own reply_list is an Object, so any
             * nesting below the first level is untyped.
             */
            public List<ReplyListBean> getReply_list() {
                return reply_list;
            }

            public void setReply_list(List<ReplyListBean> reply_list) {
                this.reply_list = reply_list;
            }

            public List<ImageListBean> getImage_list() {
                return image_list;
            }

            public void setImage_list(List<ImageListBean> image_list) {
                this.image_list = image_list;
            }

            public List<AdmireUserListBean> getAdmire_user_list() {
                return admire_user_list;
            }

            public void setAdmire_user_list(List<AdmireUserListBean> admire_user_list) {
                this.admire_user_list = admire_user_list;
            }

            /**
             * Reply entry that does not implement IViewItem, so it cannot be stored where an
             * IViewItem is required.
             */
            public static class ReplyListBean {

                private int    pid;
                private int    uid;
                private String op;
                private String username;
                private String nickname;
                /**
                 * position and phone_model are Object here but String in AttentionListBean, so
                 * moving a value between the two needs a cast or conversion.
                 */
                private Object position;
                private Object phone_model;
                private int    admired;
                /**
                 * As in the enclosing class, the count and its text form are not kept in step by
                 * this code.
                 */
                private int    admire_count;
                private String admire_count_text;
                private String content;
                /**
                 * Declared as Object rather than a typed list, so nested replies come back untyped
                 * and must be cast by the reader.
                 */
                private Object        reply_list;

                public int getAdmire_count() {
                    return admire_count;
                }

                public void setAdmire_count(int admire_count) {
                    this.admire_count = admire_count;
                }

                public String getAdmire_count_text() {
                    return admire_count_text;
                }

                public void setAdmire_count_text(String admire_count_text) {
                    this.admire_count_text = admire_count_text;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getPid() {
                    return pid;
                }

                public void setPid(int pid) {
                    this.pid = pid;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public String getOp() {
                    return op;
                }

                public void setOp(String op) {
                    this.op = op;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public Object getPosition() {
                    return position;
                }

                public void setPosition(Object position) {
                    this.position = position;
                }

                public Object getPhone_model() {
                    return phone_model;
                }

                public void setPhone_model(Object phone_model) {
                    this.phone_model = phone_model;
                }

                public int getAdmired() {
                    return admired;
                }

                public void setAdmired(int admired) {
                    this.admired = admired;
                }

                /**
                 * Returns the Object as stored; the caller decides what type to cast it to.
                 */
                public Object getReply_list() {
                    return reply_list;
                }

                public void setReply_list(Object reply_list) {
                    this.reply_list = reply_list;
                }
            }

            /**
             * Image entry that does not implement IViewItem; all values are stored as given with
             * no derived fields.
             */
            public static class ImageListBean {

                private int    att_id;
                private String type;
                private String alt;
                private String image_url;
                private String thumb_url;
                /**
                 * width and height default to 0 until set, and nothing here rejects zero or
                 * negative values.
                 */
                private int width;
                private int height;
                /**
                 * file_size is an int, so it cannot hold values above 2147483647, and
                 * file_size_str is stored separately, not derived from it.
                 */
                private int file_size;
                private String video_url;
                private String file_size_str;
                /**
                 * image_type is an int while type is a String; the two are separate fields with no
                 * link in this class.
                 */
                private int image_type;

                public int getAtt_id() {
                    return att_id;
                }

                public void setAtt_id(int att_id) {
                    this.att_id = att_id;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getAlt() {
                    return alt;
                }

                public void setAlt(String alt) {
                    this.alt = alt;
                }

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public String getThumb_url() {
                    return thumb_url;
                }

                public void setThumb_url(String thumb_url) {
                    this.thumb_url = thumb_url;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public int getFile_size() {
                    return file_size;
                }

                public void setFile_size(int file_size) {
                    this.file_size = file_size;
                }

                public String getVideo_url() {
                    return video_url;
                }

                public void setVideo_url(String video_url) {
                    this.video_url = video_url;
                }

                public String getFile_size_str() {
                    return file_size_str;
                }

                public void setFile_size_str(String file_size_str) {
                    this.file_size_str = file_size_str;
                }

                public int getImage_type() {
                    return image_type;
                }

                public void setImage_type(int image_type) {
                    this.image_type = image_type;
                }
            }

            /**
             * The accessors follow the field spelling nickNme exactly as it stands, so renaming
             * the field alone leaves getNickNme and setNickNme unchanged. Unlike the other list
             * entry types, this class does not implement IViewItem.
             */
            public static class AdmireUserListBean  {

                /**
                 * Fields default to null, and uid to 0, until their setters run.
                 */
                private String avatar;
                /**
                 * ReplyListBean and AttentionListBean spell the matching field nickname, so code
                 * copying a name between those types and this one has to map nickname to nickNme
                 * by hand.
                 */
                private String nickNme;
                private int     uid;
                private String  username;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickNme() {
                    return nickNme;
                }

                public void setNickNme(String nickNme) {
                    this.nickNme = nickNme;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }


            }
        }
    }

    /**
     * Shares its element type with AttentionBean; only the field names and accessor names differ.
     */
    public static class RecommendBean implements IViewItem {

        private String          moduleName;
        private List<PostBean> recommendList;
        /**
         * Returns 0, the same as every other implementation in this file.
         */
        @Override public int getIViewItemType() {
            return 0;
        }
        public String getModuleName() {
            return moduleName;
        }

        /**
         * Returns the stored list without copying, possibly null when never set.
         */
        public List<PostBean> getRecommendList() {
            return recommendList;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setRecommendList(List<PostBean> recommendList) {
            this.recommendList = recommendList;
        }
    }

    /**
     * Module whose entries are AdvertisementListBean, which also implement IViewItem.
     */
    public static class AdvertisementBean implements IViewItem {

        private String                         moduleName;
        private List<AdvertisementListBean> advertisementList;

        public List<AdvertisementListBean> getAdvertisementList() {
            return advertisementList;
        }

        /**
         * Returns 0, like its entries and every other module here.
         */
        @Override public int getIViewItemType() {
            return 0;
        }

        public String getModuleName() {
            return moduleName;
        }

        /**
         * Stores the caller's list by reference.
         */
        public void setAdvertisementList(List<AdvertisementListBean> advertisementList) {
            this.advertisementList = advertisementList;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        /**
         * Has the same four fields as BannerListBean, yet the two are distinct types, so a
         * List<BannerListBean> cannot be assigned to advertisementList without building new
         * entries.
         */
        public static class AdvertisementListBean implements IViewItem{

            private int    id;
            private String image;
            private String jumpUrl;
            private String title;

            /**
             * Returns 0, matching every other getIViewItemType in this file.
             */
            @Override public int getIViewItemType() {
                return 0;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }


        }
    }

    /**
     * Besides bannerList, this module keeps imageList and titleList; nothing here builds them from
     * bannerList or checks that the three lists have equal sizes.
     */
    public static class BannerBean  implements IViewItem{

        private String moduleName;
        private List<BannerListBean> bannerList;
        /**
         * imageList and titleList hold plain strings, set only through their own setters.
         */
        private List<String>            imageList;
        private List<String>            titleList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        /**
         * Returns 0 like every other implementation.
         */
        @Override public int getIViewItemType() {
            return 0;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public String getModuleName() {
            return moduleName;
        }

        public List<String> getTitleList() {
            return titleList;
        }

        /**
         * Replacing bannerList leaves imageList and titleList untouched, so they keep their
         * earlier contents unless set as well.
         */
        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setTitleList(List<String> titleList) {
            this.titleList = titleList;
        }

        /**
         * Entry type of bannerList; fields default to 0 or null and are stored as given.
         */
        public static class BannerListBean implements IViewItem{

            private int    id;
            private String image;
            private String jumpUrl;
            private String title;

            /**
             * Returns 0, the same as its module, so the value does not separate the two.
             */
            @Override public int getIViewItemType() {
                return 0;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Plain assignment with no check, so duplicate or zero ids are accepted.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }


        }
    }
}
