/*
 * Gives each fragment an analytics screen name and reports it through AnalyticsUtils on every
 * fragment creation, using the host activity. It also requires subclasses to report and close an
 * audio bottom sheet.
 */
package es.sw.mindfulness.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import es.sw.mindfulness.app.utils.services.AnalyticsUtils;

public abstract class BaseFragment extends Fragment {

    protected abstract String getAnalyticsName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtils.sendTracker(getActivity(), getAnalyticsName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Return true if the bottomSheet AudioPlayer is Expanded
     */
    public abstract boolean isBottomSheetExpanded();

    /**
     * Close the BottomSheetAudio
     */
    public abstract void closeBottomSheet();
}
