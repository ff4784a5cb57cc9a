package cn.net.vellazo.portal.bean;

import java.util.List;

public class MyPhoneEditInitBean {
    private CommentDtoBean commentDto;
    private List<TagListBean> tagList;

    public CommentDtoBean getCommentDto() {
        return commentDto;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public static class TagListBean {
        private int tag_id;
        private String tag_name;

        public int getTag_id() {
            return tag_id;
        }

        public String getTag_name() {
            return tag_name;
        }
    }

    public static class CommentDtoBean {
        private String content;
        private int grade;

        public String getContent() {
            return content;
        }

        public int getGrade() {
            return grade;
        }
    }
}
