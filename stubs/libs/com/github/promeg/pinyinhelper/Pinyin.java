// Stand-in for TinyPinyin's Pinyin (com.github.promeg.pinyinhelper; not served by Maven Central).
// It lives in stubs/libs. Real conversion needs the library's Chinese-to-pinyin dictionary, which
// this stand-in does not have, so it converts nothing: every character, Chinese or not, is kept
// as it is, and the separator is put between two Chinese (Han) characters that follow each other
// (e.g. toPinyin("ab中文c", "-") gives "ab中-文c"). With the separator "" (the app's only call,
// netlib/util/AppEnvironment.kt) the input comes back unchanged.
package com.github.promeg.pinyinhelper;

public final class Pinyin {

    private Pinyin() {
    }

    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        String sep = separator == null ? "" : separator;
        StringBuilder out = new StringBuilder(str.length());
        boolean previousHan = false;
        for (int i = 0; i < str.length(); ) {
            int codePoint = str.codePointAt(i);
            boolean han = Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN;
            if (han && previousHan) {
                out.append(sep);
            }
            out.appendCodePoint(codePoint);
            previousHan = han;
            i += Character.charCount(codePoint);
        }
        return out.toString();
    }
}
