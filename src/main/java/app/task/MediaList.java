/*
 * An ArrayList filled with a copy of the given collection when it is built. copyOf does the same
 * thing.
 */
package app.task;

import java.util.ArrayList;
import java.util.Collection;

public class MediaList extends ArrayList<Object> {
    public MediaList(Collection<?> items) {
        super(items);
    }

    public static MediaList copyOf(Collection<?> items) {
        return new MediaList(items);
    }
}
