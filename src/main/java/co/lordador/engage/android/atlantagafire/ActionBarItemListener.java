/*
 * Handles taps on the activity's action bar: position -1 leads to a navigation step chosen by the
 * bar's type, and any other position submits a report through the activity. The bar type's ordinal
 * is turned into a case number by a table that is built on first use, so the switch works on fixed
 * numbers and not on the enum itself.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Intent;

import greendroid.app.GDApplication;

final class ActionBarItemListener implements greendroid.widget.ActionBar.OnActionBarListener
    {
        /**
         * The activity whose action bar, application object and report submission this listener
         * drives; it is set once in the constructor.
         */
        final MPDConnectReportsSubmitActivity activity;

        ActionBarItemListener(MPDConnectReportsSubmitActivity mpdConnectReportsSubmitActivity)
        {
            activity = mpdConnectReportsSubmitActivity;
        }
        @Override
        public void onActionBarItemClicked(int position)
        {
            // -1 is handled as the navigation case, and every other value is treated as an item
            // index.
            if (position == -1)
            {
                GDApplication gdApplication = activity.getGDApplication();
                switch (getSwitchMap()[activity.actionBarMode.ordinal()])
                {
                // Case 1 comes from Type.Normal. It opens the home activity class unless that
                // class is null or is already the current activity, so the screen the user is on
                // is not restarted.
                case 1:
                    {
                        Class homeActivityClass = gdApplication.getHomeActivityClass();
                        if (homeActivityClass != null && !homeActivityClass.equals(activity.getClass()))
                        {
                            Intent intent = new Intent(activity, homeActivityClass);
                            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing
                            // home activity and closes the activities above it instead of stacking
                            // a new copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        }
                        break;
                    }
                // Case 2 comes from Type.Dashboard. It starts the application's main intent only
                // when one is provided.
                case 2:
                    {
                        Intent intent = gdApplication.getMainApplicationIntent();
                        if (intent != null)
                            activity.startActivity(intent);
                        break;
                    }
                // Type.Empty maps to case 3 and lands here, as does any type the table left at 0,
                // so both take no action.
                default:
                    break;
                }
            } else
            {
                activity.getGDActionBar().getItem(position);
                // The position is passed on unchanged, so the activity decides what each index
                // means.
                activity.submitReport(position);
            }
        }

    /**
     * Cache for getSwitchMap; it is null until the first call fills it.
     */
    private static int[] switchMap;

     // Lazily builds the mapping from action bar type to switch case.
     private static int[] getSwitchMap()
        {
            // Each NoSuchFieldError catch leaves a constant that is missing at run time at 0,
            // which the switch sends to default. If two threads build the table at once, each
            // builds an identical array.
            int map[] = switchMap;
            if(map == null)
            {
               int[] cases = new int[greendroid.widget.ActionBar.Type.values().length];
               try{
                    cases[greendroid.widget.ActionBar.Type.Dashboard.ordinal()] = 2;
               }catch(NoSuchFieldError nosuchfielderror)
               {}
                try{
                    cases[greendroid.widget.ActionBar.Type.Empty.ordinal()] = 3;
                }catch(NoSuchFieldError nosuchfielderror)
               {}
                try{
                    cases[greendroid.widget.ActionBar.Type.Normal.ordinal()] = 1;
                }catch(NoSuchFieldError nosuchfielderror)
               {}
                map = switchMap = cases;

            }
            return map;
        }
    }
