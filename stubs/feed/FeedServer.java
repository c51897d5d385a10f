/*
 * Stand-in for the server of the weekly results feed, which can't be reached from here: an HTTP
 * server on 127.0.0.1 that answers every GET with the XML file it is given, read anew on each
 * request. The app reaches it through the JVM's proxy setting (http.proxyHost, http.proxyPort),
 * with the feed's address in the code unchanged.
 *
 *   java stubs/feed/FeedServer.java 8080 stubs/feed/sayisal.xml
 */
package feed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FeedServer {

	/** Starts serving file on port; port 0 takes a free one, read back from getAddress(). */
	public static HttpServer start(int port, final Path file) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			byte[] body = Files.readAllBytes(file);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("Serving " + args[1] + " on 127.0.0.1:" + server.getAddress().getPort());
	}
}
