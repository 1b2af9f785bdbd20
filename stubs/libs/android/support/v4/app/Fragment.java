// Stand-in: arouter-compiler (annotation processor) looks this old support-library type up while
// it generates the route tables; it is never used at run time.
package android.support.v4.app;

public class Fragment {
}
