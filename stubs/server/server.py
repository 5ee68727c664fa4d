#!/usr/bin/env python3
# Stand-in for the app's outside servers (CMS, middleware API, playback API, SSO, profile service),
# written for local runs and tests. Not the real services; standard library only; state in memory.
"""Start: python3 stubs/server/server.py --port 8099   (or env STUB_PORT; listens on 127.0.0.1 only)
Other env: STUB_PUBLIC_BASE (base URL written into the config, default http://127.0.0.1:PORT),
STUB_TOKEN_TTL (access-token lifetime in seconds, default 3600), STUB_APP_STATUS (initial CMS status),
STUB_JWT_SECRET. Catalogue and CMS content: stubs/server/data/*.json ({BASE} = the base URL).

Paths ([x] = optional prefix, {..} = path parameter):
CMS (for the stand-in tv.accedo.one.sdk in stubs/java)
  GET  /cms/status                      -> {"status": "ACTIVE"|"MAINTENANCE"|"UNKNOWN", "message"}
  POST /cms/status   {"status": ...}    -> test hook: change the status
  GET  /cms/metadata                    -> app config (ControlMetadata JSON); /cms/metadata/{key} -> one key
  GET  /cms/entries/{id}                -> one entry (404 if unknown)
  GET  /cms/entries?id=a,b&typeAlias=t&offset=0&size=50 -> {"entries": [...], "pagination": {total, offset, size}}
  GET  /cms/locales                     -> {"locales": [{"code", "displayName"}]}
  GET  /cms/dictionary?locale=pt-BR     -> flat {key: text} (falls back to the language, then the default locale)
Middleware API (base R.string.middleware_base_url = {BASE}/mw/; also answered without /mw)
  GET  [/mw]/videos/search?q=&showOffset=&videoOffset=&limit=&profileType= -> MwSearchPayload
  GET  [/mw]/videos/{id} | /videos/{id}/audio-tracks | /videos?tags=&q=&offset=&limit=
  GET  [/mw]/show/{id}/seasons | /show/{id}/episodes | /show/{id}/extras   (offset/limit)
  GET  [/mw]/season/{id}/episodes | /episode/{id}/next | /playlists/{id} | /category/{id}
  POST [/mw]/drm/auth {"userId", "assetId"} -> {"jwt", "sessionId"};  GET [/mw]/user (Bearer) -> user
Playback API (ovp.url = {BASE}/; key from "Authorization: BCOV-Policy K", "BCOV-Policy: K" or Accept ";pk=K",
  or, with no key, "Authorization: Bearer <playback.jwt served in the CMS config>")
  GET  /v1/accounts/{acct}/videos/{id|ref:REF} | /videos?q=&playlist_id=&limit=&offset= | /playlists/{id|ref:REF}
SSO (sso.url = {BASE}/; needs "X-Auth-Token: Bearer <sso.xAuthToken>")
  POST /api/v1/user/token {"token": refresh} -> {"accessToken", "refreshToken"}
  PATCH /api/v1/user (Bearer) {"activateAccount": bool} -> 204, revokes the account's tokens
  POST /api/v1/user/login {"email", "password"} -> tokens (stand-in helper, no X-Auth-Token needed)
  GET  /signin?redirect=URL[&email=&password=] -> 302 to URL?jwt=..&refresh_token=.. (demo user; URL "{origin}" is the app's return link)
Profile service (profileService.url = {BASE}/ups/v1; Bearer access token; profile from the path or the
  "profile-id" header, else the default profile)
  GET  [/ups/v1]/me ; GET|POST /profiles ; GET|PATCH|DELETE /profiles/{pid} (or /profile + profile-id)
  GET|POST [/ups/v1][/profiles/{pid}]/my-list ; DELETE .../my-list/{itemId|contentId}
  GET|POST [/ups/v1][/profiles/{pid}]/continue-watching     lists: page (1-based), pageSize|limit,
           filter_type=contentId|titleId|seasonId & value; sort=asc (default newest first); DELETE .../{id};
           continue-watching hides items >= 95% watched unless filter_type or includeFinished=true is given
Errors: {"error_code", "message", "error", "status"}; the playback API answers [{"error_code", "message"}].
Other: GET /epg (channels with today's programmes), GET /img/{name}.png (generated PNG), GET /health
Web pages (text/html, with a <title>): GET /pages/help, /pages/terms (the config's help and terms links);
  GET /account?jwt=&refresh_token= (advanced account settings: names the tokens' user; 401 page if invalid)
"""
import argparse, base64, hmac, json, os, re, struct, sys, threading, time, uuid, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlencode, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
SECRET = os.environ.get("STUB_JWT_SECRET", "stand-in-secret").encode()
TOKEN_TTL = int(os.environ.get("STUB_TOKEN_TTL", "3600"))
REFRESH_TTL = 30 * 24 * 3600
KID_RATINGS = {"L", "AL", "10", "A10"}

