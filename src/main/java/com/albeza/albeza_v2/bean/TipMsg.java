/*
 * Serializable pair of strings, a button label and a context text, both null until their setters
 * are called.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class TipMsg implements Serializable{
    private String buttonText;
    private String context;

    public String getButtonText() {
        return buttonText;
    }

    public String getContext() {
        return context;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
