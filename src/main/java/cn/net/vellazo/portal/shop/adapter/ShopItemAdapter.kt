/*
 * Binds one ShopBean into a row laid out from item_shop. It loads the picture with rounded left
 * corners, fills the member, original and diamond texts, strikes through the original price, and
 * sets the row width. It then places the title after an icon picked from user_type. Tapping the
 * row hands the bean's h5JumpUrl to RouterUtils. Each bind attaches a fresh listener holding the
 * current bean, so a recycled row opens the item it now shows.
 */
package cn.net.vellazo.portal.shop.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.net.vellazo.portal.GfanApplication
import cn.net.vellazo.portal.R
import cn.net.vellazo.portal.bean.ShopBean
import cn.net.vellazo.portal.module.shop.activity.TaobaoJumpUtils
import cn.net.vellazo.portal.utils.RouterUtils
import cn.net.vellazo.portal.utils.TextViewUtils
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2
import cn.net.vellazo.portal.widget.glide.RoundedCornersTransform
import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder

class ShopItemAdapter : AbsBaseViewItem<ShopBean, BaseViewHolder>() {
    override fun onBindViewHolder(holder: BaseViewHolder, data: ShopBean, position: Int) {
        val ivDetail: ImageView = holder.getView(R.id.ivDetail)!!
        GlideImageLoader2.loadCornerImage(
                context,
                ivDetail,
                data.pict_url,
                RoundedCornersTransform.CornerType.LEFT
        )
        val tvOriginalPrice: TextView = holder.getView(R.id.tvOriginalPrice)!!
        holder.setText(R.id.tvVipPrice, "¥" + data.arrivalPrice)
                .setText(R.id.tvOriginalPrice, "¥" + data.zk_final_price)
                .setText(R.id.tvDiamond, "返钻" + data.goldenDiamond)
        // TextUtils.isEmpty is true for null or an empty string, so the diamond label is hidden in
        // both cases even though its text was already set.
        holder.setVisibility(R.id.tvDiamond, if (TextUtils.isEmpty(data.goldenDiamond)) View.GONE else View.VISIBLE)
        // OR-ing adds the strike-through flag and keeps the others. Repeating it on a recycled
        // view changes nothing.
        tvOriginalPrice.paint.flags = tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // Item takes 70% of the screen width
        val itemLayoutParams = holder.itemView.layoutParams
        // With a screenWidth of 1080 this gives 756 pixels. toInt() drops any fraction.
        itemLayoutParams.width = (GfanApplication.screenWidth * 0.7).toInt()
        // Assigning the params back makes the view lay itself out again at the new width.
        holder.itemView.layoutParams = itemLayoutParams
        var tvIntroduction = holder.getView<TextView>(R.id.tvIntroduction)
        TextViewUtils.setTextImageLeft(context, tvIntroduction, TaobaoJumpUtils.getIconRes(data.user_type.toInt()), data.title)
        holder.itemView.setOnClickListener(JumpClickListener(data))
    }

    override fun getViewHolderLayoutId(): Int {
        return R.layout.item_shop
    }

    private class JumpClickListener(val bean: ShopBean) : View.OnClickListener {

        override fun onClick(v: View?) {
            RouterUtils.getInstance().intentPage(bean.h5JumpUrl)
        }
    }

}