class HttpError(Exception):
    def __init__(self, status, code, message=""):
        super().__init__(message)
        self.status, self.code, self.message = status, code, message or code

def now_iso(t=None):
    return time.strftime("%Y-%m-%dT%H:%M:%S.000Z", time.gmtime(time.time() if t is None else t))

# ---- JWT (HS256). Segments are base64url WITH '=' padding: the app decodes them with Kotlin's
# Base64.UrlSafe, which requires padding (AuthRepository.isTokenExpired). Unpadded tokens are accepted.
def _pad(s):
    s = s.rstrip("=")
    return s + "=" * (-len(s) % 4)

def _b64(data):
    return base64.urlsafe_b64encode(data).decode()

def _sign(head, body):
    return hmac.new(SECRET, f"{_pad(head)}.{_pad(body)}".encode(), "sha256").digest()

def jwt_issue(claims):
    head = _b64(json.dumps({"alg": "HS256", "typ": "JWT"}, separators=(",", ":")).encode())
    body = _b64(json.dumps(claims, separators=(",", ":")).encode())
    return f"{head}.{body}.{_b64(_sign(head, body))}"

def jwt_read(token, typ):
    parts = (token or "").split(".")
    if len(parts) != 3: raise HttpError(401, "INVALID_TOKEN", "token is not a JWT")
    try:
        sig = base64.urlsafe_b64decode(_pad(parts[2]))
        claims = json.loads(base64.urlsafe_b64decode(_pad(parts[1])))
    except Exception:
        raise HttpError(401, "INVALID_TOKEN", "token cannot be decoded")
    if not hmac.compare_digest(sig, _sign(parts[0], parts[1])): raise HttpError(401, "INVALID_TOKEN", "bad signature")
    if claims.get("typ") != typ: raise HttpError(401, "INVALID_TOKEN", f"not a {typ} token")
    if claims.get("exp", 0) <= time.time(): raise HttpError(401, "TOKEN_EXPIRED", "token expired")
    return claims

def png(name):
    """A small solid-colour 16x9 PNG whose colour depends on the name."""
    c = zlib.crc32(name.encode())
    rgb = bytes([64 + (c & 0x7F), 64 + ((c >> 8) & 0x7F), 64 + ((c >> 16) & 0x7F)])
    raw = b"".join(b"\x00" + rgb * 16 for _ in range(9))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 16, 9, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))

