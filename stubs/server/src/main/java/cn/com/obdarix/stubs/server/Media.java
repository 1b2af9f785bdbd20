// Part of the stand-in for the app's REST server (stubs/server), written from the app's callers.
// Bytes this server hands out besides JSON: uploaded files, small generated images/audio, the
// update APK, simple HTML pages for the app's web links, and the HLS video (master playlist for
// widget/floatvideo, media playlists, AES-128 keys and encrypted .ts segments for support/proxy).
package cn.com.obdarix.stubs.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class Media {
    private Media() {
    }

    /** {content type, bytes} of a file under /apia/files/, or null when there is none. */
    static Object[] file(Store st, String name) {
        Object[] up = st.files.get(name);
        if (up != null) return up;
        try {
            if (name.startsWith("video/") && name.split("/").length == 3) return video(st, name.split("/")[1], name.split("/")[2]);
            if (name.startsWith("res/") && st.find("resources", "id", name.substring(4).replaceAll("\\..*$", "")) != null) {
                return new Object[]{"application/octet-stream", ("Resource file " + name + " served by the stand-in server.").getBytes(StandardCharsets.UTF_8)};
            }
            if (name.endsWith(".png") || name.endsWith(".jpg")) return new Object[]{"image/png", png(name)};
            if (name.endsWith(".wav")) return new Object[]{"audio/wav", wav()};
            if (name.endsWith(".mp4")) return new Object[]{"video/mp4", mp4()};
            if (name.equals(Store.s(Store.obj(st.db, "app"), "apk"))) return new Object[]{"application/vnd.android.package-archive", apk()};
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    /** A small HTML page for the web links the app opens (prepare/design/material details, reports, agreements). */
    static byte[] page(String kind, String query) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + kind + "</title></head><body><h1>" + kind
                + "</h1><p>" + (query == null ? "" : query.replace("<", "&lt;")) + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    static byte[] png(String seed) throws Exception {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(seed.hashCode() & 0xFFFFFF).getRGB();
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Half a second of 8 kHz 8-bit mono silence. */
    static byte[] wav() {
        int n = 4000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int x = 0; x < n; x++) b.put((byte) 0x80);
        return b.array();
    }

    /** An "ftyp" box only: enough bytes to be recognised as MP4, not a playable movie. */
    static byte[] mp4() {
        return java.nio.ByteBuffer.allocate(24).putInt(24).put("ftypisom".getBytes()).putInt(512).put("isommp41".getBytes()).array();
    }

    static byte[] apk() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("README.txt"));
            z.write("Update package served by the stand-in server (stubs/server).".getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }

    // ---------- HLS ----------

    static boolean knownVideo(Store st, String id) {
        return !id.isEmpty() && st.find("resources", "video", id) != null;
    }

    /** The 16-character key of a video (ASCII, so the proxy's {data:{info}} key path keeps it intact). */
    static String key(String id) {
        return Req.md5("video-key:" + id).substring(0, 16);
    }

    /** The master playlist the "playlist" endpoint returns in data.info (plain text, one line per resolution). */
    static String master(Store st, String id) {
        String dir = st.url("video/" + id + "/");
        return "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=640x360\n" + dir + "low.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=1280x720\n" + dir + "medium.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=1600000,RESOLUTION=1920x1080\n" + dir + "high.m3u8\n";
    }

    private static String media(Store st, String id, String keyFile) {
        String dir = st.url("video/" + id + "/");
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
        sb.append("#EXT-X-KEY:METHOD=AES-128,URI=\"").append(dir).append(keyFile).append("\",IV=0x").append("0".repeat(32)).append('\n');
        for (int x = 0; x < 2; x++) sb.append("#EXTINF:10.0,\n").append(dir).append("seg").append(x).append(".ts\n");
        return sb.append("#EXT-X-ENDLIST\n").toString();
    }

    private static Object[] video(Store st, String id, String file) throws Exception {
        if (!knownVideo(st, id)) return null;
        switch (file) {
            case "master.m3u8":
                return new Object[]{"application/vnd.apple.mpegurl", master(st, id).getBytes(StandardCharsets.UTF_8)};
            case "low.m3u8":
            case "medium.m3u8":
            case "high.m3u8": // fetched through the app's proxy: its key is the JSON {data:{info}} form
                return new Object[]{"application/vnd.apple.mpegurl", media(st, id, "key.hxk").getBytes(StandardCharsets.UTF_8)};
            case "play.m3u8": // played directly (resource video_url): raw key bytes
                return new Object[]{"application/vnd.apple.mpegurl", media(st, id, "key.bin").getBytes(StandardCharsets.UTF_8)};
            case "key.hxk":
                JsonObject env = Store.o("errorCode", 0, "errorDesc", "", "data", Store.o("info", key(id)), "timestamp", System.currentTimeMillis());
                return new Object[]{"application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8)};
            case "key.bin":
                return new Object[]{"application/octet-stream", key(id).getBytes(StandardCharsets.US_ASCII)};
            case "seg0.ts":
            case "seg1.ts":
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(id).getBytes(StandardCharsets.US_ASCII), "AES"), new IvParameterSpec(new byte[16]));
                return new Object[]{"video/mp2t", c.doFinal(ts(file.charAt(3) - '0'))};
            default:
                return null;
        }
    }

    /** Eight MPEG-TS null packets (188 bytes each). */
    private static byte[] ts(int seq) {
        byte[] b = new byte[188 * 8];
        java.util.Arrays.fill(b, (byte) 0xFF);
        for (int p = 0; p < 8; p++) {
            b[p * 188] = 0x47;
            b[p * 188 + 1] = 0x1F;
            b[p * 188 + 2] = (byte) 0xFF;
            b[p * 188 + 3] = (byte) (0x10 | ((seq * 8 + p) & 0x0F));
        }
        return b;
    }
}
