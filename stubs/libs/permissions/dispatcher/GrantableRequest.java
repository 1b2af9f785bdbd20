// Stand-in for PermissionsDispatcher's GrantableRequest (a request that replays the call once the
// permission is granted). It lives in stubs/libs; EvaluationActivityStartEvaluatorPermissionRequest
// implements it.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
