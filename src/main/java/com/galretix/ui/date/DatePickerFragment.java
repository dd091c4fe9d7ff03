package com.galretix.ui.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

/**
 * Generic date picker for selecting date
 * <p>
 * <b>Note : Create listener and call onDateSelected method when date is selected and provide mArgs data </b>
 */
public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {
    String dateFlag = "";
    DateSelected onDateSelectedListener;
    String machineCategory = "";
    DatePickerDialog d = null;
    int machineCategoryDay = 1;
    Bundle mArgs;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // A missing arguments Bundle throws here and is caught, which leaves dateFlag empty and
        // selects the past-only branch below.
        try {
            mArgs = getArguments();
            dateFlag = mArgs.getString("dateFlag");
        } catch (Exception e) {
        }

        if (dateFlag.equals("tvDealerDate")) {
            machineCategory = mArgs.getString("machineCategory");
            // For tvDealerDate the caller must pass machineCategory: HL and BHL allow 180 days
            // ahead, anything else 270.
            if (machineCategory.equals("HL") || machineCategory.equals("BHL"))
                machineCategoryDay = 180;
            else
                machineCategoryDay = 270;
            // Create a new instance of DatePickerDialog

            d = new DatePickerDialog(getActivity(), this, year, month, day);
            DatePicker dp = d.getDatePicker();
            // Starts one second in the past so that today can still be picked.
            long now = System.currentTimeMillis() - 1000;
            dp.setMinDate(now);

            Calendar maxDateCalender = Calendar.getInstance();
            // Calendar rolls a day-of-month past the month's end into later months, so this is
            // today plus the limit. For example 10 March plus 180 gives 6 September.
            maxDateCalender.set(Calendar.DAY_OF_MONTH, machineCategoryDay + day);
            maxDateCalender.set(Calendar.MONTH, month);
            maxDateCalender.set(Calendar.YEAR, year);
            dp.setMaxDate(maxDateCalender.getTimeInMillis());
        } else if (dateFlag.equals("tvFollowDate")) {
            // Create a new instance of DatePickerDialog
            d = new DatePickerDialog(getActivity(), this, year, month, day);
            d.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        } else {
            d = new DatePickerDialog(getActivity(), this, year, month, day);
            // Any other flag allows only dates up to today.
            d.getDatePicker().setMaxDate(new Date().getTime());
        }


        return d;
    }


    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Format the chosen date as day-MonthName-year
        String monthTemp = new DateFormatSymbols().getMonths()[month];
        String date = day + "-" + monthTemp + "-" + year;
        // setListener must be called before a date is picked.
        onDateSelectedListener.onDateSelected(date);
    }

    /**
     * Set listener for {@link DateSelected}
     *
     * @param listener
     */
    public void setListener(DateSelected listener) {
        onDateSelectedListener = listener;
    }

    public interface DateSelected {
        void onDateSelected(String date);
    }
}
