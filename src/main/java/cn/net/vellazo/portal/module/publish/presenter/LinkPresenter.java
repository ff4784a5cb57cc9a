/*
 * Resolves a pasted link through checkMediaLink, sent as an encrypted map body. Each callback that
 * finds a view attached ends by passing a PublishLinkBean to showLinkInfo. Failures and unresolved
 * links fall back to a bean of type -1 whose title is the raw link. The observer is kept in
 * request so disposeAll can cancel the call while it is still pending.
 */
package cn.net.vellazo.portal.module.publish.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PublishLinkBean;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.module.publish.LinkPatterns;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class LinkPresenter extends BaseLinkPresenter {


    /**
     * Holds only the latest observer; calling fetchLinkInfo again replaces it, so disposeAll
     * cancels just the most recent request.
     */
    ResponseObserver request;

    public LinkPresenter(Context context) {
        super(context);
    }


    public void fetchLinkInfo(String link) {
        Map<String, String> body = new HashMap<>();
        body.put("link", link);
        request = new ResponseObserver<BaseResponse<PublishLinkBean>>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, false);
                    // On a transport failure the source URL is the raw text itself, with no URL
                    // extraction as in onSuccess.
                    PublishLinkBean publishLinkBean = new PublishLinkBean();
                    publishLinkBean.setType(-1);
                    publishLinkBean.setTitle(link);
                    publishLinkBean.setSourceUrl(link);
                    view.showLinkInfo(publishLinkBean);
                }
            }

            @Override
            public void onSuccess(BaseResponse<PublishLinkBean> response) {
                if (view != null) {
                    // Takes the first web address found in the pasted text. For text with words
                    // around an address, the source URL becomes just the address while the title
                    // keeps the whole text. With no match, url stays null and the raw text is
                    // used.
                    Matcher matcher = LinkPatterns.WEB_URL.matcher(link);
                    String url = null;
                    if(matcher.find()){
                        url = matcher.group();
                    }
                    if (response.isSuccess()) {
                        view.onRefreshSuccess(response);
                        PublishLinkBean publishLinkBean = response.getResult();
                        // Type -1: the link could not be resolved, so show the raw link instead
                        if (response.getResult().getType() == -1) {
                            publishLinkBean.setTitle(link);
                            if(!TextUtils.isEmpty(url)){
                                publishLinkBean.setSourceUrl(url);
                            }else {
                                publishLinkBean.setSourceUrl(link);
                            }
                        }
                        view.showLinkInfo(publishLinkBean);

                    } else {
                        // An error response still shows a type -1 fallback bean, after
                        // onRefreshFail has been told.
                        view.onRefreshFail(response);
                        PublishLinkBean publishLinkBean = new PublishLinkBean();
                        publishLinkBean.setType(-1);
                        publishLinkBean.setTitle(link);
                        if(!TextUtils.isEmpty(url)){
                            publishLinkBean.setSourceUrl(url);
                        }else {
                            publishLinkBean.setSourceUrl(link);
                        }
                        view.showLinkInfo(publishLinkBean);
                    }
                }
            }
        };

        subscribe2(getSecondaryApi().checkMediaLink(RequestBodyBuilder.getInstance().buildEncryptedMapBody(body)), request);
    }


    public void disposeAll() {
        // Skips disposal when no request has been started or it is already disposed.
        if (request != null&&!request.isDisposed()) {
            request.dispose();
        }
    }


}
