// Stand-in for DanmakuFlameMaster (not served): a collection of items ordered by start time.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    void clear();

    int size();

    Collection<BaseDanmaku> getCollection();
}
