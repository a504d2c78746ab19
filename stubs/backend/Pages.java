/*
 * The web pages of the backend stand-in (see BackendServer). The app opens
 * http://H/ionic_app/www/#/route/...; the fragment never reaches the server, so /ionic_app/www/
 * is one page (SHELL) that sends its route to webPage.do and draws the rows it gets back, calling
 * the app's window.jsObject bridge where a row opens a native screen. welcome.do?token= is drawn
 * here from the token's user.
 */
package backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import backend.BackendServer.Req;
import backend.Store.Activity;
import backend.Store.Application;
import backend.Store.Article;
import backend.Store.Community;
import backend.Store.Message;
import backend.Store.User;

final class Pages {
	static final String SHELL = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
			+ "<meta name=\"viewport\" content=\"width=device-width\"><title>社团导向</title><style>"
			+ "body{font-family:sans-serif;margin:0}h1{background:#704031;color:#fff;font-size:18px;padding:10px;margin:0}"
			+ ".i{padding:10px;border-bottom:1px solid #ddd}.s{color:#888;font-size:13px}img{max-width:100%}"
			+ "</style></head><body><h1 id=\"t\"></h1><div id=\"c\"></div><script>\n"
			+ "function get(u,f){var x=new XMLHttpRequest();x.open('GET',u);x.onload=function(){f(JSON.parse(x.responseText));};x.send();}\n"
			+ "function load(){get('/app/webapp/webPage.do?route='+encodeURIComponent(location.hash.replace(/^#\\/?/,'')),function(d){\n"
			+ " document.title=d.title;document.getElementById('t').textContent=d.title;var c=document.getElementById('c');c.innerHTML='';\n"
			+ " (d.items||[]).forEach(function(it){var e=document.createElement('div');e.className='i';\n"
			+ "  e.innerHTML='<b></b><div class=\"s\"></div>';e.firstChild.textContent=it.text;e.lastChild.textContent=it.sub||'';\n"
			+ "  if(it.img){var m=document.createElement('img');m.src=it.img;e.appendChild(m);}\n"
			+ "  e.onclick=function(){var j=window.jsObject;\n"
			+ "   if(it.activity&&j&&j.startActivityDeatilActivity)j.startActivityDeatilActivity(it.activity,d.uid);\n"
			+ "   else if(it.club&&j&&j.startCommunityActivity)j.startCommunityActivity('1',it.club);\n"
			+ "   else if(it.go)location.hash='#/'+it.go;};\n"
			+ "  c.appendChild(e);});\n"
			+ " if(!(d.items||[]).length)c.innerHTML='<div class=\"i s\">暂无内容</div>';});}\n"
			+ "window.onhashchange=load;load();\n</script></body></html>";

	private Pages() {
	}