class Store:
    def __init__(self, base):
        self.base, self.lock = base, threading.RLock()
        load = lambda n: json.loads(open(os.path.join(DATA, n), encoding="utf-8").read().replace("{BASE}", base))
        self.cms = load("cms.json")
        self.status = os.environ.get("STUB_APP_STATUS", self.cms["status"])
        self.meta = self.cms["metadata"]
        self.entries = {e["_meta"]["id"]: e for e in load("entries.json")["entries"]}
        self.account = self.meta["ovp"]["accountId"]
        self.policy_keys = set(self.meta["ovp"]["policyKey"].values())
        # Playback rights: the app's Catalog has no policy key and sends this JWT as a Bearer token.
        if not self.meta["playback"].get("jwt"):
            self.meta["playback"]["jwt"] = jwt_issue({"typ": "playback", "accid": self.account,
                                                      "exp": int(time.time()) + 10 * 365 * 86400})
        self.x_auth = self.meta["sso"]["xAuthToken"]
        self.kind = {}
        self._build_catalogue(load("catalogue.json"))
        self.users, self.used_refresh = {}, set()
        for u in load("users.json")["users"]:
            u.update(gen=0, active=True, createdAt=now_iso(), updatedAt=now_iso(), mylist={}, cw={})
            u["profiles"] = {p["_id"]: self._profile(p) for p in u["profiles"]}
            u["defaultProfileId"] = next(iter(u["profiles"]))
            self.users[u["userId"]] = u

    # ---- catalogue -----------------------------------------------------------------------------
    def _video(self, d, kind, container, ctype, cf=None, parent=None):
        self.kind[d["id"]] = kind
        vid, img = d["id"], lambda k: f"{self.base}/img/{d['id']}-{k}.png"
        src = parent or d
        fields = {"container": container, "content_type": ctype, "genres": src.get("genres", ""),
                  "parental_rating": src.get("rating", ""), "release_year": src.get("year", ""),
                  "vertical_card": img("v"), "horizontal_card": img("h"), "hero_image": img("hero"),
                  "logo_mobile": img("logo"), "logo_standard": img("logo"), "media_provider": "Stand-in",
                  "ad_unit": "738651", "upcoming": "true" if d.get("upcoming") else "false", "audio": "Estéreo",
                  "resolution": "HD", "country_of_origin": "Brasil"}
        for k in ("cast", "directors"):
            if src.get(k):
                fields[k] = src[k]
        fields.update(cf or {})
        published = d.get("published") or src.get("published") or "2024-01-01T00:00:00Z"
        v = {"id": vid, "account_id": self.account, "reference_id": d.get("ref", f"ref-{vid}"), "name": d["name"],
             "description": d.get("description", ""), "long_description": d.get("long", d.get("description", "")),
             "duration": d.get("duration", 0), "published_at": published, "created_at": published, "updated_at": published,
             "tags": d.get("tags", []), "poster": img("poster"), "thumbnail": img("thumb"),
             "images": {"poster": {"src": img("poster")}, "thumbnail": {"src": img("thumb")}},
             "custom_fields": fields, "offline_enabled": False, "state": "ACTIVE", "cue_points": d.get("cue_points", []),
             "audio_tracks": d.get("audio") or src.get("audio") or ["pt"],
             "text_tracks": [{"kind": "subtitles", "srclang": "pt", "label": "Português", "src": f"{self.base}/media/{vid}/pt.vtt"}],
             "sources": [{"src": f"{self.base}/media/{vid}/master.m3u8", "type": "application/x-mpegURL"}]}
        if parent:
            pv = self.by_id[parent["id"]]
            keys = ("genres", "media_provider", "ad_unit", "hero_image", "vertical_card", "horizontal_card",
                    "logo_standard", "logo_mobile", "content_type", "parental_rating")
            v["parentShow"] = {"id": pv["id"], "name": pv["name"], "thumbnail": pv["thumbnail"], "poster": pv["poster"],
                               "custom_fields": {k: pv["custom_fields"].get(k, "") for k in keys}}
        self.order.append(vid)
        self.by_id[vid] = self.by_id[v["reference_id"]] = v
        return v

    def _build_catalogue(self, cat):
        self.order, self.by_id, self.seasons, self.episodes, self.extras, self.next_ep = [], {}, {}, {}, {}, {}
        for m in cat["movies"]:
            self._video(m, "movie", "Title", "Filme")
        for s in cat["shows"]:
            n_eps = sum(len(se["episodes"]) for se in s["seasons"])
            show = self._video(s, "show", "Show", "Serie", {"season_reference_id": "\n".join(se["ref"] for se in s["seasons"])})
            show.update(episodeCount=n_eps, extraCount=len(s.get("extras", [])))
            self.seasons[s["id"]], self.episodes[s["id"]] = [], []
            if s.get("trailer"):
                show["trailer"] = self._video(s["trailer"], "extra", "Trailer", "Serie", {"show_reference_id": s["ref"]}, s)
            self.extras[s["id"]] = [self._video(x, "extra", "Extra", "Serie", {"show_reference_id": s["ref"]}, s)["id"]
                                    for x in s.get("extras", [])]
            for sn, se in enumerate(s["seasons"], 1):
                self._video(dict(se, description=f"{s['name']} - {se['name']}"), "season", "Season", "Serie",
                            {"season_order_number": str(sn), "show_reference_id": s["ref"]}, s)
                self.seasons[s["id"]].append(se["id"])
                self.episodes[se["id"]] = []
                for en, e in enumerate(se["episodes"], 1):
                    self._video(dict(e, ref=f"{se['ref']}-e{en}"), "episode", "Episode", "Serie",
                                {"season_order_number": str(sn), "episode_order_number": str(en),
                                 "show_reference_id": s["ref"], "season_reference_id": se["ref"]}, s)
                    self.episodes[se["id"]].append(e["id"])
                    self.episodes[s["id"]].append(e["id"])
            eps = self.episodes[s["id"]]
            self.next_ep.update(zip(eps, eps[1:]))
        self.channels = cat["channels"]
        for c in self.channels:
            self._video(dict(c, duration=0), "live", "Live", "", {"channel_id": c["ref"], "live": "true"})
        self.playlists = cat["playlists"]

    def find(self, vid):
        v = self.by_id.get(vid[4:] if vid.startswith("ref:") else vid)
        if not v: raise HttpError(404, "VIDEO_NOT_FOUND", f"no video {vid}")
        return v

    def search(self, text, kinds=("movie", "show", "episode", "extra", "live"), kid=False):
        words = (text or "").lower().split()
        tags = [w[5:] for w in words if w.startswith("tags:")]
        words = [w.lstrip("+") for w in words if not w.startswith("tags:")]
        out = []
        for vid in self.order:
            v = self.by_id[vid]
            if self.kind[vid] not in kinds or (kid and v["custom_fields"]["parental_rating"] not in KID_RATINGS):
                continue
            hay = " ".join([v["name"], v["description"], v["custom_fields"]["genres"]] + v["tags"]).lower()
            if all(w in hay for w in words) and all(t in [x.lower() for x in v["tags"]] for t in tags):
                out.append(v)
        return out

    def playlist(self, pid):
        pid = pid[4:] if pid.startswith("ref:") else pid
        if pid in self.playlists:
            return self.playlists[pid]["name"], [self.by_id[i] for i in self.playlists[pid]["videos"]]
        found = self.search(f"tags:{pid}")  # unknown playlist ids act as a tag / category filter
        if not found: raise HttpError(404, "RESOURCE_NOT_FOUND", f"no playlist {pid}")
        return pid.capitalize(), found

    def epg(self):
        day = int(time.time()) // 86400 * 86400
        out = []
        for c in self.channels:
            progs = []
            for i in range(12):
                p = c["schedule"][i % len(c["schedule"])]
                start = (day + i * 7200) * 1000
                progs.append({"type": "live", "startTime": start, "endTime": start + 7200 * 1000, "channelId": c["id"],
                              "channelName": c["name"], "title": p["title"], "episodeName": p["episode"],
                              "parentalRating": p["rating"], "description": f"{p['title']}: {p['episode']}",
                              "heroImage": f"{self.base}/img/{c['id']}-prog{i}.png",
                              "macros": {"content_id": f"{c['id']}-{i}", "content_title": p["title"],
                                         "content_episode": p["episode"], "content_genre": p["genre"],
                                         "content_livestream": "true", "rating": p["rating"],
                                         "channel_name": c["name"], "language": "pt", "network_name": "Stand-in"}})
            out.append({"id": c["id"], "title": c["name"], "programs": progs,
                        "custom_fields": {"channel_id": c["ref"], "channel_name": c["name"],
                                          "channel_logo": f"{self.base}/img/{c['id']}-logo.png", "drm_asset_id": ""}})
        return out

    # ---- accounts ------------------------------------------------------------------------------
    def _profile(self, p):
        t = now_iso()
        return {"_id": p.get("_id") or "p-" + uuid.uuid4().hex[:8], "name": p.get("name", "Perfil"),
                "imageId": p.get("imageId", "avatar-1"), "profileType": p.get("profileType", "adult"),
                "maxParentalRating": p.get("maxParentalRating") or ("10" if p.get("profileType") == "kid" else "18"),
                "parentalLock": bool(p.get("parentalLock", False)), "pin": p.get("pin"),
                "subtitle": p.get("subtitle") or {"active": False, "language": "pt", "textColor": "#FFFFFF",
                                                  "backgroundColor": "#000000", "size": "medium"},
                "audioLanguage": p.get("audioLanguage", "pt"), "createdAt": t, "updatedAt": t}

    def tokens(self, u):
        now = int(time.time())
        base = {"sub": u["userId"], "userId": u["userId"], "email": u["email"], "gen": u["gen"], "iat": now}
        return {"accessToken": jwt_issue(dict(base, typ="access", exp=now + TOKEN_TTL, jti=uuid.uuid4().hex)),
                "refreshToken": jwt_issue(dict(base, typ="refresh", exp=now + REFRESH_TTL, jti=uuid.uuid4().hex))}

    def user_for(self, claims):
        u = self.users.get(claims.get("sub"))
        if not u or claims.get("gen") != u["gen"]: raise HttpError(401, "TOKEN_REVOKED", "token no longer valid")
        return u

    def user_json(self, u):
        return {"_id": "acc-" + u["userId"], "userId": u["userId"], "firstName": u["firstName"],
                "lastName": u["lastName"], "email": u["email"], "defaultProfileId": u["defaultProfileId"],
                "firstSocialName": None, "lastSocialName": None, "createdAt": u["createdAt"],
                "updatedAt": u["updatedAt"], "profiles": list(u["profiles"].values())}

