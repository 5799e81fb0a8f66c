/*
 * Stand-in for the app's servers (the weather, user and information hosts). It runs in-process on a free
 * localhost port and answers every endpoint the app calls with data computed from the request (area code or
 * coordinates, date, hour) and from what the app posted before (feedback, user data, settings). Starting it sets
 * the system property that points all of the app's hosts at it; no address the code names is called.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import unnamed.ServerEnvironment;

public final class StandInServer {

    private static StandInServer running;

    private final ServerSocket socket;
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final Routes routes = new Routes();

    private StandInServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "stand-in-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** 启动（已启动时返回同一个）并让应用的所有域名指向它 */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            running = new StandInServer();
            System.setProperty(ServerEnvironment.STAND_IN_PROPERTY, running.url());
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            System.clearProperty(ServerEnvironment.STAND_IN_PROPERTY);
            try {
                running.socket.close();
            } catch (IOException ignored) {
                // 已关闭
            }
            running.workers.shutdownNow();
            running = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                workers.execute(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** 一个连接只处理一个请求，应答后关闭 */
    private void serve(Socket client) {
        try (Socket s = client) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            String[] parts = requestLine.split(" ");
            Request request = new Request();
            request.method = parts[0];
            String target = parts.length > 1 ? parts[1] : "/";
            int q = target.indexOf('?');
            request.path = q >= 0 ? target.substring(0, q) : target;
            if (q >= 0) {
                parseQuery(target.substring(q + 1), request.query);
            }
            String line;
            int length = 0;
            boolean chunked = false;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                    String value = line.substring(colon + 1).trim();
                    request.headers.put(name, value);
                    if (name.equals("content-length")) {
                        // A Content-Length that is not a decimal integer throws
                        // NumberFormatException, and the catch at the end then closes the socket
                        // without any reply, whereas an HTTP/1.1 server is expected to answer such
                        // a request with 400 Bad Request.
                        length = Integer.parseInt(value);
                    } else if (name.equals("transfer-encoding") && value.equalsIgnoreCase("chunked")) {
                        chunked = true;
                    }
                }
            }
            byte[] body = chunked ? readChunked(in) : readFully(in, length);
            request.body = new String(body, StandardCharsets.UTF_8);

            Answer answer = routes.answer(request);
            byte[] payload = answer.body.getBytes(StandardCharsets.UTF_8);
            SimpleDateFormat httpDate = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            httpDate.setTimeZone(TimeZone.getTimeZone("GMT"));
            // Only two kinds of status line are ever sent: 200 OK, and any other code with the
            // reason phrase Not Found. Every body is labelled application/json, unlike a general
            // HTTP server, which picks the phrase and content type for each response.
            String head = "HTTP/1.1 " + answer.status + (answer.status == 200 ? " OK" : " Not Found") + "\r\n"
                    + "Content-Type: application/json; charset=utf-8\r\n"
                    + "Date: " + httpDate.format(new Date()) + "\r\n"
                    + "Content-Length: " + payload.length + "\r\n"
                    + "Connection: close\r\n\r\n";
            OutputStream out = s.getOutputStream();
            out.write(head.getBytes(StandardCharsets.US_ASCII));
            out.write(payload);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // 连接出错只影响这一个请求
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(data, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        return data;
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String sizeLine;
        while ((sizeLine = readLine(in)) != null) {
            int size = Integer.parseInt(sizeLine.split(";")[0].trim(), 16);
            if (size == 0) {
                // After the last chunk only one more line is read, so a chunked body followed by
                // trailer fields leaves the rest unread, whereas HTTP/1.1 allows any number of
                // trailer lines before the final empty one; closing the connection after the one
                // request means the leftover lines are never parsed.
                readLine(in);
                break;
            }
            out.write(readFully(in, size));
            readLine(in);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) {
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, "UTF-8");
                String value = eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), "UTF-8") : "";
                into.put(key, value);
            } catch (IOException e) {
                // 跳过无法解码的参数
            }
        }
    }

    /** 与 unnamed.DataCodec 相同的编码：JSON 文本经 GZIP 压缩后 Base64 编码 */
    static String pack(JsonElement json) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bytes);
            gzip.write(new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
            gzip.close();
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static final class Request {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        String body = "";

        String param(String name) {
            String value = query.get(name);
            if (value == null) {
                JsonObject json = bodyJson();
                if (json != null && json.has(name) && json.get(name).isJsonPrimitive()) {
                    value = json.get(name).getAsString();
                }
            }
            return value;
        }

        JsonObject bodyJson() {
            try {
                JsonElement element = JsonParser.parseString(body);
                return element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** 请求中的城市：先看区域编码，再看经纬度 */
        CityTable.City city() {
            String areaCode = param("areaCode");
            if (areaCode == null || areaCode.isEmpty()) {
                areaCode = param(""); // 应用隐藏的查询参数名解码为 ""
            }
            if (areaCode != null && !areaCode.isEmpty()) {
                return CityTable.byAreaCode(areaCode.split(",")[0]);
            }
            Double lat = number(param("lat"));
            Double lon = number(param("lon"));
            if (lat != null && lon != null) {
                return CityTable.nearest(lat, lon);
            }
            return CityTable.byAreaCode(null);
        }

        static Double number(String text) {
            try {
                return text == null ? null : Double.valueOf(text);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** 当前时间（每次请求取一次） */
    static Calendar now() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA);
    }
}
