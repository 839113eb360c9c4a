/*
 * Replacement for the game's backend: a JDK HttpServer on this machine that answers /update,
 * /server, /uploadCheck and /upload (kept in uploads) from stubs/backend.properties, and serves
 * stubs/files under /files/.
 */
package com.bririrex.backend;

import android.net.Uri;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer implements HttpHandler {

	public final Properties data = new Properties();
	public final List<String> uploads = new CopyOnWriteArrayList<String>();

	private final File files;
	private final HttpServer server;

	public BackendServer(int port, File dir) throws IOException {
		Reader reader = Files.newBufferedReader(new File(dir, "backend.properties").toPath(), StandardCharsets.UTF_8);
		data.load(reader);
		reader.close();
		files = new File(dir, "files");
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url() {
		return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Uri uri = Uri.parse(exchange.getRequestURI().toString());
		String path = uri.getPath();
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
		String entry = data.getProperty("server." + uri.getQueryParameter("productId"));
		JSONObject reply = new JSONObject();
		try {
			if (path.startsWith("/files/")) {
				File file = new File(files, uri.getLastPathSegment());
				send(exchange, file.isFile() ? Files.readAllBytes(file.toPath()) : null);
				return;
			} else if (path.equals("/update")) {
				boolean update = Integer.parseInt(uri.getQueryParameter("versionCode")) < Integer.parseInt(data.getProperty("latestVersion"));
				reply.put("update", update);
				if (update) {
					reply.put("url", base + "files/" + data.getProperty("apk"));
				} else {
					reply.put("at", data.getProperty("at").replace("{base}", base));
				}
			} else if (path.equals("/server") && entry != null) {
				String[] parts = entry.split(",", -1);
				reply.put("platform", parts[0]).put("server", parts[1]).put("ip", parts[2]);
			} else if (path.equals("/uploadCheck")) {
				reply.put("allowUpload", Boolean.parseBoolean(data.getProperty("allowUpload")));
				reply.put("t", UUID.randomUUID().toString());
			} else if (path.equals("/upload")) {
				uploads.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			} else {
				reply = null;
			}
			JSONObject frame = reply == null ? new JSONObject().put("code", 1).put("msg", "not found")
					: new JSONObject().put("code", 0).put("msg", "ok").put("data", reply);
			send(exchange, frame.toString().getBytes(StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	/** Sends body, or 404 for null. */
	private static void send(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body == null ? new byte[0] : body);
		out.close();
	}
}
