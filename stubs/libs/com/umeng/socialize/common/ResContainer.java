// Stand-in for UMeng share's ResContainer (resource ids by name). It lives in stubs/libs. Each
// lookup is Resources.getIdentifier(name, type, packageName) in the app's own package, so it
// answers 0 for a name the app does not define.
package com.umeng.socialize.common;

import android.content.Context;

public class ResContainer {
    private final Context context;

    private ResContainer(Context context) {
        this.context = context;
    }

    public static ResContainer get(Context context) {
        return new ResContainer(context);
    }

    public int id(String name) {
        return lookUp(name, "id");
    }

    public int layout(String name) {
        return lookUp(name, "layout");
    }

    public int drawable(String name) {
        return lookUp(name, "drawable");
    }

    private int lookUp(String name, String type) {
        if (name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
