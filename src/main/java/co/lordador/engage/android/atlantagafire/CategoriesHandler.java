/*
 * Turns a message that carries category XML into the activity's category list. For message code 2
 * it parses the string, stores the result on the activity, sets the shared loaded flag and then
 * displays the list; any other code is ignored.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class CategoriesHandler
extends Handler {
    final EventsCategoriesActivity activity;

    CategoriesHandler(EventsCategoriesActivity eventsCategoriesActivity) {
        this.activity = eventsCategoriesActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default: {
                return;
            }
            case 2: {
                String string = (String)message.obj;
                Log.v("Succeeded", string);
                CategoriesParser categoriesParser = new CategoriesParser(string);
                activity.categories = categoriesParser.parse();
                EventsCategoriesActivity.dataLoaded = true;
                activity.showCategories(activity.categories);
                return;
            }
        }
    }
}
