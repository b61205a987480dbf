package app.ui;

import java.util.concurrent.atomic.AtomicLong;

/** Source of layout node ids. */
public final class NodeIds {
    public static final AtomicLong counter = new AtomicLong();
}