def num(q, k, d):
    try:
        return int(q[k])
    except (KeyError, ValueError):
        return d

def paging(q, default=25):
    """offset/limit (middleware, playback API) or page/pageSize (profile service) -> (offset, limit)."""
    limit = max(1, min(100, num(q, "limit", num(q, "pageSize", num(q, "size", default)))))
    if "offset" in q: return max(0, num(q, "offset", 0)), limit
    return (max(1, num(q, "page", 1)) - 1) * limit, limit

def listing(q, videos, default=25):
    off, lim = paging(q, default)
    return {"count": len(videos), "videos": videos[off:off + lim]}

ROUTES = []

def route(method, pattern):
    def deco(fn):
        ROUTES.append((method, re.compile("^(?:" + pattern + ")$"), fn))
        return fn
    return deco

# ---- CMS -------------------------------------------------------------------------------------------
@route("GET", r"/cms/status")
def cms_status(h, s):
    return {"status": s.status, "message": "" if s.status == "ACTIVE" else "Stand-in status " + s.status}

@route("POST", r"/cms/status")
def cms_set_status(h, s):
    st = str(h.body().get("status", "")).upper()
    if st not in ("ACTIVE", "MAINTENANCE", "UNKNOWN"):
        raise HttpError(400, "INVALID_PARAMETERS", "status must be ACTIVE, MAINTENANCE or UNKNOWN")
    s.status = st
    return cms_status(h, s)

@route("GET", r"/cms/metadata(?:/(?P<key>[^/]+))?")
def cms_metadata(h, s, key=None):
    if key is None: return s.meta
    if key not in s.meta: raise HttpError(404, "NOT_FOUND", f"no metadata key {key}")
    return {key: s.meta[key]}

