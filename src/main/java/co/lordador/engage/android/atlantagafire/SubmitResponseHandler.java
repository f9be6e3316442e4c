/*
 * Handles the server's reply to a report submission. A failed request posts EnableSubmitRunnable
 * so that action bar item 0 works again. A good reply is parsed as JSON and its fields are stored
 * as a new ReportRecord in a Realm opened from the activity, after which FinishActivityRunnable
 * closes the activity. A reply that is not valid JSON or lacks a required field goes through
 * onFailure, so both failure paths end the same way.
 */
package co.lordador.engage.android.atlantagafire;

import java.io.IOException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

final class SubmitResponseHandler implements Callback {
    final MPDConnectReportsSubmitActivity activity;

    SubmitResponseHandler(MPDConnectReportsSubmitActivity mpdConnectReportsSubmitActivity) {
        activity = mpdConnectReportsSubmitActivity;
    }

        @Override
        public void onFailure(Call call, IOException e) {
            activity.runOnUiThread(new EnableSubmitRunnable(this));
        }
        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // The body is read once as a string, since string() consumes and closes it.
            String responseBody = response.body().string();
            try {
                JSONObject json = new JSONObject(responseBody);
                // Each get call throws JSONException when its key is missing or has the wrong
                // type, so all eighteen fields must be present before anything is written.
                String report_guid = json.getString("report_guid");
                String password_protected = json.getString("password");
                String body = json.getString("body");
                String status = json.getString("status");
                String last_message = json.getString("last_message");
                Boolean has_media = json.getBoolean("has_media");
                String media_url = json.getString("media_url");
                String category_title = json.getString("category_title");
                String last_activity_at = json.getString("last_activity_at");
                String createdDate = json.getString("created_at");
                String firstname = json.getString("firstname");
                String lastname = json.getString("lastname");
                String email = json.getString("email");
                String phone_number = json.getString("phone_number");
                Boolean is_anonymous = json.getBoolean("is_anonymous");
                Boolean gps_enabled = json.getBoolean("gps_enabled");
                Double latitude = json.getDouble("latitude");
                Double longitude = json.getDouble("longitude");

                // One formatter parses both timestamps; its pattern needs milliseconds and a
                // numeric zone offset, the same as in the messages handler.
                DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                Date report_last_activity_at = dtf.parseDateTime(last_activity_at.trim()).toDate();
                Date report_created_at = dtf.parseDateTime(createdDate.trim()).toDate();

                // The Realm instance is opened for each response and closed after the commit.
                io.realm.Realm realmIns = io.realm.Realm.getInstance(new io.realm.RealmConfiguration.Builder(activity).build());
                // The record is created and filled between beginTransaction() and commitTransaction(). A
                // JSONException is thrown before beginTransaction(), so a JSON failure never leaves
                // these calls half done.
                realmIns.beginTransaction();
                ReportRecord report = (ReportRecord) realmIns.createObject(ReportRecord.class);

                // Each JSON value is stored under the setter shown here, not under one of the same
                // name: body goes to IncidentId, report_guid to Category and password to Address.
                // Any reader of these records must use the same mapping.
                report.setIncidentId(body);
                report.setCategory(report_guid);
                report.setAddress(password_protected);
                // The two dates are stored crosswise: created_at goes into UpdatedDate and
                // last_activity_at into CreatedDate.
                report.setUpdatedDate(report_created_at);
                report.setNotes(last_message);
                report.setSynced(has_media);
                report.setSourceUrl(media_url);
                report.setNeighborhood(category_title);
                report.setCreatedDate(report_last_activity_at);
                report.setRead(is_anonymous);
                report.setHidden(gps_enabled);
                report.setLatitude(latitude);
                report.setLongitude(longitude);
                report.setTitle(status);
                report.setDistrict(firstname);
                report.setBeat(lastname);
                report.setCrimeCode(email);
                report.setLocation(phone_number);
                // Every report saved here is marked as a favorite.
                report.setFavorite(Boolean.valueOf(true));

                realmIns.commitTransaction();
                realmIns.close();
            } catch(JSONException e) {
                // Passing a null exception reuses the failure path, which only posts
                // EnableSubmitRunnable and never reads the exception.
                onFailure(call, null);
                return;
            }
            // Runs only once the report was saved; a JSONException re-enables submitting instead.
            activity.runOnUiThread(new FinishActivityRunnable(this));
        }
 }
