/*
 * Runs the shop search screen. It shows saved search history as tags, and once the presenter calls
 * showShopSearchResult it also shows a tip banner and a list of hot tags. Every way of submitting
 * a keyword goes through submitSearch: history tags, hot tags without a link, the search button
 * and the keyboard's search action. The header link from the latest result is kept in two fields
 * that the banner and button click listeners read later. A Handler opens the soft keyboard 150 ms
 * after setup, and onDestroy drops that pending task.
 */
package cn.net.vellazo.portal.module.newsearch.activity.kt

import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.net.vellazo.portal.R
import cn.net.vellazo.portal.base.BaseResponse
import cn.net.vellazo.portal.base.GfanBaseActivity
import cn.net.vellazo.portal.bean.ShopSearchBean
import cn.net.vellazo.portal.bean.ShopSearchResultBean
import cn.net.vellazo.portal.search.SearchHistoryStore
import cn.net.vellazo.portal.home.adapter.KeywordTagAdapter
import cn.net.vellazo.portal.home.adapter.ShopTagAdapter
import cn.net.vellazo.portal.shopsearch.ShopSearchPresenter
import cn.net.vellazo.portal.shopsearch.ShopSearchView
import cn.net.vellazo.portal.utils.RouterUtils
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2

import com.alibaba.android.arouter.facade.annotation.Route

import com.gyf.barlibrary.ImmersionBar

import sj.keyboard.utils.EmoticonsKeyboardUtils

@Route(path = "/app/shop_search")
class ShopSearchActivity : GfanBaseActivity<ShopSearchView, ShopSearchPresenter>(), ShopSearchView {
    /**
     * This handler is used only for the delayed keyboard opening, so onDestroy can cancel it by
     * clearing all of its callbacks.
     */
    private var handler = Handler()
    /**
     * This field and tipJumpUrl stay empty until showShopSearchResult runs, so a click before that
     * passes "" to intentPage.
     */
    var buttonJumpUrl: String = ""
    var tipJumpUrl: String = ""

    /**
     * An empty keyword does nothing. Otherwise the steps run in a fixed order: open the result
     * page with type "shop", save the keyword to history, then close this screen. A keyword of
     * only spaces has nonzero length, so it still goes through.
     */
    private fun submitSearch(keyword: String) {
        if (!TextUtils.isEmpty(keyword)) {
            RouterUtils.getInstance().gotoNewSearchResultPage(keyword, "shop", 0)
            SearchHistoryStore.saveCommoditySearchRecord(keyword)
            finish()
        }
    }

    // GfanBaseActivity's implementations win over the view interface's defaults, as in Java.
    override fun onError(msg: String?, isToast: Boolean) = super<GfanBaseActivity>.onError(msg, isToast)

    /**
     * This delegates to the base activity in the same way as onError above.
     */
    override fun onRefreshFail(filterResponse: BaseResponse<*>?) = super<GfanBaseActivity>.onRefreshFail(filterResponse)

    override fun getLayoutId(): Int {
        return R.layout.activity_search_shop
    }

    override fun initPresenter(): ShopSearchPresenter {
        return ShopSearchPresenter(this)
    }

    override fun initViews() {
        super.initViews()
        val statusBar = ImmersionBar.with(mContext)
        statusBar.statusBarDarkFont(true)
        statusBar.init()
        enableSliding = true
        initTopMenu(findViewById<ConstraintLayout>(R.id.root_layout))
        findViewById<ImageButton>(R.id.mBackIb).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        val searchHistoryRecords = SearchHistoryStore.getCommoditySearchHistory()
        // The expression is true when the list is null (null != false) or empty, so the history
        // section is hidden in both cases.
        if (searchHistoryRecords?.isEmpty() != false) {
            findViewById<LinearLayout>(R.id.mSearchHistoryLL).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.mSearchHistoryLL).visibility = View.VISIBLE
        }
        findViewById<TagFlowLayout>(R.id.mSearchHistoryTagList).adapter = KeywordTagAdapter(searchHistoryRecords)
        // The hot tags, the tips section and the tip image stay hidden until showShopSearchResult
        // makes them visible.
        findViewById<LinearLayout>(R.id.mSearchHotLL).visibility = View.GONE
        findViewById<LinearLayout>(R.id.mSearchTipsLL).visibility = View.GONE
        findViewById<ImageView>(R.id.mSearchTipIv).visibility = View.GONE
        mPresenter.disposeAll()

