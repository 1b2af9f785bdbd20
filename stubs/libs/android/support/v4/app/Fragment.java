// Stand-in: ARouter (built before androidx) checks for this old support-library type when it hands
// out a routed fragment; the app's fragments are androidx ones, so this type only has to exist.
package android.support.v4.app;

public class Fragment {
    /**
     * The bundle is dropped here, unlike the support library's Fragment, which keeps it and
     * returns it from getArguments.
     */
    public void setArguments(android.os.Bundle args) {
    }
}