	static String welcome(Store s, Req r) {
		User u = s.users.get(s.tokens.get(r.get("token")));
		StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
				+ "<meta name=\"viewport\" content=\"width=device-width\"><title>社团导向</title></head><body>"
				+ "<h2>社团导向</h2><p>你好，" + esc(u == null ? "同学" : u.get("nickname")) + "！这些社团正在招新：</p><ul>");
		for (Community c : s.communities.values())
			if (c.state.equals("2"))
				b.append("<li><a href=\"/ionic_app/www/#/clubDetails/indexDetails/1/").append(c.id).append('/')
						.append(u == null ? "" : u.id).append("\">").append(esc(c.name)).append("</a> ")
						.append(esc(c.type)).append(" — ").append(esc(c.slogan)).append("</li>");
		return b.append("</ul></body></html>").toString();
	}

	private static String esc(String t) {
		return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static JSONObject row(String text, String sub) throws JSONException {
		return new JSONObject().put("text", text).put("sub", sub);
	}

	/** webPage.do?route=clubIndex/typeList/7 → {"result":true,"title":…,"uid":…,"items":[…]}. */
	static JSONObject page(Store s, Req r, long now) throws JSONException {
		String[] p = r.get("route").split("/");
		String uid = p[p.length - 1], route = p[0], title;
		List<JSONObject> items = new ArrayList<>();
		Community mine = s.managed(uid);
		if (route.equals("clubIndex") || route.equals("clubFilter")) {
			boolean joined = route.equals("clubFilter");
			title = joined ? "我的社团" : "社团";
			for (Community c : s.communities.values())
				if (c.state.equals("2") && (!joined || s.member(uid, c)))
					items.add(row(c.name, c.type + " · " + c.slogan).put("img", BackendServer.abs(r, c.logo))
							.put("club", c.id).put("go", "clubDetails/indexDetails/1/" + c.id + "/" + uid));
		} else if (route.equals("clubDetails") && p.length >= 4) {
			Community c = s.communities.get(p[3]);
			title = c == null ? "社团不存在" : c.name;
			if (c != null) {
				items.add(row(c.slogan, c.type + " · " + c.code + " · 成员 " + (c.members.size() + 1) + " 人 · " + c.brief)
						.put("img", BackendServer.abs(r, c.logo)));
				for (Activity a : s.activities.values())
					if (a.cid.equals(c.id) && !a.offline)
						items.add(row("活动：" + a.title, Store.fmt(a.start) + " · " + a.place).put("activity", a.id));
				for (Article t : s.articles.values())
					if (t.cid.equals(c.id))
						items.add(row("文章：" + t.name, Store.fmt(t.created)).put("go", "clubSpaceDetails/2/" + c.id + "/" + t.id));
			}
		} else if (route.equals("clubSpaceDetails") && p.length >= 4) {
			Article t = s.articles.get(p[3]);
			title = t == null ? "文章不存在" : t.name;
			if (t != null) {
				items.add(row(t.name, Store.fmt(t.created) + "\n" + t.content));
				for (String pic : t.pics) items.add(row("", "").put("img", BackendServer.abs(r, pic)));
			}
		} else if (route.equals("messegeList")) {
			title = "消息中心";
			for (int i = s.messages.size() - 1; i >= 0; i--) {
				Message m = s.messages.get(i);
				if (!m.to.equals(uid)) continue;
				items.add(row((m.read ? "" : "[新] ") + m.title, Store.fmt(m.time) + " " + m.content)
						.put("activity", m.aid == null ? "" : m.aid));
				m.read = true;
			}
		} else if (route.equals("messegeManage")) {
			title = "信息管理";
			for (int i = s.messages.size() - 1; i >= 0; i--) {
				Message m = s.messages.get(i);
				User to = s.users.get(m.to);
				if (m.from.equals(uid) && to != null)
					items.add(row(m.title, "发给 " + to.get("nickname") + " · " + Store.fmt(m.time) + (m.read ? " · 已读" : " · 未读")));
			}
		} else if (route.equals("auditManage")) {
			title = "待审核列表";
			for (Application a : s.applications) {
				User u = s.users.get(a.uid);
				if (mine != null && a.cid.equals(mine.id) && a.status.equals("pending") && u != null)
					items.add(row(u.get("nickname") + "（" + u.get("user_name") + "）申请加入", Store.fmt(a.time) + " " + u.get("xy") + " " + u.get("zy")));
			}
		} else if (route.equals("clubMembers")) {
			title = mine == null ? "社团成员" : mine.name + " 成员";
			if (mine != null) {
				List<String> ids = new ArrayList<>();
				ids.add(mine.manager);
				for (String m : mine.members) if (!ids.contains(m)) ids.add(m);
				for (String id : ids) {
					User u = s.users.get(id);
					if (u != null)
						items.add(row(u.get("nickname") + (id.equals(mine.manager) ? "（社长）" : ""), u.get("user_name") + " " + u.get("user_tel"))
								.put("img", BackendServer.abs(r, u.get("portrait"))));
				}
			}
		} else {
			title = "页面不存在";
		}
		return Api.ok().put("title", title).put("uid", uid).put("items", new JSONArray(items));
	}
}
