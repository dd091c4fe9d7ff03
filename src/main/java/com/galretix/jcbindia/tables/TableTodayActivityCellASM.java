/*
 * Table view that builds itself from string vectors: initializeTable draws a bold header row from
 * the column names and one row per data vector, then empties both input vectors. The last entry of
 * each data vector is not shown but is kept as the row's tag, and each cell is tagged with its
 * index. Tapping a cell whose text is not "0" sends the row tag and the cell index to the
 * TableEvent callback.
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

public class TableTodayActivityCellASM extends TableLayout{
	Context ctx;
	private TableEvent tableEvent;
	Boolean isInternetPresent = false;
	TableTodayActivityCellASM instance = null;
	String dse_id;
	@SuppressLint("NewApi")
	public TableTodayActivityCellASM(Context context, TableEvent tableEvent) {
		super(context);
		this.ctx = context;
		this.tableEvent = tableEvent;
		setStretchAllColumns(true);
		setVerticalScrollBarEnabled(true);
		setHorizontalScrollBarEnabled(true);
		instance = this;
	}
	

	/**
	 * When mainrow is empty, nothing is drawn, not even the header, and columnNames is left
	 * intact. Otherwise both of the caller's vectors are emptied, so each call needs fresh ones.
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
				txtView.setTypeface(null, Typeface.BOLD);
				txtView.setText(columnNames.elementAt(i - 1).toString());
				txtView.setBackgroundColor(Color.parseColor("#F8B107"));
				txtView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
				txtView.setTextColor(Color.parseColor("#000000"));
				txtView.setPadding(15, 15, 15, 15);
				row.addView(txtView);
			}
			this.addView(row);
			columnNames.removeAllElements();
			// Each data vector shows size()-1 cells, so the header lines up when columnNames has
			// one entry fewer than each data vector. Example: ["A","3","0","42"] shows A, 3 and 0,
			// with row tag "42".
			for (int j = 0; j < mainrow.size(); j++) {
				TableRow rowdata = new TableRow(ctx);
				rowdata.setTag(mainrow.elementAt(j).elementAt(mainrow.elementAt(j).size()-1));
				for (int k = 0; k < (mainrow.elementAt(j).size()-1); k++) {
					TextView txtView2 = new TextView(ctx);
				
					// The cell at index 7 gets the table_shape_open background; every other cell
					// gets table_shape.
					if (k == 7) {
						txtView2.setBackgroundColor(Color.parseColor("#A7A3A2"));
						txtView2.setBackgroundResource(R.drawable.table_shape_open);
					}
					else{
						txtView2.setBackgroundColor(Color.parseColor("#ffffff"));
						txtView2.setBackgroundResource(R.drawable.table_shape);
					}
					txtView2.setTextColor(Color.BLACK);
					txtView2.setText(mainrow.elementAt(j).elementAt(k));
					txtView2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
					txtView2.setPadding(15, 15, 15, 15);
					rowdata.addView(txtView2);

					rowdata.setClickable(true);
					txtView2.setClickable(true);
					txtView2.setTag(k);
					txtView2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Read at click time, so dse_id holds the row tag of the last tapped
							// cell. Example: tapping the "3" at index 1 of the row tagged "42"
							// sends dse_id "42" and column "1"; tapping the "0" sends nothing.
							dse_id=""+rowdata.getTag();
							String column=""+v.getTag();
							if (!(""+((TextView) v).getText()).equalsIgnoreCase("0")) {
								Bundle bundle = new Bundle();
								bundle.putString("dse_id", dse_id);
								bundle.putString("column", column);
								if (tableEvent != null) {
									tableEvent.onTableClick(bundle);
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
