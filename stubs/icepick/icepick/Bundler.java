// Stand-in for Icepick's Bundler, written for this project: custom storage for one @State type.
package icepick;

import android.os.Bundle;

public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
