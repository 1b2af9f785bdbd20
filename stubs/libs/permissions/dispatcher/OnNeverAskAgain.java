// Stand-in for PermissionsDispatcher's @OnNeverAskAgain annotation (Maven Central does not serve the
// library). It lives in stubs/libs. The code that acts on it was generated once and is kept in the
// source tree (*PermissionsDispatcher.kt), so no processor reads it.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {
    /** The permissions, e.g. Manifest.permission.CAMERA. */
    String[] value();
}
