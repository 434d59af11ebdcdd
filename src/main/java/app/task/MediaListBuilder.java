/*
 * Collects items, and build() copies the current contents into a RegularMediaList.
 */
package app.task;

import java.util.ArrayList;

public class MediaListBuilder extends ArrayList<Object> {
    public RegularMediaList build() {
        return new RegularMediaList(this);
    }
}
