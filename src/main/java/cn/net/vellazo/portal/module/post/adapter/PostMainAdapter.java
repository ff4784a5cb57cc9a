/*
 * Binds the entries of the post-type menu, each with a name and an icon. Five built-in codes name
 * a local drawable as their icon, and every other code has its icon loaded by the image helper
 * from the icon string as a remote source. The code decides which path an entry takes.
 */
package cn.net.vellazo.portal.module.post.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostMainBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PostMainAdapter extends BaseQuickAdapter<PostMainBean.FunctionListBean, BaseViewHolder> {

    public PostMainAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostMainBean.FunctionListBean item) {
        TextView title = helper.getView(R.id.postTitleAtv);
        AppCompatImageView icon = helper.getView(R.id.postItmeAIv);

        // The code may be null; TextUtils.equals compares it without throwing and then matches
        // none of the built-in codes.
        String code = item.getCode();

        title.setText(item.getName());
        // 内置类型的图标为本地 drawable 名称
        if (TextUtils.equals(code, "image") || TextUtils.equals(code, "video") ||
                TextUtils.equals(code, "notes") || TextUtils.equals(code, "rich_text") ||
                TextUtils.equals(code, "long_text")) {

            // getIdentifier looks the icon name up among this package's drawables and returns 0
            // when no drawable has that name.
            int resource = mContext.getResources().getIdentifier(item.getIcon(),
                    "drawable", mContext.getPackageName());
            GlideUtils.loadImage(mContext, resource, icon);
        } else {
            GlideUtils.loadImage(mContext, item.getIcon(), icon);
        }
    }

}
