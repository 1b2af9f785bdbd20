// Stand-in for cn.like.library's Items (the list type the adapter shows). It lives in stubs/libs.
package cn.like.library;

import java.util.ArrayList;

public class Items extends ArrayList<Object> {
    private static final long serialVersionUID = 1L;

    public Items() {
        super();
    }
}
