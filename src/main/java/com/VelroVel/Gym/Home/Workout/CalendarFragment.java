/*
 * Fragment whose view is just the inflated calendar_view layout, with no extra setup once its
 * activity is created.
 */
package com.VelroVel.Gym.Home.Workout;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CalendarFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false keeps the inflater from attaching the view to container; the fragment
        // manager adds the returned view itself.
        View contentView = inflater.inflate(R.layout.calendar_view, container, false);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
