package cn.net.vellazo.portal.module.post.rich;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

/**
 * 富文本编辑的一项。type：0 文字，1 图片，2 视频，3 音频，4 附件，5 标题头
 */
public class RichVo implements IViewItem {
    private int type;
    private String content;
    private String contentJson;
    private List<RichFontRange> richFontList;
    private String att_url;
    private String image_url;
    private String file_name;
    private long file_size;
    private int file_index;
    private String content_type;

    public RichVo() {
    }

    /**
     * 文字项：回车在光标处分出的新一段
     */
    public RichVo(String text) {
        this.type = 0;
        this.content = text;
    }

    @Override
    public int getIViewItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public List<RichFontRange> getRichFontList() {
        return richFontList;
    }

    public void setRichFontList(List<RichFontRange> richFontList) {
        this.richFontList = richFontList;
    }

    public String getAtt_url() {
        return att_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getFile_name() {
        return file_name;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_index(int file_index) {
        this.file_index = file_index;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }
}
