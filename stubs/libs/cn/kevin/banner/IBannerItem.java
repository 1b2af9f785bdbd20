// Stand-in for the banner library's IBannerItem (cn.kevin.banner; not served by Maven Central). It
// lives in stubs/libs. An item gives the banner the address of its picture.
package cn.kevin.banner;

public interface IBannerItem {
    String getImageUrl();
}
