/*
 * Keeps the current FragmentManager and whether its activity is resumed, as two independent fields
 * with no locking. addActivity and setFragmentManager both overwrite the manager, and
 * removeActivity clears it to null.
 */
package app.authentication;

import androidx.fragment.app.FragmentManager;

public class FragmentHolder {

    private FragmentManager fragmentManager;
    private boolean isResumed;

    public void addActivity(FragmentManager activity) {
        this.fragmentManager = activity;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    //region Lifecycle state

    public boolean hasResumedActivity() {
        return isResumed();
    }

    public boolean isResumed() {
        return isResumed;
    }

    public void removeActivity() {
        setFragmentManager(null);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setResumed(boolean resumed) {
        isResumed = resumed;
    }

    public void updateActivity(boolean isResumed) {
        updateActivity(isResumed, null);
    }

    /**
     * A null manager leaves the stored one in place, so updateActivity(false) marks the activity
     * paused while keeping the last manager.
     */
    public void updateActivity(boolean isResumed, FragmentManager activity) {
        if (activity != null) {
            setFragmentManager(activity);
        }
        setResumed(isResumed);
    }
    //endregion
}
