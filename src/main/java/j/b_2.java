package j;

import androidx.collection.ArrayMap;

/** One origin's request headers. */
public final class b_2 extends ArrayMap {
}
