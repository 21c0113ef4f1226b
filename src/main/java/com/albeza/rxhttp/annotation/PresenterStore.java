/*
 * Holds presenters in a HashMap under keys built from a fixed prefix, a colon and the caller's
 * key. It calls onDestroyed on a presenter when it is replaced or when destroyAll clears the map.
 */
package com.albeza.rxhttp.annotation;

import java.util.HashMap;

public class PresenterStore<P extends BasePresenter> {

    /**
     * getPresenters returns this map itself, so PresenterDispatcher iterates the live contents.
     */
    private HashMap<String, P> presenters = new HashMap<String, P>();

    private static final String KEY_PREFIX = "PresenterStore.DefaultKey";

    public PresenterStore() {
    }

    public final void destroyAll() {
        for (P presenter : presenters.values()) {
            presenter.onDestroyed();
        }
        presenters.clear();
    }

    public final P get(String key) {
        return presenters.get(KEY_PREFIX + ":" + key);
    }

    public HashMap<String, P> getPresenters() {
        return presenters;
    }

    public int size() {
        return presenters.size();
    }

    public final void put(String key, P presenter) {
        // Example: put("main", p) stores p under "PresenterStore.DefaultKey:main", and a later
        // put("main", q) calls onDestroyed on p, even if q is p itself.
        P oldPresenter = presenters.put(KEY_PREFIX + ":" + key, presenter);
        if (oldPresenter != null) {
            oldPresenter.onDestroyed();
        }
    }


}
