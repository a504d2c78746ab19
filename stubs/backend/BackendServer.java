/*
 * A small stand-in for the app's backend HTTP server, which cannot be had here. It answers the
 * app's calls (as the app's code sends and reads them) from in-memory state seeded from
 * backend-seed.json (class path resource /backend-seed.json); every answer is computed from the
 * request and that state, and writes change it. It listens on 127.0.0.1:80 (every host the app
 * names is pointed there by the JVM's hosts file), answers any Host header and routes on the
 * last path segment ("login.do"), whatever the prefix (/ZSYX_APP/webapp/, /app/webapp/, ...).
 * Besides the *.do calls it serves uploaded files (/files/<id>), the placeholder image that the
 * seed's pictures point at (/img/<name>) and the web pages the app opens (/ionic_app/www/,
 * welcome.do; see Pages).
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class BackendServer {
	private static HttpServer server;
	private static Store store;
	private static byte[] placeholder;
	private static volatile boolean down;

	private BackendServer() {
	}

	/** Binds port 80 of 127.0.0.1 (or of -Dbackend.address) the first time, on daemon threads; later calls do nothing. */
	public static synchronized void ensureStarted() {
		if (server != null) return;
		if (store == null) store = Store.load();
		String address = System.getProperty("backend.address", "127.0.0.1");
		try {
			HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName(address), 80), 64);
			s.createContext("/", BackendServer::serve);
			s.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "backend-http");
				t.setDaemon(true);
				return t;
			}));
			// HttpServer's dispatcher thread takes its daemon flag from the thread that starts it:
			// start it from a daemon thread so that the server never keeps the JVM alive.
			Thread starter = new Thread(s::start, "backend-start");
			starter.setDaemon(true);
			starter.start();
			starter.join();
			server = s;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException("backend: interrupted while starting", e);
		} catch (IOException e) {
			throw new IllegalStateException("backend: cannot listen on " + address + ":80: " + e, e);
		}
	}

	/** Throws the state away and loads it again from the seed. */
	public static synchronized void reset() {
		store = Store.load();
		down = false;
	}

	/** While down, every *.do call is answered 503, as a failing server does; reset() brings it back up. */
	public static void setDown(boolean isDown) {
		down = isDown;
	}

	/** A field the backend keeps for a user (e.g. "deviceToken"), "" when unset: lets tests see what the app sent. */
	public static synchronized String userField(String userId, String key) {
		Store.User u = store.users.get(userId);
		return u == null ? "" : u.get(key);
	}

	/** Switches the start page on ("1") or off ("0"), as the backend's operators do. */
	public static synchronized void setStartPageUsed(String isUsed) throws org.json.JSONException {
		store.startPage.put("is_used", isUsed);
	}

	/** One request: its Host, its parameters (query, form or multipart) and its uploaded files. */
	static final class Req {
		final String host;
		final Map<String, String> params = new LinkedHashMap<>();
		final Map<String, Part> files = new LinkedHashMap<>();

		Req(String host) {
			this.host = host;
		}

		String get(String k) {
			String v = params.get(k);
			return v == null ? "" : v.trim();
		}

		boolean has(String k) {
			return params.containsKey(k);
		}

		int num(String k, int def) {
			try {
				return Integer.parseInt(get(k));
			} catch (NumberFormatException e) {
				return def;
			}
		}
	}

	static final class Part {
		String name, filename;
		byte[] data;
	}

	private static void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath();
			String host = ex.getRequestHeaders().getFirst("Host");
			Req r = new Req(host == null || host.isEmpty() ? "app.example" : host);
			String q = ex.getRequestURI().getRawQuery();
			if (q != null) form(q.getBytes(StandardCharsets.ISO_8859_1), r.params);
			byte[] body = Store.readAll(ex.getRequestBody());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			type = type == null ? "" : type;
			if (type.toLowerCase().startsWith("multipart/")) {
				multipart(body, type, r);
			} else if (body.length > 0 && new String(body, StandardCharsets.ISO_8859_1).contains("=")) {
				form(body, r.params);
			}
			String name = path.substring(path.lastIndexOf('/') + 1);
			if (path.startsWith("/img/")) {
				send(ex, 200, "image/png", png());
			} else if (path.startsWith("/files/")) {
				byte[] f;
				synchronized (BackendServer.class) {
					f = store.files.get(name);
				}
				if (f == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
				else send(ex, 200, sniff(f), f);
			} else if (path.startsWith("/ionic_app/")) {
				send(ex, 200, "text/html;charset=UTF-8", Pages.SHELL.getBytes(StandardCharsets.UTF_8));
			} else if (name.equals("welcome.do")) {
				String html;
				synchronized (BackendServer.class) {
					html = Pages.welcome(store, r);
				}
				send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
			} else if (name.endsWith(".do") && down) {
				send(ex, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
			} else if (name.endsWith(".do")) {
				JSONObject answer;
				synchronized (BackendServer.class) {
					answer = new Api(store, r).call(name);
				}
				send(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			String msg = JSONObject.quote("服务器错误: " + e);
			send(ex, 200, "application/json;charset=UTF-8",
					("{\"result\":false,\"message\":" + msg + ",\"mes\":" + msg + ",\"msg\":" + msg + ",\"list\":[]}")
							.getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/** a=b&c=d, %XX and + decoded to UTF-8; raw UTF-8 bytes and stray '%' pass through unchanged. */
	static void form(byte[] b, Map<String, String> into) {
		int start = 0;
		for (int i = 0; i <= b.length; i++) {
			if (i < b.length && b[i] != '&') continue;
			int eq = start;
			while (eq < i && b[eq] != '=') eq++;
			String k = unescape(b, start, eq);
			if (!k.isEmpty()) into.put(k, eq < i ? unescape(b, eq + 1, i) : "");
			start = i + 1;
		}
	}

	private static String unescape(byte[] b, int from, int to) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = from; i < to; i++) {
			int h, l;
			if (b[i] == '+') {
				out.write(' ');
			} else if (b[i] == '%' && i + 2 < to
					&& (h = Character.digit(b[i + 1], 16)) >= 0 && (l = Character.digit(b[i + 2], 16)) >= 0) {
				out.write(h * 16 + l);
				i += 2;
			} else {
				out.write(b[i]);
			}
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

	/** multipart/form-data: text parts become params, parts with a filename become files. */
	private static void multipart(byte[] body, String type, Req r) {
		Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
		if (!m.find()) return;
		byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int p = pos + delim.length;
			if (p + 1 < body.length && body[p] == '-' && body[p + 1] == '-') break;
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), p);
			if (headEnd < 0) break;
			String head = new String(body, p, headEnd - p, StandardCharsets.UTF_8);
			int next = indexOf(body, delim, headEnd + 4);
			if (next < 0) break;
			int end = next - 2 >= headEnd + 4 ? next - 2 : headEnd + 4;  // drop the CRLF before the delimiter
			byte[] data = new byte[end - headEnd - 4];
			System.arraycopy(body, headEnd + 4, data, 0, data.length);
			String disposition = "";
			for (String line : head.split("\r\n"))
				if (line.toLowerCase().startsWith("content-disposition:")) disposition = line.substring(20);
			Matcher nm = NAME.matcher(disposition), fm = FILENAME.matcher(disposition);
			if (nm.find()) {
				if (fm.find()) {
					Part f = new Part();
					f.name = nm.group(1);
					f.filename = fm.group(1);
					f.data = data;
					r.files.put(f.name, f);
				} else {
					r.params.put(nm.group(1), new String(data, StandardCharsets.UTF_8));
				}
			}
			pos = next;
		}
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = from; i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
			return i;
		}
		return -1;
	}

	static String sniff(byte[] b) {
		if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
		if (b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "image/jpeg";
		if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
		if (b.length > 1 && b[0] == 'B' && b[1] == 'M') return "image/bmp";
		return "application/octet-stream";
	}

	/** The absolute URL of a stored path ("/img/x.png", "/files/12.png") on the request's host. */
	static String abs(Req r, String path) {
		if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://"))
			return path == null ? "" : path;
		return "http://" + r.host + (path.startsWith("/") ? "" : "/") + path;
	}

	/** The placeholder picture: a solid 8x8 RGB PNG. */
	static synchronized byte[] png() {
		if (placeholder != null) return placeholder;
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			for (int y = 0; y < 8; y++) {
				raw.write(0);  // filter: none
				for (int x = 0; x < 8; x++) {
					raw.write(0x70);
					raw.write(0x40);
					raw.write(0x31);
				}
			}
			ByteArrayOutputStream z = new ByteArrayOutputStream();
			DeflaterOutputStream d = new DeflaterOutputStream(z, new Deflater(9));
			d.write(raw.toByteArray());
			d.close();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
			chunk(out, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
			chunk(out, "IDAT", z.toByteArray());
			chunk(out, "IEND", new byte[0]);
			placeholder = out.toByteArray();
			return placeholder;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		int n = data.length;
		out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
		out.write(t);
		out.write(data);
		long c = crc.getValue();
		out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
	}
}
