/*
 * Table view that builds itself from string vectors and reports taps on one column:
 * initializeTable draws a bold header row and one row per data vector, then empties both input
 * vectors. Each cell is tagged with its index. A tap reaches the TableEvent callback only for the
 * cell at index 11 whose text is not "0", and it carries that cell's own text as dse_id rather
 * than the row tag.
 */
package com.galretix.jcbindia.tables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galretix.jcbindia.R;

import java.util.Vector;

public class TodayActivityTableCell extends TableLayout{
	Context ctx;
	private TableEvent tableEvent;
	Boolean isInternetPresent = false;
	TodayActivityTableCell instance = null;

	String dse_id;
	@SuppressLint("NewApi")
	public TodayActivityTableCell(Context context, TableEvent tableEvent) {
		super(context);
		this.ctx = context;
		this.tableEvent = tableEvent;
		setStretchAllColumns(true);
		setVerticalScrollBarEnabled(true);
		setHorizontalScrollBarEnabled(true);
		instance = this;
	}

	/**
	 * An empty mainrow only clears the table; otherwise both of the caller's vectors are emptied
	 * after drawing, so each call needs fresh ones.
	 */
	public void initializeTable(Vector<Vector<String>> mainrow,
			Vector<String> columnNames, boolean selectFlag) {
		this.removeAllViews();
		if (mainrow.size() > 0) {
			TableRow row;
			TextView txtView;
			// column names
			row = new TableRow(ctx);
			LayoutParams tableRowParamss = new LayoutParams(LayoutParams.FILL_PARENT,	LayoutParams.WRAP_CONTENT);
			row.setLayoutParams(tableRowParamss);
			for (int i = 1; i <= (columnNames.size()); i++) {
				txtView = new TextView(ctx);
				txtView.setTextColor(Color.BLACK);
				txtView.setBackgroundColor(Color.parseColor("#F8B107"));
				txtView.setTypeface(null, Typeface.BOLD);
				txtView.setText(columnNames.elementAt(i - 1).toString());
				txtView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
				txtView.setTextColor(Color.parseColor("#000000"));
				txtView.setPadding(15, 15, 15, 15);
				row.addView(txtView);
			}

			this.addView(row);
			columnNames.removeAllElements();

			for (int j = 0; j < mainrow.size(); j++) {

				TableRow rowdata = new TableRow(ctx);
				// The last entry of each data vector is not shown; it becomes the row tag, which
				// this table's click handler does not read.
				rowdata.setTag(mainrow.elementAt(j).elementAt(mainrow.elementAt(j).size()-1));
				for (int k = 0; k < (mainrow.elementAt(j).size()-1); k++) {
					TextView txtView2 = new TextView(ctx);
					txtView2.setTextColor(Color.BLACK);
					txtView2.setBackgroundColor(Color.parseColor("#ffffff"));
					txtView2.setText(mainrow.elementAt(j).elementAt(k));
					txtView2.setBackgroundResource(R.drawable.table_shape);
					txtView2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
					txtView2.setPadding(15, 15, 15, 15);
					rowdata.addView(txtView2);
					rowdata.setClickable(true);
					txtView2.setClickable(true);
					txtView2.setTag(k);
					txtView2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dse_id=""+((TextView) v).getText().toString();
							if (!(""+((TextView) v).getText()).equalsIgnoreCase("0")){
								Bundle bundle = new Bundle();
								bundle.putString("dse_id",dse_id );
                                // Example: in a row whose cell at index 11 reads "4", tapping that
                                // cell sends dse_id "4"; tapping a "4" at index 10, or a "0" at
                                // index 11, sends nothing.
                                if (Integer.parseInt(((TextView) v).getTag().toString())==11){
                                    if (tableEvent != null) {
                                        tableEvent.onTableClick(bundle);
                                    }
                                }
							}
						}
					});

				}
				this.addView(rowdata);

			}
			mainrow.removeAllElements();
		}
	}
}
