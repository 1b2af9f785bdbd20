// Stand-in for PermissionsDispatcher's PermissionRequest (the request shown with a rationale). It
// lives in stubs/libs; the *PermissionRequest.kt classes implement it.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
