// Stand-in for the city's content and reports backend (the k...URL web APIs), which can't be
// reached here: a small HTTP server on localhost that loads its content from stubs/content.json
// and computes each answer from that content and the request. Each module's endpoints are one
// Module below, registered under its path prefix.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ContentServer {
	public static final int PORT = 8321;
	private static ContentServer running;

	final JSONObject content;
	private final HttpServer server;
	private final Map<String, Module> modules = new LinkedHashMap<String, Module>();

	/** One module's endpoints: answers a request under its prefix, or throws NotFound. */
	public abstract static class Module {
		public abstract String answer(Request request) throws Exception;
	}

	/** A request: method, the path after the module prefix, the decoded query and the body. */
	public static final class Request {
		public final String method;
		public final String path;
		public final Map<String, String> query;
		public final String body;

		Request(String method, String path, Map<String, String> query, String body) {
			this.method = method;
			this.path = path;
			this.query = query;
			this.body = body;
		}
	}

	/** Answered as HTTP 404. */
	public static final class NotFound extends Exception {
		public NotFound(String what) {
			super(what);
		}
	}

	/** Answered as HTTP 403. */
	public static final class Refused extends Exception {
		public Refused(String what) {
			super(what);
		}
	}

	private ContentServer(JSONObject content) throws Exception {
		this.content = content;
		server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
		server.createContext("/", this::handle);
		register("/alerts", new AlertsModule(content.getJSONObject("alerts")));
		register("/directory", new DirectoryModule(content.getJSONObject("directory")));
		register("/news", new NewsModule(content.getJSONObject("news")));
		register("/videos", new VideosModule(content.getJSONObject("videos")));
		register("/photos", new PhotosModule(content.getJSONObject("photos")));
		register("/events", new EventsModule(content.getJSONObject("events")));
		register("/crimes", new CrimesModule(content.getJSONObject("crimes")));
		register("/locations", new LocationsModule(content.getJSONObject("locations")));
		register("/tips", new TipsModule(content.getJSONObject("tips")));
		register("/reports", new ReportsModule(content.getJSONObject("reports")));
	}

	/** Starts the server once for this process, with fresh content; later calls return it. */
	public static synchronized ContentServer start() throws Exception {
		if (running == null) {
			String text = new String(Files.readAllBytes(new File("stubs/content.json").toPath()), "UTF-8");
			running = new ContentServer(new JSONObject(text));
			running.server.start();
		}
		return running;
	}

	/** Stops the server, so that the app's requests fail. */
	public static synchronized void stop() {
		if (running != null)
			running.server.stop(0);
		running = null;
	}

	/** The module registered under prefix ("/alerts", ...), to read what it stored. */
	public Module module(String prefix) {
		return modules.get(prefix);
	}

	void register(String prefix, Module module) {
		modules.put(prefix, module);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String answer;
		try {
			String path = exchange.getRequestURI().getPath();
			Module module = null;
			String rest = path;
			for (Map.Entry<String, Module> entry : modules.entrySet())
				if (path.equals(entry.getKey()) || path.startsWith(entry.getKey() + "/")) {
					module = entry.getValue();
					rest = path.substring(entry.getKey().length());
				}
			if (module == null)
				throw new NotFound(path);
			answer = module.answer(new Request(exchange.getRequestMethod(), rest,
					parseQuery(exchange.getRequestURI().getRawQuery()), read(exchange.getRequestBody())));
		} catch (NotFound e) {
			status = 404;
			answer = "not found: " + e.getMessage();
		} catch (Refused e) {
			status = 403;
			answer = "refused: " + e.getMessage();
		} catch (Exception e) {
			status = 400;
			answer = "bad request: " + e;
		}
		// An image answer (PhotosModule's PNGs) is binary carried as ISO-8859-1 text.
		byte[] bytes = answer.getBytes(answer.startsWith("\u0089PNG") ? "ISO-8859-1" : "UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** Escapes text for an XML answer. */
	public static String esc(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** Whether every word of the query stands in one of the texts, ignoring case. */
	public static boolean matches(String query, String... texts) {
		String all = String.join(" ", texts).toLowerCase();
		for (String word : query.toLowerCase().trim().split("\\s+"))
			if (!all.contains(word))
				return false;
		return true;
	}

	/** Decodes a query or form body ("a=1&b=2") into its pairs. */
	public static Map<String, String> parseQuery(String query) throws IOException {
		Map<String, String> pairs = new LinkedHashMap<String, String>();
		if (query != null && !query.isEmpty())
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				pairs.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		return pairs;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1;)
			body.write(buffer, 0, n);
		return body.toString("UTF-8");
	}
}
