/*
 * Immutable texts and numbers that the widgets render, with every string normalised so that
 * readers never see null.
 */
package com.jaldera.womanhelper.widget;

/**
 * 桌面小组件的纯数据快照，由 {@link WidgetSnapshotBuilder} 生成。
 */
public final class WidgetSnapshot {

    public final String title;
    public final String subtitle;
    public final String insightLine;

    /** 核心数字（距下次经期天数 / 经期第几天）；未知时为 -1。 */
    public final int primaryNumber;
    /** 数字旁的小标签，例如「距下次经期」「经期中 · 共 N 天」「添加记录」；未知时为空。 */
    public final String primaryCaption;
    /** 是否处于经期（用于切换标签文案）。 */
    public final boolean inPeriod;

    /**
     * Text-only form: primaryNumber -1, an empty caption and not in period, so the countdown
     * widget shows a dash.
     */
    public WidgetSnapshot(String title, String subtitle, String insightLine) {
        this(title, subtitle, insightLine, -1, "", false);
    }

    public WidgetSnapshot(String title, String subtitle, String insightLine,
                          int primaryNumber, String primaryCaption, boolean inPeriod) {
        // Null strings become "" here, which lets the updater call isEmpty() on insightLine
        // without a null check.
        this.title = title == null ? "" : title;
        this.subtitle = subtitle == null ? "" : subtitle;
        this.insightLine = insightLine == null ? "" : insightLine;
        this.primaryNumber = primaryNumber;
        this.primaryCaption = primaryCaption == null ? "" : primaryCaption;
        this.inPeriod = inPeriod;
    }
}
