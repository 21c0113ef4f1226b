package com.albeza.rxhttp.annotation;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes the presenters a view asks for: one of each class named in its @RequiresPresenter, in the
 * order named, kept in a PresenterStore under the class name. Fields marked @BindPresenter get the
 * presenter of their type.
 */
public class PresenterManager {

    private final PresenterStore<BasePresenter> presenterStore = new PresenterStore<>();

    /**
     * The store keeps no order, so index lookups go through this list.
     */
    private final List<BasePresenter> presenters = new ArrayList<>();

    private PresenterManager() {
    }

    /**
     * @param host the activity or fragment carrying @RequiresPresenter and @BindPresenter
     */
    public static PresenterManager create(Object host) {
        PresenterManager manager = new PresenterManager();
        RequiresPresenter requires = host.getClass().getAnnotation(RequiresPresenter.class);
        if (requires != null) {
            for (Class<?> presenterClass : requires.presenter()) {
                manager.add(presenterClass);
            }
        }
        manager.bindFields(host);
        return manager;
    }

    private BasePresenter add(Class<?> presenterClass) {
        BasePresenter presenter = find(presenterClass);
        if (presenter != null) {
            return presenter;
        }
        try {
            Constructor<?> constructor = presenterClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            presenter = (BasePresenter) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create presenter " + presenterClass.getName(), e);
        }
        presenters.add(presenter);
        presenterStore.put(presenterClass.getName(), presenter);
        return presenter;
    }

    private BasePresenter find(Class<?> presenterClass) {
        for (BasePresenter presenter : presenters) {
            if (presenter.getClass() == presenterClass) {
                return presenter;
            }
        }
        return null;
    }

    /**
     * A @BindPresenter field whose type is not named in @RequiresPresenter gets a presenter of its
     * own type all the same.
     */
    private void bindFields(Object host) {
        for (Class<?> c = host.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotation(BindPresenter.class) == null
                        || !BasePresenter.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                BasePresenter presenter = add(field.getType());
                try {
                    field.setAccessible(true);
                    field.set(host, presenter);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot bind presenter field " + field.getName(), e);
                }
            }
        }
    }

    /**
     * @return the presenter at this position of @RequiresPresenter, or null if there is none
     */
    @SuppressWarnings("unchecked")
    public <P extends BasePresenter> P getPresenter(int index) {
        if (index < 0 || index >= presenters.size()) {
            return null;
        }
        return (P) presenters.get(index);
    }

    public PresenterStore<BasePresenter> getPresenterStore() {
        return presenterStore;
    }
}
