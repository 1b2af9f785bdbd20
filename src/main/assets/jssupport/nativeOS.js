// Tells the page it runs inside the app; the page calls the app through window.nativeFun.
window.nativeOS = "android";
