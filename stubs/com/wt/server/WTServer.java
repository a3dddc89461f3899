/* Stand-in for the WT game server, which can't be had here: it verifies channel logins and creates orders. */
package com.wt.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicLong;

/** POST /login verifies "channel*+*uid*+*token"; POST /pay makes an order ID. */
public class WTServer {
	private static final AtomicLong nextOrder = new AtomicLong(System.currentTimeMillis());

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
	}

	/** Starts it on 127.0.0.1; port 0 takes a free port. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/login", exchange -> {
			String[] parts = readForm(exchange).getOrDefault("extension", "").split("\\*\\+\\*", -1);
			if (parts.length == 3 && !parts[0].isEmpty() && !parts[1].isEmpty() && !parts[2].isEmpty()) {
				answer(exchange, "{\"state\":1,\"data\":{\"userID\":" + quote(parts[1]) + ",\"channelID\":" + quote(parts[0]) + "}}");
			} else {
				answer(exchange, "{\"state\":0,\"msg\":\"login not verified\"}");
			}
		});
		server.createContext("/pay", exchange -> {
			Map<String, String> form = readForm(exchange);
			if (form.getOrDefault("money", "").matches("0*[1-9][0-9]*") && !form.getOrDefault("productId", "").isEmpty()) {
				answer(exchange, "{\"state\":1,\"data\":{\"orderID\":\"WT" + nextOrder.incrementAndGet() + "\"}}");
			} else {
				answer(exchange, "{\"state\":0,\"msg\":\"order refused\"}");
			}
		});
		server.start();
		return server;
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		Scanner in = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : (in.hasNext() ? in.next() : "").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static String quote(String value) {
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void answer(HttpExchange exchange, String json) throws IOException {
		byte[] bytes = json.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
