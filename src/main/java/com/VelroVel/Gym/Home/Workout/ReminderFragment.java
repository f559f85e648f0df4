/*
 * ReminderFragment manages one daily workout reminder. A stored hour of -1 means no reminder, so
 * the button reads "Create Reminder"; otherwise it shows the saved time. The button row and the
 * time picker's row swap visibility: the info button opens the picker, while done and cancel close
 * it. The listeners reach back into this fragment's timePicker, reminderButton, alarmReceiver and
 * reminderMillis fields, which all share the same state. confirmDelete asks for confirmation
 * before DeleteConfirmListener clears the reminder.
 */
package com.VelroVel.Gym.Home.Workout;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TimePicker;

public class ReminderFragment extends Fragment {
    ImageButton deleteButton, cancelButton ,doneButton;
    TimePicker timePicker;
    Button reminderButton;
    /**
     * Set by ReminderDoneClickListener to today's date at the chosen time.
     */
    Long reminderMillis;
    /**
     * A single receiver is shared by the done and delete listeners, so the same object schedules
     * and cancels the alarm.
     */
    SampleAlarmReceiver alarmReceiver = new SampleAlarmReceiver();

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.reminder_fragment, container, false);

        timePicker = (TimePicker) rootView.findViewById(R.id.reminder_time_picker);
        cancelButton = (ImageButton) rootView.findViewById(R.id.reminder_bt_cancel);
        doneButton = (ImageButton) rootView.findViewById(R.id.reminder_bt_done);

        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),"NK_Mono.ttf");

        timePicker.setOnTimeChangedListener(new ReminderTimeChangeListener(this));
        doneButton.setOnClickListener(new ReminderDoneClickListener(this, tf));
        cancelButton.setOnClickListener(new ReminderCancelClickListener(this));

        reminderButton = (Button) rootView.findViewById(R.id.reminder_bt_info);
        reminderButton.setOnClickListener(new ReminderInfoClickListener(this));

        deleteButton = (ImageButton) rootView.findViewById(R.id.reminder_bt_delete);
        deleteButton.setOnClickListener(new ReminderDeleteClickListener(this));

        // Both values come from WorkoutPrefs; the minute is only used when the hour is not -1.
        int reminderHour = WorkoutPrefs.getHours(getActivity());
        int reminderMinute = WorkoutPrefs.getMinutes(getActivity());
        if (reminderHour == -1) {
            reminderButton.setTypeface(tf);
            reminderButton.setText("Create Reminder");
            ((LinearLayout) timePicker.getParent()).setVisibility(View.GONE);
        } else {
            ((LinearLayout) reminderButton.getParent()).setVisibility(View.VISIBLE);
            ((LinearLayout) timePicker.getParent()).setVisibility(View.GONE);
            reminderButton.setTypeface(tf);
            reminderButton.setText("Reminder at : " + formatTwoDigits(reminderHour) + "h" + formatTwoDigits(reminderMinute));
        }

        return rootView;
    }

    /**
     * Pads values below 10 with a leading zero: 7 becomes "07", and 12 stays "12".
     */
    public String formatTwoDigits(int number) {
        return number < 10 ? "0" + number : number + "";
    }

    /**
     * Builds a dialog that back-press cannot cancel and that ignores touches outside it.
     */
    public void confirmDelete() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "NK_Mono.ttf");
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setMessage("Do you want to delete reminder ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DeleteConfirmListener(this, tf));

        AlertDialog confirmDelete = builder.create();
        // The "No" button is added after create() because DeleteCancelListener needs the
        // AlertDialog instance, which does not exist before then.
        confirmDelete.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DeleteCancelListener(this, confirmDelete));
        confirmDelete.setCanceledOnTouchOutside(false);
        confirmDelete.show();
    }
}
