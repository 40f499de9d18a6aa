# Stands in for the AI schedule service behind ApiService.APP_SLEEP_TRACKER_URL
# (https://cloud-functions.example/appsAI): answers POST ?action=create-baby-full-schedule with a day
# schedule computed from the posted baby details (the body TrackerPageWeb.transformJson builds):
# wake-up, the naps spread over the day sleep window, feeds and activities between them, bedtime.
# Usage: python3 schedule_server.py PORT
import json
import sys
from datetime import date
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse


def minutes(text):
    hours, mins = text.split(":")
    value = int(hours) * 60 + int(mins)
    if not 0 <= value < 24 * 60:
        raise ValueError("time out of range: " + text)
    return value


def clock(value):
    value = max(0, min(value, 24 * 60 - 1))
    return "%02d:%02d" % (value // 60, value % 60)


def age_in_months(birthdate):
    born = date.fromisoformat(birthdate)
    today = date.today()
    return max(0, (today.year - born.year) * 12 + today.month - born.month - (today.day < born.day))


def schedule(details):
    window = details["daySleepWindow"]
    start, end = minutes(window["startTime"]), minutes(window["endTime"])
    naps = int(details["numberOfNaps"])
    if end <= start:
        raise ValueError("the day sleep window must end after it starts")
    if not 1 <= naps <= 8:
        raise ValueError("numberOfNaps must be between 1 and 8")
    months = age_in_months(details["birthdate"])
    awake = 60 if months < 3 else 90 if months < 6 else 120 if months < 12 else 180
    optional = details.get("optionalDetails") or {}
    nutrition = optional.get("nutrition") or ["Milk feed"]
    activities = optional.get("activities") or []

    slot = (end - start) // naps
    nap_length = max(20, min(slot - awake // 2, 150, slot))
    items = [{"time": clock(start - min(awake, 90)), "type": "wake", "title": "Wake up",
              "details": "Start the day with a feed and daylight"}]
    for i in range(naps):
        nap_start = start + i * slot
        nap_end = nap_start + nap_length
        items.append({"time": clock(nap_start), "endTime": clock(nap_end), "type": "nap",
                      "title": "Nap %d" % (i + 1), "details": "%d min" % nap_length})
        items.append({"time": clock(nap_end + 5), "type": "feed",
                      "title": nutrition[i % len(nutrition)], "details": "After waking from nap %d" % (i + 1)})
        if activities and i < naps - 1:
            items.append({"time": clock(nap_end + (slot - nap_length) // 2), "type": "activity",
                          "title": activities[i % len(activities)], "details": "Awake time"})
    items.append({"time": clock(min(end + min(awake, 120), 22 * 60)), "type": "bed", "title": "Bedtime",
                  "details": "Wind down, last feed and sleep for the night"})
    items.sort(key=lambda item: item["time"])

    summary = "%d naps between %s and %s for a %d-month-old %s" % (
        naps, clock(start), clock(end), months, details.get("gender") or "baby")
    if details.get("isPremature"):
        summary += " (born early: count months from the due date)"
    return {"title": "Daily sleep schedule", "summary": summary, "ageInMonths": months,
            "schedule": items, "reminders": optional.get("activitiesToRemember") or []}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        query = parse_qs(urlparse(self.path).query)
        if query.get("action") != ["create-baby-full-schedule"]:
            return self.answer(404, {"error": "unknown action"})
        try:
            body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
            return self.answer(200, schedule(json.loads(body)))
        except (ValueError, KeyError, TypeError, AttributeError) as e:
            return self.answer(400, {"error": str(e)})

    def answer(self, code, value):
        data = json.dumps(value).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
