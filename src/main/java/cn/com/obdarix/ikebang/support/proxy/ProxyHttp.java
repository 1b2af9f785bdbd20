/*
 * Runs an HTTP server on the loopback address that lets a player fetch HLS playlists, keys and
 * local segments through it. getProxyUrl wraps a real URL into an originHost query parameter.
 * serve unpacks that URL and picks a strategy by its scheme. The strategy fetches the content,
 * either remotely through OkHttp3 or from files under the app cache dir, decodes it through
 * ProxyManager, and rewrites the URLs inside it so they point back at this server. Every request
 * re-arms a main-looper timer that stops the server after 30 idle minutes.
 */
package cn.com.obdarix.ikebang.support.proxy;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import cn.com.obdarix.ikebang.support.proxy.log.LoggerWriter;
import cn.com.obdarix.ikebang.support.proxy.log.VideoReport;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fi.iki.elonen.NanoHTTPD;
import org.json.JSONException;
import org.json.JSONObject;

public class ProxyHttp extends NanoHTTPD {
    private static final String LOG_TAG = "ProxyHttp";

    /**
     * Both entry points take the URL already decoded from originHost; serve chooses between them
     * from substrings of that URL.
     */
    interface ProcessStrategy {
        Response serveKey(String url);

        Response serveM3u8(String url);
    }

    /**
     * 空闲30分钟后触发超时处理
     */
    private static final long IDLE_TIMEOUT = 1 * 30 * 60 * 1000 + 0; // 30 min
    /**
     * The handler is bound to the main looper, so handleIdleTimeout runs on the main thread; the
     * same task instance is cancelled and re-posted on every request.
     */
    private Handler handler;
    private Runnable idleTimeoutTask;

    /**
     * The local strategy is typed concretely because serve also calls serveTsSegment, which the
     * interface lacks.
     */
    private ProcessStrategy m3u8Strategy = new NewM3U8ProcessStratery();
    private LocalProcessStrategy localStrategy = new LocalProcessStrategy();

    public ProxyHttp(Context appcontext) {
        // Port 0 lets the system pick a free port, so getPort and every proxy URL built from it
        // depend on the value NanoHTTPD reports once the server is listening.
        super("127.0.0.1", 0);

        this.context = appcontext;
        this.handler = new Handler(Looper.getMainLooper());
        this.idleTimeoutTask = new Runnable() {
            @Override
            public void run() {
                handleIdleTimeout();
            }
        };
    }

    private static String decodeBase64(String str) {
        return new String(Base64.decode(str.getBytes(), Base64.DEFAULT));
    }

    private static String encodeBase64(String str) {
        // Base64.DEFAULT wraps its output with line breaks; these are removed because a newline
        // inside the originHost query value would break the URL.
        return Base64.encodeToString(str.getBytes(), Base64.DEFAULT).replaceAll("\r|\n", "");
    }

    /**
     * Packs each pair of bytes into one 16-bit char, with the first byte high, then Base64-encodes
     * the result. For example, "abc" gives bytes 0x61 0x62 0x63, which become the chars 0x6162 and
     * 0x6300. An odd length is padded with a zero low byte. decodeOrigin reverses this.
     */
    private static String encodeOrigin(String origin) {
        StringBuffer result = new StringBuffer();
        byte[] data = origin.getBytes();
        char highChar, lowChar;
        int i = 0;
        while (i < data.length) {
            highChar = (char) data[i];
            lowChar = i + 1 < data.length ? (char) data[i + 1] : '\0';
            result.append((char) ((char) (highChar << 8) + lowChar));
            i += 2;
        }

        return encodeBase64(result.toString());
    }

    /**
     * Splits each char back into its high and low byte. A zero low byte is taken as padding and
     * dropped, so 0x6162 0x6300 yields "ab" then "c", that is "abc".
     */
    private static String decodeOrigin(String str) {
        String origin = decodeBase64(str);
        char[] data = origin.toCharArray();
        StringBuffer stringBuffer = new StringBuffer();
        char tmp;
        for (char c : data) {
            tmp = (char) (byte) c;
            stringBuffer.append((char) (c >>> 8));
            if (tmp != '\0') {
                stringBuffer.append((char) (byte) tmp);
            }
        }

        return stringBuffer.toString();
    }

