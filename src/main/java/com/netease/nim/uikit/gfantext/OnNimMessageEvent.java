/*
 * Event carrying the tapped poke link text, posted through EventBus by CustomLinkMovementMethod.
 */
package com.netease.nim.uikit.gfantext;

public class OnNimMessageEvent {
    public String message;

    public OnNimMessageEvent(String message) {
        this.message = message;
    }

}
