/*
 * The *.do calls of the backend stand-in (see BackendServer): one method per call, each computing
 * its answer from the request and the Store. Failures are HTTP 200 with "result":false and the
 * text under the key the app's handler reads.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import backend.BackendServer.Part;
import backend.BackendServer.Req;
import backend.Store.Activity;
import backend.Store.Application;
import backend.Store.Article;
import backend.Store.Community;
import backend.Store.Message;
import backend.Store.Signup;
import backend.Store.User;

final class Api {
	static final int PAGE = 10;
	private final Store s;
	private final Req r;
	private final long now = System.currentTimeMillis();

	Api(Store s, Req r) {
		this.s = s;
		this.r = r;
	}

	JSONObject call(String name) throws Exception {
		switch (name) {
			case "getStartPage.do": return startPage();
			case "getSalt.do": return salt();
			case "login.do": return login();
			case "getHomePage.do": return banners(s.homeBanners, "homePic");
			case "getActivePage.do": return banners(s.activityBanners, "activePic");
			case "getInfo.do": return ok().put("list", s.notices);
			case "showHomeActivity.do": return activities(visible(""), "start");
			case "activityList.do": return activities(visible(r.get("activity_type")), sortOf(r.num("collectionSort", 3)));
			case "isReadMessage.do": return unread();
			case "showUserInfoExamineList.do": return pendingApplications();
			case "showActivityDetail.do": return detail();
			case "addCollection.do": return collect(true);
			case "delCollection.do": return collect(false);
			case "clickSignup.do": return signup();
			case "queryUserInfoExamine.do": return apply();
			case "cancelActJudgeTime.do": return cancelJudge();
			case "cancelActWithin.do": return cancelWithin();
			case "showCollectionList.do": return collectionList();
			case "showMyList.do": return myList();
			case "deleteActivity.do": return hideMine();
			case "manageActivityList.do": return manageList();
			case "showParticipant.do": return participants();
			case "addSignin.do": return signin(true);
			case "deleteSignin.do": return signin(false);
			case "sendActivityMessage.do": return sendMessage();
			case "actOffLine.do": return offline();
			case "createActivityPic.do":
			case "createActivityText.do": return createActivity();
			case "createCommunity.do": return createCommunity();
			case "showCommunityInfo.do": return communityInfo();
			case "saveCommunityInfoEdit.do":
			case "saveCommunityInfoEditTwo.do": return editCommunity();
			case "showFileBackground.do": return backgrounds();
			case "editFileBackground.do":
			case "editFileBackgroundNoPic.do": return setBackgrounds();
			case "showArticleListAdmin.do": return articles();
			case "delArticleInfo.do": return deleteArticle();
			case "showArticleEditInfo.do": return articleInfo();
			case "addArticle.do":
			case "addArticleTwo.do":
			case "saveArticleEditInfo.do":
			case "saveArticleEditInfoTwo.do": return saveArticle(name.startsWith("save"));
			case "queryUserBaseInfo.do": return baseInfo();
			case "updateNickname.do": return nickname();
			case "updatePassWord.do": return password();
			case "updateHobby.do": return hobby();
			case "uploadPortrait.do": return portrait();
			case "addFeedback.do":
			case "addFeedbackText.do": return feedback();
			case "checkUpdates.do": return update();
			case "getHotSearch.do": return hotKeys();
			case "searchCommunity.do": return searchCommunities();
			case "searchActivity.do": return searchActivities();
			case "webPage.do": return Pages.page(s, r, now);
			default: return fail("未知接口: " + name).put("list", new JSONArray());
		}
	}

	static JSONObject ok() throws JSONException {
		return new JSONObject().put("result", true);
	}

	static JSONObject ok(String message) throws JSONException {
		return ok().put("message", message);
	}

	static JSONObject fail(String message) throws JSONException {
		return new JSONObject().put("result", false).put("message", message);
	}

	private String url(String path) {
		return BackendServer.abs(r, path);
	}

	private JSONArray urls(List<String> paths) {
		JSONArray a = new JSONArray();
		for (String p : paths) a.put(url(p));
		return a;
	}

	/** The caller: user_id, else the user the token belongs to. */
	private User me() {
		User u = s.users.get(r.get("user_id"));
		if (u == null && !r.get("token").isEmpty()) u = s.users.get(s.tokens.get(r.get("token")));
		return u;
	}

	private Activity act() {
		return s.activities.get(r.get("activity_id"));
	}

	private <T> List<T> page(List<T> all) {
		int from = (Math.max(1, r.num("pageNo", 1)) - 1) * PAGE;
		return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
	}

	/** Stores an uploaded file; returns its path (/files/<id>.<ext>). */
	private String keep(Part p) {
		String type = BackendServer.sniff(p.data);
		String id = s.nextId() + (type.equals("image/png") ? ".png" : type.equals("image/jpeg") ? ".jpg" : "");
		s.files.put(id, p.data);
		return "/files/" + id;
	}

	/** The files pic1..picN in number order, stored. */
	private List<String> pics() {
		Map<Integer, Part> sorted = new TreeMap<>();
		for (Part p : r.files.values())
			if (p.name.matches("pic\\d+")) sorted.put(Integer.parseInt(p.name.substring(3)), p);
		List<String> out = new ArrayList<>();
		for (Part p : sorted.values()) out.add(keep(p));
		return out;
	}

	/** The list row the app's activity adapters read. */
	private JSONObject item(Activity a) throws JSONException {
		return new JSONObject().put("activity_id", a.id).put("activity_title", a.title)
				.put("activity_introduce", a.introduce).put("activity_start_time", Store.fmt(a.start))
				.put("activity_state", Store.state(a, now)).put("new", now - a.created < 72 * Store.HOUR ? "1" : "0")
				.put("activity_type", a.type);
	}

	private JSONObject list(List<Activity> all) throws JSONException {
		JSONArray arr = new JSONArray();
		for (Activity a : page(all)) arr.put(item(a));
		return ok().put("list", arr);
	}

	/** Activities not taken offline, of one category ("" = all). */
	private List<Activity> visible(String type) {
		List<Activity> out = new ArrayList<>();
		for (Activity a : s.activities.values())
			if (!a.offline && (type.isEmpty() || a.type.equals(type))) out.add(a);
		return out;
	}

	private static String sortOf(int collectionSort) {
		return collectionSort == 1 ? "collected" : collectionSort == 2 ? "oldest" : "newest";
	}

	private JSONObject activities(List<Activity> list, final String sort) throws JSONException {
		Collections.sort(list, (a, b) -> {
			if (sort.equals("collected")) {
				int c = s.collectCount(b) - s.collectCount(a);
				if (c != 0) return c;
			} else if (sort.equals("start")) {  // open ones first, then by start time
				int c = Store.state(a, now).compareTo(Store.state(b, now));
				return c != 0 ? c : Long.compare(a.start, b.start);
			}
			int c = Long.compare(a.created, b.created);
			if (c == 0) c = Integer.parseInt(a.id) - Integer.parseInt(b.id);
			return sort.equals("oldest") ? c : -c;
		});
		return list(list);
	}

	private JSONObject banners(JSONArray seed, String picKey) throws JSONException {
		JSONArray out = new JSONArray();
		for (int i = 0; i < seed.length(); i++) {
			JSONObject b = seed.getJSONObject(i);
			out.put(new JSONObject().put("banner_title", b.optString("banner_title"))
					.put("banner_url", b.optString("banner_url")).put(picKey, url(b.optString("pic"))));
		}
		return ok().put("list", out);
	}

	private JSONObject startPage() throws JSONException {
		if (s.startPage.optString("startPic").isEmpty())
			return new JSONObject().put("result", false).put("msg", "没有启动页");
		return ok().put("startPic", url(s.startPage.optString("startPic")))
				.put("is_used", s.startPage.optString("is_used", "1")).put("banner_url", s.startPage.optString("banner_url"));
	}

	private JSONObject salt() throws JSONException {
		// an empty account still gets a salt: the app itself then says 请输入用户名
		if (r.get("login_name").isEmpty()) return ok().put("salt", UUID.randomUUID().toString().substring(0, 6));
		User u = s.userByLogin(r.get("login_name"));
		return u == null ? fail("用户不存在") : ok().put("salt", u.salt);
	}

	private JSONObject login() throws JSONException {
		User u = s.userByLogin(r.get("login_name"));
		if (u == null) u = s.users.get(r.get("user_id"));
		String token = r.get("token"), pw = r.get("user_password");
		boolean byToken = !token.isEmpty() && u != null && u.id.equals(s.tokens.get(token));
		boolean byPassword = u != null && !pw.isEmpty()
				&& (pw.equalsIgnoreCase(Store.md5(u.password + u.salt)) || pw.equals(u.password));
		if (!byToken && !byPassword) return fail("用户名或密码错误");
		if (u.get("black_state").equals("1")) return fail("该账号已被禁用");
		if (!byToken) {
			token = UUID.randomUUID().toString().replace("-", "");
			s.tokens.put(token, u.id);
		}
		for (String k : new String[]{"deviceType", "deviceToken"}) if (r.has(k)) u.info.put(k, r.get(k));
		Community c = s.managed(u.id);
		return ok("登录成功").put("token", token).put("user_id", u.id).put("user_type", u.get("user_type"))
				.put("nickname", u.get("nickname")).put("manager", c == null ? 0 : 1).put("totalTime", s.totalTime(u.id))
				.put("portrait", url(u.get("portrait"))).put("community_state", c == null ? "" : c.state)
				.put("is_used", c == null ? "" : c.used).put("isExamine", u.get("isExamine")).put("activityTimes", s.activityTimes(u.id));
	}

	private JSONObject unread() throws JSONException {
		String uid = r.get("user_id");
		for (Message m : s.messages) if (m.to.equals(uid) && !m.read) return ok().put("home", "1");
		return ok().put("home", "0");
	}

	private JSONObject pendingApplications() throws JSONException {
		JSONArray arr = new JSONArray();
		Community c = s.managed(r.get("user_id"));
		for (Application p : s.applications)
			if (c != null && p.cid.equals(c.id) && p.status.equals("pending") && s.users.containsKey(p.uid)) arr.put(new JSONObject());
		return ok().put("list", arr);
	}

	private JSONObject detail() throws JSONException {
		Activity a = act();
		if (a == null) return fail("活动不存在");
		Community c = s.communities.get(a.cid);
		String uid = r.get("user_id");
		return ok().put("activity_id", a.id).put("activity_title", a.title).put("communityId", a.cid)
				.put("communityName", c == null ? "" : c.name).put("communityCode", c == null ? "" : c.code)
				.put("activity_introduce", a.introduce).put("activity_person", a.person)
				.put("activity_type", a.type).put("activity_place", a.place)
				.put("activity_start_time", Store.fmt(a.start)).put("activity_end_time", Store.fmt(a.end))
				.put("activity_deadline", Store.fmt(a.deadline))
				.put("activity_participants", String.valueOf(s.participants(a)))
				.put("activity_upper_limit", String.valueOf(a.limit))
				.put("activity_contact_phone", a.phone).put("activity_linkman", a.linkman)
				.put("activityPics", urls(a.pics)).put("isCollection", s.collections.containsKey(uid + "|" + a.id) ? 1 : 0)
				.put("showButtom", s.showButtom(uid, a, now)).put("activity_state", Store.state(a, now))
				.put("sign_peoles", String.valueOf(s.signedIn(a)));
	}

	private JSONObject collect(boolean add) throws JSONException {
		User u = me();
		Activity a = s.activities.get(r.get("collection_src"));
		if (u == null || a == null) return fail(add ? "收藏失败" : "取消收藏失败");
		String key = u.id + "|" + a.id;
		if (add && !s.collections.containsKey(key)) s.collections.put(key, now);
		if (!add) s.collections.remove(key);
		return ok(add ? "收藏成功" : "取消收藏成功");
	}

	private JSONObject signup() throws JSONException {
		User u = me();
		Activity a = act();
		if (u == null || a == null) return fail(u == null ? "用户不存在" : "活动不存在");
		String[] refusals = {a.creator.equals(u.id) ? "不能报名自己发布的活动" : "活动已结束",
				"活动进行中，无法报名", "报名已截止", "人数已满", "超出报名次数（每人限报名2次）", null, "您已报名该活动"};
		String refusal = refusals[s.showButtom(u.id, a, now)];
		if (refusal != null) return ok(refusal).put("state", 2);
		Community c = s.communities.get(a.cid);
		if (a.person == 0 && !s.member(u.id, c)) {
			if (c != null && s.pending(u.id, c.id) != null) return ok("入社申请审核中，请耐心等待").put("state", 2);
			return ok("仅限社团成员，是否申请加入？").put("state", 1);
		}
		Signup g = s.signup(a.id, u.id);
		if (g == null) {
			g = new Signup();
			g.aid = a.id;
			g.uid = u.id;
			s.signups.put(a.id + "|" + u.id, g);
		}
		g.status = "active";
		g.attempts++;
		g.signedIn = false;
		g.reason = "";
		g.time = now;
		s.hiddenMine.remove(u.id + "|" + a.id);
		return ok("报名成功").put("state", 3);
	}

	private JSONObject apply() throws JSONException {
		User u = me();
		Community c = s.communities.get(r.get("community_id"));
		String refusal = u == null ? "用户不存在" : c == null || !c.state.equals("2") ? "社团不存在或不可加入"
				: s.member(u.id, c) ? "您已是该社团成员" : s.pending(u.id, c.id) != null ? "申请审核中，请耐心等待" : null;
		if (refusal != null) return fail(refusal);
		Application p = new Application();
		p.id = s.nextId();
		p.cid = c.id;
		p.uid = u.id;
		p.status = "pending";
		p.time = now;
		s.applications.add(p);
		s.message(c.manager, u.id, "", "入社申请", u.get("nickname") + " 申请加入 " + c.name, now);
		return ok("申请成功");
	}

	private JSONObject cancelJudge() throws JSONException {
		User u = me();
		Activity a = act();
		if (u == null || a == null || !s.activeSignup(a.id, u.id)) return fail("您未报名该活动").put("TYPE", 0);
		if (now >= a.start) return fail("活动已开始，无法取消报名").put("TYPE", 0);
		if (now >= a.deadline) return ok("报名已截止，取消报名需填写原因").put("TYPE", 2);
		s.signup(a.id, u.id).status = "user_cancelled";
		return ok("取消报名成功").put("TYPE", 1);
	}

	private JSONObject cancelWithin() throws JSONException {
		User u = me();
		Activity a = act();
		if (u == null || a == null || !s.activeSignup(a.id, u.id)) return fail("您未报名该活动");
		if (now >= a.start) return fail("活动已开始，无法取消报名");
		Signup g = s.signup(a.id, u.id);
		g.status = "late_cancelled";
		g.reason = r.get("mail_content");
		s.message(a.creator, u.id, a.id, "取消报名：" + a.title, u.get("nickname") + " 取消了报名。原因：" + g.reason, now);
		return ok("取消报名成功");
	}

	private JSONObject collectionList() throws JSONException {
		String uid = r.get("user_id"), type = r.get("activity_type");
		List<Activity> out = new ArrayList<>();
		for (String k : s.collections.keySet()) {
			Activity a = s.activities.get(k.substring(k.indexOf('|') + 1));
			if (k.startsWith(uid + "|") && a != null && (type.isEmpty() || a.type.equals(type))) out.add(a);
		}
		return list(out);
	}

	private JSONObject myList() throws JSONException {
		final String uid = r.get("user_id"), type = r.get("activity_type");
		List<Activity> mine = new ArrayList<>();
		for (Activity a : s.activities.values()) {
			Signup g = s.signup(a.id, uid);
			boolean in = a.creator.equals(uid)
					|| (g != null && (g.status.equals("active") || g.status.equals("offline_cancelled")));
			if (in && !s.hiddenMine.contains(uid + "|" + a.id) && (type.isEmpty() || a.type.equals(type))) mine.add(a);
		}
		Collections.sort(mine, (a, b) -> Long.compare(b.start, a.start));
		JSONObject o = list(mine);
		JSONArray arr = o.getJSONArray("list");
		for (int i = 0; i < arr.length(); i++) {
			JSONObject it = arr.getJSONObject(i);
			it.put("isCreate", s.activities.get(it.getString("activity_id")).creator.equals(uid) ? "1" : "0");
		}
		return o;
	}

	private JSONObject hideMine() throws JSONException {
		User u = me();
		Activity a = act();
		if (u == null || a == null) return fail("删除活动失败");
		s.hiddenMine.add(u.id + "|" + a.id);
		return ok("删除活动成功");
	}

	private JSONObject manageList() throws JSONException {
		Community c = s.managed(r.get("user_id"));
		if (c == null) return fail("您还没有管理的社团").put("list", new JSONArray());
		List<Activity> out = new ArrayList<>();
		for (Activity a : s.activities.values()) if (a.cid.equals(c.id)) out.add(a);
		return activities(out, "newest");
	}

	private JSONObject participants() throws JSONException {
		Activity a = act();
		if (a == null) return fail("活动不存在").put("list", new JSONArray());
		List<Signup> rows = new ArrayList<>();
		for (Signup g : s.signups.values()) if (g.aid.equals(a.id)) rows.add(g);
		JSONArray arr = new JSONArray();
		for (Signup g : page(rows)) {
			User u = s.users.get(g.uid);
			if (u == null) continue;
			boolean active = g.status.equals("active");
			arr.put(profile(u, "user_name", "nickname", "user_tel", "xx", "xq", "xy", "zy")
					.put("userPic", url(u.get("portrait"))).put("is_signin1", active ? (g.signedIn ? "1" : "0") : "2")
					.put("is_signin2", active ? "1" : g.status.equals("offline_cancelled") ? "3" : "0"));
		}
		return ok().put("activity_participants", String.valueOf(s.participants(a)))
				.put("sign_peoles", String.valueOf(s.signedIn(a))).put("list", arr);
	}

	private JSONObject signin(boolean in) throws JSONException {
		Activity a = act();
		Signup g = a == null ? null : s.signup(a.id, r.get("user_id"));
		if (g == null || !g.status.equals("active")) return fail("该用户未报名此活动");
		if (g.signedIn == in) return fail(in ? "该用户已签到" : "该用户尚未签到");
		g.signedIn = in;
		return ok(in ? "签到成功" : "已取消签到");
	}

	private JSONObject sendMessage() throws JSONException {
		Activity a = act();
		String title = r.get("mail_title");
		if (a == null || title.isEmpty()) return fail("消息发送失败");
		for (Signup g : s.signups.values())
			if (g.aid.equals(a.id) && g.status.equals("active"))
				s.message(g.uid, r.get("user_id"), a.id, title, r.get("mail_content"), now);
		return ok("消息发送成功");
	}

	private JSONObject offline() throws JSONException {
		Activity a = act();
		if (a == null || a.offline) return fail("活动下线失败");
		a.offline = true;
		a.offlineReason = r.get("mail_content");
		for (Signup g : s.signups.values())
			if (g.aid.equals(a.id) && g.status.equals("active")) {
				g.status = "offline_cancelled";
				s.message(g.uid, a.creator, a.id, "活动下线：" + a.title, "原因：" + a.offlineReason, now);
			}
		return ok("活动已下线");
	}

	private JSONObject createActivity() throws JSONException {
		User u = me();
		Community c = u == null ? null : s.managed(u.id);
		if (c == null) return fail("您还没有管理的社团，无法发布活动");
		if (!c.state.equals("2")) return fail("社团尚未通过审核或已被禁用");
		long deadline = Store.parse(r.get("activity_deadline")), start = Store.parse(r.get("activity_start_time")),
				end = Store.parse(r.get("activity_end_time"));
		if (r.get("activity_title").isEmpty()) return fail("请填写活动标题");
		if (deadline < 0 || start < 0 || end < 0) return fail("时间格式应为 yyyy-MM-dd HH:mm:ss");
		if (!(deadline <= start && start < end)) return fail("请检查时间：截止时间≤开始时间<结束时间");
		Activity a = new Activity();
		a.id = s.nextId();
		a.cid = c.id;
		a.creator = u.id;
		a.title = r.get("activity_title");
		a.type = r.get("activity_type").isEmpty() ? "其他" : r.get("activity_type");
		a.person = r.num("activity_person", 1) == 0 ? 0 : 1;
		a.place = r.get("activity_place");
		a.limit = Math.max(0, r.num("activity_upper_limit", 0));
		a.deadline = deadline;
		a.start = start;
		a.end = end;
		a.created = now;
		a.introduce = r.get("activity_introduce");
		a.linkman = r.get("activity_linkman");
		a.phone = r.get("activity_contact_phone");
		a.pics = pics();
		s.activities.put(a.id, a);
		return ok("活动创建成功");
	}

	private JSONObject createCommunity() throws JSONException {
		User u = me();
		String name = r.get("community_name");
		String refusal = u == null ? "用户不存在" : s.managed(u.id) != null ? "您已创建过社团"
				: name.isEmpty() ? "请填写社团名称" : null;
		for (Community o : s.communities.values()) if (o.name.equals(name)) refusal = "社团名称已存在";
		if (refusal != null) return fail(refusal).put("mes", refusal);
		Community c = new Community();
		c.id = s.nextId();
		c.code = String.format("ST%04d", Integer.parseInt(c.id));
		c.name = name;
		c.type = r.get("community_type").isEmpty() ? "其他" : r.get("community_type");
		c.brief = r.get("community_brief");
		c.slogan = r.get("community_slogan");
		c.logo = r.files.containsKey("pic") ? keep(r.files.get("pic")) : "";
		c.state = s.autoApprove ? "2" : "1";
		c.manager = u.id;
		c.created = now;
		s.communities.put(c.id, c);
		String msg = s.autoApprove ? "社团创建成功" : "社团创建申请已提交，等待审核";
		return ok(msg).put("mes", msg);
	}

	private JSONObject communityInfo() throws JSONException {
		Community c = s.managed(r.get("user_id"));
		if (c == null) return fail("您还没有管理的社团");
		return ok().put("community_name", c.name).put("communityQueryId", c.id).put("community_slogan", c.slogan)
				.put("community_brief", c.brief).put("community_type", c.type).put("startPic", url(c.logo));
	}

	private JSONObject editCommunity() throws JSONException {
		Community c = s.managed(r.get("user_id"));
		if (c == null) return fail("您还没有管理的社团").put("mes", "您还没有管理的社团");
		if (!r.get("community_type").isEmpty()) c.type = r.get("community_type");
		if (r.has("community_brief")) c.brief = r.get("community_brief");
		if (r.has("community_slogan")) c.slogan = r.get("community_slogan");
		if (r.files.containsKey("pic")) c.logo = keep(r.files.get("pic"));
		return ok("保存成功").put("mes", "保存成功");
	}

	private JSONObject backgrounds() throws JSONException {
		Community c = s.managed(r.get("user_id"));
		if (c == null) return fail("您还没有管理的社团").put("list", new JSONArray());
		JSONArray arr = new JSONArray();
		for (String p : c.backgrounds) arr.put(new JSONObject().put("fileBackgroundPic", url(p)));
		return ok().put("list", arr);
	}

	private JSONObject setBackgrounds() throws JSONException {
		Community c = s.managed(r.get("user_id"));
		if (c == null) return fail("您还没有管理的社团");
		c.backgrounds = pics();
		return ok("保存成功");
	}

	private JSONObject articles() throws JSONException {
		Community c = s.managed(r.get("user_id"));
		if (c == null) return fail("您还没有管理的社团").put("list", new JSONArray());
		List<Article> all = new ArrayList<>();
		for (Article t : s.articles.values()) if (t.cid.equals(c.id)) all.add(0, t);
		JSONArray arr = new JSONArray();
		for (Article t : page(all))
			arr.put(new JSONObject().put("article_id", t.id).put("article_name", t.name)
					.put("article_content", t.content).put("article_belong", c.name)
					.put("create_time", Store.fmt(t.created)).put("articlePic", urls(t.pics)));
		boolean more = Math.max(1, r.num("pageNo", 1)) * PAGE < all.size();
		return ok().put("data", new JSONObject().put("FLAG", more)).put("list", arr);
	}

	private JSONObject deleteArticle() throws JSONException {
		return s.articles.remove(r.get("article_id")) == null ? fail("文章不存在") : ok("删除成功");
	}

	private JSONObject articleInfo() throws JSONException {
		Article t = s.articles.get(r.get("article_id"));
		if (t == null) return fail("文章不存在").put("mes", "文章不存在");
		return ok("加载成功").put("mes", "加载成功").put("article_id", t.id).put("article_name", t.name)
				.put("article_content", t.content).put("articlePic", urls(t.pics));
	}

	private JSONObject saveArticle(boolean edit) throws JSONException {
		String name = r.get("article_name");
		if (name.isEmpty()) return fail("请填写文章标题");
		Article t;
		if (edit) {
			t = s.articles.get(r.get("article_id"));
			if (t == null) return fail("文章不存在");
		} else {
			Community c = s.managed(r.get("user_id"));
			if (c == null) return fail("您还没有管理的社团");
			t = new Article();
			t.id = s.nextId();
			t.cid = c.id;
			t.author = r.get("user_id");
			t.created = now;
			s.articles.put(t.id, t);
		}
		t.name = name;
		t.content = r.get("article_content");
		t.pics = pics();
		return ok("发布成功");
	}

	private JSONObject baseInfo() throws JSONException {
		User u = me();
		String owner = s.tokens.get(r.get("token"));
		if (u == null || (owner != null && !owner.equals(u.id))) return fail("用户不存在");
		return profile(u, "user_name", "user_card", "belong_school", "user_tel", "nickname", "e_mail", "black_state", "hobby")
				.put("portrait", url(u.get("portrait")));
	}

	/** user_id plus the named profile fields ("" when unset). */
	private static JSONObject profile(User u, String... keys) throws JSONException {
		JSONObject o = new JSONObject().put("user_id", u.id);
		for (String k : keys) o.put(k, u.get(k));
		return o;
	}

	private JSONObject nickname() throws JSONException {
		User u = me();
		String n = r.get("nickname");
		if (u == null) return fail("用户不存在");
		if (n.isEmpty() || n.length() > 20) return fail("昵称应为1到20个字");
		u.info.put("nickname", n);
		return ok("修改成功");
	}

	private JSONObject password() throws JSONException {
		User u = me();
		String old = r.get("user_password"), p = r.get("newPassWord");
		if (u == null) return fail("用户不存在");
		if (!old.equals(u.password) && !old.equalsIgnoreCase(Store.md5(u.password + u.salt))) return fail("原密码错误");
		if (!p.equals(r.get("rNewPassWord"))) return fail("两次输入的新密码不一致");
		if (p.length() < 6 || !p.matches(".*[A-Za-z].*") || !p.matches(".*\\d.*")) return fail("新密码至少6位，需包含字母和数字");
		u.password = p;
		u.salt = UUID.randomUUID().toString().substring(0, 8);
		s.tokens.values().removeAll(Collections.singleton(u.id));
		return ok("密码修改成功，请重新登录");
	}

	private JSONObject hobby() throws JSONException {
		User u = me();
		if (u == null) return fail("用户不存在");
		u.info.put("hobby", r.get("hobby"));
		return ok("修改成功");
	}

	private JSONObject portrait() throws JSONException {
		User u = me();
		if (u == null) return fail("用户不存在");
		if (r.files.isEmpty()) return fail("请选择头像图片");
		u.info.put("portrait", keep(r.files.values().iterator().next()));
		return ok("上传成功").put("portrait", url(u.get("portrait")));
	}

	private JSONObject feedback() throws JSONException {
		User u = me();
		String type = r.get("feedback_type"), content = r.get("feedback_content");
		if (u == null) return fail("用户不存在");
		if (!type.matches("[123]")) return fail("请选择反馈类型");
		if (content.isEmpty() || content.length() > 100) return fail("反馈内容应为1到100个字");
		s.feedback.add(new JSONObject().put("user_id", u.id).put("feedback_type", type)
				.put("feedback_content", content).put("pics", urls(pics())).put("time", Store.fmt(now)));
		return ok("感谢您的反馈");
	}

	private JSONObject update() throws JSONException {
		return new JSONObject().put("url", "").put("spaceName", s.appVersion.optString("spaceName"))
				.put("systemCode", s.appVersion.optInt("systemCode", 1));
	}

	// search (paths invented: getHotSearch.do, searchCommunity.do, searchActivity.do)
	private JSONObject hotKeys() throws JSONException {
		List<Community> cs = new ArrayList<>();
		for (Community c : s.communities.values()) if (c.state.equals("2")) cs.add(c);
		Collections.sort(cs, (a, b) -> b.members.size() - a.members.size());
		List<Activity> as = visible("");
		Collections.sort(as, (a, b) -> s.participants(b) + s.collectCount(b) - s.participants(a) - s.collectCount(a));
		JSONArray list = new JSONArray(), list1 = new JSONArray();
		for (int i = 0; i < cs.size() && i < 8; i++) list.put(cs.get(i).name);
		for (int i = 0; i < as.size() && i < 8; i++) list1.put(as.get(i).title);
		return ok().put("list", list).put("list1", list1);
	}

	private boolean matches(String name) {
		String k = r.get("keyword").toLowerCase();
		return name.toLowerCase().contains(k);
	}

	private JSONObject searchCommunities() throws JSONException {
		List<Community> found = new ArrayList<>();
		for (Community c : s.communities.values()) if (!c.state.equals("1") && matches(c.name)) found.add(c);
		JSONArray arr = new JSONArray();
		for (Community c : page(found)) {
			int acts = 0;
			for (Activity a : s.activities.values()) if (a.cid.equals(c.id)) acts++;
			double stars = Math.min(5.0, 1 + (c.members.size() + acts) / 2.0);
			arr.put(new JSONObject().put("community_id", c.id).put("community_state", c.state)
					.put("community_name", c.name).put("create_time", Store.fmt(c.created))
					.put("community_slogan", c.slogan).put("count", String.valueOf(stars))
					.put("community_type", c.type).put("communityPic", url(c.logo)));
		}
		return ok().put("list", arr);
	}

	private JSONObject searchActivities() throws JSONException {
		List<Activity> found = new ArrayList<>();
		for (Activity a : visible("")) if (matches(a.title)) found.add(a);
		return activities(found, "newest");
	}
}
