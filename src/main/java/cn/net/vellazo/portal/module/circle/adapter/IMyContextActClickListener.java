/*
 * Callback contract: one click handler that takes the tapped View, plus four checkout callbacks
 * with no arguments.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.view.View;

public interface IMyContextActClickListener {
   void setOnClickListener(View v);
   void setCheckoutListener();
   void setCheckoutFallListener();
   void setCheckoutFalseListener();
   void setCheckoutFallFalseListener();
}
