/*
 * Shows a list of date-and-value rows in a RecyclerView, and each row can offer a delete button
 * that reports a stool record id to a listener. setData replaces the whole list and refreshes it,
 * and onBindViewHolder decides for each row whether the delete button appears. A static helper
 * formats a year, a zero-based month and a day as a Chinese date string for dateDisplay.
 */
package com.jaldera.womanhelper.ui.homeNew;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldera.womanhelper.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** 首页记录的历史列表（日期 + 数值） */
public class HomeMetricHistoryAdapter extends RecyclerView.Adapter<HomeMetricHistoryAdapter.Holder> {

    /**
     * One display row; stoolRecordId stays null for rows that offer no delete.
     */
    public static final class Row {
        public final String dateDisplay;
        public final String valueDisplay;
        @Nullable
        public final Integer stoolRecordId;

        public Row(String dateDisplay, String valueDisplay) {
            this(dateDisplay, valueDisplay, null);
        }

        public Row(String dateDisplay, String valueDisplay, @Nullable Integer stoolRecordId) {
            this.dateDisplay = dateDisplay;
            this.valueDisplay = valueDisplay;
            this.stoolRecordId = stoolRecordId;
        }
    }

    public interface OnStoolDeleteClickListener {
        void onStoolDelete(int recordId);
    }

    private final List<Row> data = new ArrayList<>();
    /**
     * Read only at bind time. Setting it later does not rebind rows already shown, so set it
     * before setData.
     */
    private OnStoolDeleteClickListener stoolDeleteListener;

    public void setStoolDeleteListener(@Nullable OnStoolDeleteClickListener listener) {
        this.stoolDeleteListener = listener;
    }

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list are
     * not seen; null empties the list.
     */
    public void setData(List<Row> rows) {
        data.clear();
        if (rows != null) {
            data.addAll(rows);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_metric_history, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Row row = data.get(position);
        holder.date.setText(row.dateDisplay);
        holder.value.setText(row.valueDisplay);
        // The button shows only when the id is positive and a listener is set; a null, zero or
        // negative id hides it.
        if (row.stoolRecordId != null && row.stoolRecordId > 0 && stoolDeleteListener != null) {
            holder.deleteBtn.setVisibility(View.VISIBLE);
            // Unboxed into a local so the click lambda captures a plain int.
            int rid = row.stoolRecordId;
            holder.deleteBtn.setOnClickListener(v -> stoolDeleteListener.onStoolDelete(rid));
        } else {
            holder.deleteBtn.setVisibility(View.GONE);
            // Holders are reused across positions, so a listener left from an earlier deletable
            // row must be cleared here.
            holder.deleteBtn.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView value;
        final TextView deleteBtn;

        Holder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.historyDateText);
            value = itemView.findViewById(R.id.historyValueText);
            deleteBtn = itemView.findViewById(R.id.historyDeleteBtn);
        }
    }

    /**
     * The month is shifted by one and zero-padded: monthZeroBased 0 and day 5 give 01月 and 05日.
     */
    public static String formatDateCn(int year, int monthZeroBased, int day) {
        return String.format(Locale.CHINA, "%d年%02d月%02d日", year, monthZeroBased + 1, day);
    }
}
