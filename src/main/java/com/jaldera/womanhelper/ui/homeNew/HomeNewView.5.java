package com.jaldera.womanhelper.ui.homeNew;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.haibin.calendarview.CalendarView;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.ui.MainActivity;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeNewView extends LinearLayout implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    private TextView timeSelectText;
    private String latestFeedbackReplyText = "";
    private String latestFeedbackReplyConsumeKey = "";
    private String latestFeedbackPageUrl = "";
    private int color = -1;
    private AppContext appContext;

    private static final String[] FEEDBACK_REPLY_SENDER_KEYWORDS = new String[]{"怀孕管家小雪", "小雪", "管理员", "官方", "客服"};

    private void loadLatestFeedbackReplyFromAjax(String feedbackPageUrl, String token) {
        String ajaxUrl = buildFeedbackAjaxUrl(feedbackPageUrl, token);
        if (TextUtils.isEmpty(ajaxUrl)) {
            Log.w("HomeFeedbackFloat", "ajax fallback url empty");
            Log.w("HomeFeedbackFloat", "latest reply parse empty, fallback unavailable");
            // Rendering still runs when no URL can be built, so a prompt left from an earlier
            // reply is re-evaluated against the current state.
            renderHomeFeedbackFloatBar();
            return;
        }
        Log.i("HomeFeedbackFloat", "fallback ajax url = " + ajaxUrl);
        VolleyUtils.getInstance().okGetRequestMethod(ajaxUrl, new StringCallBack() {
            @Override
            public void getBimtapData(Bitmap bitmap) {
            }

            @Override
            public void getStringData(String str) {
                // Cleared before parsing so a key set by an earlier response cannot stick when
                // this payload yields none; the parser sets it again only on a match.
                latestFeedbackReplyConsumeKey = "";
                latestFeedbackReplyText = extractLatestReplyFromAjaxPayload(str);
                // If the parser found a reply but set no key, the reply text itself becomes the
                // key, so the consumed-check still has something to compare.
                if (TextUtils.isEmpty(latestFeedbackReplyConsumeKey)) {
                    latestFeedbackReplyConsumeKey = latestFeedbackReplyText;
                }
                Log.i("HomeFeedbackFloat", "fallback ajax success, payloadLen=" + (str == null ? 0 : str.length()) + ", latestReply=" + latestFeedbackReplyText);
                if (TextUtils.isEmpty(latestFeedbackReplyText)) {
                    Log.w("HomeFeedbackFloat", "latest reply parse empty, fallback ajax no match");
                }
                renderHomeFeedbackFloatBar();
            }

            @Override
            public void errorMsg(String errorMsg) {
                Log.w("HomeFeedbackFloat", "fallback ajax failed: " + errorMsg);
                Log.w("HomeFeedbackFloat", "latest reply parse empty, fallback ajax failed");
                renderHomeFeedbackFloatBar();
            }
        });
    }

    private String buildFeedbackAjaxUrl(String feedbackPageUrl, String token) {
        if (TextUtils.isEmpty(feedbackPageUrl)) {
            return "";
        }
        String cleanPageUrl = feedbackPageUrl;
        int queryIndex = cleanPageUrl.indexOf('?');
        if (queryIndex > -1) {
            cleanPageUrl = cleanPageUrl.substring(0, queryIndex);
        }
        int feedbackPathIndex = cleanPageUrl.indexOf("/news/feedback");
        if (feedbackPathIndex < 0) {
            return "";
        }
        String baseUrl = cleanPageUrl.substring(0, feedbackPathIndex);
        String clientid = extractQueryParam(feedbackPageUrl, "clientid");
        String version = extractQueryParam(feedbackPageUrl, "version");
        // A non-empty token takes priority over any user id in the page URL. "UserId" is looked up
        // first, then "userid".
        String userid = !TextUtils.isEmpty(token) ? token : extractQueryParam(feedbackPageUrl, "UserId");
        if (TextUtils.isEmpty(userid)) {
            userid = extractQueryParam(feedbackPageUrl, "userid");
        }
        if (TextUtils.isEmpty(clientid) || TextUtils.isEmpty(version) || TextUtils.isEmpty(userid)) {
            return "";
        }
        // Only clientid, version, the user id and page 1 are carried over; every other query
        // parameter of the page URL is dropped. The user id is encoded, while clientid and version
        // go in as they appear in the page URL.
        return baseUrl + "/news/ajaxfeedback?clientid=" + clientid + "&version=" + version + "&userid=" + StringUtils.getURLEncoder(userid) + "&page=1";
    }

    private String extractQueryParam(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            // key is put into the regex without quoting, so it must not contain regex
            // metacharacters. The match ignores case, so the "UserId" and "userid" lookups in
            // buildFeedbackAjaxUrl can both hit the same parameter. The value is returned still
            // percent-encoded.
            Pattern pattern = Pattern.compile("(?i)(?:\\?|&)" + key + "=([^&]+)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find() && matcher.groupCount() >= 1) {
                String value = matcher.group(1);
                return TextUtils.isEmpty(value) ? "" : value.trim();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    private String extractLatestReplyFromAjaxPayload(String ajaxPayload) {
        if (TextUtils.isEmpty(ajaxPayload)) {
            return "";
        }
        try {
            JSONObject root = new JSONObject(ajaxPayload);
            JSONArray dataArray = root.optJSONArray("data");
            if (dataArray == null || dataArray.length() == 0) {
                return "";
            }
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject item = dataArray.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String topReply = extractAdminReplyFromJsonObject(item);
                String topConsumeKey = "";
                if (!TextUtils.isEmpty(topReply)) {
                    topConsumeKey = buildFeedbackReplyConsumeKey(item, topReply, "top");
                }
                JSONArray replyArray = item.optJSONArray("reply");
                if (replyArray != null) {
                    for (int r = 0; r < replyArray.length(); r++) {
                        JSONObject replyItem = replyArray.optJSONObject(r);
                        if (replyItem == null) {
                            continue;
                        }
                        String replyText = extractReplyContent(replyItem);
                        if (TextUtils.isEmpty(replyText)) {
                            continue;
                        }
                        // Later admin replies in the array overwrite earlier ones, so the last
                        // admin entry wins over the top-level item. Non-admin replies are skipped
                        // even when they hold text.
                        if (isLikelyFeedbackAdminReply(replyItem)) {
                            topReply = replyText;
                            topConsumeKey = buildFeedbackReplyConsumeKey(replyItem, replyText, "reply");
                        }
                    }
                }
                // Only the first data item that yields an admin reply is used; later items are
                // never read.
                if (!TextUtils.isEmpty(topReply)) {
                    // The consume key ties the shown reply to its fid and time, so the same
                    // wording sent again in a new thread counts as unread. With neither field
                    // present it falls back to the bare text.
                    latestFeedbackReplyConsumeKey = TextUtils.isEmpty(topConsumeKey) ? topReply : topConsumeKey;
                    return topReply;
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    private void renderHomeFeedbackFloatBar() {
        boolean shouldShow = shouldShowHomeFeedbackForReply(latestFeedbackReplyText, resolveHomeFeedbackConsumeKey());
        Log.i("HomeFeedbackFloat", "render float: shouldShowForReply=" + shouldShow + ", emptyReply=" + TextUtils.isEmpty(latestFeedbackReplyText));
        // The log above records the decision even when the view is not hosted by MainActivity, in
        // which case nothing is shown or hidden.
        if (!(getContext() instanceof MainActivity)) {
            return;
        }
        MainActivity activity = (MainActivity) getContext();
        // The prompt is hidden whenever there is no reply or the reply was already consumed, which
        // also clears any prompt left from an earlier render.
        if (!shouldShow || TextUtils.isEmpty(latestFeedbackReplyText)) {
            activity.hideHomeFeedbackPrompt();
            return;
        }
        activity.showHomeFeedbackPrompt(latestFeedbackReplyText, latestFeedbackPageUrl);
    }

    private boolean shouldShowHomeFeedbackForReply(String latestReply, String consumeKey) {
        if (TextUtils.isEmpty(latestReply)) {
            return false;
        }
        String consumedReply = SharedPreUtil.getInstance().getValByKeyFromShared(buildHomeFeedbackConsumedReplyKey());
        Log.i("HomeFeedbackFloat", "shouldShow check: latestReply=" + latestReply + ", consumeKey=" + consumeKey + ", consumedReply=" + consumedReply);
        // consumeKey must not be null here; resolveHomeFeedbackConsumeKey returns "" at worst. A
        // null stored value never equals the key, so a fresh install shows the prompt.
        return !consumeKey.equals(consumedReply);
    }

    private void markHomeFeedbackReplyConsumed(String latestReply) {
        if (TextUtils.isEmpty(latestReply)) {
            return;
        }
        SharedPreUtil.getInstance().saveToSharedSmall(buildHomeFeedbackConsumedReplyKey(), latestReply);
    }

    private String buildHomeFeedbackConsumedReplyKey() {
        String token = appContext != null ? appContext.getToken() : "";
        // The stored key is per user token, so one user consuming a reply does not hide it for
        // another account on the same device. Without a token, all such sessions share the "anon"
        // slot.
        return "home_feedback_float_reply_" + (TextUtils.isEmpty(token) ? "anon" : token);
    }

    public void consumeCurrentFeedbackReply() {
        // The key saved here is the same one shouldShowHomeFeedbackForReply compares against, so
        // the render that follows hides the prompt until a reply with a different key arrives.
        markHomeFeedbackReplyConsumed(resolveHomeFeedbackConsumeKey());
        renderHomeFeedbackFloatBar();
    }

    private String resolveHomeFeedbackConsumeKey() {
        if (!TextUtils.isEmpty(latestFeedbackReplyConsumeKey)) {
            return latestFeedbackReplyConsumeKey;
        }
        if (TextUtils.isEmpty(latestFeedbackReplyText)) {
            return "";
        }
        return latestFeedbackReplyText;
    }

    private String buildFeedbackReplyConsumeKey(JSONObject item, String replyText, String prefix) {
        if (item != null) {
            String fid = item.optString("fid");
            String time = item.optString("time");
            if (!TextUtils.isEmpty(fid) || !TextUtils.isEmpty(time)) {
                // Example: fid "12", time "1700", text "ok", prefix "reply" gives
                // "reply_12_1700_ok". The prefix keeps a top-level reply and a nested reply with
                // the same fields apart.
                return prefix + "_" + fid + "_" + time + "_" + replyText;
            }
        }
        return replyText;
    }

    private String extractLatestFeedbackReply(String htmlRaw) {
        if (TextUtils.isEmpty(htmlRaw)) {
            return "";
        }
        String storyReply = extractLatestReplyFromStoryBlock(htmlRaw);
        if (!TextUtils.isEmpty(storyReply)) {
            return storyReply;
        }
        String decodedRaw = safeUrlDecode(htmlRaw);
        String[] candidates = new String[]{
                htmlRaw,
                decodedRaw,
                decodeUnicodeEscapes(htmlRaw),
                decodeUnicodeEscapes(decodedRaw)
        };
        // Candidates run raw, URL-decoded, unicode-decoded, then both decodings, and the first one
        // that produces a reply wins. An input that needs no decoding comes back unchanged, so the
        // same string may be scanned more than once.
        for (String content : candidates) {
            if (TextUtils.isEmpty(content)) {
                continue;
            }
            String storyCandidate = extractLatestReplyFromStoryBlock(content);
            if (!TextUtils.isEmpty(storyCandidate)) {
                return storyCandidate;
            }
            // The order of the patterns sets their priority: JSON fields naming the assistant,
            // then JSON fields naming admin roles, then free-text "replied" phrases, then an HTML
            // tag holding the name. Captures are bounded to 2 to 180 characters so that a loose
            // match cannot swallow the whole page.
            String[] patterns = new String[]{
                    "\"(?:nickname|name|user_name|from_name|fromname|author|sender_name)\"\\s*:\\s*\"(?:[^\"]*小雪|怀孕管家小雪)\"[\\s\\S]{0,420}?\"(?:reply_content|reply|content|message|msg|text|comment)\"\\s*:\\s*\"([^\"]{2,180})\"",
                    "\"(?:nickname|name|user_name|from_name|fromname|author|sender_name|role_name)\"\\s*:\\s*\"(?:[^\"]*管理员|[^\"]*官方|[^\"]*客服)\"[\\s\\S]{0,420}?\"(?:reply_content|reply|content|message|msg|text|comment)\"\\s*:\\s*\"([^\"]{2,180})\"",
                    "(?:怀孕管家)?小雪[\\s\\S]{0,220}?(?:回复|答复|说)[:：\\s]*([^<\\n\\r\\\"]{2,180})",
                    "(?:管理员|官方|客服)[\\s\\S]{0,220}?(?:回复|答复|说)[:：\\s]*([^<\\n\\r\\\"]{2,180})",
                    "<[^>]*>\\s*(?:怀孕管家)?小雪\\s*</[^>]*>[\\s\\S]{0,240}?<[^>]*>([^<]{2,180})<"
            };
            for (String pattern : patterns) {
                String hit = tryExtractByPattern(content, pattern);
                String normalized = normalizeFeedbackReply(hit);
                if (!TextUtils.isEmpty(normalized)) {
                    return normalized;
                }
            }

            String plainText = normalizeFeedbackReply(Html.fromHtml(content).toString());
            String fallback = extractLatestReplyFromPlainText(plainText);
            if (!TextUtils.isEmpty(fallback)) {
                return fallback;
            }
        }
        return "";
    }

    private String extractLatestReplyFromStoryBlock(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String replyHit = "";
        try {
            Pattern storyPattern = Pattern.compile("<p[^>]*class\\s*=\\s*['\"][^'\"]*\\bstory_hf\\b[^'\"]*['\"][^>]*>([\\s\\S]{1,420}?)</p>", Pattern.CASE_INSENSITIVE);
            Matcher storyMatcher = storyPattern.matcher(content);
            // Every matching paragraph is scanned and later hits replace earlier ones, so the last
            // story_hf reply on the page is returned.
            while (storyMatcher.find()) {
                if (storyMatcher.groupCount() < 1) {
                    continue;
                }
                String storyHtml = storyMatcher.group(1);
                String storyText = Html.fromHtml(storyHtml).toString();
                if (TextUtils.isEmpty(storyText)) {
                    continue;
                }
                String hit = tryExtractByPattern(storyText, "(?:怀孕管家)?小雪\\s*回复[:：\\s]*([^\\n\\r]{1,220})");
                if (TextUtils.isEmpty(hit)) {
                    hit = tryExtractByPattern(storyText, "(?:怀孕管家)?小雪\\s*[:：\\s]+([^\\n\\r]{1,220})");
                }
                if (TextUtils.isEmpty(hit)) {
                    hit = tryExtractByPattern(storyText, "(?:管理员|官方|客服)\\s*回复[:：\\s]*([^\\n\\r]{1,220})");
                }
                String normalized = normalizeFeedbackReply(hit);
                if (!TextUtils.isEmpty(normalized)) {
                    replyHit = normalized;
                }
            }
        } catch (Exception ignored) {
        }
        if (!TextUtils.isEmpty(replyHit)) {
            return replyHit;
        }

        String plainText = Html.fromHtml(content).toString();
        if (TextUtils.isEmpty(plainText)) {
            return "";
        }
        Pattern plainStoryReply = Pattern.compile("(?:怀孕管家)?小雪\\s*回复[:：\\s]*([^\\n\\r]{1,220})");
        Matcher plainMatcher = plainStoryReply.matcher(plainText);
        while (plainMatcher.find()) {
            if (plainMatcher.groupCount() < 1) {
                continue;
            }
            String normalized = normalizeFeedbackReply(plainMatcher.group(1));
            if (!TextUtils.isEmpty(normalized)) {
                replyHit = normalized;
            }
        }
        // Admin-role matches run after the assistant-name matches, so any admin hit in the plain
        // text replaces an assistant hit found above.
        Pattern plainStoryReply2 = Pattern.compile("(?:管理员|官方|客服)\\s*回复[:：\\s]*([^\\n\\r]{1,220})");
        Matcher plainMatcher2 = plainStoryReply2.matcher(plainText);
        while (plainMatcher2.find()) {
            if (plainMatcher2.groupCount() < 1) {
                continue;
            }
            String normalized = normalizeFeedbackReply(plainMatcher2.group(1));
            if (!TextUtils.isEmpty(normalized)) {
                replyHit = normalized;
            }
        }
        return replyHit;
    }

    private String extractReplyContent(JSONObject replyItem) {
        if (replyItem == null) {
            return "";
        }
        String[] keys = new String[]{"content", "reply_content", "message", "msg", "text", "comment", "desc"};
        for (String key : keys) {
            String text = normalizeFeedbackReply(replyItem.optString(key));
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return "";
    }

    private String extractAdminReplyFromJsonObject(JSONObject item) {
        if (item == null) {
            return "";
        }
        if (isLikelyFeedbackAdminReply(item)) {
            String text = extractReplyContent(item);
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return "";
    }

    private boolean isLikelyFeedbackAdminReply(JSONObject item) {
        if (item == null) {
            return false;
        }
        if (item.optInt("isadmin", 0) == 1
                || item.optInt("is_admin", 0) == 1
                || item.optInt("admin", 0) == 1) {
            return true;
        }
        String nick = item.optString("nickname");
        if (TextUtils.isEmpty(nick)) {
            nick = item.optString("name");
        }
        if (TextUtils.isEmpty(nick)) {
            nick = item.optString("user_name");
        }
        if (TextUtils.isEmpty(nick)) {
            nick = item.optString("from_name");
        }
        if (TextUtils.isEmpty(nick)) {
            nick = item.optString("sender_name");
        }
        if (!TextUtils.isEmpty(nick)) {
            for (String keyword : FEEDBACK_REPLY_SENDER_KEYWORDS) {
                if (nick.contains(keyword)) {
                    return true;
                }
            }
        }
        String role = (item.optString("role") + " " + item.optString("user_role") + " " + item.optString("identity") + " " + item.optString("type")).toLowerCase();
        return role.contains("admin") || role.contains("service") || role.contains("manager")
                || role.contains("客服") || role.contains("管理员") || role.contains("官方");
    }

    private String tryExtractByPattern(String content, String pattern) {
        try {
            Pattern compiled = Pattern.compile(pattern);
            Matcher matcher = compiled.matcher(content);
            if (matcher.find() && matcher.groupCount() >= 1) {
                return matcher.group(1);
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    private String normalizeFeedbackReply(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return "";
        }
        String text = raw.replace("\\n", " ")
                .replace("\\r", " ")
                .replace("\\t", " ")
                .replace("\\\"", "\"")
                .replace("&nbsp;", " ");
        // The escaped sequences are replaced first so that JSON-escaped newlines and quotes
        // survive HTML parsing as spaces and quotes. Whitespace runs then collapse to single
        // spaces.
        text = Html.fromHtml(text).toString().replaceAll("\\s+", " ").trim();
        // Sender names are removed in array order, so the full name is tried before the shorter
        // name it contains. Example: "怀孕管家小雪：好的" loses the full name and then the colon, leaving
        // "好的".
        for (String keyword : FEEDBACK_REPLY_SENDER_KEYWORDS) {
            if (text.startsWith(keyword)) {
                text = text.substring(keyword.length()).trim();
            }
        }
        // This loop strips any mix of colons, dashes and "回复" prefixes until none is left at the
        // start.
        while (text.startsWith(":") || text.startsWith("：") || text.startsWith("-") || text.startsWith("回复")) {
            if (text.startsWith("回复")) {
                text = text.substring("回复".length()).trim();
            } else {
                text = text.substring(1).trim();
            }
        }
        // Replies are capped at 72 chars plus "...", so a reply of 80 characters shows as 75.
        if (text.length() > 72) {
            text = text.substring(0, 72) + "...";
        }
        return text;
    }

    private String extractLatestReplyFromPlainText(String plainText) {
        if (TextUtils.isEmpty(plainText)) {
            return "";
        }
        for (String keyword : FEEDBACK_REPLY_SENDER_KEYWORDS) {
            // lastIndexOf takes the final mention of each keyword, but keywords are tried in array
            // order, so an earlier keyword with any text after it wins over a later mention of
            // another keyword.
            int index = plainText.lastIndexOf(keyword);
            if (index >= 0) {
                String rest = plainText.substring(index + keyword.length());
                String normalized = normalizeFeedbackReply(rest);
                if (!TextUtils.isEmpty(normalized)) {
                    return normalized;
                }
            }
        }
        return "";
    }

    private String safeUrlDecode(String text) {
        if (TextUtils.isEmpty(text) || text.indexOf('%') < 0) {
            return text;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private String decodeUnicodeEscapes(String text) {
        if (TextUtils.isEmpty(text) || text.indexOf("\\u") < 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u') {
                String hex = text.substring(i + 2, i + 6);
                try {
                    int code = Integer.parseInt(hex, 16);
                    sb.append((char) code);
                    // The loop's own i++ supplies the sixth character of the 6-char escape.
                    i += 5;
                    continue;
                } catch (Exception ignored) {
                }
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    public void timeSelect() {
        TimePickerView pickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The calendar moves to the first day of the chosen month, since the picker offers
                // only year and month.
                int year = StringUtils.getIntFromString(StringUtils.getYearFromDate(date));
                int month = StringUtils.getIntFromString(StringUtils.getMonthFromDate(date));
                int day = StringUtils.getIntFromString(StringUtils.getDayFromDate(date));
                mCalendarView.scrollToCalendar(year, month, day);

                try {
                    // The header uses the Chinese year and month format, for example 2024年03月.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                    String dateStr = format.format(date);
                    timeSelectText.setText(dateStr);
                } catch (Exception e) {
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(17)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleText("时间")//标题文字
                .isCyclic(true)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.black_222222))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.pink6))//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .isDialog(false)//是否显示为对话框样式
                .build();

        pickerView.show();
    }
}
