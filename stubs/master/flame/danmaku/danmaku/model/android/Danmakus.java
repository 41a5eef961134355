// Stand-in for DanmakuFlameMaster (not served): IDanmakus kept as a list sorted by start time.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> mItems = new ArrayList<>();

    @Override
    public boolean addItem(BaseDanmaku item) {
        int i = mItems.size();
        while (i > 0 && mItems.get(i - 1).getTime() > item.getTime()) {
            i--;
        }
        mItems.add(i, item);
        // Always returns true, even for an item already in the list; the library's default
        // time-sorted set returns false for an item it already holds.
        return true;
    }

    @Override
    public void clear() {
        mItems.clear();
    }

    @Override
    public int size() {
        return mItems.size();
    }

    @Override
    public Collection<BaseDanmaku> getCollection() {
        return mItems;
    }
}