@route("GET", r"/cms/entries/(?P<eid>[^/]+)")
def cms_entry(h, s, eid):
    if eid not in s.entries: raise HttpError(404, "NOT_FOUND", f"no entry {eid}")
    return s.entries[eid]

@route("GET", r"/cms/entries")
def cms_entries(h, s):
    ids = [i for v in h.qs.get("id", []) for i in v.split(",") if i]
    alias = h.q.get("typeAlias")
    found = [s.entries[i] for i in ids if i in s.entries] if ids else list(s.entries.values())
    found = [e for e in found if not alias or e["_meta"]["typeAlias"] == alias]
    off, size = paging(dict(h.q, limit=h.q.get("size", "50")), 50)
    return {"entries": found[off:off + size], "pagination": {"total": len(found), "offset": off, "size": size}}

route("GET", r"/cms/locales")(lambda h, s: {"locales": s.cms["locales"]})

@route("GET", r"/cms/dictionary(?:/[^/]+)?")
def cms_dictionary(h, s):
    d, loc = s.cms["dictionaries"], h.q.get("locale") or s.meta["i18n"]["defaultLocale"]
    return d.get(loc) or d.get(loc.split("-")[0]) or d[s.meta["i18n"]["defaultLocale"]]

# ---- middleware API --------------------------------------------------------------------------------
MW = r"(?:/mw)?"

@route("GET", MW + r"/videos/search")
def mw_search(h, s):
    q, kid = h.q.get("q", ""), h.q.get("profileType", "").lower() == "kid"
    if not q.strip():
        return {"shows": [], "videos": [], "hasMoreShows": False, "hasMoreVideos": False, "totalShows": 0, "totalVideos": 0}
    shows, videos = s.search(q, {"movie", "show"}, kid), s.search(q, {"episode"}, kid)
    lim = paging(h.q, 20)[1]
    so, vo = max(0, num(h.q, "showOffset", 0)), max(0, num(h.q, "videoOffset", 0))
    return {"shows": shows[so:so + lim], "videos": videos[vo:vo + lim], "hasMoreShows": so + lim < len(shows),
            "hasMoreVideos": vo + lim < len(videos), "totalShows": len(shows), "totalVideos": len(videos)}

route("GET", MW + r"/videos/(?P<vid>[^/]+)/audio-tracks")(
    lambda h, s, vid: [{"default": i == 0, "language": l} for i, l in enumerate(s.find(vid)["audio_tracks"])])
route("GET", MW + r"/videos/(?P<vid>[^/]+)")(lambda h, s, vid: s.find(vid))

@route("GET", MW + r"/videos")
def mw_videos(h, s):
    kinds = set(h.q["type"].split(",")) if h.q.get("type") else {"movie", "show", "episode", "extra", "live"}
    text = h.q.get("q", "") + "".join(f" tags:{t}" for t in h.q.get("tags", "").split(",") if t)
    return listing(h.q, s.search(text, kinds, h.q.get("profileType") == "kid"))

@route("GET", MW + r"/(?P<what>show|season)/(?P<sid>[^/]+)/(?P<sub>seasons|episodes|extras)")
def mw_show(h, s, what, sid, sub):
    v = s.find(sid)
    if what == "season" and sub == "episodes" and v["custom_fields"]["container"] == "Season":
        return listing(h.q, [s.by_id[i] for i in s.episodes[v["id"]]])
    if what == "season" or v["id"] not in s.seasons: raise HttpError(404, "NOT_FOUND", f"no {what} {sid} with {sub}")
    if sub == "seasons": return listing(h.q, [s.by_id[i] for i in s.seasons[v["id"]]], 50)
    if sub == "episodes": return listing(h.q, [s.by_id[i] for i in s.episodes[v["id"]]])
    return listing(h.q, ([v["trailer"]] if v.get("trailer") else []) + [s.by_id[i] for i in s.extras[v["id"]]])

@route("GET", MW + r"/episode/(?P<eid>[^/]+)/next")
def mw_next(h, s, eid):
    nxt = s.next_ep.get(s.find(eid)["id"])
    if not nxt: raise HttpError(404, "NO_NEXT_EPISODE", f"{eid} is the last episode")
    return s.by_id[nxt]

route("GET", MW + r"/(?:playlists|category)/(?P<pid>[^/]+)")(lambda h, s, pid: listing(h.q, s.playlist(pid)[1]))

@route("POST", MW + r"/drm/auth")
def mw_drm(h, s):
    b = h.body()
    asset = b.get("assetId") or b.get("userId")  # the app may send the two swapped (FetchDrmTokenAction)
    if not asset: raise HttpError(400, "INVALID_PARAMETERS", "assetId required")
    now = int(time.time())
    return {"jwt": jwt_issue({"typ": "drm", "assetId": asset, "userId": b.get("userId", ""), "iat": now,
                              "exp": now + TOKEN_TTL, "accid": s.account}), "sessionId": uuid.uuid4().hex}

