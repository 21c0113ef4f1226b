package com.albeza.rxhttp.base.view._tab.listener;

/**
 * Posted on AppBus to have a screen reload; type 7 follows a signed agreement.
 */
public class RefurbishEventData {
    private int messageType;

    public int getMessageType() {
        return messageType;
    }

    /**
     * Returns the event, so it can be posted in one expression.
     */
    public RefurbishEventData setMessageType(int messageType) {
        this.messageType = messageType;
        return this;
    }
}
