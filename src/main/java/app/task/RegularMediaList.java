/*
 * MediaList subtype that MediaListBuilder.build produces, holding a copy of the given items.
 */
package app.task;

import java.util.Collection;

public class RegularMediaList extends MediaList {
    public RegularMediaList(Collection<?> items) {
        super(items);
    }
}
