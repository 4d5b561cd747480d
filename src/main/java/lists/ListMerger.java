package lists;

import java.util.ArrayList;
import java.util.List;

/** Holds a list made by joining two others. */
public class ListMerger {

    public final ArrayList<Object> items = new ArrayList<>();

    /** Makes the merger's list first's items followed by second's. */
    public static void merge(ListMerger merger, List<?> first, List<?> second) {
        merger.items.clear();
        merger.items.addAll(first);
        merger.items.addAll(second);
    }
}
