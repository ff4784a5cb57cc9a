/*
 * Discounts-dialog listener that closes the dialog it was built with. A clicked item id only
 * dismisses it. A copied code first opens the search result page with that code under "shop" and
 * then dismisses.
 */
package cn.net.vellazo.portal.service;

import cn.net.vellazo.portal.module.post.pop.TaoBaoKeDiscountsDialog;
import cn.net.vellazo.portal.utils.RouterUtils;

class TaoBaoKeDiscountsDialogListener implements TaoBaoKeDiscountsDialog.DiscountsListener {
    TaoBaoKeDiscountsDialogListener(AliShopServiceImpl aliShopService, TaoBaoKeDiscountsDialog discountsDialog) {
        this.dialog = discountsDialog;
    }

    final TaoBaoKeDiscountsDialog dialog;

    @Override
    public void onItemIdClicked(long itemId) {
        dialog.dismiss();
    }

    @Override
    public void onTklCopied(String tkl) {
        RouterUtils.getInstance().gotoNewSearchResultPage(tkl,
                "shop", 0);
        dialog.dismiss();
    }
}