route("GET", MW + r"/user")(lambda h, s: s.user_json(h.user()))

# ---- playback API ----------------------------------------------------------------------------------
def policy(h, s, acct):
    auth, accept = h.headers.get("Authorization", ""), h.headers.get("Accept", "")
    key = h.headers.get("BCOV-Policy") or (auth[12:].strip() if auth.startswith("BCOV-Policy ") else "")
    if not key and "pk=" in accept:
        key = accept.split("pk=", 1)[1].split(";")[0].split(",")[0].strip()
    if not key and auth.startswith("Bearer "):  # playback-rights request: a playback JWT, no policy key
        if jwt_read(auth[7:].strip(), "playback").get("accid") != acct:
            raise HttpError(403, "ACCESS_DENIED", "playback token not valid for this account")
        return
    if not key: raise HttpError(401, "INVALID_POLICY_KEY", "policy key missing")
    if key not in s.policy_keys or acct != s.account:
        raise HttpError(403, "ACCESS_DENIED", "policy key not valid for this account")

PB = r"/v1/accounts/(?P<acct>[^/]+)"

route("GET", PB + r"/videos/(?P<vid>[^/]+)")(lambda h, s, acct, vid: s.find(vid))

@route("GET", PB + r"/videos")
def pb_videos(h, s, acct):
    if h.q.get("playlist_id"): return listing(h.q, s.playlist(h.q["playlist_id"])[1], 20)
    return listing(h.q, s.search(h.q.get("q", "")), 20)

@route("GET", PB + r"/playlists/(?P<pid>[^/]+)")
def pb_playlist(h, s, acct, pid):
    name, videos = s.playlist(pid)
    off, lim = paging(h.q, 20)
    pid = pid[4:] if pid.startswith("ref:") else pid
    return {"id": pid, "account_id": s.account, "reference_id": pid, "name": name, "description": "",
            "type": "EXPLICIT", "video_ids": [v["id"] for v in videos], "videos": videos[off:off + lim]}

# ---- SSO -------------------------------------------------------------------------------------------
def x_auth(h, s):
    if h.headers.get("X-Auth-Token", "") != "Bearer " + s.x_auth:
        raise HttpError(403, "INVALID_X_AUTH_TOKEN", "X-Auth-Token missing or wrong")

@route("POST", r"/api/v1/user/token")
def sso_refresh(h, s):
    x_auth(h, s)
    claims = jwt_read(str(h.body().get("token", "")), "refresh")
    u = s.user_for(claims)
    if claims["jti"] in s.used_refresh: raise HttpError(401, "TOKEN_REUSED", "refresh token already used")
    s.used_refresh.add(claims["jti"])
    return s.tokens(u)

@route("PATCH", r"/api/v1/user")
def sso_patch_user(h, s):
    x_auth(h, s)
    u = h.user()
    u["active"] = bool(h.body().get("activateAccount", True))
    u["gen"] += 1  # every token issued so far stops working
    u["updatedAt"] = now_iso()
    return None

def login(s, email, password):
    u = next((u for u in s.users.values() if u["email"] == email and u["password"] == password), None)
    if not u: raise HttpError(401, "INVALID_CREDENTIALS", "unknown email or wrong password")
    u["active"] = True
    return dict(s.tokens(u), userId=u["userId"])

route("POST", r"/api/v1/user/login")(lambda h, s: login(s, h.body().get("email", ""), h.body().get("password", "")))

@route("GET", r"/signin")
def sso_signin_page(h, s):
    t = login(s, h.q.get("email", "demo@example.com"), h.q.get("password", "demo"))
    target = h.q.get("redirect", "")
    if not target: return t
    if target == "{origin}":  # the app sends its login URL as configured: back to its return link
        target = "videoapp://videoapp.example/web-sign-in/%s/redirect?refer=app" % ("signup" if h.q.get("signup") else "login")
    h.redirect(target + ("&" if "?" in target else "?") + urlencode({"jwt": t["accessToken"], "refresh_token": t["refreshToken"]}))

# ---- web pages the app links to (help, terms, advanced account settings) ----------------------------
class Html(bytes):
    pass

def page(title, text, status=200):
    html = Html(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head><body><h1>%s</h1><p>%s</p></body></html>"
                 % (title, title, text)).encode())
    html.status = status
    return html

route("GET", r"/pages/help")(lambda h, s: page("Ajuda", "Perguntas frequentes e contato do suporte."))
route("GET", r"/pages/terms")(lambda h, s: page("Termos e condições", "Termos de uso do serviço."))

@route("GET", r"/account")
def account_page(h, s):
    try:
        u = s.user_for(jwt_read(h.q.get("jwt", ""), "access"))
        if s.user_for(jwt_read(h.q.get("refresh_token", ""), "refresh")) is not u: raise HttpError(401, "TOKEN_MISMATCH")
    except HttpError as e:
        return page("Acesso recusado", "Sessão inválida (%s)." % e.code, e.status)
    return page("Minha conta", "Conta de %s %s (%s)." % (u["firstName"], u["lastName"], u["email"]))

