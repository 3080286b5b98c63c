#!/usr/bin/env python3
# Stand-in for the app maker's policy server (not reachable here): answers api/getPolicyInfo (form
# fields umengid, channelId) with the page kept for that umengid in policy-pages/, and serves those
# pages under pages/. Unknown ids get {"code":404}.
# Run: python3 stubs/policy_server.py [port]   (default 8089, binds 127.0.0.1)
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PAGES = os.path.join(os.path.dirname(os.path.abspath(__file__)), "policy-pages")


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer(urlparse(self.path).query)

    def do_POST(self):
        self.answer(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())

    def answer(self, form):
        path = urlparse(self.path).path
        if path == "/api/getPolicyInfo":
            name = os.path.basename(parse_qs(form).get("umengid", [""])[0]) + ".html"
            if os.path.isfile(os.path.join(PAGES, name)):
                reply = {"code": 200, "obj": {"pageUrl": "pages/" + name}}
            else:
                reply = {"code": 404, "msg": "no page"}
            self.send("application/json", json.dumps(reply).encode())
        elif path.startswith("/pages/") and os.path.isfile(os.path.join(PAGES, os.path.basename(path))):
            with open(os.path.join(PAGES, os.path.basename(path)), "rb") as page:
                self.send("text/html; charset=utf-8", page.read())
        else:
            self.send_error(404)

    def send(self, kind, body):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    print("policy server on http://127.0.0.1:%d/" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
