// Stand-in for the banner library's IBannerItem (cn.kevin.banner; not served by Maven Central). It
// lives in stubs/libs. The app implements it under two names for the same member: getImageUrl()
// (prepare/ui/book/PrepareLessonFragment.kt) and the shrunk a() (material/ui/prepare/). Each is a
// default method that calls the other, so an implementation overrides either one; it must
// override at least one, or a call recurses until the stack overflows.
package cn.kevin.banner;

public interface IBannerItem {
    default String getImageUrl() {
        return a();
    }

    default String a() {
        return getImageUrl();
    }
}
