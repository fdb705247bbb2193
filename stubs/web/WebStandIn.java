// Web stand-in: a small HTTP server standing in for the app's fixed hosts (the feeds at feeds.example and the
// push server), which can't be reached here. It serves a folder's files by host and path, <folder>/<host><path>
// (index.xml for a path that ends in "/"), and accepts POSTs (the push registration), keeping their bodies.
// The app reaches it as its HTTP proxy:
//   java stubs/web/WebStandIn.java 8080 stubs/site      and the JVM run with
//   -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8080
package web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebStandIn implements HttpHandler {

	/** What was posted, as "host/path?body", oldest first. */
	public static final List<String> alPosts = Collections.synchronizedList(new ArrayList<String>());

	private final File folder;

	private WebStandIn(File folder) {
		this.folder = folder;
	}

	public static HttpServer start(int port, File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new WebStandIn(folder));
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String strHost = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
		String strPath = uri.getPath();
		byte[] body;
		int iStatus = 200;
		if ("POST".equals(exchange.getRequestMethod())) {
			String strPosted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			alPosts.add(strHost + strPath + "?" + strPosted);
			body = "OK".getBytes(StandardCharsets.UTF_8);
		} else {
			File file = new File(new File(folder, strHost), strPath.endsWith("/") ? strPath + "index.xml" : strPath);
			if (file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
				body = Files.readAllBytes(file.toPath());
			} else {
				iStatus = 404;
				body = "Not found".getBytes(StandardCharsets.UTF_8);
			}
		}
		exchange.sendResponseHeaders(iStatus, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Web stand-in on 127.0.0.1:" + args[0] + " serving " + args[1]);
	}
}