        findViewById<android.widget.ImageView>(R.id.mSearchTipIv).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    RouterUtils.getInstance().intentPage(tipJumpUrl)
                }
            })
        findViewById<TextView>(R.id.mSearchTipsBtnTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RouterUtils.getInstance().intentPage(buttonJumpUrl)
            }
        })

        findViewById<TagFlowLayout>(R.id.mSearchHistoryTagList).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // The position indexes the same list that was given to KeywordTagAdapter. The
                // listener captured that list during initViews.
                submitSearch(searchHistoryRecords[position])
                return false
            }
        })
        findViewById<TagFlowLayout>(R.id.mSearchHotTagList).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                val hotAdapter = findViewById<TagFlowLayout>(R.id.mSearchHotTagList).getAdapter()
                // The cast holds because showShopSearchResult fills this list with a
                // ShopTagAdapter built from result.hot.
                val shopSearchBean: ShopSearchBean = hotAdapter.getDatas()[position] as ShopSearchBean
                // A tag with a non-empty jumpUrl opens that page directly and skips history.
                // Otherwise its title is searched like typed text.
                if (!TextUtils.isEmpty(shopSearchBean.jumpUrl)) {
                    RouterUtils.getInstance().intentPage(shopSearchBean.jumpUrl)
                } else {
                    submitSearch(shopSearchBean.title)
                }
                return false
            }
        })
        findViewById<ImageView>(R.id.mSearchHistoryDeleteIv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SearchHistoryStore.clearCommoditySearchHistory()
                // Only the stored history and the section's visibility change here. The tag
                // adapter still holds the old list.
                findViewById<LinearLayout>(R.id.mSearchHistoryLL).visibility = View.GONE
            }
        })
        findViewById<TextView>(R.id.mSearchTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val text = findViewById<EditText>(R.id.mSearchContentEt).text.toString()
                submitSearch(text)
            }
        })
        findViewById<EditText>(R.id.mSearchContentEt).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // The event can be null for IME actions. Only IME_ACTION_SEARCH submits, and other
            // actions pass through untouched.
            override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false leaves the default editor
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //搜索键
                    val text = findViewById<EditText>(R.id.mSearchContentEt).text.toString()
                    submitSearch(text)
                }
                return false
            }
        })
        // The keyboard opens 150 ms after setup. Posting through the handler lets onDestroy cancel
        // the task if the screen closes first.
        handler.postDelayed(object : Runnable {
            override fun run() {
                EmoticonsKeyboardUtils.openSoftKeyboard(this@ShopSearchActivity.findViewById<EditText>(R.id.mSearchContentEt))
            }
        }, 150)
    }

    /**
     * The header may be null, so each field is read with ?. and absent values become null text or
     * a hidden image. The icon is always passed to the loader and then shown only if non-empty,
     * while the cover is loaded only when non-empty. For example, with icon "" and a non-empty
     * cover, the icon is GONE and the tip image is VISIBLE.
     */
    override fun showShopSearchResult(result: ShopSearchResultBean) {
        GlideImageLoader2.loadPlaceholderImage(
            this,
            result.getHeader()?.icon,
            findViewById<android.widget.ImageView?>(R.id.mSearchTipIconIv)
        )
        if (!TextUtils.isEmpty(result.getHeader()?.icon)) {
            findViewById<ImageView>(R.id.mSearchTipIconIv).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.mSearchTipIconIv).visibility = View.GONE
        }
        if (!TextUtils.isEmpty(result.getHeader()?.cover)) {
            findViewById<ImageView>(R.id.mSearchTipIv).visibility = View.VISIBLE
            GlideImageLoader2.loadPlaceholderImage(
                this,
                result.getHeader()?.cover,
                findViewById<android.widget.ImageView>(R.id.mSearchTipIv)
            )
        } else {
            findViewById<ImageView>(R.id.mSearchTipIv).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.mSearchTipsLL).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mSearchTipTv).text = result.getHeader()?.title
        findViewById<TextView>(R.id.mSearchTipsBtnTv).text = result.getHeader()?.btnTitle
        findViewById<LinearLayout>(R.id.mSearchHotLL).visibility = View.VISIBLE
        findViewById<TagFlowLayout>(R.id.mSearchHotTagList).visibility = View.VISIBLE
        // This replaces the hot tag adapter, and the hot tag click listener reads its data from
        // this adapter.
        findViewById<TagFlowLayout>(R.id.mSearchHotTagList).setAdapter(ShopTagAdapter(result.hot))
        // A null header or link becomes "". Both fields take the header's jumpUrl.
        tipJumpUrl = result.getHeader()?.jumpUrl ?: ""
        buttonJumpUrl = result.getHeader()?.jumpUrl ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the pending keyboard task so it does not run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
