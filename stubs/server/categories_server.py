#!/usr/bin/env python3
# Stands in for the video category server behind ApiCallsHelper.getCategories
# (GET https://videos.example/videos_api/cdn/<packageName>): answers that path with the JSON
# array of categories ({category, difficulty, docked, imgurl}) kept in categories.json next to
# this file. Usage: python3 categories_server.py PORT (listens on 127.0.0.1).
import http.server
import os
import sys

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "categories.json")


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        if not self.path.startswith("/videos_api/cdn/") or len(self.path) == len("/videos_api/cdn/"):
            self.send_error(404)
            return
        with open(DATA, "rb") as f:
            body = f.read()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, format, *args):
        pass


http.server.ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