    // 原样返回地址
    private static String passThrough(String url) {
        return url;
    }

    private Context context;

    private String getProxyBaseUrl() {
        return new StringBuffer(getLocalHost())
                .append(":")
                .append(getPort())
                .toString();
    }

    /**
     * Stopping the listener means any proxy URL handed out earlier gets no answer afterwards.
     */
    private void handleIdleTimeout() {
        stop();
    }

    public String getLocalHost() {
        return "http://127.0.0.1";
    }

    public int getPort() {
        return getListeningPort();
    }

    @Override
    public Response serve(IHTTPSession session) {
        // 我们先停止计时线程，然后再重新开启
        handler.removeCallbacks(idleTimeoutTask);
        // Removing the pending task before posting again keeps exactly one countdown alive, so the
        // 30 minutes are measured from the latest request.
        handler.postDelayed(idleTimeoutTask, IDLE_TIMEOUT);
        Response response = null;
        Map<String, String> headers = session.getHeaders();
        // Requests are served only when NanoHTTPD's remote-addr or http-client-ip pseudo-header is
        // the loopback address; any other client gets the plain "forbidden" body.
        if (headers != null && (headers.get("remote-addr").equals("127.0.0.1") || headers.get("http-client-ip").equals("127.0.0.1"))) {
            Map<String, String> params = session.getParms();
            String url = params.get("originHost");
            if (!TextUtils.isEmpty(url)) {
                url = decodeOrigin(url);
                LoggerWriter.logMessage(LOG_TAG, "proxy get request:" + url);
                ProcessStrategy strategy = null;
                // http and https both match "http". file URLs are accepted only inside the cache
                // dir. Any other scheme leaves strategy null, and the request falls through to the
                // default handling below.
                if (url.startsWith("http") || url.startsWith("ftp")) {
                    strategy = m3u8Strategy;
                } else if (url.startsWith("file") && isInCacheDir(url)) {
                    strategy = localStrategy;
                }
                if (strategy != null) {
                    // indexOf > 0 matches "m3u8" anywhere after the first character, so
                    // query-style URLs such as ".../play?fmt=m3u8" also count. The playlist test
                    // is checked before the key test, so a URL containing both is served as a
                    // playlist. .ts files are handled only for local files, because remote
                    // playlists keep their segment URLs pointing upstream.
                    if (url.toLowerCase().endsWith(".m3u8") || url.toLowerCase().indexOf("m3u8") > 0) {
                        response = strategy.serveM3u8(url);
                    } else if (url.toLowerCase().endsWith(".hxk") || url.toLowerCase().indexOf("hxk") > 0) {
                        response = strategy.serveKey(url);
                    } else if (url.toLowerCase().endsWith(".ts") && strategy == localStrategy) {
                        response = localStrategy.serveTsSegment(session.getHeaders(), url);
                    }
                }
            }

            if (response == null) {
                // Reached when no strategy fits or a strategy returned null, for example when the
                // remote key request produced no response.
                response = super.serve(session);
            }
        } else {
            response = newFixedLengthResponse("forbidden");
        }

        return response;
    }

