package com.Vellalia.BabyGirlFrock.NextDesignGeneration;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * Base of the app's screens: sets the content view, the action bar and the Up navigation to the
 * parent activity.
 */
public abstract class AndromoActivity extends Activity {

    /// The navigation helper finding the parent activity.
    private static NavigationHelper navigationHelper = new NavigationHelper();

    /// Define the content view for the activity.
    protected abstract void setContentView();

    /// Detail activity flag.
    protected abstract boolean isDetailActivity();

    /// Custom window color handling flag.
    protected abstract boolean getHandleCustomWindowColor();

    /// Activity type reported to analytics.
    protected abstract String getActivityTypeForAnalytics();

    /// Activity title reported to analytics.
    protected abstract String getActivityTitleForAnalytics();

    /// Whether the parent activity can be reached.
    protected abstract boolean isParentReachable();

    /// Whether the toolbar is shown.
    protected abstract boolean isToolbarEnabled();

    /// The class names of the activities that may be the parent of this one.
    public abstract String[] getParentClassNamesArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content goes in first: getActionBar is read after it, and subclasses look up their views
        // once super.onCreate returns.
        setContentView();
        ActionBar actionBar = getActionBar();
        // A theme without an action bar gives null here; then no Up arrow is set and nothing is
        // hidden.
        if (actionBar != null) {
            if (isToolbarEnabled()) {
                // The Up arrow shows only when some listed parent class can be loaded.
                actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
            } else {
                actionBar.hide();
            }
        }
    }

    /**
     * Sets the title shown in the toolbar.
     */
    protected void setToolbarTitle(int titleId) {
        setTitle(titleId);
    }

    /**
     * Hook for loading the content ad later than onCreate.
     */
    public void onDelayedAdLoad() {
    }

    /**
     * Up starts the parent activity, reusing it when it is still on the back stack.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item navigates; other items, and Up with no loadable parent, go to the
        // framework.
        Class<?> parent = item.getItemId() == android.R.id.home ? navigationHelper.findParent(this) : null;
        if (parent == null) {
            return super.onOptionsItemSelected(item);
        }
        // CLEAR_TOP reuses a parent already in the task and drops the activities above it;
        // finish() removes this one even when the parent was not there.
        startActivity(new Intent(this, parent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
        return true;
    }

    /**
     * Finds the parent activity among the parent class names.
     */
    public static class NavigationHelper {

        /**
         * Whether the activity has a parent to navigate up to.
         */
        public boolean isReachable(AndromoActivity activity, String style) {
            return findParent(activity) != null;
        }

        /// The first parent class other than the activity's own that can be loaded, or null.
        Class<?> findParent(AndromoActivity activity) {
            // The array's order picks the parent; an empty array, or one naming only this class or
            // unloadable classes, gives null.
            for (String className : activity.getParentClassNamesArray()) {
                if (!className.equals(activity.getClass().getName())) {
                    try {
                        return Class.forName(className);
                    } catch (ClassNotFoundException e) {
                        /// Parent class not found, try the next one.
                    }
                }
            }
            return null;
        }
    }
}
