// Stand-in for androidx.viewbinding (not served by the reachable registries): the type that
// databinding/*.java implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