    // 本地文件只从应用缓存目录提供
    private boolean isInCacheDir(String url) {
        try {
            // The canonical path resolves ".." and links before the prefix check. Appending the
            // separator stops a sibling such as ".../cache2/x" from matching ".../cache".
            return new File(Uri.parse(url).getPath()).getCanonicalPath().startsWith(context.getCacheDir().getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Serves remote content: it fetches with OkHttp3, decodes the JSON-wrapped payloads and routes
     * the key URL back through the proxy.
     */
    private class NewM3U8ProcessStratery implements ProcessStrategy {
        @Override
        public Response serveKey(String url) {
            LoggerWriter.logMessage(LOG_TAG, "request key" + url);
            passThrough(url);
            Response response = null;
            // When request returns null, response stays null and serveKey returns null, so serve
            // falls back to NanoHTTPD's default response.
            okhttp3.Response resp = OkHttp3.INSTANCE.request(url);
            if (resp != null) {
                try {
                    byte[] bytes = readDecodedBytes(resp.body().byteStream());

                    // The upstream status is mapped through statusFromCode and the upstream
                    // content type is kept; only the body is replaced by the decoded key bytes.
                    response = newFixedLengthResponse(statusFromCode(resp.code()), resp.body().contentType().toString(), new ByteArrayInputStream(bytes), bytes.length);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    LoggerWriter.logException(LOG_TAG, e);
                    response = newFixedLengthResponse(e.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                    LoggerWriter.logException(LOG_TAG, e);
                    response = newFixedLengthResponse(e.getMessage());
                } finally {
                    if (response != null) {
                        try {
                            response.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return response;
        }

        /**
         * Reads the body line by line and re-joins the lines with '\n'. If the body is a JSON
         * object with a "data" object, the ASCII bytes of data.info are decoded by
         * ProxyManager.decoder and returned. Otherwise, including when the body is not JSON
         * (JSONException is logged), the text bytes themselves are returned.
         */
        private byte[] readDecodedBytes(InputStream in) throws IOException {
            // 先逐行将key读取出来
            StringBuffer str = new StringBuffer();
            BufferedInputStream ins = new BufferedInputStream(in);
            BufferedReader reader = new BufferedReader(new InputStreamReader(ins));
            String line;
            while ((line = reader.readLine()) != null) {
                str.append(line);
                str.append('\n');
            }
            byte[] result = str.toString().getBytes();

            try {
                JSONObject obj = new JSONObject(str.toString());
                JSONObject data = obj.optJSONObject("data");
                if (data != null) {
                    byte[] keyBytes = data.optString("info").getBytes("US-ASCII");
                    keyBytes = ProxyManager.decoder.processBytes(keyBytes, context);
                    result = keyBytes;
                }
            } catch (JSONException e) {
                LoggerWriter.logException(LOG_TAG, e);
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public Response serveM3u8(String url) {
            LoggerWriter.logMessage(LOG_TAG, "request m3u8" + url);
            // Event zero is reported for every playlist request, event two when there is no
            // successful upstream response, and event one when the first segment probe fails.
            VideoReport.reportEventZero(url);
            Response response = null;
            okhttp3.Response resp = OkHttp3.INSTANCE.request(url);
            if (resp == null || !resp.isSuccessful()) {
                // 发生数据未加载的上报
                VideoReport.reportEventTwo(url);
            }

            if (resp != null) {
                try {
                    String m3u8 = readDecodedText(resp.body().byteStream());
                    // The URL the player will ask for as the key is rewritten before the segment
                    // probe, so the probe below searches the rewritten text.
                    String newM3u8 = rewriteTsUrls(m3u8);
                    // Matches the first absolute http, https or ftp URL (host name or dotted IPv4,
                    // optional port and path) ending in ".ts". Relative segment names do not
                    // match, so such a playlist is never probed.
                    Pattern tsUrlP = Pattern.compile("(((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*)(/[a-zA-Z0-9\\&%_\\./-~-]*)?\\.ts");
                    Matcher tsUrlM = tsUrlP.matcher(newM3u8);

                    //取m3u8里的第一个ts，以此检测其是否可访问
                    if (tsUrlM.find()) {
                        String tsurl = tsUrlM.group(0);
                        URL tsUrlObj = new URL(tsurl);
                        HttpURLConnection conntest = (HttpURLConnection) tsUrlObj.openConnection();
                        conntest.setConnectTimeout(5 * 1000);
                        conntest.connect();
                        int tsStatus = conntest.getResponseCode();
                        if (tsStatus >= 200 && tsStatus < 300) {
                            // The rewritten playlist goes out with the upstream status and content
                            // type, and only after the probe returned 2xx.
                            response = newFixedLengthResponse(statusFromCode(resp.code()), resp.body().contentType().toString(), newM3u8);
                        } else {
                            // 数据无法正常使用的上报
                            VideoReport.reportEventOne(url);
                        }
                        conntest.disconnect();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    LoggerWriter.logException(LOG_TAG, e);
                } catch (IOException e) {
                    e.printStackTrace();
                    LoggerWriter.logException(LOG_TAG, e);
                } finally {
                    if (response != null) {
                        try {
                            response.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (response == null) {
                response = newFixedLengthResponse("m3u8 is not usable");
            }
            return response;
        }

        /**
         * Works like readDecodedBytes, but decodes data.info as text through
         * ProxyManager.decodeString. A body that is not JSON is returned as the plain text read.
         */
        private String readDecodedText(InputStream in) throws IOException {
            // 先逐行读取内容
            StringBuffer str = new StringBuffer();
            BufferedInputStream ins = new BufferedInputStream(in);
            BufferedReader reader = new BufferedReader(new InputStreamReader(ins));
            String line;
            while ((line = reader.readLine()) != null) {
                str.append(line);
                str.append('\n');
            }
            String m3u8 = str.toString();

            try {
                JSONObject object = new JSONObject(m3u8);
                JSONObject data = object.optJSONObject("data");
                if (data != null) {
                    m3u8 = ProxyManager.decodeString(data.optString("info"));
                }
            } catch (JSONException e) {
                LoggerWriter.logException(LOG_TAG, e);
                e.printStackTrace();
            }

            return m3u8;
        }

        // 将key地址替换为代理地址
        private String rewriteTsUrls(String m3u8) {
            // Finds the first absolute URL containing "hxk" and ending just before a double quote,
            // such as the URI="..." value of an EXT-X-KEY line. The lookahead leaves the quote out
            // of the match. String.replace then swaps every copy of that URL for a proxy URL, so
            // only key requests return to this server.
            Matcher matcher = Pattern.compile("(((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*)(/[a-zA-Z0-9\\&%_\\./-~-]*)?hxk(.*?)(?=\")")
                    .matcher(m3u8);
            if (matcher.find()) {
                String keyUrl = matcher.group(0);
                m3u8 = m3u8.replace(keyUrl, new StringBuffer(getProxyBaseUrl())
                        .append("?")
                        .append("originHost")
                        .append("=")
                        .append(encodeOrigin(keyUrl))
                        .toString());
            }
            return m3u8;
        }
    }

    /**
     * Serves files from the cache dir. Playlists are rewritten so their key and segment paths come
     * back through the proxy as file URLs, and the key bytes are decrypted before they are sent.
     */
    private class LocalProcessStrategy implements ProcessStrategy {
        private byte[] decryptBytes(byte[] buffer) {
            return ProxyManager.decoder.processBytes(buffer, context);
        }

        /**
         * Loads the whole file into memory in 1 KB reads; a file that is missing or unreadable
         * throws IOException to the caller.
         */
        private byte[] readFileBytes(String fileName) throws IOException {
            ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
            FileInputStream fin = new FileInputStream(fileName);
            byte[] buff = new byte[1024];
            int rc = 0;
            while ((rc = fin.read(buff)) > -1) {
                swapStream.write(buff, 0, rc);
            }

            byte[] bytes = swapStream.toByteArray();
            try {
                fin.close();
                swapStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return bytes;
        }

        @Override
        public Response serveKey(String url) {
            LoggerWriter.logMessage(LOG_TAG, "request key" + url);
            Response response;
            try {
                // The key file is decrypted with ProxyManager.decoder and sent with status 200 as
                // octet-stream; an IOException turns into a plain-text body holding the exception
                // message.
                byte[] keybytes = readFileBytes(Uri.parse(url).getPath());
                keybytes = decryptBytes(keybytes);
                response = newFixedLengthResponse(Response.Status.OK, "application/octet-stream", new ByteArrayInputStream(keybytes), keybytes.length);
            } catch (IOException e) {
                response = newFixedLengthResponse(e.getMessage());
                LoggerWriter.logException(LOG_TAG, e);
            }

            return response;
        }

        @Override
        public Response serveM3u8(String url) {
            LoggerWriter.logMessage(LOG_TAG, "request m3u8" + url);
            Response response;
            try {
                String m3u8Path = Uri.parse(url).getPath();
                // Keys are rewritten before segments, so the segment pass only sees lines that
                // still end in ".ts".
                String m3u8 = new String(readFileBytes(m3u8Path));
                //替换key
                m3u8 = rewriteKeyUrls(m3u8, url);
                //替换ts
                m3u8 = rewriteSegmentUrls(m3u8, url);

                response = newFixedLengthResponse(Response.Status.OK, "application/vnd.apple.mpegurl", m3u8);
            } catch (IOException e) {
                e.printStackTrace();
                LoggerWriter.logException(LOG_TAG, e);
                response = newFixedLengthResponse(e.getMessage());
            }

            return response;
        }

        private String rewriteSegmentUrls(String m3u8, String url) {
            String root = url.substring(0, url.lastIndexOf("/") + 1);

            // MULTILINE makes ^ and $ match at each line, so only whole lines with no whitespace
            // that end in ".ts" count, such as "seg0.ts". Each match is prefixed with root,
            // encoded, and swapped in through String.replace, which replaces every occurrence.
            Pattern pattern = Pattern.compile("^\\S+\\.ts$", Pattern.MULTILINE);
            Matcher matcher = pattern.matcher(m3u8);

            String segment;
            List<String> segments = new ArrayList<>();
            while (matcher.find()) {
                segment = matcher.group();
                segments.add(segment);
            }

            StringBuffer newSegment;
            for (String item : segments) {
                newSegment = new StringBuffer(getProxyBaseUrl())
                        .append("?")
                        .append("originHost")
                        .append("=")
                        .append(encodeOrigin(root + item));
                m3u8 = m3u8.replace(item, newSegment.toString());
            }

            return m3u8;
        }

        /**
         * Looks for *.hxk files next to the playlist. When there is one, its file URL becomes the
         * key target, and the first name returned by list is used; otherwise the key URL found in
         * the playlist is proxied as it is.
         */
        private String rewriteKeyUrls(String m3u8, String url) {
            Uri uri = Uri.parse(url);
            File f = new File(uri.getPath());
            String[] names = f.getParentFile().list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".hxk");
                }
            });
            String root = url.substring(0, url.lastIndexOf("/") + 1);
            if (names.length > 0) {
                root = root + names[0];
            }

            // Matches the first absolute URL that ends in ".hxk", or that contains "/hxk" and runs
            // up to a double quote.
            Pattern patternkey = Pattern.compile("(((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*)(/[a-zA-Z0-9\\&%_\\./-~-]*)?((\\.hxk)|(/hxk(.*?)(?=\")))");
            Matcher matcher = patternkey.matcher(m3u8);

            String segment = "";
            if (matcher.find()) {
                segment = matcher.group(0);
                //构造代理路径
                StringBuffer newSegment = new StringBuffer(getProxyBaseUrl())
                        .append("?")
                        .append("originHost")
                        .append("=");

                // root ends in ".hxk" only when a local key file was found, so the on-disk key is
                // preferred over the URL written in the playlist.
                if (root.endsWith(".hxk")) {
                    newSegment.append(encodeOrigin(root));
                } else {
                    newSegment.append(encodeOrigin(segment));
                }

                m3u8 = m3u8.replace(segment, newSegment.toString());
            }

            return m3u8;
        }

        /**
         * Serves a local ts file as video/mp2t, honouring the range headers.
         */
        public Response serveTsSegment(Map<String, String> header, String url) {
            Uri uri = Uri.parse(url);
            File file = new File(uri.getPath());
            String mime = "video/mp2t";
            return serveFileRange(header, file, mime);

        }

        /**
         * Serves the given file, honouring the range, if-range and if-none-match headers.
         */
        Response serveFileRange(Map<String, String> header, File file, String mime) {
            try {
                // Get file information
                long fileLen = file.length();
                // The ETag is the hex hash of path, modification time and length, so it changes
                // whenever the file is rewritten or resized.
                String encodeValue = file.getAbsolutePath() + file.lastModified() + file.length();
                String etag = Integer.toHexString(encodeValue.hashCode());

                // Parse the range header to get the bytes to return
                long start = 0;
                long end = -1;
                String range = header.get("range");

                if (range != null) {
                    if (range.startsWith("bytes=")) {
                        range = range.substring("bytes=".length());
                        int minus = range.indexOf('-');
                        try {
                            if (minus > 0) {
                                start = Long.parseLong(range.substring(0, minus));
                                end = Long.parseLong(range.substring(minus + 1));
                            }
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }

                String headerIfRangeRange = header.get("if-range");
                // A missing If-Range counts as a match; a present If-Range must equal the current
                // ETag, otherwise the range is ignored.
                boolean headerIfRangeMissingOrMatching = headerIfRangeRange == null || etag.equals(headerIfRangeRange);
                String headerIfNoneMatchPresentAndMatching = header.get("if-none-match");
                boolean headerIfNoneMatchPresentAndMatchingBool = headerIfNoneMatchPresentAndMatching != null && ("*".equals(headerIfNoneMatchPresentAndMatching) || headerIfNoneMatchPresentAndMatching.equals(etag));

                // Change return code and add Content-Range header when skipping is requested
                if (headerIfRangeMissingOrMatching && range != null && start >= 0 && start < fileLen) {
                    // range request that matches current etag
                    // and the startFrom of the range is satisfiable
                    if (headerIfNoneMatchPresentAndMatchingBool) {
                        // respond with not-modified
                        Response res = newFixedLengthResponse(Response.Status.NOT_MODIFIED, mime, "");
                        res.addHeader("ETag", etag);
                        return res;
                    }

                    // An open-ended range runs to the last byte of the file.
                    if (end < 0) {
                        end = fileLen - 1;
                    }
                    long newLen = end - start + 1;
                    // A reversed range such as "bytes=200-100" gives -99 here, which is clamped to
                    // an empty body.
                    if (newLen < 0) {
                        newLen = 0;
                    }

                    final long dataLen = newLen;
                    FileInputStream fis = new FileInputStream(file);
                    // The stream is moved to start before it is handed over, and NanoHTTPD sends
                    // dataLen bytes from there.
                    fis.skip(start);

                    Response res = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mime, fis, dataLen);
                    res.addHeader("Accept-Ranges", "bytes");
                    res.addHeader("Content-Length", "" + dataLen);
                    res.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + fileLen);
                    res.addHeader("ETag", etag);
                    return res;
                }

                try {
                    // Range header specified AND
                    // startFrom of range lies beyond eof of file
                    // so return a 416 (Requested Range Not Satisfiable) HTTP response
                    if (headerIfRangeMissingOrMatching && range != null && start >= fileLen) {
                        Response res = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
                        res.addHeader("Content-Range", "bytes */" + fileLen);
                        res.addHeader("ETag", etag);

                        return res;
                    }

                    // Reached only without a range. A matching If-None-Match, or "*", answers 304
                    // with no body.
                    if (range == null && headerIfNoneMatchPresentAndMatchingBool) {
                        // no range requested and etag matches, respond with not-modified
                        Response res = newFixedLengthResponse(Response.Status.NOT_MODIFIED, mime, "");
                        res.addHeader("ETag", etag);

                        return res;
                    }

                    // Reached when If-Range did not match: the range is ignored, and a matching
                    // If-None-Match still answers 304.
                    if (!headerIfRangeMissingOrMatching && headerIfNoneMatchPresentAndMatchingBool) {
                        // if-range doesn't match current etag and etag of resource did not change, respond with not-modified
                        Response res = newFixedLengthResponse(Response.Status.NOT_MODIFIED, mime, "");
                        res.addHeader("ETag", etag);

                        return res;
                    }

                    FileInputStream fio = new FileInputStream(file);

                    // Prepare a NanoHttpd response and return it to the browser
                    Response res = newFixedLengthResponse(Response.Status.OK, mime, fio, (int) file.length());

                    res.addHeader("Accept-Ranges", "bytes");
                    res.addHeader("Content-Length", "" + fileLen);
                    res.addHeader("ETag", etag);

                    return res;
                } catch (IOException ioe) {
                    // Couldn't read the file, respond with 403
                    return newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "FORBIDDEN: Reading file failed.");
                }
            } catch (IOException ioe) {
                // Catches the FileNotFoundException of the partial-content branch; both catches
                // answer with the same 403 body.
                Response response = newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "FORBIDDEN: Reading file failed.");

                return response;
            }
        }
    }


    /**
     * Searches NanoHTTPD's Status constants linearly for the upstream code. A code with no
     * matching constant becomes OK, so the player always gets some status.
     */
    public static Response.Status statusFromCode(int code) {
        Response.Status status = null;
        for (Response.Status s : Response.Status.values()) {
            if (code == s.getRequestStatus()) {
                status = s;
                break;
            }
        }
        if (status == null) {
            status = Response.Status.OK;
        }
        return status;
    }

    public String getProxyUrl(Uri uri) {
        StringBuilder builder = new StringBuilder(getProxyBaseUrl());
        builder.append("?")
                .append("originHost")
                .append("=")
                .append(encodeOrigin(uri.toString()));

        return builder.toString();
    }

}
