package com.albeza.rxhttp.base.view._tab.listener;

/**
 * Posted on AppBus to have the main screen reload the public data; type 2 asks for it.
 */
public class PubDataEvent {
    private int messType;

    public PubDataEvent(int messType) {
        this.messType = messType;
    }

    public int getMessType() {
        return messType;
    }
}
