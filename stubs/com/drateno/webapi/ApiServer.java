// Stand-in for the publisher's web API (a game's server): a small HTTP server on 127.0.0.1.
package com.drateno.webapi;

import com.drateno.sdk.Build;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Serves the endpoints registered by path (relative to Build.API_SERVER_URL, e.g.
 * "auth/token.json") on the port of Build.API_SERVER_URL. An endpoint gets the request as a
 * {@link Call} and answers a JSONObject (sent as JSON), a String (sent as HTML) or a byte[] (sent
 * as an image); an {@link ApiError} is sent as {"error_code":N}, with HTTP 200 as the SDK expects.
 * Endpoints are registered in the static block below, so every test and the start see them.
 * Start it with ApiServer.start() (idempotent, also across Robolectric sandboxes of one JVM).
 */
public final class ApiServer {

	/** Error codes of this server. */
	public static final int MISSING_PARAMETER = 40001;
	public static final int BAD_APP = 40002;
	public static final int BAD_TOKEN = 40003;

	/** Lifetime of an issued API token. */
	public static final long TOKEN_LIFETIME = 2 * 3600 * 1000L;

	/** Answers one request. */
	public interface Endpoint {
		Object answer(Call call) throws ApiError;
	}

	/** A failed request: sent as {"error_code":code,"error":message}. */
	public static final class ApiError extends Exception {
		public final int code;

		public ApiError(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** An issued API token. */
	public static final class Token {
		public final String accessToken;
		public final String appKey;
		public final String clientId;
		public final long expiration;

		Token(String accessToken, String appKey, String clientId, long expiration) {
			this.accessToken = accessToken;
			this.appKey = appKey;
			this.clientId = clientId;
			this.expiration = expiration;
		}
	}

	private static final Map<String, Endpoint> ENDPOINTS = new ConcurrentHashMap<>();
	private static final Map<String, Token> TOKENS = new ConcurrentHashMap<>();

	static {
		GamesApi.register();
		CoreApi.register();
		SnsApi.register();
	}

	private ApiServer() {
	}

	/** Runs the server on its own until the process is stopped. */
	public static void main(String[] args) throws IOException {
		System.out.println("web API stand-in at " + start());
	}

	/**
	 * Serves endpoint at path (no leading "/"); a path ending in "/" serves all paths under it,
	 * but for those with their own endpoint. A null endpoint removes the path's own endpoint.
	 */
	public static void register(String path, Endpoint endpoint) {
		if (endpoint == null)
			ENDPOINTS.remove(path);
		else
			ENDPOINTS.put(path, endpoint);
	}

	/**
	 * Starts the server if it is not running yet and returns its base URL. Each Robolectric
	 * sandbox loads its own copy of this class: the one server of the JVM (kept in the system
	 * properties) answers with the endpoints and data of the copy that called start() last.
	 */
	public static synchronized String start() throws IOException {
		HttpServer http = (HttpServer) System.getProperties().get("drateno.webapi.server");
		if (http == null) {
			URI base = URI.create(Build.API_SERVER_URL);
			http = HttpServer.create();
			try {
				http.bind(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
			} catch (BindException e) {
				throw new IOException("port of " + Build.API_SERVER_URL + " in use", e);
			}
			http.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "webapi");
				t.setDaemon(true);
				return t;
			}));
			http.start();
			System.getProperties().put("drateno.webapi.server", http);
		} else {
			http.removeContext("/");
		}
		http.createContext("/", ApiServer::serve);
		return Build.API_SERVER_URL;
	}

	/** A JSON object of name, value pairs. */
	public static JSONObject json(Object... namesAndValues) {
		JSONObject json = new JSONObject();
		try {
			for (int i = 0; i < namesAndValues.length; i += 2)
				json.put((String) namesAndValues[i], namesAndValues[i + 1]);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		return json;
	}

	/** Issues a token for the app and device. */
	static Token issueToken(String appKey, String clientId) {
		Token token = new Token(UUID.randomUUID().toString().replace("-", ""), appKey, clientId,
				System.currentTimeMillis() + TOKEN_LIFETIME);
		TOKENS.put(token.accessToken, token);
		return token;
	}

	private static void serve(HttpExchange exchange) throws IOException {
		Object answer;
		int status = 200;
		try {
			Call call = new Call(exchange);
			Endpoint endpoint = ENDPOINTS.get(call.path);
			if (endpoint == null && call.path.contains("/"))
				endpoint = ENDPOINTS.get(call.path.substring(0, call.path.lastIndexOf('/') + 1));
			if (endpoint == null) {
				status = 404;
				answer = "<html><body>404 " + call.path + "</body></html>";
			} else {
				answer = endpoint.answer(call);
			}
		} catch (ApiError e) {
			answer = json("error_code", e.code, "error", e.getMessage());
		} catch (RuntimeException e) {
			status = 500;
			answer = "<html><body>" + e + "</body></html>";
		}
		byte[] body;
		String type;
		if (answer instanceof byte[]) {
			body = (byte[]) answer;
			type = "image/png";
		} else if (answer instanceof String) {
			body = ((String) answer).getBytes(StandardCharsets.UTF_8);
			type = "text/html; charset=utf-8";
		} else {
			body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
			type = "application/json; charset=utf-8";
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** One request: its method, path, parameters (query and form body) and raw body. */
	public static final class Call {
		public final String method;
		/** The path after the base URL's "/", e.g. "auth/token.json". */
		public final String path;
		public final Map<String, String> params = new LinkedHashMap<>();
		public final byte[] body;
		public final HttpExchange exchange;

		Call(HttpExchange exchange) throws IOException {
			this.exchange = exchange;
			method = exchange.getRequestMethod();
			path = exchange.getRequestURI().getPath().substring(1);
			body = exchange.getRequestBody().readAllBytes();
			parse(exchange.getRequestURI().getRawQuery());
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("application/x-www-form-urlencoded"))
				parse(new String(body, StandardCharsets.UTF_8));
		}

		private void parse(String query) {
			if (query == null || query.isEmpty())
				return;
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				params.put(decode(name), decode(value));
			}
		}

		private static String decode(String s) {
			try {
				return URLDecoder.decode(s, StandardCharsets.UTF_8);
			} catch (IllegalArgumentException e) {
				return s;
			}
		}

		/** The parameter, or null. */
		public String param(String name) {
			return params.get(name);
		}

		/** The parameter; MISSING_PARAMETER when it is absent or empty. */
		public String require(String name) throws ApiError {
			String value = params.get(name);
			if (value == null || value.isEmpty())
				throw new ApiError(MISSING_PARAMETER, "missing " + name);
			return value;
		}

		public int intParam(String name, int def) {
			try {
				return Integer.parseInt(params.get(name));
			} catch (RuntimeException e) {
				return def;
			}
		}

		/** The token of access_token; BAD_TOKEN when it is unknown or expired. */
		public Token requireToken() throws ApiError {
			Token token = TOKENS.get(require("access_token"));
			if (token == null || System.currentTimeMillis() > token.expiration)
				throw new ApiError(BAD_TOKEN, "invalid access_token");
			return token;
		}

		/** Absolute URL on this server of path (no leading "/"). */
		public String url(String path) {
			return Build.API_SERVER_URL + path;
		}
	}
}
