/*
 * Renders a share card message in the chat list and opens the shared target when the card is
 * tapped. The base view holder inflates the layout from getContentResId, inflateContentView looks
 * up the image and the two text views, and bindContentView fills them from the message's
 * FghGuessAttachment. bindContentView also caches the attachment, share flag and link mode in
 * fields that onItemClick reads later, so a click acts on the last bound message. leftBackground
 * and rightBackground set text colors for the bubble side before returning the base background.
 */
package com.netease.nim.uikit.gfan.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 转发分享消息的显示类
 */
public class FghSessionHelper extends MsgViewHolderBase {
    private ImageView image;//图片
    private TextView tvTitle;//标题
    private TextView tvContent;//内容
    private FghGuessAttachment attachment;

    //分享标志0-圈子，1-动态（富文本、纯文本、长文）
    //         2-话题，3-个人
    private int flag;
    private String link_mode;


    public FghSessionHelper(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    private int dip2px(Context context, float dpValue) {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());

    }


    @Override
    protected int getContentResId() {
        return R.layout.nim_share_layout;
    }

    @Override
    protected void inflateContentView() {
        image = (ImageView) findViewById(R.id.image);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void bindContentView() {

        // The cast expects the attachment that CustomAttachParser produces for type SHARE.
        attachment = (FghGuessAttachment) message.getAttachment();
        flag = attachment.getShareFlag();
        link_mode = attachment.getLink_mode();


        tvTitle.setText(attachment.getTitle());
        tvContent.setText(attachment.getContent());


        // The default image shows while loading and when loading fails; centerCrop fills the view
        // without distorting the picture.
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.nim_default_img)
                .error(R.drawable.nim_default_img);

        // Loading through the application context ties the request to the application rather than
        // to the hosting screen.
        Glide
                .with(context.getApplicationContext())
                .asBitmap()
                .load(attachment.getImageUrl())
                .apply(mRequestOptions)
                .into(image);

    }

    @Override
    protected void onItemClick() {
        // Flags other than 0 to 3 do nothing. Each target is sent as an encoded query parameter,
        // so characters such as ? or & in the shared link stay inside the value.
        switch (flag) {
            //圈子主页
            case 0:
                Intent circleIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("scheme://mainHost/circleMain?url=" + Uri.encode(attachment.getUrl())));
                context.startActivity(circleIntent);


                break;
            //富文本，纯文本，长文
            case 1:
                // Only the three known link modes navigate; a null or any other link mode ignores
                // the click.
                if ("common".equals(link_mode)) {
                    Intent postIntent = new Intent("android.intent.action.VIEW",
                            Uri.parse("scheme://mainHost/circleDetail?url=" + Uri.encode(attachment.getUrl())));
                    context.startActivity(postIntent);
                } else if ("rich_text".equals(link_mode)) {

                    Intent postIntent = new Intent("android.intent.action.VIEW",
                            Uri.parse("scheme://mainHost/richText?url=" + Uri.encode(attachment.getUrl())));
                    context.startActivity(postIntent);
                } else if ("long_text".equals(link_mode)) {
                    Intent postIntent = new Intent("android.intent.action.VIEW",
                            Uri.parse("scheme://mainHost/photoText?url=" + Uri.encode(attachment.getUrl())));
                    context.startActivity(postIntent);
                }

                break;
            //话题详情
            case 2:
                Intent topicIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("scheme://mainHost/topicMain?url=" + Uri.encode(attachment.getUrl())));
                context.startActivity(topicIntent);

                break;
            //个人详情
            case 3:
                // For a personal card the url field holds the user id, which is sent as the uid
                // parameter.
                Intent userIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("scheme://mainHost/otheruser?uid=" + Uri.encode(attachment.getUrl())));
                context.startActivity(userIntent);
                break;
        }


    }


    @Override
    protected int leftBackground() {
        // Dark text on the left bubble, while rightBackground below switches to light text for the
        // right bubble.
        tvTitle.setTextColor(Color.parseColor("#000000"));
        tvContent.setTextColor(Color.parseColor("#999999"));
        return super.leftBackground();
    }

    @Override
    protected int rightBackground() {
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        tvContent.setTextColor(Color.parseColor("#f2f2f2"));
        return super.rightBackground();
    }

}
