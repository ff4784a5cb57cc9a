package cn.net.vellazo.portal.base;

import cn.net.vellazo.portal.bean.TkDataBean;

import java.util.List;

/**
 * 接口统一返回：{"status":{"statusCode":"0","statusReason":""},"result":T,"page":{...},"tk_data":[...],"html_temp":""}
 * statusCode 为 "0" 表示成功
 */
public class BaseResponse<T> {

    private Status status;
    private T result;
    private PageInfo page;
    private List<TkDataBean> tk_data;
    private String html_temp;

    public boolean isSuccess() {
        return status != null && "0".equals(status.getStatusCode());
    }

    public String getErrorMsg() {
        return status == null ? "" : status.getStatusReason();
    }

    public String getStatusCode() {
        return status == null ? null : status.getStatusCode();
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public List<TkDataBean> getTk_data() {
        return tk_data;
    }

    public void setTk_data(List<TkDataBean> tk_data) {
        this.tk_data = tk_data;
    }

    public String getHtml_temp() {
        return html_temp;
    }

    public void setHtml_temp(String html_temp) {
        this.html_temp = html_temp;
    }

    public static class Status {
        private String statusCode;
        private String statusReason;

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getStatusReason() {
            return statusReason;
        }

        public void setStatusReason(String statusReason) {
            this.statusReason = statusReason;
        }
    }

    public static class PageInfo {
        private int total_count;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }
}
