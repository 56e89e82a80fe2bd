/*
 * Serves the app's form POSTs on /api from stubs/data.json, which is parsed once in the
 * constructor, and plain one-colour PNGs on /img/ from a hex colour name. Each request runs "act"
 * through answer under a lock, because a like raises a store's "agree" in the in-memory data; the
 * file is never written, so counts hold only while the server runs. A list is filtered by each
 * given field, sorted by the ordertype/orderby pairs, then paged: page 2 of 10 gives items 10 to
 * 19, and a page past the end is empty. Every quoted "img/ in a reply gets the request's Host
 * prefixed.
 */
package com.evrorex.tp005.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * STAND-IN for the trade portal's mobile API and its sign-in, which can't be had here. It answers
 * the app's form POSTs on /api with JSON computed from the data file (stubs/data.json) and serves
 * plain one-colour placeholder pictures on /img/RRGGBB; a "thumb" of "img/RRGGBB" in the data
 * is sent as the full address of that picture on the address the request came to.
 *
 * Start it alone with: ./run server [port]
 */
public class StubServer {
	private static final String NO_DATA = "抱歉，暂无相关数据";
	private final JSONObject data;
	private final HttpServer server;

	public StubServer(int port, File dataFile) throws IOException {
		data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api", this::api);
		server.createContext("/img/", this::image);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		new StubServer(port, new File("stubs/data.json")).start();
		System.out.println("stub server on http://127.0.0.1:" + port + "/api");
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void api(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
			}
		}
		Object reply;
		synchronized (this) {
			reply = answer(form);
		}
		String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
		String json = JSON.toJSONString(reply).replace("\"img/", "\"" + host + "/img/");
		send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}

	private Object answer(Map<String, String> form) {
		String act = form.getOrDefault("act", "");
		switch (act) {
		case "ad":
			return orEmpty(data.getJSONObject("ad").getJSONArray(form.get("name")));
		case "column":
			return orEmpty(data.getJSONObject("column").getJSONArray(form.get("mid")));
		case "my_type":
			return orEmpty(data.getJSONObject("my_type").getJSONArray(form.get("mname")));
		case "list":
			return list(form);
		case "list_store":
			return listStore(form);
		case "clike":
			return like(form);
		case "show":
			return show(form);
		case "login":
			return login(form);
		default:
			return status("0", "unknown act " + act);
		}
	}

	private static JSONArray orEmpty(JSONArray array) {
		return array == null ? new JSONArray() : array;
	}

	private static JSONObject status(String status, String msg) {
		JSONObject reply = new JSONObject(true);
		reply.put("status", status);
		reply.put("msg", msg);
		return reply;
	}

	private JSONArray module(String mid) {
		return orEmpty(data.getJSONObject("modules").getJSONArray(mid));
	}

	private static boolean given(Map<String, String> form, String key) {
		return form.get(key) != null && !form.get(key).isEmpty();
	}

	/** One page of a module: filtered by each field given, sorted by the ordertype/orderby pairs. */
	private List<Object> list(Map<String, String> form) {
		List<JSONObject> items = new ArrayList<>();
		for (Object o : module(form.get("mid"))) {
			JSONObject item = (JSONObject) o;
			boolean keep = true;
			for (String key : new String[] {"catid", "mycatid", "msgtypeid"}) {
				keep &= !given(form, key) || form.get(key).equals(item.getString(key));
			}
			keep &= !given(form, "kw") || item.getString("title").contains(form.get("kw"));
			if (keep) {
				items.add(item);
			}
		}
		if (given(form, "ordertype")) {
			String[] fields = form.get("ordertype").split("\\|");
			String[] ways = form.getOrDefault("orderby", "").split("\\|");
			Comparator<JSONObject> order = (a, b) -> 0;
			for (int i = 0; i < fields.length; i++) {
				String field = fields[i];
				Comparator<JSONObject> byField = Comparator.comparingDouble(o -> o.getDoubleValue(field));
				order = order.thenComparing(i < ways.length && ways[i].equals("desc") ? byField.reversed() : byField);
			}
			items.sort(order);
		}
		return page(items, form);
	}

	private static <T> List<Object> page(List<T> items, Map<String, String> form) {
		int page = given(form, "page") ? Integer.parseInt(form.get("page")) : 1;
		int size = given(form, "pagenum") ? Integer.parseInt(form.get("pagenum")) : 10;
		int from = Math.min((page - 1) * size, items.size());
		return new ArrayList<>(items.subList(from, Math.min(from + size, items.size())));
	}

	/** Stores, each with the thumbs of its own goods as mall_thumb. */
	private List<Object> listStore(Map<String, String> form) {
		List<JSONObject> stores = new ArrayList<>();
		for (Object o : module("4")) {
			JSONObject store = ((JSONObject) o).clone();
			JSONArray thumbs = new JSONArray();
			for (Object g : module("16")) {
				if (store.getString("userid").equals(((JSONObject) g).getString("userid"))) {
					thumbs.add(new JSONObject().fluentPut("thumb", ((JSONObject) g).getString("thumb")));
				}
			}
			store.put("mall_thumb", thumbs);
			stores.add(store);
		}
		return page(stores, form);
	}

	private JSONObject find(String mid, String id) {
		for (Object o : module(mid)) {
			JSONObject item = (JSONObject) o;
			if (id != null && id.equals(item.getString(mid.equals("4") ? "userid" : "itemid"))) {
				return item;
			}
		}
		return null;
	}

	private JSONObject like(Map<String, String> form) {
		JSONObject store = find(form.get("mid"), form.get("itemid"));
		if (store == null) {
			return status("0", NO_DATA);
		}
		store.put("agree", String.valueOf(store.getIntValue("agree") + 1));
		return status("1", "点赞成功");
	}

	private JSONObject show(Map<String, String> form) {
		JSONObject item = find(form.get("mid"), form.get("itemid"));
		return item == null ? status("0", NO_DATA) : status("1", "").fluentPut("data", item);
	}

	private JSONObject login(Map<String, String> form) {
		for (Object o : orEmpty(data.getJSONArray("users"))) {
			JSONObject user = (JSONObject) o;
			if (user.getString("username").equals(form.get("username"))
					&& user.getString("password").equals(form.get("password"))) {
				return status("1", "登录成功").fluentPut("appauthid", user.getString("appauthid"));
			}
		}
		return status("0", "用户名或密码错误");
	}

	/** A plain picture of the colour its name gives. */
	private void image(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().replaceAll(".*/", "");
		BufferedImage picture = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = picture.getGraphics();
		g.setColor(new Color(Integer.parseInt(name, 16)));
		g.fillRect(0, 0, 120, 90);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(picture, "png", png);
		send(exchange, "image/png", png.toByteArray());
	}

	private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
