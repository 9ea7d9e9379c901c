/*
 * Renders a fixed-size PNG summary of recent periods and offers it through the system share sheet.
 * shareSummaryPng draws the bitmap and writes it into an exports folder under the app cache. It
 * then wraps the file in a FileProvider content URI and starts an ACTION_SEND chooser.
 * renderSummaryBitmap combines the CycleLengthEstimator result with up to six record lines from
 * recentLines. Any failure along the way is caught and logged, so the caller gets neither a share
 * sheet nor an exception.
 */
package com.jaldera.womanhelper.ui.mens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.db.DbUtil;
import com.jaldera.womanhelper.insight.CycleLengthEstimator;
import com.jaldera.womanhelper.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 经期摘要图导出。
 */
public final class MensDataExportHelper {

    private static final String TAG = "MensDataExport";

    private MensDataExportHelper() {
    }

    /**
     * Returns quietly on a null context or when the exports directory cannot be created. The file
     * name carries the current time in milliseconds, so repeated exports do not overwrite each
     * other.
     */
    public static void shareSummaryPng(Context ctx) {
        try {
            if (ctx == null) {
                return;
            }
            Bitmap bitmap = renderSummaryBitmap(ctx);
            File dir = new File(ctx.getCacheDir(), "exports");
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            File file = new File(dir, "mens_summary_" + System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } finally {
                fos.close();
            }
            // The bitmap is recycled only after compress has written it out, and it is not used
            // again.
            bitmap.recycle();
            // The authority is the package name plus ".fileprovider" and must match a provider
            // declared by the app. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the
            // file through the URI.
            Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ctx.startActivity(Intent.createChooser(intent, ctx.getString(R.string.mens_data_export_summary)));
        } catch (Throwable t) {
            Log.e(TAG, "shareSummaryPng failed", t);
        }
    }

    /**
     * Draws onto a white 1080 × 1400 canvas at fixed pixel positions, regardless of screen
     * density. Record lines start at baseline 380 and step by 52, so six lines end at 640 and the
     * disclaimer lands 40 below the next position, at 732.
     */
    private static Bitmap renderSummaryBitmap(Context ctx) {
        int width = 1080;
        int height = 1400;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFFFFFFF);

        Paint title = new Paint(Paint.ANTI_ALIAS_FLAG);
        title.setColor(0xFF222222);
        title.setTextSize(56);
        title.setFakeBoldText(true);

        Paint body = new Paint(Paint.ANTI_ALIAS_FLAG);
        body.setColor(0xFF444444);
        body.setTextSize(40);

        canvas.drawText("经期摘要（近 6 次）", 60, 100, title);
        CycleLengthEstimator.Result result = CycleLengthEstimator.estimate();
        // avgCircle, sampleCount and avgDays are formatted with %d and stdCircle with %.1f. If a
        // Result field changes type, String.format throws, and shareSummaryPng catches it.
        canvas.drawText(String.format(Locale.CHINA, "加权平均周期：%d 天（样本 %d）", result.avgCircle, result.sampleCount), 60, 180, body);
        canvas.drawText(String.format(Locale.CHINA, "平均经期：%d 天，波动 ±%.1f 天", result.avgDays, result.stdCircle), 60, 240, body);
        canvas.drawText("最近记录：", 60, 320, body);

        float y = 380;
        for (String line : recentLines()) {
            canvas.drawText(line, 60, y, body);
            y += 52;
        }
        Paint small = new Paint(Paint.ANTI_ALIAS_FLAG);
        small.setColor(0xFF999999);
        small.setTextSize(32);
        canvas.drawText(ctx.getString(R.string.home_insight_disclaimer_suffix), 60, y + 40, small);
        return bitmap;
    }

    /**
     * Sorts a copy of all period records by the text of mensTime in descending order, so ordering
     * follows string comparison rather than parsed dates. A null entry compares as empty text.
     */
    private static List<String> recentLines() {
        List<Map<String, Object>> raw = DbUtil.getInstance().mensSelectAllData();
        List<Map<String, Object>> sorted = new ArrayList<>();
        if (raw != null) {
            sorted.addAll(raw);
        }
        Collections.sort(sorted, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                String ta = a == null ? "" : String.valueOf(a.get("mensTime"));
                String tb = b == null ? "" : String.valueOf(b.get("mensTime"));
                return tb.compareTo(ta);
            }
        });
        List<String> lines = new ArrayList<>();
        // Uses at most the first six sorted entries; a null entry still takes one of the six
        // places.
        int n = Math.min(6, sorted.size());
        for (int i = 0; i < n; i++) {
            Map<String, Object> m = sorted.get(i);
            if (m == null) {
                continue;
            }
            String t = String.valueOf(m.get("mensTime"));
            Object cObj = m.get("mensCircle");
            Object dObj = m.get("mensDays");
            // Only Number values are used; anything else, including numeric strings, shows as 0.
            int circle = cObj instanceof Number ? ((Number) cObj).intValue() : 0;
            int days = dObj instanceof Number ? ((Number) dObj).intValue() : 0;
            lines.add(String.format(Locale.CHINA, "• %s  周期%d天 / 经期%d天", StringUtils.isEmpty(t) ? "-" : t, circle, days));
        }
        // A placeholder line keeps the section from being blank when there are no records.
        if (lines.isEmpty()) {
            lines.add("• 暂无记录");
        }
        return lines;
    }
}
