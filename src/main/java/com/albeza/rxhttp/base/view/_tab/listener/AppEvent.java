package com.albeza.rxhttp.base.view._tab.listener;

/**
 * Posted on AppBus to log out: the main screen clears the user and opens the login screen.
 */
public class AppEvent {
}
