/*
 * Builds a two-part table inside a vertical ScrollView. The left part is a TableLayout. The right
 * part is a second TableLayout wrapped in a HorizontalScrollView, and the two sit side by side in
 * a LinearLayout. Each side gets a header row from its own header map. Each POJOAssignedCall then
 * becomes one row on each side: a number on the left and twelve call fields on the right. Every
 * cell comes from cell(), which styles header and body cells differently.
 */
package com.galretix.ui.table;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galretix.jcbindia.R;
import com.galretix.jcbindia.dashboard.POJOAssignedCall;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Report table: a fixed left column (row number) and the call columns, which scroll sideways.
 * Cells are single-line so the rows of both sides keep the same height. Call headers(), data(),
 * setUp(), then loadData1().
 */
public class Table extends ScrollView {

    Context ctx;
    TableLayout left, right;
    LinkedHashMap<Object, Object[]> leftHeaders, rightHeaders;
    ArrayList<POJOAssignedCall> rows;

    public Table(Context context) {
        super(context);
        ctx = context;
    }

    /** The map values are the column names; the keys (group captions) are not shown. */
    public void headers(LinkedHashMap<Object, Object[]> leftHeaders, LinkedHashMap<Object, Object[]> rightHeaders) {
        this.leftHeaders = leftHeaders;
        this.rightHeaders = rightHeaders;
    }

    public void data(ArrayList<POJOAssignedCall> rows) {
        this.rows = rows;
    }

    public void setUp() {
        // Clears any earlier table, so setUp can rebuild from scratch; headers() must have run, as
        // headerRow reads both maps.
        removeAllViews();
        left = new TableLayout(ctx);
        right = new TableLayout(ctx);
        HorizontalScrollView scrollView = new HorizontalScrollView(ctx);
        scrollView.addView(right);
        LinearLayout body = new LinearLayout(ctx);
        body.addView(left);
        body.addView(scrollView);
        addView(body);
        left.addView(headerRow(leftHeaders));
        right.addView(headerRow(rightHeaders));
    }

    public void loadData1() {
        // Needs setUp for left and right and data() for rows; each call appends, so running it
        // twice doubles the rows.
        for (int i = 0; i < rows.size(); i++) {
            POJOAssignedCall c = rows.get(i);
            // Numbering starts at 1: the first call shows "1", the tenth "10".
            left.addView(row(String.valueOf(i + 1)));
            // Twelve values in a fixed order; the right header lines up only when its names, in
            // map order, are the same twelve columns.
            right.addView(row(c.getCallID(), c.getServiceEngineer(), c.getMachineNo(), c.getModel(), c.getSubject(),
                    c.getCustomerName(), c.getCustomerMobileNo(), c.getCallType(), c.getCallSubType(), c.getCallStatus(),
                    c.getCallCreateDate(), c.getHMR()));
        }
    }

    private TableRow headerRow(LinkedHashMap<Object, Object[]> headers) {
        TableRow row = new TableRow(ctx);
        // LinkedHashMap keeps insertion order, so groups and the names within them appear left to
        // right as they were put in.
        for (Object[] names : headers.values()) {
            // String.valueOf turns a null name into the text "null".
            for (Object name : names)
                row.addView(cell(String.valueOf(name), true));
        }
        return row;
    }

    private TableRow row(String... values) {
        TableRow row = new TableRow(ctx);
        for (String value : values)
            row.addView(cell(value, false));
        return row;
    }

    private TextView cell(String text, boolean header) {
        TextView tv = new TextView(ctx);
        if (header) {
            tv.setBackgroundColor(Color.parseColor("#F8B107"));
            tv.setTypeface(null, Typeface.BOLD);
        } else {
            tv.setBackgroundResource(R.drawable.table_shape);
        }
        tv.setText(text);
        // A long value therefore widens its column rather than wrapping.
        tv.setSingleLine(true);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so the spacing changes with screen density.
        tv.setPadding(15, 15, 15, 15);
        return tv;
    }
}
