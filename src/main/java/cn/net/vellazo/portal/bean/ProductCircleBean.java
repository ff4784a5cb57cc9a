package cn.net.vellazo.portal.bean;

import java.util.List;

public class ProductCircleBean {
    private int circleId;
    private List<EvaluatingListBean> evaluating_list;
    private GradeInfoBean grade_Info;
    private String product_count;
    private String product_name;
    private ShortReviewBean short_review;
    private List<TopicListBean> topic_list;
    private String trait;

    public int getCircleId() {
        return circleId;
    }

    public List<EvaluatingListBean> getEvaluating_list() {
        return evaluating_list;
    }

    public GradeInfoBean getGrade_Info() {
        return grade_Info;
    }

    public String getProduct_count() {
        return product_count;
    }

    public String getProduct_name() {
        return product_name;
    }

    public ShortReviewBean getShort_review() {
        return short_review;
    }

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public String getTrait() {
        return trait;
    }

    public static class GradeInfoBean {
        private String appraises;
        private int grade;
        private List<GradeInfoBean.TagListBean> tagList;
        private String usings;

        public String getAppraises() {
            return appraises;
        }

        public int getGrade() {
            return grade;
        }

        public List<GradeInfoBean.TagListBean> getTagList() {
            return tagList;
        }

        public String getUsings() {
            return usings;
        }

        public static class TagListBean {
            private String tag_name;
            private String users;

            public String getTag_name() {
                return tag_name;
            }

            public String getUsers() {
                return users;
            }
        }
    }

    public static class EvaluatingListBean {
        private String cover;
        private String title;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class TopicListBean {
        private String topic_name;

        public String getTopic_name() {
            return topic_name;
        }
    }

    public static class ShortReviewBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
