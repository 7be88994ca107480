// Stand-in for Bridge's SavedStateHandler, written for this project: what Bridge calls to write
// and read a target's state.
package com.livefront.bridge;

import android.os.Bundle;

public interface SavedStateHandler {
    void saveInstanceState(Object target, Bundle state);

    void restoreInstanceState(Object target, Bundle state);
}
