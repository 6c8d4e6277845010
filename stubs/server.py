"""Stand-in for the audiobook server the app talks to (which can't be had here): serves every
PagelessApi call from stubs/data.json, plus GET /api/listening-history so tests can see what
arrived. Per-user tokens, progress, bookmarks and listening history live in memory until exit.
At start it writes one WAV (8000 Hz mono sine, a tone per book) and one PNG cover per book to a
temp folder.

Start:  python3 stubs/server.py --port 8080 [--data DIR]   (DIR holds data.json; --port 0 picks a
free port). It prints "listening on http://127.0.0.1:PORT" once ready. Standard library only.
"""
import argparse, atexit, colorsys, json, math, os, re, secrets, shutil, signal, struct, sys, tempfile
import threading, wave, zlib
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

RATE = 8000


def now():
    return datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ")


def write_wav(path, seconds, hz):
    tone = [int(9000 * math.sin(2 * math.pi * hz * i / RATE)) for i in range(RATE)]
    second = struct.pack(f"<{RATE}h", *tone)
    frames = round(seconds * RATE)
    with wave.open(path, "wb") as w:
        w.setnchannels(1), w.setsampwidth(2), w.setframerate(RATE)
        w.writeframes((second * (frames // RATE + 1))[:frames * 2])


def write_png(path, rgb, size=64):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    raw = (b"\x00" + bytes(rgb) * size) * size
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status


class Store:
    def __init__(self, data_dir):
        with open(os.path.join(data_dir, "data.json"), encoding="utf-8") as f:
            self.data = json.load(f)
        self.books = {b["id"]: b for b in self.data["books"]}
        self.series_names = {s["id"]: s["name"] for s in self.data["series"]}
        self.tokens = {}
        self.state = {u["id"]: {"progress": {}, "bookmarks": {}, "sessions": {}, "events": []}
                      for u in self.data["users"]}
        self.media = tempfile.mkdtemp(prefix="pageless-stub-")
        atexit.register(shutil.rmtree, self.media, True)
        for i, b in enumerate(self.data["books"]):
            write_wav(self.file(b["id"], "wav"), b["durationSeconds"], 220 + 110 * i)
            hue = i / len(self.books)
            write_png(self.file(b["id"], "png"), [int(255 * c) for c in colorsys.hsv_to_rgb(hue, 0.6, 0.9)])

    def file(self, book_id, ext):
        return os.path.join(self.media, f"{book_id}.{ext}")

    def book(self, book_id):
        b = self.books.get(book_id)
        if b is None:
            raise ApiError(404, f"no book {book_id}")
        out = dict(b, coverUrl=f"/api/books/{book_id}/cover", audioUrl=f"/api/books/{book_id}/audio")
        out["series"] = [{"id": r["id"], "name": self.series_names[r["id"]], "sequence": r.get("sequence")}
                         for r in b["series"]]
        out["chapters"] = [dict(id=f"{book_id}-ch{i + 1}", index=i, **c) for i, c in enumerate(b["chapters"])]
        return out


def user_json(u):
    return {"id": u["id"], "email": u["email"], "name": u["name"]}


def find(items, item_id, kind):
    for item in items:
        if item["id"] == item_id:
            return item
    raise ApiError(404, f"no {kind} {item_id}")


def obj(body):
    if not isinstance(body, dict):
        raise ApiError(400, "expected a JSON object")
    return body


def number(body, key, default=None):
    value = body.get(key, default)
    if isinstance(value, bool) or not isinstance(value, (int, float)):
        raise ApiError(400, f"{key} must be a number")
    return value


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    store = None
    lock = threading.Lock()

    def log_message(self, *args):
        pass

    def reply(self, status, body=b"", ctype="application/json", headers=()):
        return status, body if isinstance(body, bytes) else json.dumps(body).encode(), ctype, headers

    def handle_any(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        url = urlsplit(self.path)
        try:
            with self.lock:  # state is shared between threads; bytes are written after release
                status, body, ctype, headers = self.route(url.path.rstrip("/"), parse_qs(url.query), raw)
        except ApiError as e:
            status, body, ctype, headers = self.reply(e.status, {"error": str(e)})
        self.send_response(status)
        if status != 204:
            self.send_header("Content-Type", ctype)
            self.send_header("Content-Length", str(len(body)))
        for k, v in headers:
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(body)

    do_GET = do_PUT = do_POST = do_DELETE = handle_any

    def body(self, raw):
        try:
            return json.loads(raw)
        except ValueError:
            raise ApiError(400, "body is not valid JSON")

    def route(self, path, query, raw):
        s, m = self.store, self.command
        if (m, path) == ("POST", "/api/login"):
            b = obj(self.body(raw))
            for u in s.data["users"]:
                if u["email"] == b.get("email") and u["password"] == b.get("password"):
                    token = secrets.token_hex(16)
                    s.tokens[token] = u
                    return self.reply(200, {"token": token, "user": user_json(u)})
            raise ApiError(401, "wrong email or password")
        auth = self.headers.get("Authorization", "")
        user = s.tokens.get(auth[7:]) if auth.startswith("Bearer ") else None
        if user is None:
            raise ApiError(401, "missing or unknown bearer token")
        st = s.state[user["id"]]
        parts = [unquote(p) for p in path.split("/")[2:]] if path.startswith("/api/") else []
        head, arg, rest = (parts + [None, None])[:2] + [parts[2:]]
        if m == "GET" and not arg:
            if head == "me":
                return self.reply(200, {"user": user_json(user), "server_version": s.data["serverVersion"]})
            if head == "libraries":
                return self.reply(200, {"libraries": s.data["libraries"]})
            if head == "books":
                return self.reply(200, {"books": [s.book(i) for i in s.books]})
            if head == "progress":
                return self.reply(200, {"progress": list(st["progress"].values())})
            if head == "bookmarks":
                wanted = query.get("bookId", [None])[0]
                return self.reply(200, {"bookmarks": [b for b in st["bookmarks"].values()
                                                     if wanted is None or b["bookId"] == wanted]})
            if head == "listening-history":
                return self.reply(200, {"sessions": list(st["sessions"].values()), "events": st["events"]})
            if head in ("collections", "playlists"):
                return self.reply(200, {head: s.data[head]})
            if head == "series":
                return self.reply(200, {"series": [
                    {"id": sid, "name": name,
                     "books": [{"id": b["id"], "sequence": r.get("sequence")}
                               for b in s.data["books"] for r in b["series"] if r["id"] == sid]}
                    for sid, name in s.series_names.items()]})
        if m == "GET" and head == "books" and arg:
            if not rest:
                return self.reply(200, {"book": s.book(arg)})
            s.book(arg)
            if rest == ["cover"]:
                with open(s.file(arg, "png"), "rb") as f:
                    return self.reply(200, f.read(), "image/png")
            if rest == ["audio"]:
                return self.audio(s.file(arg, "wav"))
        if m == "GET" and head == "playlists" and arg and not rest:
            return self.reply(200, {"playlist": find(s.data["playlists"], arg, "playlist")})
        if m == "PUT" and head == "progress" and arg and not rest:
            book = s.book(arg)
            b = obj(self.body(raw))
            p = {"bookId": arg, "currentSeconds": number(b, "currentSeconds", 0),
                 "durationSeconds": book["durationSeconds"],
                 "finished": bool(b.get("finished")),
                 "startedAt": b.get("startedAt"), "finishedAt": b.get("finishedAt"),
                 "updatedAt": b.get("updatedAt") or now()}
            st["progress"][arg] = p
            return self.reply(200, {"progress": p})
        if head == "bookmarks" and arg and not rest and m in ("PUT", "DELETE"):
            if m == "DELETE":
                if st["bookmarks"].pop(arg, None) is None:
                    raise ApiError(404, f"no bookmark {arg}")
                return self.reply(204)
            b = obj(self.body(raw))
            if not isinstance(b.get("bookId"), str):
                raise ApiError(400, "bookId is required")
            s.book(b["bookId"])
            bm = {"id": arg, "bookId": b["bookId"], "positionSeconds": number(b, "positionSeconds"),
                  "note": b.get("note"), "updatedAt": b.get("updatedAt") or now()}
            st["bookmarks"][arg] = bm
            return self.reply(200, {"bookmark": bm})
        if (m, head, arg) == ("POST", "listening-history", None):
            b = obj(self.body(raw))
            sessions, events = b.get("sessions") or [], b.get("events") or []
            if not (all(isinstance(x, dict) and "id" in x for x in sessions)
                    and all(isinstance(x, dict) for x in events)):
                raise ApiError(400, "sessions need an id; events must be objects")
            for x in sessions:
                st["sessions"][x["id"]] = x
            st["events"].extend(events)
            return self.reply(200, {"history": {"ok": True}})
        raise ApiError(404, f"no route {m} {path}")

    def audio(self, path):
        size = os.path.getsize(path)
        rng = re.fullmatch(r"bytes=(\d*)-(\d*)", self.headers.get("Range", "").strip())
        start, end, status = 0, size - 1, 200
        if rng and rng.group(1):
            start, status = int(rng.group(1)), 206
            end = min(int(rng.group(2)), size - 1) if rng.group(2) else size - 1
        elif rng and rng.group(2):
            start, status = max(size - int(rng.group(2)), 0), 206
        if start > end:
            return self.reply(416, {"error": "range not satisfiable"},
                             headers=[("Content-Range", f"bytes */{size}")])
        with open(path, "rb") as f:
            f.seek(start)
            data = f.read(end - start + 1)
        headers = [("Accept-Ranges", "bytes")]
        if status == 206:
            headers.append(("Content-Range", f"bytes {start}-{end}/{size}"))
        return self.reply(status, data, "audio/wav", headers)


def main():
    ap = argparse.ArgumentParser(description="Stand-in audiobook server for tests")
    ap.add_argument("--port", type=int, required=True)
    ap.add_argument("--data", default=os.path.dirname(os.path.abspath(__file__)))
    args = ap.parse_args()
    Handler.store = Store(args.data)
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"listening on http://127.0.0.1:{server.server_address[1]}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