# ---- profile service -------------------------------------------------------------------------------
UPS = r"(?:/ups/v1)?"

route("GET", UPS + r"/me")(lambda h, s: s.user_json(h.user()))

def pick_profile(h, u, pid=None):
    pid = pid or h.headers.get("profile-id") or u["defaultProfileId"]
    if pid not in u["profiles"]: raise HttpError(404, "PROFILE_NOT_FOUND", f"no profile {pid} for this user")
    return pid

@route("GET|POST", UPS + r"/(?:profiles|profile)")
def ups_profiles(h, s):
    u = h.user()
    if h.command == "GET" and h.path_only.endswith("/profiles"): return list(u["profiles"].values())
    if h.command == "GET": return u["profiles"][pick_profile(h, u)]
    b = h.body()
    if not str(b.get("name", "")).strip(): raise HttpError(400, "INVALID_PARAMETERS", "name required")
    if len(u["profiles"]) >= 5: raise HttpError(409, "PROFILE_LIMIT", "at most 5 profiles")
    p = s._profile({k: b[k] for k in ("name", "imageId", "profileType", "parentalLock", "pin") if k in b})
    u["profiles"][p["_id"]] = p
    return p

@route("GET|PATCH|DELETE", UPS + r"/profiles/(?P<pid>[^/]+)|" + UPS + r"/profile")
def ups_profile(h, s, pid=None):
    u = h.user()
    pid = pick_profile(h, u, pid)
    p = u["profiles"][pid]
    if h.command == "GET": return p
    if h.command == "DELETE":
        if pid == u["defaultProfileId"]:
            raise HttpError(400, "CANNOT_DELETE_DEFAULT", "the main profile cannot be deleted")
        u["mylist"].pop(pid, None), u["cw"].pop(pid, None)
        return u["profiles"].pop(pid)
    b = h.body()
    p.update({k: b[k] for k in ("name", "imageId", "profileType", "audioLanguage", "parentalLock", "pin",
                                "maxParentalRating") if k in b})
    if isinstance(b.get("subtitle"), dict):
        p["subtitle"] = dict(p["subtitle"], **b["subtitle"])
    p["updatedAt"] = now_iso()
    return True

def filtered(h, items):
    ft, val = h.q.get("filter_type"), h.q.get("value")
    if ft and val is not None:
        items = [i for i in items if str(i.get(ft, "")) == val]
    items = sorted(items, key=lambda i: i["_t"], reverse=h.q.get("sort", "desc").lower() != "asc")
    off, lim = paging(h.q, 20)
    page = [{k: v for k, v in i.items() if k != "_t"} for i in items[off:off + lim]]
    return {"data": page, "pagination": {"hasNextPage": off + lim < len(items)}}

MYLIST_FIELDS = ("backgroundImage", "cardImage", "contentFormat", "contentId", "contentName", "contentType",
                 "duration", "genre", "parentalRating", "shortDescriptionEpisode", "shortDescriptionTitle",
                 "titleId", "titleName", "seasonId", "adUnit")
CW_FIELDS = ("backgroundImage", "cardImage", "duration", "episodeId", "episodeName", "parentalRating", "seasonId",
             "shortDescriptionEpisode", "shortDescriptionTitle", "stoppedAt", "titleId", "titleName",
             "contentType", "adUnit")

@route("GET|POST|DELETE", UPS + r"(?:/profiles/(?P<pid>[^/]+))?/(?P<kind>my-list|continue-watching)(?:/(?P<item>[^/]+))?")
def ups_lists(h, s, kind, pid=None, item=None):
    u = h.user()
    pid = pick_profile(h, u, pid)
    store = u["mylist" if kind == "my-list" else "cw"].setdefault(pid, {})
    fields = MYLIST_FIELDS if kind == "my-list" else CW_FIELDS
    if h.command == "GET" and not item:
        items = list(store.values())
        if kind == "continue-watching" and "filter_type" not in h.q and h.q.get("includeFinished") != "true":
            items = [i for i in items if not (i["duration"] and i["stoppedAt"] >= 0.95 * i["duration"])]
        return filtered(h, items)
    if h.command == "DELETE" and item:
        key = next((k for k, v in store.items() if item in (v["_id"], k)), None)
        if key is None: raise HttpError(404, "NOT_FOUND", f"{item} is not in {kind}")
        return {k: v for k, v in store.pop(key).items() if k != "_t"}
    if h.command != "POST" or item: raise HttpError(405, "METHOD_NOT_ALLOWED", f"{h.command} not allowed here")
    b, t = h.body(), now_iso()
    rec = {k: str(b.get(k) or "") for k in fields}
    if kind == "continue-watching":
        try:
            rec.update(duration=int(float(b.get("duration") or 0)), stoppedAt=int(float(b.get("stoppedAt") or 0)))
        except (TypeError, ValueError):
            raise HttpError(400, "INVALID_PARAMETERS", "duration and stoppedAt must be numbers")
    key = rec["contentId"] if kind == "my-list" else (rec["titleId"] or rec["episodeId"])
    if not key: raise HttpError(400, "INVALID_PARAMETERS", "contentId / titleId required")
    old = store.get(key, {})
    rec.update(_id=old.get("_id") or uuid.uuid4().hex[:24], _t=time.time())
    if kind == "my-list":
        rec.update(createdAt=old.get("createdAt", t), updatedAt=t, addedAt=old.get("addedAt", t), profileId=pid)
    else:
        rec["lastViewed"] = t
    store[key] = rec
    return {k: v for k, v in rec.items() if k != "_t"}

