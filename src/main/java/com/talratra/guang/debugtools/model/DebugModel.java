/*
 * Groups debug items under one title, with an optional click action and an id from a counter
 * shared by all instances. Instances come only from the two newDebugModel factories. appendItem
 * skips null items and returns the model, so items can be added in a chain.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 调试面板中的一组调试项：标题、条目，以及可选的点击动作。
 */
public class DebugModel {
    /**
     * getAndIncrement hands out 1, 2, 3 and so on in creation order, so no two models in one
     * process share an id, even when created on different threads.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long id = NEXT_ID.getAndIncrement();
    private final Context context;
    private final String title;
    private final Runnable action;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, Runnable action) {
        this.context = context;
        this.title = title;
        this.action = action;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        return new DebugModel(context, title, action);
    }

    /**
     * Skipping nulls keeps the panel from getting a null item to render.
     */
    public DebugModel appendItem(DebugModelItem item) {
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public long getId() {
        return id;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public Runnable getAction() {
        return action;
    }

    /**
     * Returns the list itself, not a copy, so a caller that adds or removes items changes this
     * model.
     */
    public List<DebugModelItem> getItems() {
        return items;
    }
}
