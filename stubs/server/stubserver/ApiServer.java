// Stand-in for the app's HTTP server (HTXWebApi), written from the app's callers.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

	static final String BASE = "http://203.0.113.10/HTXWebApi/";
	static final Map<String, String> lastCodes = new ConcurrentHashMap<>();
	static volatile ApiServer current;

	static class User {
		String phone = "", password = "", nickname = "", outNickname = "", email = "", avatar = "", thirdKey;
		int sex = 2;
		boolean buy, push;
	}

	static class Part {
		String type;
		byte[] data;
	}

	private final HttpServer http;
	private final SecureRandom random = new SecureRandom();
	private final List<User> users = new ArrayList<>();
	private final Map<String, User> tokens = new HashMap<>();
	private final Map<String, String[]> codes = new HashMap<>();
	private final List<Part> files = new ArrayList<>();
	private final List<Map<String, String>> bbs = new ArrayList<>();
	private final List<User> bbsOwners = new ArrayList<>();
	private final List<Map<String, String>> feedbacks = new ArrayList<>();
	private final List<String[]> countries = new ArrayList<>(), shops = new ArrayList<>(), goods = new ArrayList<>(), companies = new ArrayList<>();

	private ApiServer(int port) throws IOException {
		for (String line : Files.readAllLines(Paths.get("stubs/server/data.tsv"), StandardCharsets.UTF_8)) {
			String[] f = line.split("\t");
			if (line.startsWith("#") || f.length < 3) continue;
			String[] row = java.util.Arrays.copyOfRange(f, 1, f.length);
			switch (f[0]) {
			case "country": countries.add(row); break;
			case "shop": shops.add(row); break;
			case "good": goods.add(row); break;
			case "company": companies.add(row); break;
			}
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public static ApiServer start(int port) {
		try {
			return current = new ApiServer(port);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public static String lastCode(String phone) {
		return lastCodes.get(phone);
	}

	public static void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(current.port()));
		System.clearProperty("http.nonProxyHosts");
	}

	public static void main(String[] args) {
		ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("server stand-in on 127.0.0.1:" + s.port());
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] body = ex.getRequestBody().readAllBytes();
		if (path.startsWith("/HTXWebApi/files/")) {
			Part p = file(path.substring(17));
			ex.getResponseHeaders().set("Content-Type", p == null ? "text/plain" : p.type);
			byte[] out = p == null ? "not found".getBytes() : p.data;
			ex.sendResponseHeaders(p == null ? 404 : 200, out.length);
			ex.getResponseBody().write(out);
			ex.close();
			return;
		}
		Map<String, String> q = new HashMap<>();
		Map<String, Part> parts = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null) parseForm(new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), q);
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (ct != null && ct.startsWith("multipart/form-data")) parseMultipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), q, parts);
		else parseForm(new String(body, StandardCharsets.UTF_8), q);
		String name = path.substring(path.lastIndexOf('/') + 1);
		JSONObject r;
		int status = 200;
		try {
			r = api(name, path.startsWith("/HTXWebApi/api/"), q, parts, tokens.get(ex.getRequestHeaders().getFirst("Token")));
		} catch (Exception e) {
			r = fail("服务器错误");
			status = 500;
		}
		if (r == null) {
			r = fail("接口不存在");
			status = 404;
		}
		byte[] out = r.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private JSONObject api(String name, boolean isApi, Map<String, String> q, Map<String, Part> parts, User me) throws Exception {
		if (!isApi) return null;
		String phone = q.getOrDefault("Phone", ""), code = q.getOrDefault("VerificationCode", "");
		switch (name) {
		case "GetVerificationCode": {
			String type = q.getOrDefault("VerificationCodeType", "");
			if (!phone.matches("1[3-9]\\d{9}")) return fail("请输入正确的手机号码");
			if (type.equals("1") && byPhone(phone) != null) return fail("该手机号已注册");
			if (type.equals("2") && byPhone(phone) == null) return fail("该手机号尚未注册");
			if (!type.equals("1") && !type.equals("2")) return fail("验证码类型错误");
			sendCode(phone, type);
			return ok();
		}
		case "RegisterPhone": {
			String nick = q.getOrDefault("NickName", "");
			if (byPhone(phone) != null) return fail("该手机号已注册");
			if (nick.isEmpty() || byNickname(nick) != null) return fail("昵称已被使用");
			if (q.getOrDefault("Password", "").isEmpty()) return fail("请输入密码");
			if (!useCode(phone, code, "1")) return fail("验证码错误或已失效");
			User u = new User();
			u.phone = phone;
			u.password = q.get("Password");
			u.nickname = nick;
			users.add(u);
			return ok();
		}
		case "Login": {
			String login = q.getOrDefault("LoginName", "");
			User u = byPhone(login) != null ? byPhone(login) : byNickname(login);
			if (u == null || u.password.isEmpty() || !u.password.equals(q.get("Pwd"))) return fail("用户名或密码错误");
			return ok().put("Token", token(u));
		}
		case "VerificationCodeLogin": {
			User u = byPhone(phone);
			if (u == null) return fail("该手机号尚未注册");
			if (!useCode(phone, code, "2")) return fail("验证码错误或已失效");
			return ok().put("Token", token(u));
		}
		case "ResetPassword": {
			User u = byPhone(phone);
			if (u == null) return fail("该手机号尚未注册");
			if (q.getOrDefault("Password", "").isEmpty()) return fail("请输入密码");
			if (!useCode(phone, code, "2")) return fail("验证码错误或已失效");
			u.password = q.get("Password");
			return ok();
		}
		case "CheckThirdParty":
			return ok().put("IsFirst", byThird(q) == null);
		case "ThirdPartyLogin": {
			User u = byThird(q);
			return u == null ? fail("该账号尚未注册") : ok().put("Token", token(u));
		}
		case "ThirdPartyFinish": {
			String nick = q.getOrDefault("Nickname", "");
			User u = byThird(q);
			if (nick.isEmpty() || (byNickname(nick) != null && byNickname(nick) != u)) return fail("昵称已被使用");
			if (u == null) {
				u = new User();
				u.thirdKey = q.get("LoginType") + ":" + q.get("UID");
				users.add(u);
			}
			u.nickname = nick;
			u.outNickname = q.getOrDefault("OutNickname", "");
			return ok().put("Token", token(u));
		}
		case "CheckNickname":
			return byNickname(q.getOrDefault("nickname", "")) == null ? ok() : fail("昵称已被使用");
		case "GetAbout":
			return ok().put("AboutText", "<h3>关于我们</h3><p>海外购物晒单分享平台：扫码录入商品，晒出你的购物心得。</p><p>客服邮箱：service@example.com</p>");
		case "GetLogisticCompany": {
			JSONArray a = new JSONArray();
			for (String[] c : companies) a.put(new JSONObject().put("CompanyId", c[0]).put("CompanyName", c[1]));
			return ok().put("CompanyList", a);
		}
		case "GetCountry":
			return ok().put("CountryList", countryList(q.get("shopId")));
		case "GetShop":
			return ok().put("ShopList", shopList(q.get("countryId"), "Name"));
		case "GetGoodInfo":
			for (String[] g : goods) {
				if (!g[1].equals(q.get("barCode"))) continue;
				return ok().put("GoodId", g[0]).put("GoodName", g[2]).put("Price", Double.parseDouble(g[3]))
						.put("CountryId", g[4]).put("CountryName", find(countries, g[4])[1])
						.put("ShopId", g[5]).put("ShopName", find(shops, g[5])[1])
						.put("CountryList", countryList(g[5])).put("ShopList", shopList(g[4], "ShopName"));
			}
			return fail("未找到该商品信息");
		case "SubmitFeedback": {
			if (q.getOrDefault("Content", "").isEmpty()) return fail("请输入反馈内容");
			Map<String, String> f = new HashMap<>(q);
			if (me != null) f.put("User", me.nickname);
			feedbacks.add(f);
			return ok();
		}
		}
		if (me == null) {
			switch (name) {
			case "GetEditInfo": case "SumbitMemberSex": case "UploadAvatar": case "BindEmail": case "CheckMobileBind": case "BindMobile":
			case "GetSettingButtonsValue": case "ManageSettingButtons": case "GetSelfBaseInfo": case "SubmitGoodInfo": case "SubmitLogistics":
			case "Upload": case "SubmitContent":
				return fail("Token无效，请重新登录");
			default:
				return null;
			}
		}
		switch (name) {
		case "GetEditInfo":
			return ok().put("Avatar", me.avatar).put("Nickname", me.nickname).put("Sex", me.sex).put("Phone", me.phone)
					.put("OutNickName", me.outNickname).put("Email", me.email);
		case "GetSelfBaseInfo": {
			int n = 0;
			for (User o : bbsOwners) if (o == me) n++;
			return ok().put("Photo", me.avatar).put("Nickname", me.nickname).put("Lv", "1").put("LvName", "").put("BBSNum", String.valueOf(n))
					.put("CollectNum", "0").put("FansNum", "0").put("CollectBbsNum", "0").put("CouponNum", "0").put("Point", "0");
		}
		case "SumbitMemberSex": {
			String s = q.getOrDefault("Sex", "");
			if (!s.matches("[012]")) return fail("性别参数错误");
			me.sex = Integer.parseInt(s);
			return ok();
		}
		case "UploadAvatar": {
			Part p = parts.get("file");
			if (p == null) return fail("请选择头像图片");
			me.avatar = BASE + "files/" + store(p);
			return ok().put("Avatar", me.avatar);
		}
		case "BindEmail":
			if (q.getOrDefault("Email", "").isEmpty()) return fail("请输入邮箱");
			me.email = q.get("Email");
			return ok();
		case "CheckMobileBind": {
			phone = q.getOrDefault("phone", "");
			if (!phone.matches("1[3-9]\\d{9}")) return fail("请输入正确的手机号码");
			User o = byPhone(phone);
			if (o != null && o != me) return fail("该手机号已被绑定");
			sendCode(phone, "3");
			return ok();
		}
		case "BindMobile": {
			User o = byPhone(phone);
			if (o != null && o != me) return fail("该手机号已被绑定");
			if (q.getOrDefault("Password", "").isEmpty()) return fail("请输入密码");
			if (!useCode(phone, code, "3")) return fail("验证码错误或已失效");
			me.phone = phone;
			me.password = q.get("Password");
			return ok();
		}
		case "GetSettingButtonsValue":
			return ok().put("IsBuy", me.buy).put("IsPush", me.push);
		case "ManageSettingButtons": {
			boolean on = Boolean.parseBoolean(q.get("Flag"));
			String t = q.getOrDefault("ButtonType", "");
			if (t.equals("1")) me.buy = on;
			else if (t.equals("2")) me.push = on;
			else return fail("设置类型错误");
			return ok();
		}
		case "SubmitGoodInfo": {
			if (q.getOrDefault("GoodName", "").isEmpty()) return fail("请输入商品名称");
			if (find(shops, q.get("ShopId")) == null) return fail("请选择商家");
			bbs.add(new HashMap<>(q));
			bbsOwners.add(me);
			return ok().put("BBSId", String.valueOf(bbs.size()));
		}
		}
		if (!name.matches("SubmitLogistics|Upload|SubmitContent")) return null;
		Map<String, String> b = null;
		try {
			int i = Integer.parseInt(q.getOrDefault("BBSId", "")) - 1;
			if (bbsOwners.get(i) == me) b = bbs.get(i);
		} catch (RuntimeException e) {
		}
		if (b == null) return fail("晒单不存在");
		switch (name) {
		case "SubmitLogistics":
			for (String k : new String[] {"Type", "CompanyName", "DayNum", "CustomerCode"}) b.put(k, q.getOrDefault(k, ""));
			return ok();
		case "Upload": {
			Part p = parts.get("file");
			if (p == null) return fail("请选择图片");
			return ok().put("PicId", String.valueOf(store(p)));
		}
		default:
			if (q.getOrDefault("Content", "").isEmpty()) return fail("请输入晒单内容");
			for (String id : q.getOrDefault("PicId", "").split(","))
				if (!id.isEmpty() && file(id) == null) return fail("图片不存在");
			b.put("Content", q.get("Content"));
			b.put("PicId", q.getOrDefault("PicId", ""));
			return ok().put("Url", BASE + "bbs/" + q.get("BBSId"));
		}
	}

	private static JSONObject ok() throws Exception {
		return new JSONObject().put("Status", 1);
	}

	private static JSONObject fail(String msg) {
		try {
			return new JSONObject().put("Status", 0).put("Msg", msg);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void sendCode(String phone, String type) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, new String[] {code, type});
		lastCodes.put(phone, code);
		System.out.println("[sms] " + phone + " code " + code);
	}

	private boolean useCode(String phone, String code, String type) {
		String[] c = codes.get(phone);
		if (c == null || !c[0].equals(code) || !c[1].equals(type)) return false;
		codes.remove(phone);
		return true;
	}

	private String token(User u) {
		String t = UUID.randomUUID().toString().replace("-", "");
		tokens.put(t, u);
		return t;
	}

	private int store(Part p) {
		files.add(p);
		return files.size();
	}

	private Part file(String id) {
		try {
			return files.get(Integer.parseInt(id) - 1);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private User byPhone(String phone) {
		for (User u : users) if (!phone.isEmpty() && phone.equals(u.phone)) return u;
		return null;
	}

	private User byNickname(String nick) {
		for (User u : users) if (!nick.isEmpty() && nick.equals(u.nickname)) return u;
		return null;
	}

	private User byThird(Map<String, String> q) {
		String key = q.get("LoginType") + ":" + q.get("UID");
		for (User u : users) if (key.equals(u.thirdKey)) return u;
		return null;
	}

	private static String[] find(List<String[]> rows, String id) {
		for (String[] r : rows) if (r[0].equals(id)) return r;
		return null;
	}

	private JSONArray countryList(String shopId) throws Exception {
		String[] shop = find(shops, shopId);
		JSONArray a = new JSONArray();
		for (String[] c : countries)
			if (shop == null || ("," + shop[2] + ",").contains("," + c[0] + ",")) a.put(new JSONObject().put("CountryId", c[0]).put("CountryName", c[1]));
		return a;
	}

	private JSONArray shopList(String countryId, String nameKey) throws Exception {
		boolean all = find(countries, countryId) == null;
		JSONArray a = new JSONArray();
		for (String[] s : shops)
			if (all || ("," + s[2] + ",").contains("," + countryId + ",")) a.put(new JSONObject().put("ShopId", s[0]).put(nameKey, s[1]));
		return a;
	}

	private static void parseForm(String s, Map<String, String> out) {
		for (String kv : s.split("&")) {
			if (kv.isEmpty()) continue;
			int i = kv.indexOf('=');
			String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
			out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, Part> parts) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
			int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd);
			if (headEnd < 0 || next < 0) break;
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
			String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
			if (head.contains("filename=")) {
				Part p = new Part();
				p.type = head.matches("(?is).*content-type:\\s*([^\\r\\n]+).*") ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
				p.data = data;
				parts.put(name, p);
			} else {
				fields.put(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = next + 2;
		}
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
			return i;
		}
		return -1;
	}
}