# ---- other -----------------------------------------------------------------------------------------
route("GET", r"/epg/?(?:channels)?")(lambda h, s: s.epg())
route("GET", r"/health")(lambda h, s: {"ok": True, "base": s.base})

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "StandInServer/1.0"
    store = None

    def log_message(self, *args):
        pass

    def body(self):
        try:
            b = json.loads(self._raw) if self._raw.strip() else {}
        except ValueError:
            b = None
        if not isinstance(b, dict): raise HttpError(400, "INVALID_JSON", "request body must be a JSON object")
        return b

    def user(self):
        auth = self.headers.get("Authorization", "")
        if not auth.startswith("Bearer "): raise HttpError(401, "UNAUTHORIZED", "Bearer token missing")
        return self.store.user_for(jwt_read(auth[7:].strip(), "access"))

    def redirect(self, url):
        self._redirect = url

    def send(self, status, payload, ctype="application/json; charset=utf-8"):
        data = payload if isinstance(payload, bytes) else json.dumps(payload, ensure_ascii=False).encode()
        if isinstance(payload, Html): ctype, status = "text/html; charset=utf-8", payload.status
        self.send_response(status)
        headers = {"Content-Type": ctype, "Content-Length": str(len(data)), "Location": self._redirect}
        for k, v in headers.items():
            if v and not (status == 204 and k == "Content-Type"):
                self.send_header(k, v)
        self.end_headers()
        self.wfile.write(data)
        self.status = status

    def handle_any(self):
        t0, self._redirect, self.status = time.time(), None, 0
        n = int(self.headers.get("Content-Length") or 0)
        self._raw = self.rfile.read(n) if n > 0 else b""  # always read, so keep-alive stays in step
        parts = urlsplit(self.path)
        self.path_only = parts.path.rstrip("/") or "/"
        self.qs = parse_qs(parts.query, keep_blank_values=True)
        self.q = {k: v[-1] for k, v in self.qs.items()}
        try:
            if self.command == "GET" and self.path_only.startswith("/img/"):
                return self.send(200, png(self.path_only), "image/png")
            allowed = False
            for method, rx, fn in ROUTES:
                m = rx.match(self.path_only)
                allowed = allowed or bool(m)
                if m and self.command in method.split("|"):
                    break
            else:
                raise HttpError(405 if allowed else 404, "METHOD_NOT_ALLOWED" if allowed else "NOT_FOUND",
                                f"{self.command} {self.path_only}")
            args = {k: v for k, v in m.groupdict().items() if v is not None}
            if "acct" in args:
                policy(self, self.store, args["acct"])  # every playback API path checks the policy key
            with self.store.lock:
                result = fn(self, self.store, **args)
            if self._redirect:
                self.send(302, {"location": self._redirect})
            else:
                self.send(204 if result is None else 200, b"" if result is None else result)
        except HttpError as e:
            err = {"error_code": e.code, "message": e.message}
            self.send(e.status, [err] if self.path_only.startswith("/v1/accounts/") else dict(err, error=e.code, status=e.status))
        except Exception as e:  # keep serving whatever happens
            self.send(500, {"error": "INTERNAL", "message": repr(e)})
        finally:
            sys.stderr.write(f"{time.strftime('%H:%M:%S')} {self.command} {self.path} -> {self.status} "
                             f"({(time.time() - t0) * 1000:.0f} ms)\n")

    do_GET = do_POST = do_PATCH = do_DELETE = do_PUT = handle_any

def main():
    ap = argparse.ArgumentParser(description="Stand-in for the app's outside servers (local runs and tests).")
    ap.add_argument("--port", type=int, default=int(os.environ.get("STUB_PORT", "8099")))
    port = ap.parse_args().port
    base = os.environ.get("STUB_PUBLIC_BASE", f"http://127.0.0.1:{port}").rstrip("/")
    Handler.store = Store(base)
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.daemon_threads = True
    sys.stderr.write(f"stand-in server on http://127.0.0.1:{port} (config base {base})\n")
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass

if __name__ == "__main__":
    main()
